/*
 * Holds a payment-state screen's binding, keeping only its toolbar as a field. It inflates the
 * activity_hs_payment_state layout through the data-binding library.
 */
package in.zennobex.android.hscheckout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class ActivityPaymentStateBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final Toolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Only toolbar is stored; the image, app bar, both text views and the loader fill the
     * signature but are not kept as fields.
     */
    public ActivityPaymentStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView appCompatImageView, AppBarLayout appbar, CustomTextView customTextView, CustomTextView customTextView2, DotLoader dotLoader, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the root view
     * itself, for example through setContentView.
     */
    public static ActivityPaymentStateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.hscheckout.R.layout.activity_hs_payment_state, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
