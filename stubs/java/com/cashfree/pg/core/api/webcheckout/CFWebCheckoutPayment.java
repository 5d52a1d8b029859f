/*
 * Keeps only the session; the theme is dropped, unlike Cashfree's builder.
 */
package com.cashfree.pg.core.api.webcheckout;

import com.cashfree.pg.core.api.CFPayment;
import com.cashfree.pg.core.api.CFSession;

/** Stand-in for a Cashfree web checkout payment (see CFPayment). */
public class CFWebCheckoutPayment extends CFPayment {

    private CFWebCheckoutPayment(CFSession session) {
        super(session);
    }

    public static class CFWebCheckoutPaymentBuilder {

        private CFSession session;

        public CFWebCheckoutPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFWebCheckoutPaymentBuilder setCFWebCheckoutUITheme(CFWebCheckoutTheme theme) {
            return this;
        }

        public CFWebCheckoutPayment build() {
            return new CFWebCheckoutPayment(session);
        }
    }
}
