/*
 * Routes a click on one of the address list's views to an action on AddressListAdapter2, choosing
 * the action from a code fixed when the listener is built.
 */
package in.zennobex.android.adapter;

import android.view.View;

import in.zennobex.android.R;

public final class AddressClickListener implements View.OnClickListener {

    public final int action;
    public final AddressListAdapter2 host;

    public AddressClickListener(AddressListAdapter2 adapter, int action) {
        this.action = action;
        host = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 to 2 each pick a fixed action; any other code, whether negative or above 2,
        // submits a new address.
        switch (action) {
            case 0:
                host.markWrappersByType(R.string.courier_items_address);
                host.refreshCourierItemsAddress();
                break;
            case 1:
                AddressListAdapter2.expandOtherAddresses(host);
                break;
            case 2:
                AddressListAdapter2.selectCourierItemsAddressOption(host);
                break;
            default:
                AddressListAdapter2.submitNewAddress(host);
                break;
        }
    }

}
