package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase Instance ID. The served SDK needs an initialised FirebaseApp and Google's
 * servers to issue a token, neither of which this app has; this one issues the device token
 * itself: a random one, made once per process.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
