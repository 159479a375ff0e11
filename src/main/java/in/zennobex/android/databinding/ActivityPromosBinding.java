/*
 * Binds the offers screen's views and exposes most of them under two names: one set of fields
 * named like the constructor's parameters and a second set named for how the offers screen reads
 * them. The constructor fills both sets from the same parameter objects, so a pair such as
 * recyclerView and promosList is one RecyclerView, and a change made through either field shows
 * through the other. inflate builds the activity_promos layout with no parent and without
 * attaching it.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class ActivityPromosBinding extends androidx.databinding.ViewDataBinding
 {

    /**
     * The same view is also held as applicableCountText and as tncText.
     */
    @NonNull
    public final CustomTextView footerText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final DotLoader loader;
    /**
     * The same RelativeLayout is also held as cartOnlyView.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final Toolbar toolbar;
    /**
     * The same view is also held as applicableCountDivider and as cartOnlyExtraView.
     */
    @NonNull
    public final View divider;
    /**
     * The same edit box is also held as offerCodeEditText.
     */
    @NonNull
    public final CustomEditBox editBox;
    @NonNull
    public final Group group;
    @NonNull
    public final CustomTextView firstText;
    @NonNull
    public final CustomTextView secondText;
    @NonNull
    public final CustomTextView bottomText;
    @NonNull
    public final CustomTextView actionText1;
    @NonNull
    public final CustomTextView footerText1;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;

    public static final int toolbarVariableId = 0;

    // The views under the names the offers screen reads them by.
    @NonNull
    public final CustomTextView applicableCountText;
    @NonNull
    public final View applicableCountDivider;
    @NonNull
    public final DotLoader promosProgress;
    @NonNull
    public final Group emptyPromosView;
    @NonNull
    public final CustomTextView noPromosTitle;
    @NonNull
    public final CustomTextView noPromosSubTitle;
    @NonNull
    public final CustomEditBox offerCodeEditText;
    @NonNull
    public final RecyclerView promosList;
    @NonNull
    public final CustomTextView headerText;
    @NonNull
    public final CustomTextView removeOfferButton;
    @NonNull
    public final CustomTextView applyOfferButton;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final CustomTextView appliedPromoLabel;
    /** The error message bar (error_message_bar), whose drawables the impl sizes. */
    @NonNull
    public final CustomTextView message;
    // The cart-only views the screen hides when it is opened for one product.
    @NonNull
    public final CustomTextView viewAll;
    @NonNull
    public final RelativeLayout cartOnlyView;
    @NonNull
    public final CustomTextView tncText;
    @NonNull
    public final View cartOnlyExtraView;

    public ActivityPromosBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 CustomTextView footerText,
                                 CustomTextView subtitleText,
                                 CustomTextView firstText,
                                 CollapsingToolbarLayout toolbarLayout,
                                 View divider,
                                 DotLoader loader,
                                 CustomTextView secondText,
                                 ConstraintLayout contentLayout,
                                 ImageView imageViewAction,
                                 Group emptyPromosView,
                                 CustomTextView title,
                                 CustomTextView actionText,
                                 CustomEditBox editBox,
                                 RecyclerView promosList,
                                 AppBarLayout appBarLayout,
                                 Toolbar toolbar,
                                 RelativeLayout container,
                                 CustomTextView actionText1,
                                 CustomTextView footerText1,
                                 CoordinatorLayout coordinatorLayout,
                                 NestedScrollView scrollView,
                                 CustomTextView bottomText,
                                 CustomTextView helperText) {
        // toolbarLayout, contentLayout, imageViewAction, appBarLayout and helperText are dropped
        // here and have no field.
        super(bindingComponent, root, localFieldCount);
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.firstText = firstText;
        this.divider = divider;
        this.loader = loader;
        this.secondText = secondText;
        // group and emptyPromosView hold one Group instance, so showing or hiding one shows or
        // hides the other.
        this.group = emptyPromosView;
        this.editBox = editBox;
        this.recyclerView = promosList;
        this.toolbar = toolbar;
        this.container = container;
        this.actionText1 = actionText1;
        this.footerText1 = footerText1;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.bottomText = bottomText;
        // From here on, every field aliases a parameter. For example, footerText becomes
        // applicableCountText and tncText, so hiding tncText also hides the applicable-count text
        // and footerText.
        this.applicableCountText = footerText;
        this.applicableCountDivider = divider;
        this.promosProgress = loader;
        this.emptyPromosView = emptyPromosView;
        // actionText and title get no field of their own, so noPromosTitle and noPromosSubTitle
        // are the only way to reach them.
        this.noPromosTitle = actionText;
        this.noPromosSubTitle = title;
        this.offerCodeEditText = editBox;
        this.promosList = promosList;
        this.headerText = actionText1;
        // removeOfferButton is footerText1 and applyOfferButton is firstText, so both buttons are
        // text views, and headerText above is actionText1.
        this.removeOfferButton = footerText1;
        this.applyOfferButton = firstText;
        this.nestedScrollView = scrollView;
        this.appliedPromoLabel = bottomText;
        // message shares the view passed as secondText.
        this.message = secondText;
        // viewAll is the same view as subtitleText, and cartOnlyView is the same RelativeLayout as
        // container.
        this.viewAll = subtitleText;
        this.cartOnlyView = container;
        this.tncText = footerText;
        this.cartOnlyExtraView = divider;
    }

    public static ActivityPromosBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the caller must put the binding's root
        // on screen itself.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.activity_promos, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
