/*
 * Shows the UPI payment options as a RecyclerView list, one row per entry with the option's name
 * and icon. onCreateViewHolder inflates each row and keeps its text and image views in a
 * UpiAppViewHolder. onBindViewHolder fills those views from the shared list and sets a click
 * handler that sends the tapped position to the listener's activity through notifyAppSelected.
 */
package com.lorsalix.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class UpiAppListAdapter extends RecyclerView.Adapter {

    /**
     * Both the item count and each row's content are read from this list when a row is bound, so
     * the list must not be null.
     */
    public final List<PaymentOptions> paymentOptions;
    private UpiAppClickListener upiAppListAdapterListener;

    /**
     * The list is kept by reference, not copied, so changes made by the caller show up here.
     */
    public UpiAppListAdapter(List<PaymentOptions> paymentOptions, UpiAppClickListener upiAppListAdapterListener) {
        this.paymentOptions = paymentOptions;
        this.upiAppListAdapterListener = upiAppListAdapterListener;
    }

    /**
     * Only works when the listener is a LorsaLixActivity; any other UpiAppClickListener fails here
     * with a ClassCastException.
     */
    public static void notifyAppSelected(UpiAppListAdapter upiAppListAdapter, int position) {
        ((LorsaLixActivity) upiAppListAdapter.upiAppListAdapterListener).launchPaymentOption(position);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder passed in here was made by onCreateViewHolder, so this cast to
        // UpiAppViewHolder holds.
        UpiAppViewHolder viewHolder = (UpiAppViewHolder) holder;
        viewHolder.titleView.setText(paymentOptions.get(position).getName());
        int imageId = paymentOptions.get(position).getImageResId();
        viewHolder.iconView.setImageResource(imageId);

        // The lambda keeps the position given when the row was bound and launches that index into
        // paymentOptions, e.g. a tap on the third row calls launchPaymentOption(2).
        viewHolder.itemView.setOnClickListener(v -> notifyAppSelected(this, position));
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.gk_item_upiapps, parent, false);
        return new UpiAppViewHolder(view);
    }


    @Override
    public final int getItemCount() {
        return paymentOptions.size();
    }

    public static final class UpiAppViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;

        public UpiAppViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_text_view);
            iconView = itemView.findViewById(R.id.item_image_view);
        }

    }

    /**
     * It declares no methods, so the adapter reaches the click target by casting the listener in
     * notifyAppSelected.
     */
    public interface UpiAppClickListener {

    }
}
