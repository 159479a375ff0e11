/*
 * Abstract binding base that exposes a single CustomTextView, textView; its constructor passes the
 * binding component, root and local field count to ViewDataBinding and then stores the view.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class HeaderItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int emptyId = 0;

    @NonNull
    public final CustomTextView textView;

    public HeaderItemBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
