/*
 * Keeps only the data; the checksum and URL are dropped.
 */
package com.phonepe.intent.sdk.api;

/** Stand-in for the PhonePe checkout request builder (see B2BPGRequest). */
public class B2BPGRequestBuilder {

    private String data;

    public B2BPGRequestBuilder setData(String data) {
        this.data = data;
        return this;
    }

    public B2BPGRequestBuilder setChecksum(String checksum) {
        return this;
    }

    public B2BPGRequestBuilder setUrl(String url) {
        return this;
    }

    public B2BPGRequest build() {
        return new B2BPGRequest(data);
    }
}
