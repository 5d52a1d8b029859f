package com.cashfree.pg.core.api.exception;

/** Stand-in for Cashfree's checked exception. */
public class CFException extends Exception {

    public CFException(String message) {
        super(message);
    }
}
