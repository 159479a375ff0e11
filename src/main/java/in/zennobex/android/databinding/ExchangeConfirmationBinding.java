package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.widget.ControllableAppBarLayout;
import in.zennobex.android.widget.HeaderView;

/**
 * Base binding for the exchange confirmation screen. Only six of the views passed in are kept as
 * fields.
 */
public abstract class ExchangeConfirmationBinding extends ViewDataBinding {

    public static final int defaultId = 0;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final ImageTextBinding3 toolbarInclude;

    @NonNull
    public final CustomTextView subtitleText;

    @NonNull
    public final CustomTextView detailText;

    @NonNull
    public final CustomTextView footerText;

    @NonNull
    public final CustomTextView nameText;

    /**
     * appBar, bottomLayout, captionText, header, contentDisplay, containerLayout, iconImage and
     * toolbar are accepted but not stored. Subclasses must still pass every view in this exact
     * order.
     */
    public ExchangeConfirmationBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ControllableAppBarLayout appBar,
            CustomTextView titleText,
            RelativeLayout bottomLayout,
            ImageTextBinding3 toolbarLayout,
            CustomTextView captionText,
            CustomTextView subtitleText,
            HeaderView header,
            CustomTextView detailText,
            CoordinatorLayout contentDisplay,
            RelativeLayout containerLayout,
            ImageView iconImage,
            CustomTextView footerText,
            Toolbar toolbar,
            CustomTextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        // The toolbarLayout argument is exposed under the name toolbarInclude.
        this.toolbarInclude = toolbarLayout;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.nameText = nameText;

    }
}
