package com.norvalia.InterfaceLib;

/**
 * Hands the index picked in a choice dialog to the host activity.
 */
public interface MTCallbackint {
    void callMethod(int value);
}
