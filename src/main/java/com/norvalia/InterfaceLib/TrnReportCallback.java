package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.TrnReportStatusGeSe;

import java.util.ArrayList;

/**
 * Hands the transaction report to the caller once the server has answered.
 */
public interface TrnReportCallback {
    void run(ArrayList<TrnReportStatusGeSe> result);
}
