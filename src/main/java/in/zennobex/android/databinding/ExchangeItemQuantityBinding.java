/*
 * Abstract data binding base for the exchange quantity-selection layout, exposing its root
 * ConstraintLayout, an included CustomTextLayoutBinding row and a RecyclerView. The static inflate
 * method builds the concrete binding through the data binding library with its default binding
 * component.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;

public abstract class ExchangeItemQuantityBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final CustomTextLayoutBinding clReasonSubmit;
    @NonNull
    public final RecyclerView rvSelectQuantity;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ExchangeItemQuantityBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, CustomTextLayoutBinding includedRow, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        // The includedRow argument is stored as clReasonSubmit and listView as rvSelectQuantity,
        // so subclasses must pass arguments by parameter position, not by field name.
        this.clReasonSubmit = includedRow;
        this.rvSelectQuantity = listView;
    }

    @NonNull
    public static ExchangeItemQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exchange_item_quanity_selection, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
