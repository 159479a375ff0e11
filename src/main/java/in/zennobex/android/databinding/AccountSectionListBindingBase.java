/*
 * Abstract ViewDataBinding base whose constructor passes the component, root view and observed
 * field count to the superclass, leaving all binding to a subclass.
 */
package in.zennobex.android.databinding;

import android.view.View;

import in.zennobex.android.components.view.UnScrollRecyclerView;

/**
 * Abstract base that declares no view fields of its own.
 */
public abstract class AccountSectionListBindingBase extends androidx.databinding.ViewDataBinding {
    public AccountSectionListBindingBase(Object bindingComponent, View view, int localFieldCount, UnScrollRecyclerView addressList) {
        super(bindingComponent, view, localFieldCount);
    }

}
