/*
 * Tints the title on the upload screen according to whether the watched text field is empty. The
 * title is hot pink once the field holds any character and smoke gray when it is empty. Only
 * onTextChanged acts; the other two TextWatcher hooks do nothing.
 */
package in.zennobex.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

import in.zennobex.android.R;

public final class MomentUploadTextWatcher implements TextWatcher {

    /** Cleared whenever the upload screen leaves for the crop screen. */
    public static boolean WATCHER_FLAG;

    public final MomentUploadActivity activity;

    public MomentUploadTextWatcher(MomentUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //do nothing
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every edit, so deleting the last character turns the title back to gray
        // straight away.
        if (s.length() > 0) {
            activity.babyNamesBinding.titleView.
                    setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.hot_pink));
        } else {
            activity.babyNamesBinding.titleView.
                    setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.smoke_gray));
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        //do nothing
    }
}
