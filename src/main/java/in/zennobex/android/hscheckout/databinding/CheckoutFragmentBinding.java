/*
 * Declares the views of a checkout list screen: a RecyclerView, a container layout, an empty-state
 * text and a loading button. A subclass locates these views and passes them in.
 */
package in.zennobex.android.hscheckout.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.button.HSLoadingButton;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class CheckoutFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final CustomTextView emptyText;
    @NonNull public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final HSLoadingButton actionButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * list becomes recyclerView, loading becomes container, empty becomes emptyText and
     * btnBackToShop becomes actionButton. emptyContainer and the emptyText parameter are not
     * stored.
     */
    public CheckoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView list, LinearLayout loading, CustomTextView empty, RelativeLayout emptyContainer,
            CustomTextView emptyText, HSLoadingButton btnBackToShop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = list;
        this.container = loading;
        this.emptyText = empty;
        this.actionButton = btnBackToShop;
    }
}
