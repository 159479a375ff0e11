/*
 * Shows a list of age groups on top of HeaderFooterAdapter, inflating one data-bound row per group
 * and sending every row's click to a single listener shared by all rows. Header and footer holders
 * come from the base class, and this adapter only builds and binds the remaining rows.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.databinding.AddressItemBinding;
import in.zennobex.android.model.AgeGroup;
import in.zennobex.android.viewholders.GenericBindingViewHolder;

public final class AgeGroupAdapter extends HeaderFooterAdapter<AgeGroup> {


    private View.OnClickListener clickListener;


    public AgeGroupAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        // A null from the base class is taken to mean an ordinary row, so the age group layout is
        // inflated for it.
        if (viewHolder == null) {

            AddressItemBinding binding = (AddressItemBinding) androidx.databinding.DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.item_itc_age_group, parent, false,
                    androidx.databinding.DataBindingUtil.getDefaultComponent()
            );

            viewHolder = new GenericBindingViewHolder(binding);
        }

        return viewHolder;
    }


    @Override
    public void onBindItem(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof GenericBindingViewHolder) {
            // A missing list, an index past its end or a null entry returns early, so the recycled
            // row keeps whatever it showed before.
            if (items == null || position >= items.size() || items.get(position) == null) {
                return;
            }


            final AddressItemBinding binding = ((GenericBindingViewHolder) holder).binding;


            binding.ageGroupName.setText(items.get(position).displayName);
            // The position is stored as the tag so the shared listener can tell which group was
            // tapped. It is captured at bind time, so it is only correct until the list changes
            // without a rebind.
            binding.ageGroupName.setTag(Integer.valueOf(position));
            binding.ageGroupName.setOnClickListener(clickListener);


        }
    }


}
