package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.MOutstandingGeSe;

import java.util.ArrayList;

/**
 * Hands the members' outstanding to the caller once the server has answered.
 */
public interface MOutstandingCallback {
    void run(ArrayList<MOutstandingGeSe> result);
}
