package com.cashfree.pg.ui.api.upi.intent;

import java.util.List;

/** Stand-in for the order of UPI apps offered to the payer; the chooser is not rebuilt. */
public class CFUPIIntentCheckout {

    public enum CFUPIApps {
        BHIM, PHONEPE
    }

    public static class CFUPIIntentBuilder {

        public CFUPIIntentBuilder setOrder(List<CFUPIApps> order) {
            return this;
        }

        public CFUPIIntentBuilder setOrderUsingPackageName(List<String> packageNames) {
            return this;
        }

        public CFUPIIntentCheckout build() {
            return new CFUPIIntentCheckout();
        }
    }
}
