package in.zennobex.android.adapter.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.common.util.BaseListAdapter;

/**
 * This base class is used in changing the generic param declaration.
 */
public abstract class ViewHolderAdapterBase<T, E extends RecyclerView.ViewHolder> extends BaseListAdapter<T, E> {
    /**
     * Adds nothing; it only restricts the holder type to a RecyclerView.ViewHolder subclass.
     */
    public ViewHolderAdapterBase(Context context) {
        super(context);
    }
}
