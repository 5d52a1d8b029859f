package com.payu.base.models;

/** Stand-in for PayU's payment mode, an entry of the checkout's mode order (see PayUCheckoutPro). */
public class PaymentMode {
}
