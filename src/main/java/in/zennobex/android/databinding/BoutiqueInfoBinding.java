/*
 * Abstract binding base for a boutique tile. Subclasses supply the view-model setter, while the
 * constructor stores the header text and info view and forwards the local field count to
 * ViewDataBinding.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.BoutiqueTileViewModel;
import in.zennobex.android.widget.BoutiqueInfoView;

public abstract class BoutiqueInfoBinding extends ViewDataBinding {

    /**
     * Starts null until assigned.
     */
    public BoutiqueTileViewModel viewModel;
    @NonNull
    public final CustomTextView headerText;
    @NonNull
    public final BoutiqueInfoView boutiqueInfo;

    /**
     * The LinearLayout argument is not stored by this class.
     */
    public BoutiqueInfoBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView headerText, BoutiqueInfoView boutiqueInfo, LinearLayout layout) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.boutiqueInfo = boutiqueInfo;
    }

    public abstract void setViewModel(BoutiqueTileViewModel viewModel);
}
