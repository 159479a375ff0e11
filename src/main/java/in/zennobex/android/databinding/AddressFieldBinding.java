/*
 * Declares an abstract address-field binding. Its constructor takes a root LinearLayout, an edit
 * text, a title and a radio button, but passes only the component, root view and observed-field
 * count to ViewDataBinding.
 */
package in.zennobex.android.databinding;

import android.view.View;

public abstract class AddressFieldBinding extends androidx.databinding.ViewDataBinding {
        public AddressFieldBinding (Object _bindingComponent, View _root, int localFieldCount
        , android.widget.LinearLayout llRoot
        ,in.zennobex.android.components.edittext.BackAwareEditText main
        ,in.zennobex.android.components.textview.CustomTextView title
        ,android.widget.RadioButton radioBtn
        ) {
            super(_bindingComponent, _root, localFieldCount);
        }
    }
