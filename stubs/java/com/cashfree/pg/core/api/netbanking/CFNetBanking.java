package com.cashfree.pg.core.api.netbanking;

/** Stand-in for Cashfree's net banking choice (the bank code goes to Cashfree's servers). */
public class CFNetBanking {

    public static class CFNetBankingBuilder {

        public CFNetBankingBuilder setBankCode(int bankCode) {
            return this;
        }

        public CFNetBanking build() {
            return new CFNetBanking();
        }
    }
}
