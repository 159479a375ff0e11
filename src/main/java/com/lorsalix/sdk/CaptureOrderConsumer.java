package com.lorsalix.sdk;

import android.view.KeyEvent;

import com.lorsalix.sdk.api.responses.CaptureOrderResponse;

import in.zennobex.android.components.HomePageSortingView;
import in.zennobex.android.listener.ScrollVisibilityListener;

import io.reactivex.functions.BiConsumer;

import org.json.JSONException;

/**
 * Shared by two unrelated targets; the target must be a LorsaLixActivity for accept and a
 * HomePageSortingView for showControls, or the cast fails.
 */
public final class CaptureOrderConsumer implements BiConsumer, ScrollVisibilityListener {
    public final KeyEvent.Callback target;
    public final boolean flag;

    public CaptureOrderConsumer(KeyEvent.Callback target, boolean z) {
        this.target = target;
        this.flag = z;
    }

    @Override
    public void accept(Object obj, Object obj2) throws JSONException {
        LorsaLixActivity.handleCaptureOrderResponse((LorsaLixActivity) target, flag, (CaptureOrderResponse) obj, (Throwable) obj2);
    }

    @Override
    public void showControls() {
        HomePageSortingView.onSortIconsExpanded((HomePageSortingView) target, flag);
    }
}
