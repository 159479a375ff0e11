/*
 * Abstract binding for the product detail screen, with a static inflate helper. The constructor
 * keeps the header and content nested bindings, the coordinator layout, the expandable list and
 * the loader; the LinearLayout argument is not kept. inflate hands the R.layout.activity_pdp
 * resource to the data binding library, which builds and returns the binding for that layout.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.R;

/**
 * headerBinding and contentBinding are bindings of included layouts, so their views are reached
 * through them. Of the plain views, coordinatorLayout, the list and the loader are kept.
 */
public abstract class ProductDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final BottomButtonsBinding headerBinding;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ListContentBinding contentBinding;
    @NonNull
    public final ExpandableListView productList;
    @NonNull
    public final DotLoader loadingIndicator;

    /**
     * Arguments must come in this order: the header binding, then loader, list, coordinator,
     * layout and content binding.
     */
    public ProductDetailBinding(Object bindingComponent, View view, int localFieldCount, BottomButtonsBinding headerBinding,
                             DotLoader loader, ExpandableListView listView, CoordinatorLayout coordinatorLayout,
                             LinearLayout layout, ListContentBinding contentBinding
    ) {
        super(bindingComponent, view, localFieldCount);
        this.headerBinding = headerBinding;
        this.coordinatorLayout = coordinatorLayout;
        this.contentBinding = contentBinding;
        // listView is stored as productList and loader as loadingIndicator. Parameter and field
        // names differ, so match them by position.
        this.productList = listView;
        this.loadingIndicator = loader;
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it. DataBindingUtil.getDefaultComponent() supplies the binding component, which
        // is null if none was set.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pdp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
