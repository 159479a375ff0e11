// Stand-in for at.melvitra.spinnerwheel.library.adapters.WheelViewAdapter, the adapter interface
// of the renamed spinner-wheel picker library (not served; the in-tree AbstractWheelAdapter
// implements it): supplies the wheel's item views.
package at.melvitra.spinnerwheel.library.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * AbstractWheel calls only getItemsCount and getItem.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);

    View getEmptyItem(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
