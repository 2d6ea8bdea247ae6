package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/** Stand-in for Firebase Remote Config (not served): the error of a fetch that the server throttled. */
public class FirebaseRemoteConfigFetchThrottledException extends FirebaseException {
    public FirebaseRemoteConfigFetchThrottledException(String message) {
        super(message);
    }
}
