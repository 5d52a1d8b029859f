package com.cashfree.pg.core.api;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/**
 * Stand-in for Cashfree's payment session: the order, given by its id and the session id that
 * Cashfree's server issued for it.
 */
public class CFSession {

    public enum Environment {
        PRODUCTION
    }

    private final String orderId;

    private CFSession(CFSessionBuilder builder) {
        orderId = builder.orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public static class CFSessionBuilder {

        private String paymentSessionID;
        private String orderId;

        public CFSessionBuilder setEnvironment(Environment environment) {
            return this;
        }

        public CFSessionBuilder setPaymentSessionID(String paymentSessionID) {
            this.paymentSessionID = paymentSessionID;
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        /** Refuses a session without its session id or order id. */
        public CFSession build() throws CFInvalidArgumentException {
            if (paymentSessionID == null || paymentSessionID.isEmpty()) {
                throw new CFInvalidArgumentException("payment session id missing");
            }
            if (orderId == null || orderId.isEmpty()) {
                throw new CFInvalidArgumentException("order id missing");
            }
            return new CFSession(this);
        }
    }
}
