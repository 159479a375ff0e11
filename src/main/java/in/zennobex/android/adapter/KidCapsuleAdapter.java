/*
 * Shows each string from kids as a capsule label in a RecyclerView for MomentDetailActivity.
 * getItemCount reports the list size, onCreateViewHolder inflates the capsule layout through data
 * binding, and onBindViewHolder restyles the label and passes the name to the binding.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.MomentDetailActivity;
import in.zennobex.android.databinding.KidCapsuleBinding;

import java.util.List;

public final class KidCapsuleAdapter extends RecyclerView.Adapter {
    public final MomentDetailActivity activity;
    public final List<String> kids;

    public KidCapsuleAdapter(MomentDetailActivity activity, List<String> kids) {
        this.activity = activity;
        this.kids = kids;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no capsules rather than failing.
        List<String> list = this.kids;
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with a null parent and attachToRoot false, and the inflater comes
        // from the activity, so the activity's theme applies to the capsule.
        return new KidCapsuleViewHolder((KidCapsuleBinding) DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.moment_detail_kid_capsule, null, false, DataBindingUtil.getDefaultComponent()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KidCapsuleViewHolder viewHolder = (KidCapsuleViewHolder) holder;
        // Background and text colour are set on every bind, so each recycled holder ends up with
        // the same grey capsule and white text.
        viewHolder.binding.kidNameText.setBackground(ContextCompat.getDrawable(activity, R.drawable.grey_background));
        viewHolder.binding.kidNameText.setTextColor(ContextCompat.getColor(activity, R.color.white));
        viewHolder.binding.setKidName(this.kids.get(position));
    }

    public final class KidCapsuleViewHolder extends RecyclerView.ViewHolder {
        public final KidCapsuleBinding binding;

        public KidCapsuleViewHolder(KidCapsuleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
