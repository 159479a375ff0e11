/*
 * Finds the pin-code screen's views in an inflated layout and stores them in the fragment's
 * fields, then clears some of those fields on unbind. Each lookup is required, so the constructor
 * throws if an id is missing from the layout. Unbind may run only once per binding, because it
 * nulls the target and a later call sees that.
 */
package in.zennobex.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public class EnterPinCodeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get the views. Unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    public EnterPinCodeFragment target;

    public EnterPinCodeFragment_ViewBinding(EnterPinCodeFragment target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with this id or the view is not of the given
        // class. The quoted text names the field in that error.
        target.pincodeFragmnetContainer = Utils.findRequiredViewAsType(source, R.id.pincode_fragment_container, "field 'pincodeFragmnetContainer'", LinearLayout.class);
        target.addressesListRecyclerView = Utils.findRequiredViewAsType(source, R.id.addressesList, "field 'addressesListRecyclerView'", RecyclerView.class);
        target.pinCodeEditText = Utils.findRequiredViewAsType(source, R.id.pinCodeEditText, "field 'pinCodeEditText'", EditText.class);
        target.pinCodeEditTextContainer = Utils.findRequiredViewAsType(source, R.id.pinCodeEditTextContainer, "field 'pinCodeEditTextContainer'", RelativeLayout.class);
        target.addressMessageBar = Utils.findRequiredViewAsType(source, R.id.addressMessageBar, "field 'addressMessageBar'", LinearLayout.class);
        target.messageBarImage = Utils.findRequiredViewAsType(source, R.id.messageBarImage, "field 'messageBarImage'", ImageView.class);
        target.messageBarText = Utils.findRequiredViewAsType(source, R.id.messageBarText, "field 'messageBarText'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        EnterPinCodeFragment target = this.target;
        // A repeated unbind finds target already null and fails loudly instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pincodeFragmnetContainer = null;
        target.addressesListRecyclerView = null;
        target.pinCodeEditText = null;
        target.messageBarText = null;
    }
}
