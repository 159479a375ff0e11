/*
 * Routes a click to AddressListAdapter2: code 0 selects the courier-items address, and every other
 * code submits a new address with validation.
 */
package in.zennobex.android.adapter;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public final int position;
    public final AddressListAdapter2 host;

    public IndexedClickListener(AddressListAdapter2 adapter, int position) {
        this.position = position;
        host = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Any nonzero code, including a negative one, takes the default branch.
        switch (position) {
            case 0:
                AddressListAdapter2.selectCourierItemsAddress(host);
                break;
            default:
                AddressListAdapter2.submitNewAddressWithValidation(host);
                break;
        }
    }
}
