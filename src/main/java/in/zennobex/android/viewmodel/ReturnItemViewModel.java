/*
 * Bindable model for a return-item entry that stores the context and the list of strings passed to
 * its constructor.
 */
package in.zennobex.android.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;

import java.util.List;

public final class ReturnItemViewModel extends BaseObservable {
    private Context context;
    private List<String> mDataset;
    private String returnItemQuantity;

    public ReturnItemViewModel(Context context, List<String> mDataset) {
        this.context = context;
        this.mDataset = mDataset;
    }
}
