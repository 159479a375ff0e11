/*
 * Click listener that freezes the holder, flex item binding, page component, position and extra
 * data when it is built, and on each click forwards them unchanged to the static
 * ProductGridViewHolder.onItemClicked.
 */
package in.zennobex.android.viewholders.homepage;

import android.view.View;

import in.zennobex.android.databinding.BaseFlexItemBinding;
import in.zennobex.android.model.PageComponent;
import in.zennobex.android.model.homepage.ExtraData;

public final class ExtraDataClickListener implements View.OnClickListener {

    public final ProductGridViewHolder owner;
    public final BaseFlexItemBinding binding;
    public final PageComponent component;
    /**
     * Captured once, so it stays the position at bind time; a rebound holder needs a new listener
     * to report its new position.
     */
    public final int position;
    public final ExtraData extraData;

    public ExtraDataClickListener(ProductGridViewHolder owner, BaseFlexItemBinding binding, PageComponent component, int position, ExtraData extraData) {
        this.owner = owner;
        this.binding = binding;
        this.component = component;
        this.position = position;
        this.extraData = extraData;
    }

    @Override
    public void onClick(View v) {
        ProductGridViewHolder.onItemClicked(this.owner, this.binding, this.component, this.position, this.extraData);
    }
}
