package com.norvalia.InterfaceLib;

import java.util.ArrayList;

/**
 * Hands the notification texts to the caller once the server has answered.
 */
public interface NotificationCallback {
    void run(ArrayList<String> result);
}
