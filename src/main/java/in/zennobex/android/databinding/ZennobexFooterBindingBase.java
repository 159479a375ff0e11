/*
 * Holds six views of an account footer as public final fields for a data-binding subclass: the
 * guest and rate-us layouts and four text views. It also carries a mutable
 * AccountSettingsViewModel slot. A subclass passes nine views by position to the constructor,
 * which stores six of them, and how the model is bound is left to subclasses.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkTopCropImageView;
import in.zennobex.android.viewmodel.account.AccountSettingsViewModel;

public abstract class ZennobexFooterBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rateUsLayout;

    @NonNull
    public final CustomTextView guestActionText;

    @NonNull
    public final LinearLayout guestLayout;

    @NonNull
    public final CustomTextView versionLabelText;

    @NonNull
    public final CustomTextView footerActionText;

    @NonNull
    public final CustomTextView signOutLayout;
    /**
     * No setter is declared here, so it stays null until something assigns it.
     */
    public AccountSettingsViewModel viewModel;

    /**
     * Assignment is by position. guestActionText takes the first CustomTextView, versionLabelText and
     * footerActionText take the second and third, and signOutLayout takes the fourth. The first
     * LinearLayout, the first RelativeLayout and the image view are not kept in fields.
     */
    public ZennobexFooterBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout,
                                      RelativeLayout relativeLayout, CustomTextView guestActionText,
                                      LinearLayout guestLayout, NetworkTopCropImageView imageView,
                                      CustomTextView versionLabelText, CustomTextView footerActionText,
                                      RelativeLayout rateUsLayout, CustomTextView signOutLayout) {
        // The ViewDataBinding constructor must run before any field is set; localFieldCount is the
        // number of observables tracked by local id.
        super(bindingComponent, root, localFieldCount);
        this.guestActionText = guestActionText;
        this.guestLayout = guestLayout;
        this.versionLabelText = versionLabelText;
        this.footerActionText = footerActionText;
        this.rateUsLayout = rateUsLayout;
        this.signOutLayout = signOutLayout;
    }

}
