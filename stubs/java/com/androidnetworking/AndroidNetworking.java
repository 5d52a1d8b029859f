package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

/**
 * Stand-in for the Fast Android Networking library (com.androidnetworking), which no registry
 * serves here. Only what the app calls: a POST with a byte body, sent for real (see ANRequest).
 */
public class AndroidNetworking {

    /** Starts a POST request to the given URL. */
    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
