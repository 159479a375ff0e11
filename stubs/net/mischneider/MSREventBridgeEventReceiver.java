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

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

/**
 * Handler that receive events posted from a subcomponent. Usually this interface is implemented by
 * an Activity
 */
public interface MSREventBridgeEventReceiver {
    /**
     * Event received from React Native
     */
    void onEvent(String name, ReadableMap info);

    /**
     * Event received from React Native. The callback must be called.
     */
    void onEventCallback(String name, ReadableMap info, MSREventBridgeReceiverCallback callback);
}
