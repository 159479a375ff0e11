/*
 * Tracks whether the app is in the foreground by registering this single instance for activity
 * lifecycle callbacks on the Application. A resume marks the app foreground at once, while a pause
 * only posts a check 500 ms later that declares background if no resume cancelled it first. On
 * going to background it records a monotonic timestamp, reports every open scroll event and scroll
 * event group to analytics, and then notifies listeners. On the next resume it re-identifies
 * analytics, sends the user to SplashActivity if more than 30 minutes passed, or else restarts the
 * session, tracks the launch and notifies listeners.
 */
package in.zennobex.android.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import dn.ScrollEventManager;
import in.zennobex.android.common.helper.ScrollTrackingHelper;
import dn.ScrollEventGroupManager;

import in.zennobex.android.activity.SplashActivity;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.model.ScrollEventDataModel;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import in.zennobex.android.util.SessionTracker;

public class Foreground implements Application.ActivityLifecycleCallbacks {
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, or 30 minutes, compared with the elapsed milliseconds in
     * redirectIfExpired.
     */
    private final long TIMEOUT_DURATION = 30 * 60 * 1000;
    public interface ForegroundListener {
        void onBecameForeground();
        void onBecameBackground();
    }

    /**
     * Milliseconds between a pause and the background check; a resume inside this window removes
     * the check, so moving from one activity to the next does not count as going to background.
     */
    private static final long CHECK_DELAY = 500;

    /**
     * Created lazily by getInstance; there is no synchronization around the null check.
     */
    private static Foreground instance;

    private boolean foreground = false;
    private boolean paused = true;
    private Handler handler = new Handler();
    /**
     * Taken from System.nanoTime, so it is monotonic and not wall-clock time; it stays 0 until the
     * first background transition.
     */
    private long onBackGroundTimeStamp;
    private List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The pending background check, kept so that a later pause or resume can remove it from the
     * handler.
     */
    private Runnable check;

    /**
     * Acts only while foreground and paused are both true, meaning no resume arrived during the
     * delay; it clears foreground, so a repeated call does nothing until the next resume.
     */
    public static void notifyBackground(Foreground foreground){
        if (foreground.foreground && foreground.paused) {
            foreground.onBackGroundTimeStamp = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
            foreground.foreground = false;

            // Trigger close of scroll events if any
            List<ScrollEventDataModel> singleScrollEvents =
                    ScrollEventManager.getInstance().getScrollEvents();
            // Each event is handled in its own try block, so one failing event is logged and the
            // rest are still reported; a null payload skips the event entirely, including
            // markStartIndex.
            for (int i = 0; i < singleScrollEvents.size(); i++) {
                try {
                    ScrollEventDataModel scrollEventDataModel = singleScrollEvents.get(i);
                    ScrollTrackingHelper trackingHelper = scrollEventDataModel
                            .getTrackingHelper();
                    String eventName = scrollEventDataModel.getEventName();
                    HashMap<String, Object> extraData = trackingHelper.buildScrollPayload();
                    if (extraData != null) {
                        if (scrollEventDataModel.getExtraEventData() != null) {
                            // Event extras are merged over the scroll payload, and then the
                            // trigger key is written over both.
                            extraData.putAll(scrollEventDataModel.getExtraEventData());
                            HashMap<String, String> extraInfo = new HashMap<>();
                            extraInfo.put("trigger",
                                    "App moved to background");
                            extraData.putAll(extraInfo);
                            AnalyticsHelper.getInstance().trackEventWithOptions(eventName, extraData,
                                    false,
                                    true, false);
                        }
                        // Called whenever a payload was built, even when no event was sent because
                        // the event had no extra data.
                        trackingHelper.markStartIndex();
                    }
                } catch (Exception e){
                    AppLogger.logException(e);
                }
            }

            List<List<ScrollEventDataModel>> singleScrollEventsGroup
                    = ScrollEventGroupManager.getInstance().getScrollEventGroups();
            // Groups are processed exactly like single events, but a null group list skips them
            // all.
            if (singleScrollEventsGroup != null) {
                for (int j = 0; j < singleScrollEventsGroup.size(); j++) {
                    List<ScrollEventDataModel> singleScrollEvents2 =
                            singleScrollEventsGroup.get(j);
                    for (int i = 0; i < singleScrollEvents2.size(); i++) {
                        try {
                            ScrollEventDataModel scrollEventDataModel =
                                    singleScrollEvents2.get(i);
                            ScrollTrackingHelper trackingHelper = scrollEventDataModel
                                    .getTrackingHelper();
                            String eventName = scrollEventDataModel.getEventName();
                            HashMap<String, Object> extraData = trackingHelper.buildScrollPayload();
                            if (extraData != null) {
                                if (scrollEventDataModel.getExtraEventData() != null) {
                                    extraData.putAll(scrollEventDataModel.getExtraEventData());
                                    HashMap<String, String> extraInfo = new HashMap<>();
                                    extraInfo.put("trigger",
                                            "App moved to background");
                                    extraData.putAll(extraInfo);
                                    AnalyticsHelper.getInstance().trackEventWithOptions(eventName, extraData,
                                            false,
                                            true, false);
                                }
                                trackingHelper.markStartIndex();
                            }
                        } catch (Exception e) {
                            AppLogger.logException(e);
                        }
                    }
                }
            }

            // Listeners hear about the background transition only after all scroll events are
            // reported; each listener failure is logged on its own.
            for (ForegroundListener listener : foreground.listeners) {
                try {
                    listener.onBecameBackground();
                } catch (Exception exc) {
                    AppLogger.logException(exc);
                }
            }
        }
    }

