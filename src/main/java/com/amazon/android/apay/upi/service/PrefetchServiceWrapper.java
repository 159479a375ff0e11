/*
 * Finds the prefetch service, checks that its package is signed correctly, binds to it and caches
 * the bound session in static fields that all threads share. getPrefetchService must run off the
 * main thread. While holding a static lock, it either rebinds the cached session or builds a new
 * one from findPrefetchService and binds that. bindPrefetchService treats a session older than a
 * day as expired and blocks for up to three seconds on a latch. Timeouts, interrupts and failed
 * binds reset the cache to a null session with a zero timestamp. releasePrefetchService unbinds
 * under the same lock but keeps the cached session object.
 */
package com.amazon.android.apay.upi.service;

import PrefetchAgreement.PrefetchAgreementInterface;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IInterface;
import android.os.Looper;

import com.amazon.android.apay.common.model.AppValidationResponse;
import com.amazon.android.apay.common.model.constant.ResponseCode;
import com.amazon.android.apay.upi.exception.PrefetchException;
import com.amazon.android.apay.upi.utils.IntentResolver;
import com.amazon.android.apay.upi.utils.MetricsLogger;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;
import prefetch.PrefetchServiceConnection;

public final class PrefetchServiceWrapper {

    /**
     * Serialises reads and writes of PrefetchSessionCache between getPrefetchService and
     * releasePrefetchService. bindPrefetchService and unbindPrefetchService take no lock, so their
     * callers must already hold it.
     */
    public static final ReentrantLock lock = new ReentrantLock();

