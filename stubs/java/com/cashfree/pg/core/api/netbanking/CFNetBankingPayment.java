/*
 * Keeps only the session; the chosen bank is dropped, unlike Cashfree's builder.
 */
package com.cashfree.pg.core.api.netbanking;

import com.cashfree.pg.core.api.CFPayment;
import com.cashfree.pg.core.api.CFSession;

/** Stand-in for a Cashfree net banking payment (see CFPayment). */
public class CFNetBankingPayment extends CFPayment {

    private CFNetBankingPayment(CFSession session) {
        super(session);
    }

    public static class CFNetBankingPaymentBuilder {

        private CFSession session;

        public CFNetBankingPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFNetBankingPaymentBuilder setCfNetBanking(CFNetBanking netBanking) {
            return this;
        }

        public CFNetBankingPayment build() {
            return new CFNetBankingPayment(session);
        }
    }
}
