/*
 * Declares the six views of the item_hscheckout_address layout that callers can reach. A static
 * inflate builds the binding for that layout through ViewDataBinding.inflateInternal with the
 * default component. The constructor receives seven views but stores six, because the Guideline is
 * discarded, and several views are stored under names that differ from their parameters.
 */
package in.zennobex.android.hscheckout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ItemCheckoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Zero observed fields, matching the 0 that AddressSectionBindingImpl passes as the local
     * field count.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final CustomTextView tvAddress;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomTextView rightText;
    @NonNull
    public final AppCompatImageView ivNext;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CustomTextView tvLabel;

    /**
     * Parameter names follow layout ids while the fields use other names: addressPlaceholder
     * becomes tvAddress, rightIcon becomes ivNext, rightLoader becomes progressBar and shipTo
     * becomes tvLabel.
     */
    public ItemCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView addressPlaceholder, View divider, Guideline guideline, CustomTextView rightText, AppCompatImageView rightIcon, ProgressBar rightLoader, CustomTextView shipTo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = addressPlaceholder;
        this.divider = divider;
        this.rightText = rightText;
        this.ivNext = rightIcon;
        this.progressBar = rightLoader;
        this.tvLabel = shipTo;
    }

    @NonNull
    public static ItemCheckoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; in both cases the binding
        // comes from DataBindingUtil's default component.
        return ViewDataBinding.inflateInternal(inflater, in.zennobex.android.hscheckout.R.layout.item_hscheckout_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
