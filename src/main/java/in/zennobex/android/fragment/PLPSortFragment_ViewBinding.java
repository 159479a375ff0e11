/*
 * Binds the sort screen's close text and sort options list into the fragment and clears both on
 * unbind. A second unbind throws because the target is already null. The class is final, so it
 * cannot be subclassed.
 */
package in.zennobex.android.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class PLPSortFragment_ViewBinding implements Unbinder {
    public PLPSortFragment target;

    public PLPSortFragment_ViewBinding(PLPSortFragment target, View source) {
        this.target = target;

        // The lookup fails at bind time if close_text is not a CustomTextView, not later when the
        // field is used.
        target.closeTextView = Utils.findRequiredViewAsType(source, R.id.close_text, "field 'closeTextView'", CustomTextView.class);
        target.sortByRecyclerView = Utils.findRequiredViewAsType(source, R.id.sort_by_recycler_view, "field 'sortByRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PLPSortFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeTextView = null;
        target.sortByRecyclerView = null;
    }
}
