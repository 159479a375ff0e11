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

import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReadableMap;

import net.mischneider.MSREventBridgeEventReceiver;
import net.mischneider.MSREventBridgeReceiverCallback;

/**
 * A ReactRootView that implements the {@link MSREventBridgeEventReceiver}.
 */
public class MSREventBridgeAwareReactRootView extends ReactRootView implements MSREventBridgeEventReceiver {

    private MSREventBridgeEventReceiver _eventBridgeEventReceiver;

    public MSREventBridgeAwareReactRootView(@NonNull Context context) {
        super(context);
    }

    public MSREventBridgeAwareReactRootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MSREventBridgeAwareReactRootView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEventBridgeEventReceiver(MSREventBridgeEventReceiver eventBridgeEventReceiver) {
        _eventBridgeEventReceiver = eventBridgeEventReceiver;
    }

    @Override
    public void onEvent(String name, ReadableMap info) {
        if (_eventBridgeEventReceiver == null) {
            return;
        }
        _eventBridgeEventReceiver.onEvent(name, info);
    }

    @Override
    public void onEventCallback(String name, ReadableMap info, MSREventBridgeReceiverCallback callback) {
        if (_eventBridgeEventReceiver == null) {
            return;
        }
        _eventBridgeEventReceiver.onEventCallback(name, info, callback);
    }
}
