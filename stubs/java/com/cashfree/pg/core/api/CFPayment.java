package com.cashfree.pg.core.api;

/**
 * Stand-in for what every Cashfree checkout payment holds: the session, that is the order (see
 * CFCorePaymentGatewayService). The checkout screens are not rebuilt, so the payment modes and
 * themes that the builders take are not kept.
 */
public class CFPayment {

    private final CFSession session;

    protected CFPayment(CFSession session) {
        this.session = session;
    }

    public CFSession getSession() {
        return session;
    }
}
