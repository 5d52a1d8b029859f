package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.DTHOffer;

import java.util.ArrayList;

/**
 * Hands the DTH activation offers to the caller once the server has answered.
 */
public interface DTHofferCallback {
    void run(ArrayList<DTHOffer> result);
}
