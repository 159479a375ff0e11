/*
 * Abstract binding that holds one ListView given by a subclass through the constructor; defaultId
 * is a public constant 0 not read in this class.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListViewBinding extends ViewDataBinding {
    public static final int defaultId = 0;

    @NonNull
    public final ListView listView;

    public ListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}
