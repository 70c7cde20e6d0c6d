/*
 * Stand-in for Firebase Remote Config's info: the settings in force.
 */
package com.google.firebase.remoteconfig;

/**
 * Only the settings; the Firebase info also reports the last fetch's time and status.
 */
public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
