/*
 * Declares a binding base that holds a bottom button, a plain button and their container as final
 * fields, each assigned once by the constructor.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.button.BottomButton;
import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class BottomButtonsBinding extends ViewDataBinding {

    @NonNull
    public final BottomButton bottomButton;
    @NonNull
    public final CustomButton button;
    @NonNull
    public final LinearLayout container;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve.
     */
    public BottomButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                BottomButton bottomButton, CustomButton button,
                                CustomTextView textView, ImageView imageView,
                                LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButton = bottomButton;
        this.button = button;
        this.container = container;
    }
}
