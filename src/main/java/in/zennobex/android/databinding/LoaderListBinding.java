package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import in.zennobex.android.components.progress.DotLoader;

/**
 * headerBinding and contentBinding are bindings of included layouts, so their views are reached
 * through them. Of the plain views, only coordinatorLayout is kept.
 */
public abstract class LoaderListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final BottomButtonsBinding headerBinding;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ListContentBinding contentBinding;

    public LoaderListBinding(Object bindingComponent, View view, int localFieldCount, BottomButtonsBinding headerBinding,
                             DotLoader loader, ExpandableListView listView, CoordinatorLayout coordinatorLayout,
                             LinearLayout layout, ListContentBinding contentBinding
    ) {
        super(bindingComponent, view, localFieldCount);
        this.headerBinding = headerBinding;
        this.coordinatorLayout = coordinatorLayout;
        this.contentBinding = contentBinding;
    }

}
