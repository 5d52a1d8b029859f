package com.pelrorix;

/**
 * Settings holder of the PayU checkout screen. PayUPGActivity creates one and reads nothing from
 * it, so it holds nothing.
 */
public class AppPreference {
}
