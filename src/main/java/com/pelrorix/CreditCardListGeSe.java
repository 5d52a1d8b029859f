/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.pelrorix;

public class CreditCardListGeSe {
}
