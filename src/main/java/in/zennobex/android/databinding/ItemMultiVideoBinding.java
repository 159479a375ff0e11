/*
 * Holds the single RecyclerView of a multi-video item, passed to the constructor and exposed as
 * videoList.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemMultiVideoBinding extends ViewDataBinding {
    public static final int INIT_MARKER;
    @NonNull
    public final RecyclerView videoList;

    static {
        INIT_MARKER = 0;
    }

    public ItemMultiVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoList = list2;
    }
}
