package com.payu.base.models;

/** Stand-in for PayU's SDK error (see PayUCheckoutPro). */
public class ErrorResponse {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
