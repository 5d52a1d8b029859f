package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.TrnReportStatusGeSe;

import java.util.ArrayList;

/**
 * Hands the transactions found by the status search to the caller once the server has answered.
 */
public interface TrnStatusCallback {
    void run(ArrayList<TrnReportStatusGeSe> result);
}
