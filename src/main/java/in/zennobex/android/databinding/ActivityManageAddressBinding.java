package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.zennobex.android.R;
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
    public final TextInputEditText address;
    @NonNull
    public final TextInputLayout addressLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextInputEditText city;
    @NonNull
    public final TextInputLayout cityLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Switch defaultAddress;
    @NonNull
    public final TextInputEditText fullName;
    @NonNull
    public final TextInputLayout fullNameLayout;
    @NonNull
    public final TextInputEditText landmark;
    @NonNull
    public final FrameLayout loaderLayout;
    @NonNull
    public final MessageBarNew messageBar;
    @NonNull
    public final TextInputEditText mobile;
    @NonNull
    public final TextInputLayout mobileLayout;
    @NonNull
    public final TextInputEditText pinCode;
    @NonNull
    public final TextInputLayout pinCodeLayout;
    @NonNull
    public final TextInputEditText state;
    @NonNull
    public final TextInputLayout stateLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final Toolbar toolbar;
    /**
     * This field is neither final nor NonNull. It is not set in the constructor, so it is null
     * until setViewModel runs, and it may be set back to null.
     */
    public ManageAddressViewModel mViewModel;
    @NonNull
    public final WaveLoader waveLoader;

    /**
     * Arguments map to fields by position. The TextInputEditText and TextInputLayout parameters
     * are interchangeable to the compiler, so a swapped pair compiles but binds the wrong input,
     * for example pincode text landing in the city field. Keep each parameter beside the field it
     * fills.
     */
    public ActivityManageAddressBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AppBarLayout appBarLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, ConstraintLayout constraintLayout, Switch switchR, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3, TextInputEditText textInputEditText4, TextInputLayout textInputLayout4, FrameLayout frameLayout, MessageBarNew messageBarNew, TextInputEditText textInputEditText5, TextInputLayout textInputLayout5, TextInputEditText textInputEditText6, TextInputLayout textInputLayout6, TextInputEditText textInputEditText7, TextInputLayout textInputLayout7, CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, WaveLoader waveLoader) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = textView;
        this.address = textInputEditText;
        this.addressLayout = textInputLayout;
        this.appBar = appBarLayout;
        this.city = textInputEditText2;
        this.cityLayout = textInputLayout2;
        this.container = constraintLayout;
        this.defaultAddress = switchR;
        this.fullName = textInputEditText3;
        this.fullNameLayout = textInputLayout3;
        this.landmark = textInputEditText4;
        this.loaderLayout = frameLayout;
        this.messageBar = messageBarNew;
        this.mobile = textInputEditText5;
        this.mobileLayout = textInputLayout5;
        this.pinCode = textInputEditText6;
        this.pinCodeLayout = textInputLayout6;
        this.state = textInputEditText7;
        this.stateLayout = textInputLayout7;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.toolbar = toolbar;
        this.waveLoader = waveLoader;
    }

    public ManageAddressViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations receive null as well as a model, so anything read through it must tolerate
     * null.
     */
    public abstract void setViewModel(@Nullable ManageAddressViewModel viewModel);

    @NonNull
    public static ActivityManageAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_manage_address, null, false, DataBindingUtil.getDefaultComponent());
    }
}
