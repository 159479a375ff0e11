/*
 * Keeps views in an insertion-ordered map keyed by integer id. The map is emptied after the base
 * class tears down the view, and whenever clearViews is called.
 */
package in.zennobex.android.ui.util;

import android.view.View;

import in.zennobex.android.ui.base.BaseBottomSheetDialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class GenericBottomSheet extends BaseBottomSheetDialogFragment
{
    public Map<Integer, View> viewsById = new LinkedHashMap<>();

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        viewsById.clear();
    }

    @Override
    public void clearViews()
    {
        viewsById.clear();
    }
}
