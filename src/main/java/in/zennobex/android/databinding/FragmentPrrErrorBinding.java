/*
 * Declares the binding type for the prr error layout: an included header binding, a state image
 * and two text views, stored once by the constructor. inflate() builds the concrete binding from
 * fragment_prr_error through the default binding component.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.R;

/**
 * Holds the views of a product card layout. title and subtitle are both CustomTextView, so
 * swapping them in the constructor call still compiles.
 */
public abstract class FragmentPrrErrorBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final NetworkImageView stateImage;

    @NonNull
    public final PrrHeaderBindingBase header;

    @NonNull
    public final CustomTextView messageView;

    @NonNull
    public final CustomTextView actionButton;

    static {
        // Assigned in a static block rather than at the declaration, so it is not a compile-time
        // constant and callers read it at runtime.
        DEFAULT_VALUE = 0;
    }

    public FragmentPrrErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView title, PrrHeaderBindingBase includedBinding, NetworkImageView image, Barrier barrierStart, Barrier barrierEnd, CustomTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields follow argument positions, not names. The first CustomTextView, passed as
        // title, becomes actionButton, and the last one, subtitle, becomes messageView.
        this.actionButton = title;
        // header is a nested binding, which the subclass registers as contained after this
        // constructor returns.
        this.header = includedBinding;
        this.stateImage = image;
        this.messageView = subtitle;
    }

    @NonNull
    public static FragmentPrrErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding created for the inflated layout. Unless attachToRoot is true, root
        // only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prr_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
