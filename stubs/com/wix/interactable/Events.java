// Taken from the npm package react-native-interactable 2.0.1 (lib/android/src/main/java/com/wix/interactable) (not published on Maven).
/*
 * MIT License
 *
 * Copyright (c) 2017 Wix.com
 *
 * Permission is hereby granted, free of charge, to any person obtaining a copy
 * of this software and associated documentation files (the "Software"), to deal
 * in the Software without restriction, including without limitation the rights
 * to use, copy, modify, merge, publish, distribute, sublicense, and/or sell
 * copies of the Software, and to permit persons to whom the Software is
 * furnished to do so, subject to the following conditions:
 *
 * The above copyright notice and this permission notice shall be included in all
 * copies or substantial portions of the Software.
 *
 * THE SOFTWARE IS PROVIDED "AS IS", WITHOUT WARRANTY OF ANY KIND, EXPRESS OR
 * IMPLIED, INCLUDING BUT NOT LIMITED TO THE WARRANTIES OF MERCHANTABILITY,
 * FITNESS FOR A PARTICULAR PURPOSE AND NONINFRINGEMENT. IN NO EVENT SHALL THE
 * AUTHORS OR COPYRIGHT HOLDERS BE LIABLE FOR ANY CLAIM, DAMAGES OR OTHER
 * LIABILITY, WHETHER IN AN ACTION OF CONTRACT, TORT OR OTHERWISE, ARISING FROM,
 * OUT OF OR IN CONNECTION WITH THE SOFTWARE OR THE USE OR OTHER DEALINGS IN THE
 * SOFTWARE.
 */
package com.wix.interactable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * Created by rotemm on 14/02/2017.
 */

public class Events {

    public static class OnSnapEvent extends Event<OnSnapEvent> {

        WritableMap eventData;

        public OnSnapEvent(int viewTag, int indexOfSnapPoint, String snapPointId) {
            super(viewTag);
            eventData = Arguments.createMap();
            eventData.putInt("index",indexOfSnapPoint);
            eventData.putString("id", snapPointId);
        }

        @Override
        public String getEventName() {
            return "onSnap";
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), eventData);
        }
    }

    public static class OnSnapStartEvent extends Event<OnSnapStartEvent> {

        WritableMap eventData;

        public OnSnapStartEvent(int viewTag, int indexOfSnapPoint, String snapPointId) {
            super(viewTag);
            eventData = Arguments.createMap();
            eventData.putInt("index",indexOfSnapPoint);
            eventData.putString("id", snapPointId);
        }

        @Override
        public String getEventName() {
            return "onSnapStart";
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), eventData);
        }
    }

    public static class OnAnimatedEvent extends Event<OnAnimatedEvent> {

        WritableMap eventData;

        public OnAnimatedEvent(int viewTag, float x, float y) {
            super(viewTag);
            eventData = Arguments.createMap();
            eventData.putDouble("x", PixelUtil.toDIPFromPixel(x));
            eventData.putDouble("y", PixelUtil.toDIPFromPixel(y));
        }

        @Override
        public String getEventName() {
            return "onAnimatedEvent";
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), eventData);
        }
    }
    public static class OnAlertEvent extends Event<OnAlertEvent> {

        WritableMap eventData;

        public OnAlertEvent(int viewTag, String alertAreaId, String alertType) {
            super(viewTag);
            eventData = Arguments.createMap();
            eventData.putString(alertAreaId, alertType);
        }

        @Override
        public String getEventName() {
            return "onAlert";
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), eventData);
        }
    }

    public static class onDrag extends Event<onDrag> {

        WritableMap eventData;

        public onDrag(int viewTag, String state, float x, float y, String targetSnapPointId) {
            super(viewTag);
            eventData = Arguments.createMap();
            eventData.putString("state", state);
            eventData.putDouble("x", PixelUtil.toDIPFromPixel(x));
            eventData.putDouble("y", PixelUtil.toDIPFromPixel(y));
            eventData.putString("targetSnapPointId", targetSnapPointId);
        }

        @Override
        public String getEventName() {
            return "onDrag";
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), eventData);
        }
    }

    public static class onStop extends Event<onStop> {

        WritableMap eventData;

        public onStop(int viewTag, float x, float y) {
            super(viewTag);
            eventData = Arguments.createMap();
            eventData.putDouble("x", PixelUtil.toDIPFromPixel(x));
            eventData.putDouble("y", PixelUtil.toDIPFromPixel(y));
        }

        @Override
        public String getEventName() { return "onStop"; }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), eventData);
        }
    }
}
