/*
 * Lists refund confirmation steps, each with an image, an optional title and a details text. The
 * adapter keeps the list passed to its constructor; onCreateViewHolder inflates one step row,
 * onBindViewHolder fills it from the entry at the same position, and getItemCount reads the list
 * size.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.model.RefundConfirmationData;
import in.zennobex.android.network.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public final class RefundConfirmationAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list reference, so entries the
     * caller adds later are seen once the adapter is notified.
     */
    private List<RefundConfirmationData> refundConfirmationDatas = new ArrayList<>();

    public RefundConfirmationAdapter(Context context, List<RefundConfirmationData> refundConfirmationDatas) {
        this.mContext = context;
        this.refundConfirmationDatas = refundConfirmationDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.return_prepare_steps_list_item, parent, false);
        return new RefundStepViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RefundStepViewHolder refundStepViewHolder = (RefundStepViewHolder) holder;
        if (this.refundConfirmationDatas != null) {
            // imageId is a drawable resource id resolved through the context's resources.
            refundStepViewHolder.stepImage.setImageDrawable(mContext.getResources().getDrawable(refundConfirmationDatas.get(position).imageId));
            // A null step title hides the title view instead of showing empty text.
            if (refundConfirmationDatas.get(position).confirmationStep == null) {
                refundStepViewHolder.stepTitle.setVisibility(View.GONE);
            } else {
                refundStepViewHolder.stepTitle.setText(refundConfirmationDatas.get(position).confirmationStep);
            }
            if (mContext.getResources().getString(R.string.step_3).equals(refundConfirmationDatas.get(position).confirmationStep)) {
                refundStepViewHolder.stepDetails.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // LinkMovementMethod makes link spans in the details text respond to taps.
            refundStepViewHolder.stepDetails.setText(refundConfirmationDatas.get(position).confirmationstepDetails);
            refundStepViewHolder.stepDetails.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public int getItemCount() {
        return refundConfirmationDatas.size();
    }

    public final class RefundStepViewHolder extends RecyclerView.ViewHolder {
        public final NetworkImageView stepImage;
        public final TextView stepDetails;
        public final TextView stepTitle;

        /**
         * Looks up the image, details and title views once per row so binding reuses them.
         */
        public RefundStepViewHolder(View v) {
            super(v);

            stepImage = v.findViewById(R.id.step_image);
            stepDetails = v.findViewById(R.id.step_details);
            stepTitle = v.findViewById(R.id.step_no);
        }
    }
}
