/*
 * Holds references to the onboarding screen's button bar, four CustomButtons, file logging switch
 * and footer container. A concrete subclass supplies them through the constructor, which stores
 * each in a final field.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;

import in.zennobex.android.components.button.CustomButton;

public abstract class ActivityOnBoardingBinding extends androidx.databinding.ViewDataBinding {
    /**
     * It is assigned in the static block rather than at its declaration, so it is not a
     * compile-time constant: other classes read it at run time instead of inlining 0.
     */
    public static final int INITIAL_VALUE;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final CustomButton chooseCustomEnvBtn;
    @NonNull
    public final CustomButton chooseEnvBtn;
    @NonNull
    public final Switch fileLoggingSwitch;
    @NonNull
    public final CustomButton exploreBtn;

    @NonNull
    public final CustomButton joinBtn;
    @NonNull
    public final LinearLayout footerContainer;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Mapping is by position: firstButton becomes chooseCustomEnvBtn, secondButton chooseEnvBtn,
     * thirdButton exploreBtn, fourthButton joinBtn and container buttonBar. Swapping two
     * CustomButton arguments still compiles but wires the wrong button.
     */
    public ActivityOnBoardingBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout container,
                                     CustomButton firstButton, CustomButton secondButton, Switch toggle,
                                     CustomButton thirdButton, ImageView imageView, CustomButton fourthButton,
                                     LinearLayout footerContainer
    ) {
        super(bindingComponent, view, localFieldCount);
        this.buttonBar = container;
        this.chooseCustomEnvBtn = firstButton;
        this.chooseEnvBtn = secondButton;
        this.fileLoggingSwitch = toggle;
        this.exploreBtn = thirdButton;
        this.joinBtn = fourthButton;
        this.footerContainer = footerContainer;
    }

}
