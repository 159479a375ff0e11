// Taken from the npm package react-native-event-bridge 0.10.0
// (android/src/main/java/net/mischneider), which is not published on Maven.
// Changed here: the android.support imports point at AndroidX, and emitEventForActivity has the
// overload the app calls, which names the React root view to emit to.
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
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.RootView;
import com.facebook.react.uimanager.UIBlock;
import com.facebook.react.uimanager.UIManagerModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Module that handles receiving and sending events from and to React Native
 */
@ReactModule(name = "MSREventBridge")
public class MSREventBridgeModule extends ReactContextBaseJavaModule implements MSREventBridgeEventEmitter {

  // Static Identifier for events that are sent to React Native. These needs to be in sync with iOS!
  private static final String EventBridgeModuleName = "MSREventBridge";
  private static final String EventBridgeModuleEventName = "MSREventBridgeModuleEvent";
  private static final String EventBridgeModuleEventReactTagKey = "reactTag";
  private static final String EventBridgeModuleEventNameKey = "eventName";
  private static final String EventBridgeModuleEventInfoKey = "info";

  // Passed in react context
  private ReactContext mReactContext;

  // LocalBroadcastReceiver

  // Used for internal communication between the module and the LocalBroadcastReceiver
  private static final String EventBridgeModuleIntentEventName = "EventBridgeModuleIntentEventName";
  private static final String EventBridgeModuleIntentEventDataKey = "EventBridgeModuleIntentEventDataKey";

