/*
 * Adapts a stored pair of objects to six unrelated callback interfaces. Each callback casts a and
 * b to the types it expects and forwards them, together with its own argument, to a static or
 * instance method elsewhere. Which callback is valid therefore depends on what the pair was built
 * with; calling a callback whose casts do not match the stored objects throws ClassCastException.
 */
package androidx.media3.exoplayer.analytics;

import android.content.Intent;
import android.view.View;

import androidx.media3.common.util.n;
import androidx.media3.common.w;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import in.zennobex.android.activity.ProductCarouselCallback;
import in.zennobex.android.activity.ProductDetailPageActivityNew;
import in.zennobex.android.components.carousel.CarouselScrollListener;
import in.zennobex.android.domain.model.pagecarousel.PageCarousel;
import in.zennobex.android.domain.model.tile.PageCarouselTile;
import in.zennobex.android.fragment.homepage.CollectionsFragment;
import in.zennobex.android.listener.ScrollVisibilityListener;

import java.util.HashMap;

public final class c implements n.b, com.google.android.datatransport.runtime.synchronization.a.a_2, OnCompleteListener,
        com.google.android.gms.tasks.c, CarouselScrollListener, ScrollVisibilityListener {
    public final Object a;
    public final Object b;

    public c(Object target, Object argument) {
        this.a = target;
        this.b = argument;
    }

    @Override
    public void c(Object listener, androidx.media3.common.n eventFlags) {
        // Here a must be an h and b a w; the incoming listener is cast to b and passed on with the
        // event flags.
        h.W((h) a, (w) b, (b) listener, eventFlags);
    }

    @Override
    public void showControls() {
        CollectionsFragment.openSortView((CollectionsFragment) a, (View) b);
    }
    @Override
    public Object execute() {
        com.google.android.datatransport.runtime.scheduling.jobscheduling.j.h((com.google.android.datatransport.runtime.scheduling.jobscheduling.j) a, (HashMap) b);
        // The forwarded call returns nothing, so this always yields null to the caller.
        return null;
    }

    @Override
    public Object f(Task task) {
        // Passes 0L as the fixed middle argument and returns whatever the remote config handler
        // produces for the task.
        return ((com.google.firebase.remoteconfig.internal.g) a).f(task, 0L, (HashMap) b);
    }
    @Override
    public void onScrolledTo(int position) {
        final ProductCarouselCallback productCarouselCallback = (ProductCarouselCallback) a;
        final PageCarousel pageCarousel = (PageCarousel) b;
        // Every guard must hold before indexing: tiles non-null, position non-negative and below
        // the size, and the tile and its id non-null. For example, with 3 tiles position 3 is
        // skipped because 3 is not greater than 3, and position -1 is skipped as well.
        if ((pageCarousel.getTiles() != null && pageCarousel.getTiles().size() > position) && position > -1 && pageCarousel.getTiles().get(position) != null && ((PageCarouselTile) pageCarousel.getTiles().get(position)).getId() != null) {
            // Stores the latest position under the carousel id, so a later scroll on the same
            // carousel overwrites the earlier depth.
            ProductDetailPageActivityNew.getCarouselScrollDepth(productCarouselCallback.activity).put(pageCarousel.getId(), position);
        }
    }

    @Override
    public void onComplete(Task task) {
        com.google.firebase.messaging.f.b((com.google.firebase.messaging.f) a, (Intent) b, task);
    }
}
