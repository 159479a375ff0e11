package androidx.activity;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.h1;
import androidx.fragment.app.FragmentManager;
import androidx.media3.exoplayer.analytics.h;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import com.microsoft.clarity.f.M;
import com.payu.custombrowser.Bank;
import com.yalantis.ucrop.UCropActivity;

import in.zennobex.android.activity.OrderDetailsActivity;
import in.zennobex.android.activity.OrderDetailsActivity$Callback;
import in.zennobex.android.activity.ProductListPageActivity;
import in.zennobex.android.activity.SearchResultsShowingBoutiquesActivity;
import in.zennobex.android.activity.SearchResultsShowingBoutiquesActivity$Callback;
import in.zennobex.android.components.carousel.AutoScrollPager;
import in.zennobex.android.fragment.homepage.CollectionsFragment;

/**
 * Each case casts target to its own type, so a mismatched kind and target fails only when run()
 * executes.
 */
public final class d implements Runnable {

    // Selects which posted action run() performs.
    public final int kind;

    public final Object target;

    public d(AdsMediaSource mediaSource, AdsMediaSource.c listener) {
        this.kind = 8;
        this.target = mediaSource;
    }

    /**
     * Values outside 0 to 28 reach the default branch and treat target as a CollectionsFragment.
     */
    public d(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                j.J0((j) this.target);
                break;
            case 1:
                j.f.b((j.f) this.target);
                break;
            case 2:
                a0.a((a0) this.target);
                break;
            case 3:
                androidx.appcompat.app.k.c((Context) this.target);
                break;
            case 4:
                ((h1) this.target).d(false);
                break;
            case 5:
                // Calls d() on every listener in c_3, in iteration order.
                for (FragmentManager.l listener : ((FragmentManager) this.target).c_3) {
                    listener.d();
                }
                break;
            case 6:
                h.p0((h) this.target);
                break;
            case 7:
                androidx.media3.exoplayer.source.g0.u((androidx.media3.exoplayer.source.g0) this.target);
                break;
            case 8:
                ((AdsMediaSource) this.target).getClass();
                throw null;
            case 9:
                ((androidx.media3.ui.w) this.target).x();
                break;
            case 10:
                androidx.room.a.b((androidx.room.a) this.target);
                break;
            case 11:
                androidx.room.t.b((androidx.room.t) this.target);
                break;
            case 12:
                ((AHBottomNavigation) this.target).requestLayout();
                break;
            case 13:
                AppEventQueue.c((FlushReason) this.target);
                break;
            case 14:
                CodelessMatcher.a((CodelessMatcher) this.target);
                break;
            case 15:
                com.google.android.material.search.n helper = (com.google.android.material.search.n) this.target;
                // The listener is added before start() so that it also receives the start
                // callback.
                AnimatorSet animatorSet = helper.l(true);
                animatorSet.addListener(new com.google.android.material.search.j(helper));
                animatorSet.start();
                break;
            case 16:
                SideSheetBehavior.c.a((SideSheetBehavior.c) this.target);
                break;
            case 17:
                ((com.google.android.material.timepicker.c) this.target).v();
                break;
            case 18:
                ((com.google.firebase.installations.c) this.target).d();
                break;
            case 19:
                FirebaseMessaging.b((FirebaseMessaging) this.target);
                break;
            case 20:
                com.google.firebase.messaging.j0.a intentTask = (com.google.firebase.messaging.j0.a) this.target;
                // A null intent action appears as "null" in the message. The task is finished
                // after logging.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.a.getAction() + " finishing.");
                intentTask.b();
                break;
            case 21:
                com.google.firebase.perf.transport.d.b((com.google.firebase.perf.transport.d) this.target);
                break;
            case 22:
                M.a((M) this.target);
                break;
            case 23:
                Bank.F0((Bank) this.target);
                break;
            case 24:
                UCropActivity.U0((UCropActivity) this.target);
                break;
            case 25:
                // Reaches the enclosing activity through the callback's this$0 and redraws the
                // whole adapter.
                OrderDetailsActivity.getOrderDetailsAdapter(((OrderDetailsActivity$Callback) this.target).this$0).notifyDataSetChanged();
                break;
            case 26:
                ProductListPageActivity.runDelayedAction((ProductListPageActivity) this.target);
                break;
            case 27:
                // Refreshes the adapter of the activity that encloses the callback.
                SearchResultsShowingBoutiquesActivity.getCollectionsAdapter(((SearchResultsShowingBoutiquesActivity$Callback) this.target).this$0).refresh();
                break;
            case 28:
                AutoScrollPager.runAutoScroll((AutoScrollPager) this.target);
                break;
            // Covers 29 and any unlisted value.
            default:
                CollectionsFragment.showResults((CollectionsFragment) this.target);
                break;
        }
    }
}
