/*
 * Setters ignore the colour and build gives an empty theme, unlike Cashfree's builder, which keeps
 * the colours.
 */
package com.cashfree.pg.core.api;

/** Stand-in for the drop checkout screen's colours; that screen is not rebuilt (see CFPayment). */
public class CFTheme {

    public static class CFThemeBuilder {

        public CFThemeBuilder setNavigationBarBackgroundColor(String color) {
            return this;
        }

        public CFThemeBuilder setNavigationBarTextColor(String color) {
            return this;
        }

        public CFThemeBuilder setButtonBackgroundColor(String color) {
            return this;
        }

        public CFThemeBuilder setButtonTextColor(String color) {
            return this;
        }

        public CFThemeBuilder setPrimaryTextColor(String color) {
            return this;
        }

        public CFThemeBuilder setSecondaryTextColor(String color) {
            return this;
        }

        public CFTheme build() {
            return new CFTheme();
        }
    }
}
