package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.button.CustomButton;

/**
 * Four views of the same type. The argument order alone decides which button becomes first through
 * fourth, and a swapped order still compiles.
 */
public abstract class ButtonGroupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final CustomButton buttonFirst;

    @NonNull
    public final CustomButton buttonSecond;
    @NonNull
    public final CustomButton buttonThird;

    @NonNull
    public final CustomButton buttonFourth;

    public ButtonGroupBinding(Object bindingComponent, View view, int localFieldCount, CustomButton buttonFirst,
                              CustomButton buttonSecond, CustomButton buttonThird, CustomButton buttonFourth
    ) {
        super(bindingComponent, view, localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
    }
}
