/*
 * Holds the views of the OTP verification screen: the OTP entry field, the phone number, title,
 * description and subtitle texts, a resend text, a waiting label, a dot loader, a message bar and
 * a toolbar. The constructor stores the views it is given, but looks up btnContinue itself by
 * R.id.btn_continue under root. That button therefore needs no constructor argument, but the view
 * tree under root must contain it.
 */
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
     * The parameter order differs from the field order; each argument is assigned by name, and the
     * continue button has no parameter at all.
     */
    public OtpVerificationBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, ConstraintLayout rootLayout, MessageBarNew messageBar, OtpView etOtp, DotLoader progressBar, CustomTextView tvResendOtp, CustomTextView subtitleText, CustomTextView tvDescription, CustomTextView tvPhoneNumber, Toolbar toolbar, CustomTextView tvTitle, CustomTextView waiting) {
        super(bindingComponent, root, localFieldCount);
        // Looked up under root, so the view tree must already be inflated when this constructor
        // runs.
        this.btnContinue = root.findViewById(R.id.btn_continue);
        this.rootLayout = rootLayout;
        this.messageBar = messageBar;
        this.etOtp = etOtp;
        this.progressBar = progressBar;
        this.tvResendOtp = tvResendOtp;
        this.subtitleText = subtitleText;
        this.tvDescription = tvDescription;
        this.tvPhoneNumber = tvPhoneNumber;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.waiting = waiting;
    }
}
