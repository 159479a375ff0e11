/*
 * Single-method listener that receives the top filter that was selected.
 */
package in.zennobex.android.interfaces;

import in.zennobex.android.plpfilters.domain.model.PlpTopFilter;

public interface PlpTopFilterListener {

    void onTopFilterSelected(PlpTopFilter topFilter);
}
