/*
 * Abstract binding for a header row made of a title text and an icon inside a RelativeLayout. The
 * constructor exposes the title and the container under select-another-address names.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class RelativeTextBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final CustomTextView selectAnotherAddressHeaderTv;
    @NonNull
    public final RelativeLayout selectAnotherAddressHeader;

    public RelativeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView title, RelativeLayout container, ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectAnotherAddressHeaderTv = title;
        // The container argument is exposed as selectAnotherAddressHeader.
        this.selectAnotherAddressHeader = container;
    }
}
