package com.phonepe.intent.sdk.api;

/** Stand-in for the PhonePe SDK's exception: a checkout asked for before PhonePe.init. */
public class PhonePeInitException extends Exception {

    public PhonePeInitException(String message) {
        super(message);
    }
}
