package com.norvalia.InterfaceLib;

import java.util.ArrayList;

/**
 * Hands a list of names (such as payment modes) to the caller once the server has answered.
 */
public interface ListCallback {
    void run(ArrayList<String> result);
}
