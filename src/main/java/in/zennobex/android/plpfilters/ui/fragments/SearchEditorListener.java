/*
 * Editor action listener that passes the text view and action id to the fragment's pincode
 * handler. Whatever that handler returns tells the text view whether the action was consumed.
 */
package in.zennobex.android.plpfilters.ui.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final FilterContentFragment fragment;

    public SearchEditorListener(FilterContentFragment filterContentFragment) {
        this.fragment = filterContentFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return this.fragment.onPincodeEditorAction(textView, actionId);
    }
}
