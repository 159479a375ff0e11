// Stand-in for com.google.firebase.remoteconfig.RemoteConfigRegistrar (firebase-config is not
// served): registers RemoteConfigComponent with FirebaseApp, found through the manifest's
// ComponentDiscoveryService meta-data like the real one.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // Only Context is required here and a single component is returned; the real registrar
        // also requires FirebaseApp, Firebase Installations and the A/B testing component, takes
        // analytics as optional, creates the instance eagerly in the default app and adds a
        // library-version component.
        return Collections.<Component<?>>singletonList(
                Component.builder(RemoteConfigComponent.class)
                        .name("fire-rc")
                        .add(Dependency.required(Context.class))
                        .factory(container -> new RemoteConfigComponent(container.get(Context.class)))
                        .build());
    }
}
