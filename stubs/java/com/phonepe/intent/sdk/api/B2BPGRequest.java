package com.phonepe.intent.sdk.api;

/**
 * Stand-in for a PhonePe checkout request: the order as the app's server prepared it. Its
 * checksum and endpoint only matter to PhonePe's servers, so they are not kept. See PhonePe.
 */
public class B2BPGRequest {

    final String data;

    B2BPGRequest(String data) {
        this.data = data;
    }
}