    public final PrefetchAgreementInterface getPrefetchService(Context context, boolean forceRefresh) throws Exception {
        Intrinsics.checkNotNullParameter(context, "context");
        // bindPrefetchService can block for up to three seconds on a latch, so a call from the
        // main thread is logged and rejected before any lock is taken.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            MetricsLogger.logEvent(MetricsLogger.INSTANCE, "prefetchUsingMainThreadException", "Prefetch", context, null, null, 56);
            throw new IllegalStateException("amazon prefetch service started on main thread");
        }
        lock.lock();
        try {
            PrefetchSession session = PrefetchSessionCache.session;
            // A forced refresh unbinds and drops any cached session, then falls through to build
            // and bind a fresh one below.
            if (forceRefresh) {
                MetricsLogger.logEvent(MetricsLogger.INSTANCE, "prefetchForceRefreshing", "Prefetch", context, null, null, 56);
                if (session != null) {
                    unbindPrefetchService(context, session.connection);
                    PrefetchSessionCache.session = null;
                    PrefetchSessionCache.sessionTimestamp = 0L;
                }
            } else if (session != null) {
                // The cached session's old connection is unbound before rebinding.
                // bindPrefetchService returns false only when the session is missing or more than
                // 24 hours old. In that case the cache is cleared and a new session is built.
                unbindPrefetchService(context, session.connection);
                if (bindPrefetchService(context)) {
                    return (PrefetchAgreementInterface) session.service;
                }
                PrefetchSessionCache.session = null;
                PrefetchSessionCache.sessionTimestamp = 0L;
            }
            // The new session starts with no service and gets the current time, so the bind below
            // treats it as fresh. A PrefetchException from findPrefetchService leaves this method,
            // and the finally block still releases the lock.
            PrefetchSessionCache.session = new PrefetchSession(null, new PrefetchServiceConnection(context), findPrefetchService(context), createPrefetchIntent());
            PrefetchSessionCache.sessionTimestamp = System.currentTimeMillis();
            bindPrefetchService(context);
            // The cache is read again because a failed bind sets it to null. In that case null is
            // returned.
            PrefetchSession boundSession = PrefetchSessionCache.session;
            IInterface iInterface = null;
            if (boundSession != null) {
                iInterface = boundSession.service;
            } else {
                MetricsLogger.logEvent(MetricsLogger.INSTANCE, "prefetchServiceInfoNull", "Prefetch", context, null, null, 56);
            }
            return (PrefetchAgreementInterface) iInterface;
        } finally {
            lock.unlock();
        }
    }

    public final Intent createPrefetchIntent() {
        return new Intent("com.amazon.mShop.kuber.service.PREFETCH_SERVICE");
    }

    /**
     * Resolves the services that handle the prefetch action and returns the first one whose
     * package passes the signature check. For example, if two services resolve and only the second
     * is validly signed, index 1 is returned. If no service resolves, it throws APP_NOT_UPDATED.
     */
    public final ResolveInfo findPrefetchService(Context context) throws PrefetchException {
        Intent createPrefetchIntent = createPrefetchIntent();
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(createPrefetchIntent, 0);
        Intrinsics.checkNotNullExpressionValue(queryIntentServices, "context.applicationConte…ervices(serviceIntent, 0)");
        if (queryIntentServices.isEmpty()) {
            MetricsLogger.logEvent(MetricsLogger.INSTANCE, "prefetchAppNotUpdated", "Prefetch", context, null, null, 56);
            ResponseCode responseCode = ResponseCode.APP_NOT_UPDATED;
            throw new PrefetchException(responseCode.getDetails(), responseCode.getResponseCode());
        }
        // The first resolved service whose package signature validates is used
        IntentResolver intentResolver = IntentResolver.INSTANCE;
        // Holds a not-found placeholder with position -1 until a service with a valid signature is
        // found.
        AppValidationResponse isAmazonPresent = new AppValidationResponse(false, -1);
        for (int index = 0; index < queryIntentServices.size(); index++) {
            try {
                // Flag 64 asks PackageManager for signing information, which hasValidSignature
                // then checks. A package that cannot be found at this point is skipped.
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(queryIntentServices.get(index).serviceInfo.applicationInfo.packageName, 64);
                Intrinsics.checkNotNullExpressionValue(packageInfo, "pkgSignatureInfo");
                if (intentResolver.hasValidSignature(context, packageInfo)) {
                    isAmazonPresent = new AppValidationResponse(true, index);
                    break;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        // If nothing validated, the result depends on whether the named package is installed. If
        // it is installed, the app is reported as not updated. Otherwise the error is a signature
        // mismatch carrying the APP_NOT_FOUND code.
        if (!isAmazonPresent.isAmazonPresent()) {
            PackageManager packageManager2 = context.getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager2, "context.packageManager");
            boolean isInstalled = false;
            try {
                packageManager2.getPackageInfo("in.amazon.mShop.android.shopping", 0);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException unused) {
            }
            if (isInstalled) {
                MetricsLogger.logEvent(MetricsLogger.INSTANCE, "prefetchAppNotUpdated", "Prefetch", context, null, null, 56);
                ResponseCode responseCode2 = ResponseCode.APP_NOT_UPDATED;
                throw new PrefetchException(responseCode2.getDetails(), responseCode2.getResponseCode());
            }
            MetricsLogger.logEvent(MetricsLogger.INSTANCE, "prefetchMShopSignatureMismatch", "Prefetch", context, null, null, 56);
            throw new PrefetchException("Amazon app signature mismatch", ResponseCode.APP_NOT_FOUND.getResponseCode());
        }
        ResolveInfo resolveInfo = queryIntentServices.get(isAmazonPresent.getAmazonPositionInList());
        Intrinsics.checkNotNullExpressionValue(resolveInfo, "resolvedPackagesList[app…nse.amazonPositionInList]");
        return resolveInfo;
    }

    /**
     * A null connection is ignored. Android throws IllegalArgumentException for a connection that
     * is not registered; that case is logged and swallowed.
     */
    public final void unbindPrefetchService(Context context, ServiceConnection connection) {
        if (connection != null) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException unused) {
                MetricsLogger.logEvent(MetricsLogger.INSTANCE, "prefetchServiceUnbindException", "Prefetch", context, null, null, 56);
            }
        }
    }

    /**
     * 86400000 ms is 24 hours. For example, a timestamp of 1,000 stays valid until 86,401,000.
     * Returns false only for a missing or expired session. Otherwise it returns true whether or
     * not the bind succeeded, and callers tell the two apart by checking whether the cache is
     * still set.
     */
    public final boolean bindPrefetchService(Context context) throws Exception {
        boolean sessionValid = false;
        if (PrefetchSessionCache.session != null && System.currentTimeMillis() <= PrefetchSessionCache.sessionTimestamp + 86400000L) {
            sessionValid = true;
        }
        if (!sessionValid) {
            return false;
        }
        PrefetchSession session = PrefetchSessionCache.session;
        Intrinsics.checkNotNull(session);
        ResolveInfo resolveInfo = session.resolveInfo;
        Intrinsics.checkNotNull(resolveInfo);
        ServiceInfo serviceInfo = resolveInfo.serviceInfo;
        Intrinsics.checkNotNullExpressionValue(serviceInfo, "prefetchServiceInfo!!.ge…solveInfo()!!.serviceInfo");
        // An explicit component built from the validated resolveInfo makes the bind reach the
        // package whose signature passed, not just any handler of the action.
        ComponentName componentName = new ComponentName(serviceInfo.applicationInfo.packageName, serviceInfo.name);
        Intent createPrefetchIntent = createPrefetchIntent();
        createPrefetchIntent.setComponent(componentName);
        // Each bind creates its own connection and a one-count latch. The callback attached here
        // releases the latch when it is notified.
        PrefetchServiceConnection serviceConnection = new PrefetchServiceConnection(context);
        CountDownLatch countDownLatch = new CountDownLatch(1);
        serviceConnection.callback = new PrefetchConnectionCallback(context, session, serviceConnection, createPrefetchIntent, countDownLatch);
        if (context.bindService(createPrefetchIntent, serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_NOT_FOREGROUND | Context.BIND_IMPORTANT)) {
            try {
                // After three seconds without a countdown, the cache is cleared and an exception
                // is thrown. The caller's finally block still unlocks.
                if (!countDownLatch.await(3, TimeUnit.SECONDS)) {
                    PrefetchSessionCache.session = null;
                    PrefetchSessionCache.sessionTimestamp = 0L;
                    MetricsLogger.logEvent(MetricsLogger.INSTANCE, "prefetchConnectTimeout", "Prefetch", context, null, null, 56);
                    throw new Exception("Connection timeout occurred, retry");
                }
            } catch (InterruptedException e) {
                PrefetchSessionCache.session = null;
                PrefetchSessionCache.sessionTimestamp = 0L;
                MetricsLogger.logEvent(MetricsLogger.INSTANCE, "prefetchConnectInterrupted", "Prefetch", context, null, null, 56);
                throw new InterruptedException("Thread interrupted while making connection, Ex=> " + e);
            }
        } else {
            // If bindService refuses, the cache is cleared. Execution still falls through to
            // return true.
            MetricsLogger.logEvent(MetricsLogger.INSTANCE, "prefetchUnableToBind", "Prefetch", context, null, null, 56);
            PrefetchSessionCache.session = null;
            PrefetchSessionCache.sessionTimestamp = 0L;
        }
        return true;
    }

    /**
     * Unbinds and empties the service and connection but leaves the session and its timestamp in
     * the cache, so the next getPrefetchService sees a session and rebinds it. The context is
     * required to be non-null only when there is a connection to unbind.
     */
    public final void releasePrefetchService(Context context) {
        lock.lock();
        try {
            PrefetchSession session = PrefetchSessionCache.session;
            boolean hasConnection = false;
            if (session != null) {
                if (session.connection != null) {
                    hasConnection = true;
                }
            }
            if (hasConnection && session != null) {
                Intrinsics.checkNotNull(context);
                unbindPrefetchService(context, session.connection);
                session.service = null;
                session.connection = null;
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * A mutable holder shared by the cache and the connection callback. The constructor ignores
     * its IInterface and Intent arguments, so service always starts as null.
     */
    public static final class PrefetchSession {
        public PrefetchServiceConnection connection;
        public ResolveInfo resolveInfo;
        public IInterface service = null;

        public PrefetchSession(IInterface iInterface, PrefetchServiceConnection connection, ResolveInfo resolveInfo, Intent intent) {
            this.connection = connection;
            this.resolveInfo = resolveInfo;
        }
    }

    public static final class PrefetchSessionCache {
        public static PrefetchSession session;
        /**
         * A timestamp of zero goes with a cleared session. A nonzero value is the time in
         * milliseconds when the current session was created.
         */
        public static long sessionTimestamp;

        static {
            new PrefetchSessionCache();
        }
    }
}
