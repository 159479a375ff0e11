// Taken from the npm package react-native-event-bridge 0.10.0
// (android/src/main/java/net/mischneider), which is not published on Maven.
// Changed here: the android.support imports point at AndroidX.
/*
 * Copyright 2017-2018 Michael Schneider
 *
 * Licensed under the Apache License, Version 2.0 (the "License");
 * you may not use this file except in compliance with the License.
 * You may obtain a copy of the License at
 *
 * http://www.apache.org/licenses/LICENSE-2.0
 *
 * Unless required by applicable law or agreed to in writing, software
 * distributed under the License is distributed on an "AS IS" BASIS,
 * WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied.
 * See the License for the specific language governing permissions and
 * limitations under the License.
 */
package net.mischneider;

import android.app.Activity;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.WritableMap;

/**
 * Emitter to send events to React Native
 */
public interface MSREventBridgeEventEmitter {
    /**
     * Post an event to an event subscriber
     */
    void emitEvent(final String name, @Nullable WritableMap info);

    /**
     * Emits and event to a an event subscriber within a component that lifes within the components tree
     * managed by the passed activity
     */
    void emitEventForActivity(Activity activity, final String name, @Nullable WritableMap info);
}