    public Foreground() {}

    /**
     * Only the first call creates and registers the instance; later calls return it and ignore the
     * application passed in.
     */
    public static Foreground getInstance(Application application) {
        if (instance == null) {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    /**
     * Returns true only if the app was backgrounded and more than TIMEOUT_DURATION has passed;
     * e.g. backgrounded at 1,000 ms and resumed at 1,801,001 ms gives 1,800,001 > 1,800,000, so it
     * redirects, while exactly 1,800,000 does not.
     */
    public final synchronized boolean redirectIfExpired(Activity activity) {
        if (onBackGroundTimeStamp == 0) {
            return false;
        }
        long currentTimeStamp = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
        if (currentTimeStamp - onBackGroundTimeStamp > TIMEOUT_DURATION){
            // Clearing means no listener receives later foreground or background calls until new
            // ones are added.
            if (listeners != null)
                listeners.clear();

            Intent intent = new Intent(activity, SplashActivity.class);
            // NEW_TASK together with CLEAR_TASK starts SplashActivity in a fresh task and drops
            // the existing back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            paused = false;
            // Read before foreground is set, so the rest runs only on a transition out of
            // background and not on every activity resume.
            boolean wasBackground = !foreground;
            foreground = true;

            // Removing the pending check is what stops a quick pause and resume from being
            // reported as background.
            if (check != null)
                handler.removeCallbacks(check);

            if (wasBackground) {
                // identifyWithFlags and trackAppLaunched run only when peekInstance returns an
                // instance.
                AnalyticsHelper analyticsTrackerInstance = AnalyticsHelper.peekInstance();
                if (analyticsTrackerInstance != null) {
                    AnalyticsHelper tracker = AnalyticsHelper.getInstance();
                    synchronized (tracker) {
                        tracker.identifyWithFlags(true, true, true,
                                true);
                    }
                }
                // Runs after identify; when it redirects, the session is not restarted and
                // listeners are not notified.
                if (redirectIfExpired(activity))
                    return;
                // Zero on the first resume after launch, when foreground also starts false, so the
                // session restart and launch event happen only on a real return from background.
                if (onBackGroundTimeStamp != 0) {
                    SessionTracker.getInstance().resetSession();
                    SessionTracker.getInstance().startSession();
                    if (analyticsTrackerInstance != null) {
                        AnalyticsHelper.getInstance().trackAppLaunched("Background");
                    }
                }
                for (ForegroundListener l : listeners) {
                    try {
                        l.onBecameForeground();
                    } catch (Exception exc) {
                        AppLogger.logException(exc);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            paused = true;

            if (check != null)
                handler.removeCallbacks(check);

            // Checks after a short delay whether the app really went to background
            check = () -> notifyBackground(this);
            handler.postDelayed(check, CHECK_DELAY);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
