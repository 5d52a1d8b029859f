package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.TopupReceiveListGeSe;

import java.util.ArrayList;

/**
 * Hands the received top-ups to the caller once the server has answered.
 */
public interface TopupReceiveCallback {
    void run(ArrayList<TopupReceiveListGeSe> result);
}
