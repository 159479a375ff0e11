/*
 * Declares the views of the manage-address screen as public final fields and holds an optional
 * ManageAddressViewModel for a concrete subclass to bind. The constructor receives every view
 * already resolved and only stores them. The static inflate builds the layout and returns whatever
 * binding the default component produces for it. Callers read the fields directly and hand over
 * the model through setViewModel, whose work is left to the subclass.
 */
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
    /**
     * Filled from the constructor parameter named switchR; the parameter name and the field name
     * differ.
     */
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
    public ManageAddressViewModel mViewModel;
    @NonNull
    public final WaveLoader waveLoader;

    /**
     * bindingComponent, root and localFieldCount go straight to ViewDataBinding, which sizes its
     * table of observed fields from localFieldCount. Each view is then stored in the field of the
     * same name, except switchR, which becomes defaultAddress. The parameter order must match what
     * the caller resolves, because reordering it would put views in the wrong fields.
     */
    public ActivityManageAddressBinding(Object bindingComponent, View root, int localFieldCount, TextView headerText, TextInputEditText address, TextInputLayout addressLayout, AppBarLayout appBar, TextInputEditText city, TextInputLayout cityLayout, ConstraintLayout container, Switch switchR, TextInputEditText fullName, TextInputLayout fullNameLayout, TextInputEditText landmark, TextInputLayout textInputLayout4, FrameLayout loaderLayout, MessageBarNew messageBar, TextInputEditText mobile, TextInputLayout mobileLayout, TextInputEditText pinCode, TextInputLayout pinCodeLayout, TextInputEditText state, TextInputLayout stateLayout, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar, WaveLoader waveLoader) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.address = address;
        this.addressLayout = addressLayout;
        this.appBar = appBar;
        this.city = city;
        this.cityLayout = cityLayout;
        this.container = container;
        this.defaultAddress = switchR;
        this.fullName = fullName;
        this.fullNameLayout = fullNameLayout;
        this.landmark = landmark;
        this.loaderLayout = loaderLayout;
        this.messageBar = messageBar;
        this.mobile = mobile;
        this.mobileLayout = mobileLayout;
        this.pinCode = pinCode;
        this.pinCodeLayout = pinCodeLayout;
        this.state = state;
        this.stateLayout = stateLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.waveLoader = waveLoader;
    }

    public ManageAddressViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract, so a subclass decides how storing the model registers it, marks bindings dirty and
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable ManageAddressViewModel viewModel);

    @NonNull
    public static ActivityManageAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // container and the caller must attach it. The binding comes from the component that
        // DataBindingUtil holds as its default.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_manage_address, null, false, DataBindingUtil.getDefaultComponent());
    }
}
