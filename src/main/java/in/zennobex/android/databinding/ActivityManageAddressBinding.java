package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.zennobex.android.components.messagebar.MessageBarNew;
import in.zennobex.android.components.view.waveloader.WaveLoader;
import in.zennobex.android.viewmodel.customerinfo.ManageAddressViewModel;

/**
 * Binds the manage address screen. Each form field has an edit text and its TextInputLayout
 * wrapper, alongside the app bar, toolbar, message bar and loader.
 */
public abstract class ActivityManageAddressBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameInputLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Switch switchToggle;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputLayout phoneInputLayout;
    @NonNull
    public final TextInputEditText addressInput;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final MessageBarNew messageBar;
    @NonNull
    public final TextInputEditText pincodeInput;
    @NonNull
    public final TextInputLayout pincodeInputLayout;
    @NonNull
    public final TextInputEditText landmarkInput;
    @NonNull
    public final TextInputLayout landmarkInputLayout;
    @NonNull
    public final TextInputEditText cityInput;
    @NonNull
    public final TextInputLayout cityInputLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final Toolbar toolbar;
    /**
     * This field is neither final nor NonNull. It is not set in the constructor, so it is null
     * until setViewModel runs, and it may be set back to null.
     */
    public ManageAddressViewModel viewModel;
    @NonNull
    public final WaveLoader waveLoader;

    /**
     * Arguments map to fields by position. The TextInputEditText and TextInputLayout parameters
     * are interchangeable to the compiler, so a swapped pair compiles but binds the wrong input,
     * for example pincode text landing in the city field. Keep each parameter beside the field it
     * fills.
     */
    public ActivityManageAddressBinding(Object obj, View view, int i, TextView textView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AppBarLayout appBarLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, ConstraintLayout constraintLayout, Switch switchR, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3, TextInputEditText textInputEditText4, TextInputLayout textInputLayout4, FrameLayout frameLayout, MessageBarNew messageBarNew, TextInputEditText textInputEditText5, TextInputLayout textInputLayout5, TextInputEditText textInputEditText6, TextInputLayout textInputLayout6, TextInputEditText textInputEditText7, TextInputLayout textInputLayout7, CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, WaveLoader waveLoader) {
        super(obj, view, i);
        this.headerText = textView;
        this.nameInput = textInputEditText;
        this.nameInputLayout = textInputLayout;
        this.appBar = appBarLayout;
        this.emailInput = textInputEditText2;
        this.emailInputLayout = textInputLayout2;
        this.rootLayout = constraintLayout;
        this.switchToggle = switchR;
        this.phoneInput = textInputEditText3;
        this.phoneInputLayout = textInputLayout3;
        this.addressInput = textInputEditText4;
        this.frameContainer = frameLayout;
        this.messageBar = messageBarNew;
        this.pincodeInput = textInputEditText5;
        this.pincodeInputLayout = textInputLayout5;
        this.landmarkInput = textInputEditText6;
        this.landmarkInputLayout = textInputLayout6;
        this.cityInput = textInputEditText7;
        this.cityInputLayout = textInputLayout7;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.toolbar = toolbar;
        this.waveLoader = waveLoader;
    }

    /**
     * Implementations receive null as well as a model, so anything read through it must tolerate
     * null.
     */
    public abstract void setViewModel(@Nullable ManageAddressViewModel viewModel);
}
