// Stand-in for com.google.firebase.remoteconfig.RemoteConfigComponent (firebase-config is not
// served): keeps one FirebaseRemoteConfig per namespace for its FirebaseApp.
package com.google.firebase.remoteconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigComponent {

    public static final String DEFAULT_NAMESPACE = "firebase";

    private final Context context;
    private final Map<String, FirebaseRemoteConfig> frcNamespaceInstances = new HashMap<>();

    /**
     * Only a Context is kept here; the library's component also takes the FirebaseApp, executors
     * and installations.
     */
    RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig get(String namespace) {
        FirebaseRemoteConfig config = frcNamespaceInstances.get(namespace);
        if (config == null) {
            config = new FirebaseRemoteConfig(context);
            frcNamespaceInstances.put(namespace, config);
        }
        return config;
    }
}
