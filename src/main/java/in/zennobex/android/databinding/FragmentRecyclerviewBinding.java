/*
 * Holds the views of a list screen: a swipe-to-refresh container, an UnScrollRecyclerView of items
 * and two FrameLayouts. The constructor stores them once for callers to use directly. It declares
 * no inflate method and no data variables.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.zennobex.android.components.view.UnScrollRecyclerView;

public abstract class FragmentRecyclerviewBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final UnScrollRecyclerView itemsRecycler;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * All four views must already be resolved by the caller before construction.
     */
    public FragmentRecyclerviewBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout leftContainer, FrameLayout rightContainer, UnScrollRecyclerView itemsRecycler, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.itemsRecycler = itemsRecycler;
        this.refreshLayout = refreshLayout;
    }
}
