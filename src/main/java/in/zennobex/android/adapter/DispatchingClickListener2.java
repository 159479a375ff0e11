package in.zennobex.android.adapter;

import android.view.View;



/**
 * A click dispatcher keyed on kind. Kind 0 is a moment heart, kind 1 is an address, and any other
 * kind is a carousel tile. In the tile branch, holder is the adapter and payload is the view
 * holder.
 */
public final class DispatchingClickListener2 implements View.OnClickListener {
    public final Object owner;
    public final Object holder;
    public final Object payload;
    public final int position;
    // selects which handler onClick forwards to
    public final int kind;

    public DispatchingClickListener2(Object owner, Object holder, int position, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                MomentsAdapter.onFilledHeartClicked((MomentsAdapter) this.owner, (MomentsAdapter.MomentViewHolder) this.holder, this.position, (String) this.payload);
                return;
            // Kind 1 and the default served the address list and page carousel, which now set
            // their own click listeners.
        }
    }
}
