/*
 * Holds the row that contains the department tiles layout. It keeps the data-binding object and
 * lets ButterKnife fill the layout field from the same root view.
 */
package in.zennobex.android.viewholders.homepage;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;

import in.zennobex.android.databinding.ShopByBinding;

public class ShopByViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.department_tiles) public LinearLayout departmentTilesLinearLayout;
    public ShopByBinding binding;

    public ShopByViewHolder(ShopByBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        ButterKnife.bind(this, binding.getRoot());
    }

}
