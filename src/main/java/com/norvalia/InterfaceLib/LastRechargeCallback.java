package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.LastRechargeGeSe;

import java.util.ArrayList;

/**
 * Hands the last recharges to the caller once the server has answered.
 */
public interface LastRechargeCallback {
    void run(ArrayList<LastRechargeGeSe> result);
}
