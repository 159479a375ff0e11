package in.zennobex.android.viewmodel;

import androidx.databinding.BaseObservable;

/**
 * Type of the return quantity row's layout variable; the row binds no view to it, so it carries no
 * data.
 */
public final class ReturnQtyItemViewModel extends BaseObservable {
}
