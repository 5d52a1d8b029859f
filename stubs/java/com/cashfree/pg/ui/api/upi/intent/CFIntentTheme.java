package com.cashfree.pg.ui.api.upi.intent;

/** Stand-in for the UPI app chooser's colours; that screen is not rebuilt (see CFPayment). */
public class CFIntentTheme {

    public static class CFIntentThemeBuilder {

        public CFIntentThemeBuilder setPrimaryTextColor(String color) {
            return this;
        }

        public CFIntentTheme build() {
            return new CFIntentTheme();
        }
    }
}
