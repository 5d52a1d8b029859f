package com.norvalia.InterfaceLib;

/**
 * Reports a finished server call; the caller reads the result from ResponseString or the string given.
 */
public interface callback {
    void run(String result);
}
