/*
 * Binds one collection tile whose inner horizontal RecyclerView shows a carousel, and keeps the
 * outer list from taking horizontal drags made on it. The constructor binds the views, sets the
 * inner list's layout, spacing and overscroll, then registers this holder as an item-touch
 * listener on that list. Each touch the list sees passes through onInterceptTouchEvent into a
 * GestureDetector whose callbacks are also this holder. onScroll and onFling then ask the list's
 * parent not to intercept. The detector only observes: intercept returns false, so the inner list
 * still handles the touches itself.
 */
package in.zennobex.android.viewholders.homepage;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

import app.client.main.decoration.SpaceItemDecoration;
import app.client.main.utils.display.DisplayDensity;
import in.zennobex.android.databinding.CollectionTileBinding;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class CollectionTileViewHolder extends RecyclerView.ViewHolder
        implements GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {

    @BindView(R.id.collectionImage) public NetworkImageView collectionImage;
    @BindView(R.id.collectionTimerText) public TextView collectionTimerText;
    @BindView(R.id.collectionTagContainer) public LinearLayout collectionTagContainer;
    @BindView(R.id.collection_carousel_list) public RecyclerView collectionCarouselListView;
    @BindView(R.id.carousel_title) public TextView carouselTitle;
    @BindView(R.id.collections_carousel_container) public ConstraintLayout carouselContainer;
    @BindView(R.id.usp_text_container) public RelativeLayout uspTextContainer;
    @BindView(R.id.usp_rect) public View uspRect;
    @BindView(R.id.usp_curve) public View uspCurve;

    public CollectionTileBinding binding;
    /**
     * Created in the constructor with this holder as its listener, and fed only from
     * onInterceptTouchEvent.
     */
    public GestureDetector gestureDetector;

    public CollectionTileViewHolder(CollectionTileBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        ButterKnife.bind(this, binding.getRoot());

        // This relies on ButterKnife.bind having already filled the field. The list scrolls
        // horizontally and is not reversed.
        collectionCarouselListView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The spacing is 12 density-independent units turned into pixels and truncated. Density
        // 2.0 gives 24 px, and density 2.625 gives 31.5, cut to 31.
        collectionCarouselListView.addItemDecoration(new SpaceItemDecoration((int) (DisplayDensity.density * 12.0), 0, true));
        OverScrollDecoratorHelper.setUpOverScroll(collectionCarouselListView, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        Context context = collectionCarouselListView.getContext();
        gestureDetector = new GestureDetector(context, this);

        // Registered after the detector is created, so every touch that reaches intercept finds
        // the detector set.
        collectionCarouselListView.addOnItemTouchListener(this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // onInterceptTouchEvent discards the return values of these callbacks, so returning false
        // here does not stop the detector from reporting scrolls and flings.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Once a mostly horizontal scroll is seen, the parent is told not to intercept, so the outer
        // list keeps out of the horizontal drag; the null checks cover a list not yet attached.
        if (Math.abs(distanceX) > Math.abs(distanceY)
                && collectionCarouselListView != null && collectionCarouselListView.getParent() != null) {
            // For example, a step with distanceX 15 and distanceY 4 disallows interception, while
            // a step of 3 and 10 does not. A later, more horizontal step in the same gesture still
            // can. The parent keeps the request until its next gesture starts.
            collectionCarouselListView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Unlike onScroll, this fires for a fling in any direction, vertical included.
        if (collectionCarouselListView != null && collectionCarouselListView.getParent() != null) {
            collectionCarouselListView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
        // Returning false means the list never claims the stream here, so onTouchEvent below is
        // not invoked for it.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
