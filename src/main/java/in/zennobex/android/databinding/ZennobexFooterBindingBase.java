package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkTopCropImageView;
import in.zennobex.android.viewmodel.account.AccountFooterViewModel;

/**
 * Holds the footer layout views. Subclasses pass them in by position.
 */
public abstract class ZennobexFooterBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final CustomTextView headerText;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView descriptionText;

    @NonNull
    public final CustomTextView actionText;
    /**
     * Not assigned in this class, so it stays null until something else sets it.
     */
    public AccountFooterViewModel viewModel;

    /**
     * Assignment is by position. headerText takes the first CustomTextView, titleText and
     * descriptionText take the second and third, and actionText takes the fourth. The first
     * LinearLayout, the first RelativeLayout and the image view are not kept in fields.
     */
    public ZennobexFooterBindingBase(Object obj, View view, int i, LinearLayout linearLayout,
                                      RelativeLayout relativeLayout, CustomTextView customTextView,
                                      LinearLayout linearLayout2, NetworkTopCropImageView imageView,
                                      CustomTextView customTextView2, CustomTextView customTextView3,
                                      RelativeLayout relativeLayout2, CustomTextView customTextView4) {
        super(obj, view, i);
        this.headerText = customTextView;
        this.topLayout = linearLayout2;
        this.titleText = customTextView2;
        this.descriptionText = customTextView3;
        this.bottomLayout = relativeLayout2;
        this.actionText = customTextView4;
    }

}
