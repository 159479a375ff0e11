/*
 * Abstract base for the address-listing screen's binding, exposing a loader, a network error
 * state, an enable-network layout and a summary RecyclerView. inflate creates a concrete instance
 * from the fragment_exchange_address_listing layout.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.progress.DotLoader;

public abstract class ExchangeAddressBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ErrorStateBindingBase cartNetworkError;

    @NonNull
    public final DotLoader cartLoader;

    @NonNull
    public final CustomTextLayoutBinding cartEnableNetworkLayout;

    @NonNull
    public final RecyclerView summaryRecycler;

    static {
        DEFAULT_VALUE = 0;
    }

    public ExchangeAddressBinding(Object bindingComponent, View root, int localFieldCount, ErrorStateBindingBase productCardBinding, DotLoader cartLoader, CustomTextLayoutBinding cartEnableNetworkLayout, RecyclerView summaryRecycler) {
        super(bindingComponent, root, localFieldCount);
        // The productCardBinding argument is the one stored as cartNetworkError.
        this.cartNetworkError = productCardBinding;
        this.cartLoader = cartLoader;
        this.cartEnableNetworkLayout = cartEnableNetworkLayout;
        this.summaryRecycler = summaryRecycler;
    }

    @NonNull
    public static ExchangeAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.fragment_exchange_address_listing, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
