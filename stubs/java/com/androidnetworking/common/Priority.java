package com.androidnetworking.common;

/**
 * Stand-in for Fast Android Networking's request priority. The app asks for HIGH on every call,
 * and every request is sent at once.
 */
public enum Priority {
    HIGH
}
