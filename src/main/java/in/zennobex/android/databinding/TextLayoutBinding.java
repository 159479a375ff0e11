/*
 * Abstract binding base that accepts a text view and a LinearLayout, in that order, but keeps
 * neither. It passes only the component, root view and local field count to ViewDataBinding.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class TextLayoutBinding extends androidx.databinding.ViewDataBinding {

    public TextLayoutBinding(Object bindingComponent, View view, int localFieldCount
                                , CustomTextView textView
                                , LinearLayout investPanelArea
    ) {
        super(bindingComponent, view, localFieldCount);

    }
}
