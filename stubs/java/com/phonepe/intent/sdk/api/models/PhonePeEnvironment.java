package com.phonepe.intent.sdk.api.models;

/** Stand-in for the PhonePe SDK's environment. */
public enum PhonePeEnvironment {
    RELEASE
}
