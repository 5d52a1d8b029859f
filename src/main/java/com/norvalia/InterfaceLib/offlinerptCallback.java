package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.OfflineReportGeSe;

import java.util.ArrayList;

/**
 * Hands the offline service report to the caller once the server has answered.
 */
public interface offlinerptCallback {
    void run(ArrayList<OfflineReportGeSe> result);
}
