/*
 * Exposes four views of a returns-and-refund screen to the code holding the binding: an options
 * container, a select check box, a confirm button and a list. The constructor receives seven views
 * but keeps only these four, so headerRef and titleRef have no field here.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class ActivityOrderReturnsRefundBinding extends androidx.databinding.ViewDataBinding
 {

    @NonNull
    public final LinearLayout optionsContainer;
    @NonNull
    public final CheckBox selectCheckBox;
    @NonNull
    public final CustomButton confirmButton;
    @NonNull
    public final RecyclerView refundSection;

    public static final int checkoutVariableId = 0;

    public ActivityOrderReturnsRefundBinding(Object bindingComponent, View root, int localFieldCount,
                                                   @NonNull LinearLayout optionsContainer,
                                                   @NonNull CheckBox selectCheckBox,
                                                   @NonNull CustomButton confirmButton,
                                                   @NonNull LinearLayout headerRef,
                                                   @NonNull CustomTextView titleRef,
                                                   @NonNull RecyclerView optionsList)
     {
        // The super call must come first, and it must run before the final view fields are
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.optionsContainer = optionsContainer;
        this.selectCheckBox = selectCheckBox;
        this.confirmButton = confirmButton;
        // The RecyclerView arrives as optionsList and is stored as refundSection, so callers reach
        // the list under that name.
        this.refundSection = optionsList;
    }


}
