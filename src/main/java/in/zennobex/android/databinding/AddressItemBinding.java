package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Abstract binding with a single text view (the age group name), which subclasses supply through
 * the constructor.
 */
public abstract class AddressItemBinding extends ViewDataBinding {
    public static final int defaultId = 0;

    @NonNull
    public final CustomTextView ageGroupName;

    public AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageGroupName = text;
    }
}
