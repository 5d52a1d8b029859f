package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.TRLDefaultGeSe;

import java.util.ArrayList;

/**
 * Hands the top-up list by firm to the caller once the server has answered.
 */
public interface TopupListCallback {
    void run(ArrayList<TRLDefaultGeSe> result);
}
