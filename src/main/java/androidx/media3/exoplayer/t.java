/*
 * Adapts one stored target object to many unrelated callback interfaces, so a single small
 * instance can be registered as a listener with media playback, task, view, SDK and HTTP client
 * code. Every callback casts the stored target to the type it expects and passes it, usually with
 * the callback's arguments, to a method of that type. The tag given at construction picks a branch
 * only in the methods that test it. Both fields are final and set only by the constructors, but
 * the target's runtime type must match what the invoked callback casts to, or that call throws
 * ClassCastException.
 */
package androidx.media3.exoplayer;

import android.graphics.RectF;
import android.view.View;

import androidx.media3.ui.PlayerView;

import com.appsflyer.internal.AFb1tSDK;
import com.appsflyer.internal.AFd1bSDK;
import com.facebook.GraphResponse;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.lorsalix.sdk.LorsaLixActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.search.SearchView;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.payu.commonui.model.listeners.OnUserCancellationFeedbackListener;
import com.payu.custombrowser.Bank;
import com.yalantis.ucrop.callback.OverlayViewChangeListener;
import com.yalantis.ucrop.view.UCropView;

import in.zennobex.android.activity.ProductDetailPageActivityNew;
import in.zennobex.android.activity.base.PermissionShareActivity;
import in.zennobex.android.adapter.ProductListPageAdapter;
import in.zennobex.android.appupdate.AppUpdateHelper;
import in.zennobex.android.components.carousel.PageCarouselClickListener;
import in.zennobex.android.components.observers.EventBus;
import in.zennobex.android.components.time.countdown.CountdownTimer;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.domain.model.pagecarousel.PageCarousel;
import in.zennobex.android.domain.model.tile.PageCarouselTile;
import in.zennobex.android.fragment.CartFragment;
import in.dortarix.hypersdk.core.SdkTracker;
import in.dortarix.hypersdk.core.SmsConsentHandler;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

/**
 * Shared callback whose behaviour is selected by {@link #a_4}; {@link #b_3} is the object the call is forwarded to.
 */
public final class t implements androidx.media3.common.util.n.a, AFd1bSDK.AFa1ySDK, com.clevertap.android.sdk.task.i, FileDownloadTask.Callback, DaemonRequest.Callback, io.reactivex.functions.Consumer, com.google.android.datatransport.runtime.synchronization.a.a_2, com.google.android.material.internal.v.b, androidx.core.view.accessibility.b, com.google.firebase.inject.a.a_2, com.google.android.gms.tasks.f, com.google.android.gms.tasks.h, OnUserCancellationFeedbackListener, OverlayViewChangeListener, PageCarouselClickListener, com.google.android.gms.tasks.e, OnCompleteListener, io.reactivex.functions.Action, EventBus.Listener, EventListener.Factory {
    /**
     * Selects the branch in methods that test it. The tags seen are 0–5 in invoke, 8 in onSuccess,
     * 20 in onPageCarouselTileClick and 21 in onFailure. Any other tag takes each method's fallback
     * branch, and methods without a test ignore it.
     */
    public final int a_4;
    public final Object b_3;

    @Override // com.google.android.gms.tasks.f
    public final void onFailure(Exception e) {
        int i = this.a_4;
        // Tag 21 treats the failure as a denied SMS permission: the preference is stored before
        // sendLoginOtp runs, so it is already set during that call. Every other tag passes the
        // exception to SmsConsentHandler.d with the target as an SdkTracker.
        if (i != 21) {
            SmsConsentHandler.d((SdkTracker) this.b_3, e);
            return;
        }
        PermissionShareActivity permissionShareActivity = (PermissionShareActivity) this.b_3;
        AppPreferences.setSmsPermissionDenied(true);
        permissionShareActivity.sendLoginOtp();
    }

    @Override // com.payu.commonui.model.listeners.OnUserCancellationFeedbackListener
    public final void onUserCancellationFeedbackReceived(String str) {
        Bank.P0((Bank) this.b_3, str);
    }

    @Override // com.google.android.gms.tasks.e
    public final Task e(Object obj) {
        // The argument is ignored; the returned task comes from the static c applied to the stored
        // remote-config object.
        return com.google.firebase.remoteconfig.e.c((com.google.firebase.remoteconfig.e) this.b_3);
    }

    /**
     * The consumed value is ignored; k is set to true before V0(false) is called, so V0 runs with
     * the flag already raised.
     */
    @Override // io.reactivex.functions.f
    public final void accept(Object obj) {
        ((LorsaLixActivity) this.b_3).k = true;
        ((LorsaLixActivity) this.b_3).V0(false);
    }

    /**
     * Only the source data is kept and the tag is fixed at 4, so invoke later hands that data to
     * the analytics listener's c method.
     */
    public t(androidx.media3.exoplayer.analytics.b.a analyticsInfo, androidx.media3.exoplayer.source.u sourceInfo, androidx.media3.exoplayer.source.x sourceData, IOException error, boolean flag) {
        this.a_4 = 4;
        this.b_3 = sourceData;
    }

    /**
     * Stores the target and tag just as the two-argument constructor does.
     */
    public t(androidx.media3.exoplayer.analytics.b.a analyticsInfo, Object obj, int i) {
        this.a_4 = i;
        this.b_3 = obj;
    }

    public t(Object obj, int i) {
        this.a_4 = i;
        this.b_3 = obj;
    }

