// Stand-in for at.melvitra.spinnerwheel.library.adapters.ArrayWheelAdapter of the renamed
// spinner-wheel picker library (not served): a text adapter over a list of items, each shown by
// its toString().
package at.melvitra.spinnerwheel.library.adapters;

import android.content.Context;

import java.util.List;

/**
 * The list is kept by reference; a null item shows as empty text.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final List<T> items;

    public ArrayWheelAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        T item = items.get(index);
        return item == null ? "" : item.toString();
    }
}
