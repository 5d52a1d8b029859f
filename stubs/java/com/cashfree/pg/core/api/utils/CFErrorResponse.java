/*
 * Carries one error message, fixed at construction and read back through getMessage.
 */
package com.cashfree.pg.core.api.utils;

/** Stand-in for Cashfree's error answer. */
public class CFErrorResponse {

    private final String message;

    public CFErrorResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
