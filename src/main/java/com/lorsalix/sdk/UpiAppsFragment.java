/*
 * Shows the UPI payment screen: the order total and either a list of UPI apps to tap or a QR code
 * image to scan. onViewCreated sets up the toolbar and reads the CheckoutData, the VerifyOrderData
 * and the payment option list from the fragment arguments. It then picks a mode by whether that
 * list has any entries. With options it attaches a UpiAppListAdapter tied to the hosting activity;
 * with none it decodes the Base64 PNG carried by VerifyOrderData into the QR view, and both paths
 * end by hiding the progress bar.
 */
package com.lorsalix.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalix.sdk.api.models.CheckoutData;
import com.lorsalix.sdk.api.models.VerifyOrderData;
import com.lorsalix.sdk.common.BaseFragment;

import java.text.DecimalFormat;
import java.util.List;

public class UpiAppsFragment extends BaseFragment {

    /**
     * Compared with the option count: more than zero options selects the app list, and zero
     * selects the QR code.
     */
    public static final int DEFAULT_FLAG = 0;
    private CheckoutData checkoutData;
    public LinearLayout progressBar;
    private List<PaymentOptions> paymentOptions;
    private VerifyOrderData verifyOrderData;

    public UpiAppsFragment() {
        super(R.layout.gk_layout_upiapps);
    }



    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Toolbar toolbar = view.findViewById(R.id.lorsalix_toolbar);

        // The fragment's toolbar becomes the action bar only when the activity has none; otherwise
        // the toolbar is hidden so that two bars are not shown. Either way, the up button is then
        // turned on for whichever bar is present.
        if(getActivityCompositionRoot().getActivity() != null) {
            if(getActivityCompositionRoot().getActivity().getSupportActionBar() == null){
                getActivityCompositionRoot().getActivity().setSupportActionBar(toolbar);
            }else {
                toolbar.setVisibility(View.GONE);
            }
            getActivityCompositionRoot().getActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getActivityCompositionRoot().getActivity().getSupportActionBar().setHomeButtonEnabled(true);
        }

        // requireArguments throws IllegalStateException when no arguments Bundle was set. The
        // payment_options entry must also be present, because its size is read below.
        checkoutData = requireArguments().getParcelable("checkout_data");
        verifyOrderData = requireArguments().getParcelable("verify_order_data");
        paymentOptions = requireArguments().getParcelableArrayList("payment_options");

        // For setting order amount
        try{
            // Formats the total with exactly two decimals, e.g. "1499.5" becomes "1499.50", which
            // is shown after the rupee sign. A null or non-numeric total is caught and logged, and
            // the amount view keeps its layout text.
            DecimalFormat df = new DecimalFormat("0.00");
            String amt = df.format(Double.parseDouble(checkoutData.getTotal()));
            ((TextView) view.findViewById(R.id.amount_upi)).setText("\u20B9 "+amt);
        } catch (Exception e) {
            Log.e("p", "Json error:" + e.getMessage());
        }
        progressBar = view.findViewById(R.id.progress_bar_upi);

        LinearLayout warning = view.findViewById(R.id.warning);
        ImageView barCodeView = view.findViewById(R.id.bar_code_view);
        TextView selectAnyApp = view.findViewById(R.id.select_any_app);
        LinearLayout qrNote = view.findViewById(R.id.qr_note);

        // With at least one option, the list and its "select any app" prompt are shown and the QR
        // views are hidden; with an empty list the QR path runs instead.
        if (paymentOptions.size() > DEFAULT_FLAG){
            //show app list
            view.findViewById(R.id.upi_app_list).setVisibility(View.VISIBLE);

            //hide qr code
            warning.setVisibility(View.GONE);
            barCodeView.setVisibility(View.GONE);
            selectAnyApp.setVisibility(View.VISIBLE);
            qrNote.setVisibility(View.GONE);

            // The hosting activity must be a LorsaLixActivity, both for this cast and for the click
            // handling in the adapter.
            UpiAppListAdapter adapter = new UpiAppListAdapter(paymentOptions, (LorsaLixActivity) getActivityCompositionRoot().getActivity());
            RecyclerView recyclerView = view.findViewById(R.id.upi_app_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivityCompositionRoot().getActivity()));

            ((RecyclerView) view.findViewById(R.id.upi_app_list)).setAdapter(adapter);
        }else {

            //hide app selection prompt
            selectAnyApp.setVisibility(View.GONE);
            view.findViewById(R.id.upi_app_list).setVisibility(View.VISIBLE);

            //show qr code
            warning.setVisibility(View.VISIBLE);
            barCodeView.setVisibility(View.VISIBLE);
            qrNote.setVisibility(View.VISIBLE);

            try {
                String qrString = verifyOrderData.getQrCode();
                Log.d("p", qrString);
                // The server value may start with a data-URI prefix, which is removed so that only
                // the Base64 payload is decoded into PNG bytes. Any exception while decoding is
                // caught and logged, and the QR view is then left without an image.
                qrString = qrString.replace("data:image/png;base64,", "");
                byte[] decodedString = Base64.decode(qrString, Base64.DEFAULT);
                Bitmap qrcode = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                barCodeView.setBackground(new BitmapDrawable(getResources(), qrcode));
            } catch (Exception e) {
                Log.e("p",e.getMessage());
            }
        }
        // Runs on both paths, so the spinner goes away once either the list or the QR code is set
        // up.
        progressBar.setVisibility(View.GONE);
    }

}
