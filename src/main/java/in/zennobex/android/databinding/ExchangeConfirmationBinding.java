/*
 * Declares the public view fields of the exchange confirmation screen as an abstract data-binding
 * base. Its inflate() builds the concrete binding from fragment_exchange_confirmation. The
 * constructor receives the layout's views and stores six of them as named fields.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.widget.ControllableAppBarLayout;
import in.zennobex.android.widget.HeaderView;

public abstract class ExchangeConfirmationBinding extends ViewDataBinding {

    public static final int defaultId = 0;

    @NonNull
    public final CustomTextView viewOrderBtn;

    @NonNull
    public final ExchangedItemBindingBase exchangeItem;

    @NonNull
    public final CustomTextView orderConfirmationTextview;

    @NonNull
    public final CustomTextView orderDeliveryInfo;

    @NonNull
    public final CustomTextView messageBar;

    @NonNull
    public final CustomTextView returnInfo;

    public ExchangeConfirmationBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ControllableAppBarLayout appBar,
            CustomTextView titleText,
            RelativeLayout bottomLayout,
            ExchangedItemBindingBase toolbarLayout,
            CustomTextView captionText,
            CustomTextView subtitleText,
            HeaderView header,
            CustomTextView detailText,
            CoordinatorLayout contentDisplay,
            RelativeLayout containerLayout,
            ImageView iconImage,
            CustomTextView footerText,
            Toolbar toolbar,
            CustomTextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        // Fields take arguments under other names: viewOrderBtn from titleText, exchangeItem from
        // toolbarLayout, orderConfirmationTextview from subtitleText, orderDeliveryInfo from
        // detailText, messageBar from footerText and returnInfo from nameText. Reordering the
        // arguments changes which view each field points at.
        this.viewOrderBtn = titleText;
        this.exchangeItem = toolbarLayout;
        this.orderConfirmationTextview = subtitleText;
        this.orderDeliveryInfo = detailText;
        this.messageBar = footerText;
        this.returnInfo = nameText;

    }

    @NonNull
    public static ExchangeConfirmationBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.fragment_exchange_confirmation, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
