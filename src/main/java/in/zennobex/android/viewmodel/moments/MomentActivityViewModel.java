package in.zennobex.android.viewmodel.moments;

import in.zennobex.android.viewmodel.BaseImageViewModel;

/**
 * Model bound to the baby-names layout of the upload screen; the layout observes it but reads no
 * property.
 */
public final class MomentActivityViewModel extends BaseImageViewModel {
}
