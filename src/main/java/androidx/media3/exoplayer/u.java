/*
 * Adapts one stored target object to many unrelated callback interfaces, so a single class can
 * stand in for many small listeners. The constructor fixes an int selector and the target. When a
 * callback fires, it casts the target to the type that callback needs and forwards its arguments,
 * usually to a static helper. Methods that switch on the selector choose between a few targets.
 * The others ignore it and assume the target matches their own interface.
 */
package androidx.media3.exoplayer;

import android.os.Bundle;
import android.util.Log;

import androidx.media3.common.Metadata;

import com.appsflyer.internal.AFb1tSDK;
import com.appsflyer.internal.AFg1ySDK;
import com.appsflyer.internal.AFg1zSDK;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.facebook.FacebookException;
import com.facebook.applinks.AppLinkData;
import com.facebook.internal.FacebookDialogFragment;
import com.facebook.internal.WebDialog;
import com.lorsalix.sdk.LorsaLixActivity;
import com.lorsalix.sdk.api.responses.AnalyticsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import in.zennobex.android.activity.SearchResultsShowingBoutiquesActivity;
import in.zennobex.android.activity.SplashActivity;
import in.zennobex.android.adapter.homepage.HomeEvent;
import in.zennobex.android.components.HomePageSortingView;
import in.zennobex.android.components.time.countdown.CountdownClock;
import in.zennobex.android.fragment.AppBarFragment;
import in.zennobex.android.fragment.homepage.CollectionsFragment;
import in.zennobex.android.fragment.homepage.CollectionsFragment.CoachMarkCallback;
import in.zennobex.android.util.CoachMarkUtil;
import in.zennobex.android.widget.ControllableAppBarLayout;

import java.io.IOException;
import java.util.List;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

