/*
 * Binds the sections list from the fragment's layout into the fragment and releases it on unbind.
 * The binding holds the fragment only between those two calls, and a second unbind throws.
 */
package in.zennobex.android.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public class FilterSectionFragment_ViewBinding implements Unbinder {
    public FilterSectionFragment target;

    public FilterSectionFragment_ViewBinding(FilterSectionFragment target, View source) {
        this.target = target;

        target.mSectionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.sections_list, "field 'mSectionsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FilterSectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSectionsRecyclerView = null;
    }
}
