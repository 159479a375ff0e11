/*
 * Holds the four CustomButtons of a button group layout, for a concrete subclass to fill.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.button.CustomButton;

public abstract class ButtonGroupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final CustomButton doneButton;

    @NonNull
    public final CustomButton nextButton;
    @NonNull
    public final CustomButton skipButton;

    @NonNull
    public final CustomButton submitButton;

    /**
     * Order matters: buttonFirst becomes doneButton, buttonSecond nextButton, buttonThird
     * skipButton and buttonFourth submitButton. All share a type, so a swap compiles but wires the
     * wrong button.
     */
    public ButtonGroupBinding(Object bindingComponent, View view, int localFieldCount, CustomButton buttonFirst,
                              CustomButton buttonSecond, CustomButton buttonThird, CustomButton buttonFourth
    ) {
        super(bindingComponent, view, localFieldCount);
        this.doneButton = buttonFirst;
        this.nextButton = buttonSecond;
        this.skipButton = buttonThird;
        this.submitButton = buttonFourth;
    }
}
