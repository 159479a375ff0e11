package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Holds one text view, set once by the constructor; setText is left to subclasses.
 */
public abstract class SingleTextBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public String text;

    public SingleTextBindingBase(Object obj, View view, int i, CustomTextView textView) {
        super(obj, view, i);
        this.textView = textView;
    }

    @NonNull
    public final CustomTextView textView;

    public abstract void setText(String text);
}
