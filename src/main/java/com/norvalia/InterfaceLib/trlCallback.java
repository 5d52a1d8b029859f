package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.TRLDefaultGeSe;

import java.util.ArrayList;

/**
 * Hands the top-up request list by firm to the caller once the server has answered.
 */
public interface trlCallback {
    void run(ArrayList<TRLDefaultGeSe> result);
}
