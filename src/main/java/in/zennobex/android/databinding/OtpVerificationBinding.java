package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.messagebar.MessageBarNew;
import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.ui.autocomplete.otp.OtpView;

/**
 * Binds the OTP verification screen. View references are final and set once.
 */
public abstract class OtpVerificationBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    /** The continue button, which verifies the OTP typed so far. */
    @NonNull
    public final View btnContinue;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CustomTextView tvResendOtp;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView tvDescription;
    @NonNull
    public final CustomTextView tvPhoneNumber;
    @NonNull
    public final DotLoader progressBar;
    @NonNull
    public final CustomTextView tvTitle;
    @NonNull
    public final CustomTextView waiting;
    @NonNull
    public final MessageBarNew messageBar;
    @NonNull
    public final OtpView etOtp;

    /**
     * Views are passed by position, in an order unlike the field order. The six CustomTextView
     * arguments share a type, so a swap compiles but shows text in the wrong view.
     */
    public OtpVerificationBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, ConstraintLayout constraintLayout, MessageBarNew messageBarNew, OtpView otpView, DotLoader dotLoader, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3, CustomTextView customTextView4, Toolbar toolbar, CustomTextView customTextView5, CustomTextView customTextView6) {
        super(bindingComponent, root, localFieldCount);
        this.btnContinue = root.findViewById(R.id.btn_continue);
        this.rootLayout = constraintLayout;
        this.messageBar = messageBarNew;
        this.etOtp = otpView;
        this.progressBar = dotLoader;
        this.tvResendOtp = customTextView;
        this.subtitleText = customTextView2;
        this.tvDescription = customTextView3;
        this.tvPhoneNumber = customTextView4;
        this.toolbar = toolbar;
        this.tvTitle = customTextView5;
        this.waiting = customTextView6;
    }
}
