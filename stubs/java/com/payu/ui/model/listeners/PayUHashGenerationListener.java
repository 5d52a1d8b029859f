package com.payu.ui.model.listeners;

import java.util.HashMap;

/** Stand-in for PayU's hash listener: takes the hash that the app computed, by name. */
public interface PayUHashGenerationListener {

    void onHashGenerated(HashMap<String, String> hash);
}