    @Override // androidx.media3.common.util.n.a
    public final void invoke(Object obj) {
        // Tags 0 to 3 treat the listener as a w.d and call J, h0, F or u. Tags 4 and 5, and any
        // other tag, treat it as an analytics.b and call c, a or b. For example, tag 2 passes the
        // field o of the stored d1 to F, not the d1 itself.
        int i = this.a_4;
        if (i == 0) {
            ((androidx.media3.common.w.d) obj).J((androidx.media3.common.t) this.b_3);
        } else if (i == 1) {
            ((androidx.media3.common.w.d) obj).h0((androidx.media3.common.d) this.b_3);
        } else if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        ((androidx.media3.exoplayer.analytics.b) obj).b((f) this.b_3);
                    } else {
                        androidx.media3.common.h0 eventValue = (androidx.media3.common.h0) this.b_3;
                        ((androidx.media3.exoplayer.analytics.b) obj).a(eventValue);
                        int discarded = eventValue.a;
                    }
                } else {
                    ((androidx.media3.exoplayer.analytics.b) obj).c((androidx.media3.exoplayer.source.x) this.b_3);
                }
            } else {
                ((androidx.media3.common.w.d) obj).u((androidx.media3.common.text.b) this.b_3);
            }
        } else {
            ((androidx.media3.common.w.d) obj).F(((d1) this.b_3).o);
        }
    }

    @Override // in.zennobex.android.components.carousel.PageCarouselClickListener
    public final void onPageCarouselTileClick(PageCarousel pageCarousel, PageCarouselTile pageCarouselTile, int i, PlayerView playerView) {
        // Tag 20 routes the click to the product detail page, which takes no player view. Any
        // other tag sends it to the list adapter with the player view included.
        int i2 = this.a_4;
        if (i2 != 20) {
            ProductListPageAdapter.dispatchCarouselClick((ProductListPageAdapter) this.b_3, pageCarousel, pageCarouselTile, i, playerView);
        } else {
            ProductDetailPageActivityNew.openDoorwayTile((ProductDetailPageActivityNew) this.b_3, pageCarousel, pageCarouselTile, i);
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.a.a_2
    public final Object execute() {
        // Runs the static a on the stored job-scheduling object and returns null as the block's
        // result.
        com.google.android.datatransport.runtime.scheduling.jobscheduling.l.a((com.google.android.datatransport.runtime.scheduling.jobscheduling.l) this.b_3);
        return null;
    }

    @Override // com.google.android.gms.tasks.h
    public final void onSuccess(Object obj) {
        int i = this.a_4;
        // Tag 8 ignores the success value and notifies the inbox object. Other tags cast the value
        // to Boolean for RemoteConfigManager.b, so a non-Boolean result throws ClassCastException.
        if (i != 8) {
            RemoteConfigManager.b((RemoteConfigManager) this.b_3, (Boolean) obj);
            return;
        }
        com.clevertap.android.sdk.inbox.h.a((com.clevertap.android.sdk.inbox.h) this.b_3);
    }

    @Override // com.facebook.gamingservices.cloudgaming.DaemonRequest.Callback
    public final void onCompleted(GraphResponse response) {
        // Passes the graph response straight to the static b of the stored dialog.
        ContextCreateDialog.b((ContextCreateDialog) this.b_3, response);
    }

    @Override // io.reactivex.functions.a
    public final void run() {
        ((CountdownTimer) this.b_3).notifyFinished(true);
    }

    @Override // com.appsflyer.internal.AFd1bSDK.AFa1ySDK
    public final void onConfigurationChanged(boolean z) {
        AFb1tSDK.d((AFb1tSDK) this.b_3, z);
    }

    @Override // com.facebook.appevents.internal.FileDownloadTask.Callback
    public final void onComplete(File file) {
        ModelManager.TaskHandler.Companion companion = ModelManager.TaskHandler.Companion;
        // Here the stored target is a List, handed to the companion's a together with the
        // downloaded file.
        companion.a((List) this.b_3, file);
    }

    @Override // com.yalantis.ucrop.callback.OverlayViewChangeListener
    public final void onCropRectUpdated(RectF cropRect) {
        UCropView.b((UCropView) this.b_3, cropRect);
    }

    @Override // com.google.android.material.internal.v.b
    public final androidx.core.view.WindowInsetsCompat a(View view, androidx.core.view.WindowInsetsCompat insets, com.google.android.material.internal.v.c padding) {
        View paddedView = ((SearchView) this.b_3).g_3;
        // Start and end padding swap sides in right-to-left layouts.
        boolean isRtl = com.google.android.material.internal.v.e(paddedView);
        // Swapping a and c keeps the stored start padding on the leading edge in both directions.
        int leftPadding = isRtl ? padding.c : padding.a;
        int rightPadding = isRtl ? padding.a : padding.c;
        // Only the horizontal sides receive inset values; top and bottom keep the stored b and d.
        // Example: left-to-right with a=16, c=8, j()=24 and k()=0 gives left 40 and right 8.
        // Right-to-left gives left 32 and right 16.
        paddedView.setPadding(insets.j() + leftPadding, padding.b, insets.k() + rightPadding, padding.d);
        return insets;
    }

    @Override // in.zennobex.android.components.observers.EventBus.Listener
    public final void onEvent(EventBus.Event event) {
        CartFragment.handleObserverEvent((CartFragment) this.b_3, event);
    }

    @Override // androidx.core.view.accessibility.b
    public final void onTouchExplorationStateChanged(boolean z) {
        com.google.android.material.textfield.l.u((com.google.android.material.textfield.l) this.b_3, z);
    }

    @Override // com.google.firebase.inject.a.a_2
    public final void g(com.google.firebase.inject.b provider) {
        com.google.firebase.crashlytics.a.a((com.google.firebase.crashlytics.a) this.b_3, provider);
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        // Util.a maps each call to a listener, built from the stored one.
        return Util.a((EventListener) this.b_3, call);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // The finished task is passed unchanged to the update helper, whatever its outcome.
        AppUpdateHelper.onUpdateAvailabilityChecked((AppUpdateHelper) this.b_3, task);
    }
}
