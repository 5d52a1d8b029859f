package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.VoucherGeSe;

import java.util.ArrayList;

/**
 * Hands the voucher report to the caller once the server has answered.
 */
public interface VoucherReportCallback {
    void run(ArrayList<VoucherGeSe> result);
}
