/*
 * Abstract binding base for one return step. It stores the title and action text views and exposes
 * three variables as public fields with abstract setters. Its inflate method builds
 * return_step_item through inflateInternal with the default binding component.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.domain.model.ReturnSteps;

public abstract class ReturnStepBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    /**
     * These three variable fields start null.
     */
    public ReturnSteps returnSteps;
    public Integer stepCount;
    public Boolean showBanner;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView actionText;

    /**
     * The Barrier argument is not stored by this class.
     */
    public ReturnStepBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, TextView titleText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionText = actionText;
    }

    public abstract void setShowBanner(Boolean showBanner);

    public abstract void setStepCount(Integer stepCount);

    public abstract void setReturnSteps(ReturnSteps returnSteps);

    @NonNull
    public static ReturnStepBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass straight through; with attachToRoot false the inflated view
        // is not added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.return_step_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
