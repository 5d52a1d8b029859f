package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.ActivationDetails;

import java.util.ArrayList;

/**
 * Hands the DTH activation choices to the caller once the server has answered.
 */
public interface DTHConnectionCallback {
    void run(ArrayList<ActivationDetails> result);
}
