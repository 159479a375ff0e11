/*
 * Routes a click to one of two static actions of AddressListAdapter2, chosen by the kind code
 * fixed at construction, so one listener class can serve two buttons.
 */
package in.zennobex.android.adapter;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {

    public final int kind;
    public final AddressListAdapter2 owner;

    public DelegatingClickListener(AddressListAdapter2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 shows the add-address field; every other value, negatives included, saves
        // the new address details.
        switch (this.kind) {
            case 0:
                AddressListAdapter2.showAddNewAddressField(this.owner);
                return;
            default:
                AddressListAdapter2.saveNewAddressDetails(this.owner);
                return;
        }
    }
}
