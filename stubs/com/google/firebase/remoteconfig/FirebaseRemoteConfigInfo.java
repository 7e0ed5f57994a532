// Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo (not served on Maven Central).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
