// Stand-in for at.melvitra.spinnerwheel.library.adapters.AbstractWheelTextAdapter of the renamed
// spinner-wheel picker library (not served): shows each item's text in a view inflated from the
// item layout (or a plain TextView when none is set), in the text view with the given id.
package at.melvitra.spinnerwheel.library.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * getItem reuses convertView or builds one, then sets its text; an out-of-range index gives null,
 * and a missing text view leaves the text unset.
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

    protected final Context context;
    protected int itemResourceId;
    protected int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            view = itemResourceId == 0 ? new TextView(context)
                    : LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        }
        TextView textView = itemTextResourceId == 0 && view instanceof TextView
                ? (TextView) view : (TextView) view.findViewById(itemTextResourceId);
        if (textView != null) {
            textView.setText(getItemText(index));
        }
        return view;
    }
}
