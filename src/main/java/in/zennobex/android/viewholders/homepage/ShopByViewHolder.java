package in.zennobex.android.viewholders.homepage;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;

import app.client.main.databinding.ShopByBinding;

/**
 * Holds the layout that the department tiles are placed in.
 */
public class ShopByViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.department_tiles) public LinearLayout departmentTilesLinearLayout;
    public ShopByBinding binding;

    public ShopByViewHolder(ShopByBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
        // Binds after super; the field stays null until then.
        ButterKnife.bind(this, binding.mRoot);
    }

}
