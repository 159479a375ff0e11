/*
 * Holds direct references to the views of a size chart item layout: four radio buttons, the
 * illustration image, info and notes texts, hint and parameter containers, dividers, the scroll
 * hint and the sizeTable RecyclerView. It binds no data itself. A concrete subclass passes the
 * inflated views to the constructor, which assigns each to a final field once.
 */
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

public abstract class SizeChartItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * It is assigned in the static block rather than at its declaration, so it is not a
     * compile-time constant: other classes read it at run time instead of inlining 0.
     */
    public static final int INITIAL_VALUE;
    @NonNull
    public final NetworkImageView illustrationImage;

    @NonNull
    public final CustomTextView importantInfoText;
    @NonNull
    public final RadioButton inButton;

    @NonNull
    public final LinearLayout lengthHint;

    @NonNull
    public final RecyclerView sizeTable;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Arguments are positional and several share a type, such as the four RadioButtons and the
     * RelativeLayout and LinearLayout groups. Swapping two of the same type still compiles but
     * wires the wrong view.
     */
    public SizeChartItemBinding(Object bindingComponent, View view, int localFieldCount, View notesDivider,
                                RadioButton cmButton, RelativeLayout cueContainer, NetworkImageView illustrationImage, CustomTextView importantInfoText,
                                RelativeLayout importantInfoContainer, RadioButton inButton, TextView infoText, RadioButton kgButton,
                                RadioButton lbButton, LinearLayout lengthHint, LinearLayout layout, CustomTextView notesText,
                                RecyclerView sizeTable, ImageView scrollHint, RelativeLayout cueLabel, LinearLayout parameterContainer,
                                View cueDivider, LinearLayout weightHint
    ) {
        super(bindingComponent, view, localFieldCount);
        this.notesDivider = notesDivider;
        this.cmButton = cmButton;
        this.cueContainer = cueContainer;
        this.illustrationImage = illustrationImage;
        this.importantInfoText = importantInfoText;
        this.importantInfoContainer = importantInfoContainer;
        this.inButton = inButton;
        this.infoText = infoText;
        this.kgButton = kgButton;
        this.lbButton = lbButton;
        this.lengthHint = lengthHint;
        this.notesText = notesText;
        this.sizeTable = sizeTable;
        this.scrollHint = scrollHint;
        this.cueLabel = cueLabel;
        this.parameterContainer = parameterContainer;
        this.cueDivider = cueDivider;
        this.weightHint = weightHint;
    }
    /**
     * These fields are declared after the constructor, which Java allows. Being final, each must
     * be assigned exactly once there, so adding a field means adding its assignment too.
     */
    @NonNull
    public final View notesDivider;

    @NonNull
    public final RadioButton cmButton;

    @NonNull
    public final RelativeLayout cueContainer;
    @NonNull
    public final RelativeLayout importantInfoContainer;
    @NonNull
    public final TextView infoText;

    @NonNull
    public final RadioButton kgButton;
    @NonNull
    public final RadioButton lbButton;

    @NonNull
    public final CustomTextView notesText;

    @NonNull
    public final ImageView scrollHint;

    @NonNull
    public final RelativeLayout cueLabel;

    @NonNull
    public final LinearLayout parameterContainer;

    @NonNull
    public final View cueDivider;

    @NonNull
    public final LinearLayout weightHint;

}
