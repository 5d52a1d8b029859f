package com.cashfree.pg.core.api.exception;

/** Stand-in for Cashfree's exception for a missing or wrong argument. */
public class CFInvalidArgumentException extends CFException {

    public CFInvalidArgumentException(String message) {
        super(message);
    }
}
