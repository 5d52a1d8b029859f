/*
 * Keeps only the session; the app order and theme are dropped, unlike Cashfree's builder.
 */
package com.cashfree.pg.ui.api.upi.intent;

import com.cashfree.pg.core.api.CFPayment;
import com.cashfree.pg.core.api.CFSession;

/** Stand-in for a Cashfree UPI intent payment (see CFPayment). */
public class CFUPIIntentCheckoutPayment extends CFPayment {

    private CFUPIIntentCheckoutPayment(CFSession session) {
        super(session);
    }

    public static class CFUPIIntentPaymentBuilder {

        private CFSession session;

        public CFUPIIntentPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFUPIIntentPaymentBuilder setCfUPIIntentCheckout(CFUPIIntentCheckout checkout) {
            return this;
        }

        public CFUPIIntentPaymentBuilder setCfIntentTheme(CFIntentTheme theme) {
            return this;
        }

        public CFUPIIntentCheckoutPayment build() {
            return new CFUPIIntentCheckoutPayment(session);
        }
    }
}
