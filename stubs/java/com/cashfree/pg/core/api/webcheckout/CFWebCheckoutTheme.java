package com.cashfree.pg.core.api.webcheckout;

/** Stand-in for the web checkout's colours; that page is not rebuilt (see CFPayment). */
public class CFWebCheckoutTheme {

    public static class CFWebCheckoutThemeBuilder {

        public CFWebCheckoutThemeBuilder setNavigationBarBackgroundColor(String color) {
            return this;
        }

        public CFWebCheckoutThemeBuilder setNavigationBarTextColor(String color) {
            return this;
        }

        public CFWebCheckoutTheme build() {
            return new CFWebCheckoutTheme();
        }
    }
}
