package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.TrnChatGeSe;

import java.util.ArrayList;

/**
 * Hands the new chat messages to the caller once the server has answered.
 */
public interface TrnChatCallback {
    void run(ArrayList<TrnChatGeSe> result);
}
