package in.zennobex.android.viewmodel.moments;

import in.zennobex.android.viewmodel.BaseImageViewModel;

/**
 * Model bound to the "customers who liked" screen layout; the layout observes it but reads no
 * property.
 */
public final class MomentCustomerViewModel extends BaseImageViewModel {
}
