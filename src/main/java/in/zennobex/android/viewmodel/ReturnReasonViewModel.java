/*
 * Bindable model for a return-reason entry that keeps the context it is built with.
 */
package in.zennobex.android.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;

public final class ReturnReasonViewModel extends BaseObservable {
    private Context context;
    private String returnreason;

    public ReturnReasonViewModel(Context context) {
        this.context = context;
    }
}
