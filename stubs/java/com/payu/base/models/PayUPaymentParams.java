/*
 * Keeps amount, transaction id and product info; the payer's details, key, credential, return
 * URLs, production flag and extra params are dropped, while PayU's builder keeps each one.
 */
package com.payu.base.models;

import java.util.Map;

/** Stand-in for PayU's payment parameters: the order that the app builds (see PayUCheckoutPro). */
public class PayUPaymentParams {

    private final String amount;
    private final String transactionId;
    private final String productInfo;

    private PayUPaymentParams(Builder builder) {
        amount = builder.amount;
        transactionId = builder.transactionId;
        productInfo = builder.productInfo;
    }

    public String getAmount() {
        return amount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getProductInfo() {
        return productInfo;
    }

    /**
     * Takes every field the app sets; the payer's details, keys and return URLs only matter to
     * PayU's servers, so the order keeps amount, transaction id and product.
     */
    public static class Builder {

        private String amount;
        private String transactionId;
        private String productInfo;

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setProductInfo(String productInfo) {
            this.productInfo = productInfo;
            return this;
        }

        public Builder setEmail(String email) {
            return this;
        }

        public Builder setPhone(String phone) {
            return this;
        }

        public Builder setKey(String key) {
            return this;
        }

        public Builder setFirstName(String firstName) {
            return this;
        }

        public Builder setUserCredential(String userCredential) {
            return this;
        }

        public Builder setSurl(String surl) {
            return this;
        }

        public Builder setFurl(String furl) {
            return this;
        }

        public Builder setIsProduction(boolean isProduction) {
            return this;
        }

        public Builder setAdditionalParams(Map<String, ?> additionalParams) {
            return this;
        }

        public PayUPaymentParams build() {
            return new PayUPaymentParams(this);
        }
    }
}
