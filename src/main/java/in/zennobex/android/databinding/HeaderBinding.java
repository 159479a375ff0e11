package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class HeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CustomTextView textView;

    public final static int defaultValue = 0;

    /**
     * The only view this binding keeps is the text view passed in.
     */
    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.textView = textView;
    }
}
