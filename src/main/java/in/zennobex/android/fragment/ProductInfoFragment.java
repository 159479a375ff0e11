/*
 * Inflates the product details layout and links its tab strip to its pager through
 * TabLayoutMediator, naming the first two tabs Product Details and Seller Details. viewCache is
 * emptied when the view is destroyed.
 */
package in.zennobex.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.LinkedHashMap;
import java.util.Map;

import in.zennobex.android.databinding.FragmentProductDetailsBinding;

public final class ProductInfoFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private BottomSheetBehavior<?> bottomSheetBehavior;
    private FragmentProductDetailsBinding fragmentProductDetailsBinding;

    public ProductInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentProductDetailsBinding = FragmentProductDetailsBinding.inflate(inflater, container, false);
        TabLayoutMediator tabLayoutMediator;
        tabLayoutMediator = new TabLayoutMediator(fragmentProductDetailsBinding.tabs,
                fragmentProductDetailsBinding.pager, (tab, position) -> {
                    // The mediator calls this once for each tab position; positions 0 and 1 get
                    // labels, and any further position is left without text.
                    switch (position) {
                        case 0: {
                            tab.setText("Product Details");
                            break;
                        }
                        case 1: {
                            tab.setText("Seller Details");
                            break;
                        }
                    }
                });
        // Tabs are created and kept in step with the pager only once attach() runs.
        tabLayoutMediator.attach();

        View view = fragmentProductDetailsBinding.getRoot();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties viewCache when the view goes away, since the fragment instance can outlive its
        // view.
        viewCache.clear();
    }

}
