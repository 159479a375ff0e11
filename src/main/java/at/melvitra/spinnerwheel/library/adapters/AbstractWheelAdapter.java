/*
 * Base wheel adapter that keeps a lazily created list of data-set observers and by default
 * supplies no empty-item view.
 */
package at.melvitra.spinnerwheel.library.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;


public abstract class AbstractWheelAdapter implements WheelViewAdapter {
    private List<DataSetObserver> datasetObservers;

    @Override
    public View getEmptyItem(View view, ViewGroup viewGroup) {
        return null;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        // The list is created only on first registration, so unregistering before any registration
        // does nothing.
        if (this.datasetObservers == null) {
            this.datasetObservers = new LinkedList<>();
        }
        // Duplicates are not filtered; an observer added twice needs two unregister calls, since
        // remove drops only the first match.
        this.datasetObservers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        List<DataSetObserver> list = this.datasetObservers;
        if (list != null) {
            list.remove(observer);
        }
    }
}
