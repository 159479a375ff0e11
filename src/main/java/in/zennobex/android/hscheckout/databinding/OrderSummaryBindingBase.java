/*
 * Keeps direct references to the order summary's views so callers skip view lookups. A concrete
 * subclass passes the found views to the constructor, which hands the binding component, root view
 * and local field count to ViewDataBinding and stores four of the views as final fields. The
 * static inflate method builds such a binding from a LayoutInflater.
 */
package in.zennobex.android.hscheckout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Base for the order summary layout. root is the outermost ConstraintLayout.
 */
public abstract class OrderSummaryBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final CustomTextView message;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CustomTextView title;
    @NonNull
    public final CustomTextView totalPrice;

    /**
     * deliveryStatusIcon and total keep the argument order only and are not stored.
     */
    public OrderSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView deliveryStatusIcon, CustomTextView message, ConstraintLayout root, CustomTextView title, CustomTextView total, CustomTextView totalPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.root = root;
        this.title = title;
        this.totalPrice = totalPrice;
    }

    /**
     * inflateInternal inflates through DataBindingUtil's default component and attaches to root
     * only when attachToRoot is true; root may be null.
     */
    public static OrderSummaryBindingBase inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.hscheckout.R.layout.message_bar_error_data, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
