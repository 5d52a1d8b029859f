/*
 * Declares an empty class with no fields or methods.
 */
package com.pelrorix;

public class DataBindingTriggerClass {}
