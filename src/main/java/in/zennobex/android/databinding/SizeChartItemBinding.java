package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * Base class holding the typed views of a size-chart row. It declares no variables.
 */
public abstract class SizeChartItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Assigned in a static block rather than initialised inline. It is therefore not a
     * compile-time constant, and readers load it when the class initialises instead of inlining 0.
     */
    public static final int INITIAL_VALUE;
    @NonNull
    public final NetworkImageView logoImage;

    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final RadioButton secondaryRadio;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final RecyclerView optionsList;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Long positional list with repeated types: four RadioButtons, three RelativeLayouts and
     * several LinearLayouts. A subclass must keep this exact order, because swapping same-typed
     * arguments still compiles. The layout argument is not kept as a field.
     */
    public SizeChartItemBinding(Object bindingComponent, View view, int localFieldCount, View root,
                                RadioButton primaryRadio, RelativeLayout primaryRow, NetworkImageView logoImage, CustomTextView titleText,
                                RelativeLayout secondaryRow, RadioButton secondaryRadio, TextView subtitleText, RadioButton thirdRadio,
                                RadioButton fourthRadio, LinearLayout optionsContainer, LinearLayout layout, CustomTextView footerText,
                                RecyclerView optionsList, ImageView checkIcon, RelativeLayout extraRow, LinearLayout bottomContainer,
                                View divider, LinearLayout footerContainer
    ) {
        // The superclass constructor must run first. After that, each final field is assigned
        // exactly once.
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.primaryRadio = primaryRadio;
        this.primaryRow = primaryRow;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.secondaryRow = secondaryRow;
        this.secondaryRadio = secondaryRadio;
        this.subtitleText = subtitleText;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
        this.optionsContainer = optionsContainer;
        this.footerText = footerText;
        this.optionsList = optionsList;
        this.checkIcon = checkIcon;
        this.extraRow = extraRow;
        this.bottomContainer = bottomContainer;
        this.divider = divider;
        this.footerContainer = footerContainer;
    }
    @NonNull
    public final View root;

    @NonNull
    public final RadioButton primaryRadio;

    @NonNull
    public final RelativeLayout primaryRow;
    @NonNull
    public final RelativeLayout secondaryRow;
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RadioButton thirdRadio;
    @NonNull
    public final RadioButton fourthRadio;

    @NonNull
    public final CustomTextView footerText;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final RelativeLayout extraRow;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout footerContainer;

}
