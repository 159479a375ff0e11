/*
 * Shows the UPI payment screen and does all its work in onViewCreated. It reads three parcelable
 * arguments, shows the formatted total, then either lists the installed UPI apps or, when that
 * list is empty, decodes and shows the order's QR code. It finishes by hiding the progress view.
 */
package com.lorsalix.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalix.sdk.api.models.CheckoutData;
import com.lorsalix.sdk.api.models.VerifyOrderData;

import java.text.DecimalFormat;
import java.util.List;


import com.lorsalix.sdk.common.BaseFragment;

public class UpiFragment extends BaseFragment {
    public static final int NO_FLAGS = 0;
    /**
     * Loading view, looked up in onViewCreated and hidden at the end of that method whichever
     * branch runs.
     */
    public LinearLayout progressBar;
    private CheckoutData checkoutData;
    private VerifyOrderData verifyOrderData;
    private List<PaymentOptions> paymentOptions;

    public UpiFragment() {
        super(R.layout.gk_layout_upiapps);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Toolbar toolbar = view.findViewById(R.id.lorsalix_toolbar);
        // Only one toolbar is used: if the activity has no action bar yet, this fragment's toolbar
        // becomes it; otherwise the fragment's toolbar is hidden so two bars are not stacked.
        if (getActivityCompositionRoot().getActivity() != null) {
            if (getActivityCompositionRoot().getActivity().getSupportActionBar() == null) {
                getActivityCompositionRoot().getActivity().setSupportActionBar(toolbar);
            } else {
                toolbar.setVisibility(View.GONE);
            }
            getActivityCompositionRoot().getActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getActivityCompositionRoot().getActivity().getSupportActionBar().setHomeButtonEnabled(true);
        }
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle,
        // so the three keys must be set by whoever creates it.
        checkoutData = requireArguments().getParcelable("checkout_data");
        verifyOrderData = requireArguments().getParcelable("verify_order_data");
        paymentOptions = requireArguments().getParcelableArrayList("payment_options");
        TextView amount = view.findViewById(R.id.amount_upi);
        try {
            // The total is parsed as a double and shown with exactly two decimals, e.g. "1500"
            // becomes "1500.00" and "99.5" becomes "99.50". A total that does not parse leaves the
            // text as the layout set it.
            DecimalFormat df = new DecimalFormat("0.00");
            String newAmount = df.format(Double.parseDouble(checkoutData.getTotal()));
            amount.setText("\u20B9 " + newAmount);
        } catch (Exception ex) {
            ex.getMessage();
        }
        progressBar = view.findViewById(R.id.progress_bar_upi);
        LinearLayout warning = view.findViewById(R.id.warning);
        ImageView barCodeView = view.findViewById(R.id.bar_code_view);
        TextView selectAnyApp = view.findViewById(R.id.select_any_app);
        LinearLayout qrCodenote = view.findViewById(R.id.qr_note);
        // A non-empty option list takes the app-chooser path: the list and its hint show, the QR
        // views hide, and UpiAppListAdapter binds the rows. The host activity must be a
        // LorsaLixActivity, or the cast throws ClassCastException.
        if (paymentOptions.size() > 0) {
            view.findViewById(R.id.upi_app_list).setVisibility(View.VISIBLE);
            warning.setVisibility(View.GONE);
            barCodeView.setVisibility(View.GONE);
            selectAnyApp.setVisibility(View.VISIBLE);
            qrCodenote.setVisibility(View.GONE);
            UpiAppListAdapter upiAppsAdapter = new UpiAppListAdapter(paymentOptions, (LorsaLixActivity) getActivityCompositionRoot().getActivity());
            ((RecyclerView)view.findViewById(R.id.upi_app_list)).setLayoutManager(new LinearLayoutManager(getActivityCompositionRoot().getActivity()));
            ((RecyclerView)view.findViewById(R.id.upi_app_list)).setAdapter(upiAppsAdapter);
        } else {
            // No installed UPI app: show the QR code instead
            selectAnyApp.setVisibility(View.GONE);
            view.findViewById(R.id.upi_app_list).setVisibility(View.VISIBLE);
            warning.setVisibility(View.VISIBLE);
            barCodeView.setVisibility(View.VISIBLE);
            qrCodenote.setVisibility(View.VISIBLE);
            try {
                // The QR code arrives as a data URI, so the PNG prefix is stripped, leaving Base64
                // text that is decoded to bytes and then to a bitmap used as the view's
                // background. Any failure leaves the view without that background.
                String base64 = verifyOrderData.getQrCode().replace("data:image/png;base64,", "");
                byte[] imageAsBytes = Base64.decode(base64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                barCodeView.setBackground(new BitmapDrawable(getResources(), bitmap));
            } catch (Exception ex) {
                ex.getMessage();
            }
        }
        progressBar.setVisibility(View.GONE);
    }
}