public final class u implements androidx.media3.common.util.n.a, androidx.media3.exoplayer.source.f0.a,
        androidx.media3.exoplayer.trackselection.k.i.a, AFg1ySDK, WebDialog.OnCompleteListener,
        io.reactivex.functions.BiConsumer,
        com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection,
        com.google.firebase.inject.Deferred.DeferredHandler, com.google.android.gms.tasks.c,
        in.zennobex.android.listener.ItemClickListener, AppLinkData.CompletionHandler, AHBottomNavigation.c,
        in.zennobex.android.components.view.ViewStateListener, in.zennobex.android.listener.ControlsListener,
        io.reactivex.functions.Consumer, ControllableAppBarLayout.OnStateChangeListener,
        in.zennobex.android.util.CoachMark.TickListener, OnCompleteListener
{
    /**
     * Selector set once at construction. Only invoke, execute, f and showControls read it; every
     * other callback ignores it.
     */
    public final int a_4;
    /**
     * Target of every callback, cast on each call. If the selector and target are paired wrongly,
     * the call fails with ClassCastException when the callback fires, not at construction.
     */
    public final Object b_3;

    /**
     * The event time is never stored. The selector is fixed at 3, which sends invoke to its
     * default branch.
     */
    public u(androidx.media3.exoplayer.analytics.b.a eventTime, List list)
    {
        a_4 = 3;
        b_3 = list;
    }

    public u(Object target, int id)
    {
        a_4 = id;
        b_3 = target;
    }

    @Override
    public void invoke(Object listener) {
        // Id 0 reads two fields of the d1 target and passes both to l0. Ids 1 and 2 pass the
        // target itself as the single argument. Any other id, including 3 from the list
        // constructor, only casts the listener and does nothing more.
        switch(a_4) {
            case 0:
                d1 info = (d1) b_3;
                ((androidx.media3.common.w.d) listener).l0(info.e, info.l);
                break;
            case 1:
                ((androidx.media3.common.w.d) listener).O((androidx.media3.common.d0) b_3);
                break;
            case 2:
                ((androidx.media3.common.w.d) listener).v((Metadata) b_3);
                break;
            default:
                ((androidx.media3.exoplayer.analytics.b) listener).getClass();
        }
    }
    @Override
    public Object execute() {
        // Id 9 returns the result of cleanUp. Every other id runs the static j.c helper for its
        // side effect and returns null.
        switch(a_4) {
            case 9:
                return ((com.google.android.datatransport.runtime.scheduling.persistence.d) b_3).cleanUp();
            default:
                com.google.android.datatransport.runtime.scheduling.jobscheduling.j.c((com.google.android.datatransport.runtime.scheduling.jobscheduling.j) b_3);
                return null;
        }
    }
    @Override
    public Object f(Task task) throws IOException {
        // Although the default branch is written first, Java still sends only ids other than 12 to
        // it. It turns the Bundle result into a string or an IOException.
        switch(a_4) {
            default:
                ((com.google.firebase.messaging.m) b_3).getClass();
                Bundle bundle = (Bundle) task.j();
                // A missing bundle is reported the same way as a response with no usable keys.
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String registrationId = bundle.getString("registration_id");
                // Keys are tried in order: registration_id, then unregistered, then error. A
                // bundle with both a registration id and an error returns the id.
                if (registrationId == null) {
                    String unregistered = bundle.getString("unregistered");
                    if (unregistered == null) {
                        String error = bundle.getString("error");
                        // "RST" is tested before the generic error so it maps to its own message.
                        // For example, error "RST" throws INSTANCE_ID_RESET, while error "TIMEOUT"
                        // throws an exception with the message TIMEOUT.
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        // A new Throwable is attached so the log records where the unexpected
                        // bundle was handled.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    return unregistered;
                }
                return registrationId;
            case 12:
                // When m() is true, the value from i() is passed to e. Otherwise the value from
                // h() is passed to d, but only if it is not null, so in that case nothing is
                // forwarded. The method returns null either way.
                if (task.m()) {
                    ((com.google.android.gms.tasks.i) b_3).e(task.i());
                } else {
                    if (task.h() != null) {
                        ((com.google.android.gms.tasks.i) b_3).d(task.h());
                    }
                }
                return null;
        }
    }
    @Override
    public void handle(com.google.firebase.inject.Provider provider) {
        // Like the single-purpose callbacks below it, this one casts the target and delegates. A
        // wrong target type shows up only when the callback runs.
        com.google.firebase.crashlytics.internal.b.e((com.google.firebase.crashlytics.internal.b) b_3, provider);
    }
    @Override
    public void onAppBarStateChanged(ControllableAppBarLayout.AppBarState appBarState) {
        AppBarFragment.handleAppBarStateChange((AppBarFragment) b_3, appBarState);
    }
    @Override
    public void onComplete(Bundle bundle, FacebookException facebookException) {
        final FacebookDialogFragment fbDialogFragment = (FacebookDialogFragment) this.b_3;
        FacebookDialogFragment.B(fbDialogFragment, bundle, facebookException);
    }
    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        SplashActivity.handleFacebookDeepLink((SplashActivity) this.b_3, appLinkData);
    }
    @Override
    public void onHomepageItemClick(HomeEvent homeEvent) {
        SearchResultsShowingBoutiquesActivity.handleAdapterItemClick((SearchResultsShowingBoutiquesActivity) this.b_3, homeEvent);
    }
    @Override
    public void showControls() {
        // Id 18 shows the selected sort views. Any other id treats the target as a fragment and
        // collapses its age group view.
        switch(a_4) {
            case 18:
                HomePageSortingView.showSelectedSortViews((HomePageSortingView) b_3);
                break;
            default:
                CollectionsFragment.collapseAgeGroupView((CollectionsFragment) b_3);
        }
    }
    @Override
    public void onTick(long millis) {
        CoachMarkUtil.showCategoriesCoachMarkOnTick((CoachMarkCallback) this.b_3, millis);
    }
    @Override
    public void onRemoteConfigUpdateFinished(AFg1zSDK result) {
        AFb1tSDK.f((AFb1tSDK) b_3, result);
    }
    @Override
    public void onComplete(Task task) {
        TasksKt.a((CompletableDeferred) this.b_3, task);
    }
    @Override
    public void accept(Object value, Object throwable) {
        final AnalyticsResponse analyticsResponse = (AnalyticsResponse) value;
        final Throwable error = (Throwable) throwable;
        final LorsaLixActivity lorsaLixActivity = (LorsaLixActivity) b_3;

        // A non-null error takes priority and the response is not read. When the error is null,
        // the response must be non-null, or reading its status code throws NullPointerException.
        if (error != null) {
            Log.d(lorsaLixActivity.i, "Error in analytics api call: " + error.getMessage());
        } else {
            // Only status 200 counts as success and returns early. Any other code falls through to
            // the error log.
            if (analyticsResponse.getStatusCode() == 200) {
                Log.d(lorsaLixActivity.i, "Success in analytics api call: ");
                return;
            }
            // A null status message is replaced by an empty string. For example, status 500 with
            // no message logs the prefix followed by nothing.
            Log.d(lorsaLixActivity.i, "Error in analytics api response: " + (analyticsResponse.getStatusMessage() == null ? "" : analyticsResponse.getStatusMessage()));
        }
    }
    @Override
    public void accept(Object digits) {
        CountdownClock.notifyUpdate((CountdownClock) b_3, (CountdownClock.TimeDigits) digits);
    }
    @Override
    public com.google.common.collect.b1 c(androidx.media3.common.b0 trackGroup, int[] formatSupport, int rendererIndex) {
        int unused = com.google.common.collect.z.a_4;
        com.google.common.collect.z.a builder = new com.google.common.collect.z.a();
        // Builds one entry per track, pairing track index i with formatSupport[i]. The array must
        // have at least as many entries as the group has tracks. For example, a group of two
        // tracks yields two entries with indices 0 and 1, sharing the same rendererIndex and
        // parameters. An empty group yields an empty list.
        for (int trackIndex = 0; trackIndex < trackGroup.a_4; trackIndex++) {
            int support = formatSupport[trackIndex];
            // The cast runs on every iteration but always gives the same parameters object, taken
            // from the target.
            androidx.media3.exoplayer.trackselection.k.e parameters = (androidx.media3.exoplayer.trackselection.k.e) b_3;
            builder.g(new androidx.media3.exoplayer.trackselection.k.c(rendererIndex, trackGroup, trackIndex, parameters, support));
        }
        return builder.h();
    }
}
