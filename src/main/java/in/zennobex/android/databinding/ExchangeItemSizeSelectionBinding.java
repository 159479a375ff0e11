package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.progress.DotLoader;

/**
 * gridContent and footerBinding are bindings of included layouts, and their views are reached
 * through them. Only the loader and the recycler are direct views.
 */
public abstract class ExchangeItemSizeSelectionBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final ProductCardBinding4 gridContent;
    @NonNull
    public final DotLoader loadingIndicator;
    @NonNull
    public final CustomTextLayoutBinding footerBinding;
    @NonNull
    public final RecyclerView recyclerView;

    public ExchangeItemSizeSelectionBinding(Object obj, View view, int i, ProductCardBinding4 productCardBinding, DotLoader dotLoader, CustomTextLayoutBinding customTextLayoutBinding, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.gridContent = productCardBinding;
        this.loadingIndicator = dotLoader;
        this.footerBinding = customTextLayoutBinding;
        this.recyclerView = recyclerView2;
    }
}
