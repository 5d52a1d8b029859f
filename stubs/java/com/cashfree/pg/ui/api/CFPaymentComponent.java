package com.cashfree.pg.ui.api;

/** Stand-in for the drop checkout's list of payment modes (see CFPayment). */
public class CFPaymentComponent {

    public enum CFPaymentModes {
        NB, CARD, WALLET, UPI, EMI
    }

    public static class CFPaymentComponentBuilder {

        public CFPaymentComponentBuilder add(CFPaymentModes mode) {
            return this;
        }

        public CFPaymentComponent build() {
            return new CFPaymentComponent();
        }
    }
}
