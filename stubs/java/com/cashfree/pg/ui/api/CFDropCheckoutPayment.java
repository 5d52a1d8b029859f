/*
 * Keeps only the session; the payment modes and theme are dropped, unlike Cashfree's builder.
 */
package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFPayment;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;

/** Stand-in for a Cashfree drop checkout payment (see CFPayment). */
public class CFDropCheckoutPayment extends CFPayment {

    private CFDropCheckoutPayment(CFSession session) {
        super(session);
    }

    public static class CFDropCheckoutPaymentBuilder {

        private CFSession session;

        public CFDropCheckoutPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFDropCheckoutPaymentBuilder setCFUIPaymentModes(CFPaymentComponent paymentComponent) {
            return this;
        }

        public CFDropCheckoutPaymentBuilder setCFNativeCheckoutUITheme(CFTheme theme) {
            return this;
        }

        public CFDropCheckoutPayment build() {
            return new CFDropCheckoutPayment(session);
        }
    }
}
