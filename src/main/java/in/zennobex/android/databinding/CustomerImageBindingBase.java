/*
 * Exposes an avatar image and a name text as public fields of a binding for the
 * moment_customer_item layout. It also provides a static inflate helper and an abstract setter
 * through which a subclass takes a MomentLikesViewModel.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkCircleImageView;
import in.zennobex.android.viewmodel.moments.MomentLikesViewModel;

/**
 * Holds the avatar and name views for a MomentLikesViewModel.
 */
public abstract class CustomerImageBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    @NonNull
    public final NetworkCircleImageView avatarImage;

    @NonNull
    public final CustomTextView nameText;
    public MomentLikesViewModel viewModel;

    public CustomerImageBindingBase(Object bindingComponent, View root, int localFieldCount, NetworkCircleImageView circleImageView, CustomTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = circleImageView;
        this.nameText = nameText;
    }

    /**
     * Inflates moment_customer_item with DataBindingUtil's default binding component. root may be
     * null, and when attachToRoot is true the new view is added to it. The generic return casts
     * the binding that the layout produces to this class.
     */
    public static CustomerImageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.moment_customer_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable MomentLikesViewModel customerImageView);
}
