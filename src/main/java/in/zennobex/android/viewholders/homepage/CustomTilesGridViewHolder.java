/*
 * Holds a grid tile's name text and wrapper layout, built from an inflated item view rather than a
 * data-binding object. ButterKnife.bind in the constructor fills both fields.
 */
package in.zennobex.android.viewholders.homepage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public class CustomTilesGridViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.name)
    public CustomTextView name;
    @BindView(R.id.grid_wrapper)
    public LinearLayout mWrapper;

    public CustomTilesGridViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


}
