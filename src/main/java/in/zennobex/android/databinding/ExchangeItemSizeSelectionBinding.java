/*
 * Holds the views of the size-selection screen for an exchange: a list of sizes, a dot loader, and
 * nested bindings for an error state and a bottom text layout, all assigned once by the
 * constructor. The static inflate builds fragment_exchange_item_size_selection with the default
 * component.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.progress.DotLoader;

public abstract class ExchangeItemSizeSelectionBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final ErrorStateBindingBase errorLayout;
    @NonNull
    public final DotLoader progressLayout;
    @NonNull
    public final CustomTextLayoutBinding bottomLayout;
    @NonNull
    public final RecyclerView rvSelectSize;

    public ExchangeItemSizeSelectionBinding(Object bindingComponent, View root, int localFieldCount, ErrorStateBindingBase productCardBinding, DotLoader progressLayout, CustomTextLayoutBinding bottomLayout, RecyclerView rvSelectSize) {
        super(bindingComponent, root, localFieldCount);
        // errorLayout is filled from the parameter named productCardBinding.
        this.errorLayout = productCardBinding;
        this.progressLayout = progressLayout;
        this.bottomLayout = bottomLayout;
        this.rvSelectSize = rvSelectSize;
    }

    @NonNull
    public static ExchangeItemSizeSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is also added to root; a non-null root
        // supplies layout params either way.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.fragment_exchange_item_size_selection, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
