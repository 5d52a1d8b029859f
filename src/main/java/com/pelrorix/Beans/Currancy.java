/*
 * Splits a decimal amount into whole rupees and two-digit paise, then spells each part by
 * recursion that peels off the largest bracket first and spells what is left.
 */
package com.pelrorix.Beans;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes an amount in words the Indian way (crore, lakh, thousand), for printed receipts:
 * "1250.50" gives "One Thousand Two Hundred Fifty Rupees And Fifty Paise Only".
 */
public class Currancy {

    private static final String[] UNITS = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
            "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

    /**
     * Text that is not a number comes back unchanged.
     */
    public static String convertToIndianCurrency(String amount) {
        BigDecimal value;
        try {
            // HALF_UP at two places turns "10.005" into 10.01, read as Ten Rupees And One Paise
            // Only.
            value = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException | NullPointerException e) {
            return amount;
        }
        long rupees = value.longValue();
        // The fraction times a hundred: 1250.50 leaves remainder 0.50, which becomes 50.
        int paise = value.remainder(BigDecimal.ONE).movePointRight(2).intValue();
        String words = (rupees == 0 ? "Zero" : inWords(rupees)) + " Rupees";
        if (paise > 0) {
            words += " And " + inWords(paise) + " Paise";
        }
        return words + " Only";
    }

    private static String inWords(long n) {
        // The bracket count is itself spelled recursively, so 1000000000 is inWords(100) plus
        // Crore, giving One Hundred Crore.
        if (n >= 10000000) {
            return join(inWords(n / 10000000) + " Crore", n % 10000000);
        }
        if (n >= 100000) {
            return join(inWords(n / 100000) + " Lakh", n % 100000);
        }
        if (n >= 1000) {
            return join(inWords(n / 1000) + " Thousand", n % 1000);
        }
        if (n >= 100) {
            return join(UNITS[(int) (n / 100)] + " Hundred", n % 100);
        }
        // Only 20 to 99 reach TENS, so its first two entries are never read; 10 to 19 come
        // straight from UNITS.
        if (n >= 20) {
            return join(TENS[(int) (n / 10)], n % 10);
        }
        return UNITS[(int) n];
    }

    private static String join(String head, long rest) {
        // A zero remainder adds nothing, so 1200 reads One Thousand Two Hundred with no trailing
        // word.
        return rest == 0 ? head : head + " " + inWords(rest);
    }
}
