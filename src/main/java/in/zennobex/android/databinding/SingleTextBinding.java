/*
 * Holds the single text view of a small layout and offers an inflate helper. The helper inflates
 * smart_filter_layout through ViewDataBinding with the default binding component and returns the
 * typed binding.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class SingleTextBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    @NonNull
    public final CustomTextView textView;

    static {
        // Set once when the class loads.
        NO_FLAGS = 0;
    }

    /**
     * Base setup runs first, then the one text view is stored.
     */
    public SingleTextBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root may be null. attachToRoot decides whether the inflated view is added to root, and
        // the default component from DataBindingUtil is used.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.smart_filter_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
