package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.LedgerGeSe;

import java.util.ArrayList;

/**
 * Hands the ledger entries to the caller once the server has answered.
 */
public interface LedgerCallback {
    void run(ArrayList<LedgerGeSe> result);
}
