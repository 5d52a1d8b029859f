package com.cashfree.pg.api;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;

/** Stand-in for Cashfree's checkout service; the same unpaid gateway as its parent. */
public class CFPaymentGatewayService extends CFCorePaymentGatewayService {

    private static final CFPaymentGatewayService INSTANCE = new CFPaymentGatewayService();

    public static CFPaymentGatewayService getInstance() {
        return INSTANCE;
    }
}