  /**
   * Private class used to dispatch events to React Native
   */
  private LocalBroadcastReceiver mLocalBroadcastReceiver;
  private class LocalBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      Bundle data = intent.getBundleExtra(EventBridgeModuleIntentEventDataKey);
      mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
              .emit(EventBridgeModuleEventName, Arguments.fromBundle(data));
    }
  }

  // Lifecycle
  public MSREventBridgeModule(ReactApplicationContext reactContext) {
    super(reactContext);

    this.mReactContext = reactContext;
    this.mLocalBroadcastReceiver = new LocalBroadcastReceiver();
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(reactContext);
    localBroadcastManager.registerReceiver(mLocalBroadcastReceiver, new IntentFilter(EventBridgeModuleIntentEventName));
  }

  // Name of the native module
  @Override
  public String getName() {
    return EventBridgeModuleName;
  }

  // Exported constants
  @Override
  public Map<String, Object> getConstants() {
    final Map<String, Object> constants = new HashMap<>();
    constants.put("EventName", EventBridgeModuleEventName);
    constants.put("EventReactTagKey", EventBridgeModuleEventReactTagKey);
    constants.put("EventNameKey", EventBridgeModuleEventNameKey);
    constants.put("EventInfoKey", EventBridgeModuleEventInfoKey);
    return constants;
  }

  // Clean up on CatalystInstance destroyed
  @Override
  public void onCatalystInstanceDestroy() {
    super.onCatalystInstanceDestroy();
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mReactContext);
    localBroadcastManager.unregisterReceiver(mLocalBroadcastReceiver);
  }

  // Receive Events

  /**
   * Event received from React Native
   */
  @ReactMethod
  public void onEvent(final int reactTag, final String name, final ReadableMap info) {
    final UIManagerModule uiManager = getReactApplicationContext().getNativeModule(UIManagerModule.class);
    final int rootTag = uiManager.resolveRootTagFromReactTag(reactTag);
    uiManager.addUIBlock(new UIBlock() {
      @Override
      public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
        View view = nativeViewHierarchyManager.resolveView(rootTag);
        if (view instanceof MSREventBridgeEventReceiver) {
          MSREventBridgeEventReceiver receiver = (MSREventBridgeEventReceiver) view;
          receiver.onEvent(name, info);
          return;
        }

        Context context = view.getContext();
        if (context instanceof MSREventBridgeEventReceiver) {
          MSREventBridgeEventReceiver receiver = (MSREventBridgeEventReceiver)context;
          receiver.onEvent(name, info);
        }
      }
    });
  }

  /**
   * Event received from React Native. The callback must be called.
   */
  @ReactMethod
  public void onEventCallback(final int reactTag, final String name, final ReadableMap info, final Callback callback) {
    final UIManagerModule uiManager = getReactApplicationContext().getNativeModule(UIManagerModule.class);
    final int rootTag = uiManager.resolveRootTagFromReactTag(reactTag);
    uiManager.addUIBlock(new UIBlock() {
      @Override
      public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
        View view = nativeViewHierarchyManager.resolveView(rootTag);

        MSREventBridgeEventReceiver receiver = null;
        if (view instanceof MSREventBridgeEventReceiver) {
          receiver = (MSREventBridgeEventReceiver) view;
        } else if (view.getContext() instanceof MSREventBridgeEventReceiver) {
          receiver = (MSREventBridgeEventReceiver) view.getContext();
        } else {
          return;
        }

        receiver.onEventCallback(name, info, new MSREventBridgeReceiverCallback() {
          @Override
          public void onSuccess(Object data) {
            callback.invoke(null, data);
          }

          @Override
          public void onFailure(Object data) {
            callback.invoke(data, null);
          }
        });
      }
    });
  }

  // Emit Events

  /**
   * Post an event to all event subscriber for the given name
   * Example: MSREventBridgeModule.emitEventContext(getApplicationContext(), "eventName", data);
   */
  static public void emitEventContext(Context context, final String name, @Nullable WritableMap info) {
    Bundle bundle = new Bundle();
    bundle.putString(EventBridgeModuleEventNameKey, name);
    if (info != null) {
      bundle.putBundle(EventBridgeModuleEventInfoKey, Arguments.toBundle(info));
    }

    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
    Intent customEvent= new Intent(EventBridgeModuleIntentEventName);
    customEvent.putExtra(EventBridgeModuleIntentEventDataKey, bundle);
    localBroadcastManager.sendBroadcast(customEvent);
  }

  /**
   * Post an event to all event subscriber for the given name
   * Uses emitEventContext and passes in the result of getReactApplicationContext()
   */
  public void emitEvent(final String name, @Nullable WritableMap info) {
    emitEventContext(getReactApplicationContext(), name, info);
  }

  /**
   * Emits and event to a an event subscriber within a component that lifes within the components tree
   * managed by the passed activity
   * Example: EventBridgeModule.emitEventForActivity(this, (MSREventBridgeInstanceManagerProvider)this.getContext(), "eventName", data);
   *
   * Warning: emitEventForActivity will be deprecated soon, please use emitEventForView() instead.
   */
  static public void emitEventForActivity(Activity activity, MSREventBridgeInstanceManagerProvider instanceManagerProvider, final String name, @Nullable WritableMap info) {
    final MSREventBridgeModule module = MSREventBridgeModule.getEventBridgeModule(instanceManagerProvider);
    module.emitEventForActivity(activity, name, info);
  }

  /**
   * Emits and event to a an event subscriber within a component that lifes within the components tree
   * managed by the passed activity
   * Example: EventBridgeModule.emitEventForActivity(this, "eventName", data);
   *
   * Warning: emitEventForActivity will be deprecated soon, please use emitEventForView() instead.
   */
  public void emitEventForActivity(Activity activity, final String name, @Nullable WritableMap info)  {
    // Get the root view
    ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
    View view = findReactRootView(contentView);
    if (!(view instanceof ReactRootView)) {
      return;
    }

    emitEventForView((ReactRootView) view, name, info);
  }

  /**
   * Emits an event to the subscriber within the components tree of the given root view of the
   * activity. The event goes out as a local broadcast that the running module forwards to React
   * Native; while no React context runs, nothing receives it.
   */
  static public void emitEventForActivity(Activity activity, ReactRootView view, MSREventBridgeInstanceManagerProvider instanceManagerProvider, final String name, @Nullable WritableMap info) {
    // The provider argument is ignored, unlike the library's other static emitters, which look the
    // module up through it; the tag comes from the given view instead of being searched for under
    // the activity's content view, and the activity only picks the LocalBroadcastManager.
    Bundle bundle = new Bundle();
    bundle.putInt(EventBridgeModuleEventReactTagKey, view.getId());
    bundle.putString(EventBridgeModuleEventNameKey, name);
    if (info != null) {
      bundle.putBundle(EventBridgeModuleEventInfoKey, Arguments.toBundle(info));
    }

    Intent customEvent = new Intent(EventBridgeModuleIntentEventName);
    customEvent.putExtra(EventBridgeModuleIntentEventDataKey, bundle);
    LocalBroadcastManager.getInstance(activity).sendBroadcast(customEvent);
  }

  /**
   * Emits and event to a an event subscriber within a component that lifes within the components tree
   * managed by the passed view
   * Example: EventBridgeModule.emitEventForView(view, (MSREventBridgeInstanceManagerProvider)this.getContext(), "eventName", data);
   */
  static public void emitEventForView(ReactRootView view, MSREventBridgeInstanceManagerProvider instanceManagerProvider, final String name, @Nullable WritableMap info) {
    final MSREventBridgeModule module = MSREventBridgeModule.getEventBridgeModule(instanceManagerProvider);
    module.emitEventForView(view, name, info);
  }

  /**
   * Emits and event to a an event subscriber within a component that lifes within the components tree
   * managed by the passed view
   * Example: EventBridgeModule.emitEventForView(view, "eventName", data);
   */
  public void emitEventForView(ReactRootView view, final String name, @Nullable WritableMap info)  {
    // React tag is the identifier to be able to detect in ReactNative which component should receive
    // the event
    final int reactTag = view.getId();

    Bundle bundle = new Bundle();
    bundle.putInt(EventBridgeModuleEventReactTagKey, reactTag);
    bundle.putString(EventBridgeModuleEventNameKey, name);
    if (info != null) {
      bundle.putBundle(EventBridgeModuleEventInfoKey, Arguments.toBundle(info));
    }

    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(view.getContext());
    Intent customEvent= new Intent(EventBridgeModuleIntentEventName);
    customEvent.putExtra(EventBridgeModuleIntentEventDataKey, bundle);
    localBroadcastManager.sendBroadcast(customEvent);
  }

  // Helper methods

  /**
   * Try to get the module from a given MSREventBridgeInstanceManagerProvider
   */
  static private MSREventBridgeModule getEventBridgeModule(MSREventBridgeInstanceManagerProvider instanceManagerProvider) {
    return instanceManagerProvider
            .getEventBridgeReactInstanceManager()
            .getCurrentReactContext()
            .getNativeModule(MSREventBridgeModule.class);
  }

  /**
   * Returns the descendant of the given view which is the root of the React Native views
   */
  @Nullable
  private View findReactRootView(ViewGroup parent) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      if (child instanceof ReactRootView) {
        return child;
      } else if (child instanceof ViewGroup) {
        child = findReactRootView((ViewGroup) child);
        if (child != null) {
          return child;
        }
      }
    }
    return null;
  }

}
