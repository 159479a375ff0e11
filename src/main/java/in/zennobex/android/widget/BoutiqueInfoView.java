/*
 * A LinearLayout header that can fade out a sub-info container, narrow itself to make room for
 * toolbar icons, and pass toolbar visibility on to a registered handler. onFinishInflate finds the
 * container and header name from the root view, and setSubInfoHidden relies on that lookup having
 * found the container. The narrowed width depends on totalIcons, so setTotalIcons has to run
 * before updateWidthReduction(…, true) for the icon count to count.
 */
package in.zennobex.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import in.zennobex.android.R;
import in.zennobex.android.activity.ProductsListingActivity;
import in.zennobex.android.components.textview.CustomTextView;

public class BoutiqueInfoView extends LinearLayout {
    private CustomTextView boutiqueHeaderName;
    private LinearLayout boutiqueSubInfoContainer;
    private boolean isHidden;
    private boolean isWidthReduced;
    private ToolBarHandler toolBarHandler;
    private int totalIcons;

    public interface ToolBarHandler {
    }

    public BoutiqueInfoView(Context context) {
        super(context);
    }

    public BoutiqueInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BoutiqueInfoView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @TargetApi(21)
    public BoutiqueInfoView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * Does nothing when the requested state matches the current one. The new params keep the
     * behaviour that calls this, so the view still follows the app bar.
     */
    public final void updateWidthReduction(android.content.Context context, boolean isReduced) {
        // isWidthReduced starts false, so a first call with false changes nothing.
        if (isReduced == this.isWidthReduced) {
            return;
        }
        this.isWidthReduced = isReduced;
        // When not reduced the width stays WRAP_CONTENT, so only the margins apply.
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The cast requires the current layout params to be CoordinatorLayout.LayoutParams,
        // meaning the view must sit in a CoordinatorLayout.
        layoutParams.setBehavior(((CoordinatorLayout.LayoutParams) getLayoutParams()).getBehavior());
        // Both margins are 56dp converted to pixels and are set in both the reduced and normal
        // states.
        layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56.0f, context.getResources().getDisplayMetrics());
        layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56.0f, context.getResources().getDisplayMetrics());
        if (isReduced) {
            // Each icon takes 48dp plus a fixed 102dp; with 3 icons that is 246dp, about 492px at
            // density 2.0, subtracted from the current width.
            layoutParams.width = getWidth() - ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) ((this.totalIcons * 48) + 102), context.getResources().getDisplayMetrics()));
        }
        setLayoutParams(layoutParams);
    }

    public final void clearToolBarHandler() {
        this.toolBarHandler = null;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // getRootView searches the whole window hierarchy, so these ids may belong to views
        // outside this layout.
        this.boutiqueSubInfoContainer = (LinearLayout) getRootView().findViewById(R.id.boutique_sub_info_container);
        this.boutiqueHeaderName = (CustomTextView) getRootView().findViewById(R.id.boutique_header_name);
    }

    public void setToolBarHandler(ToolBarHandler toolBarHandler) {
        this.toolBarHandler = toolBarHandler;
    }

    /**
     * A null handler, for example after clearToolBarHandler, is ignored; otherwise it must be a
     * ProductsListingActivity, and header and transition bar get the same flag.
     */
    public final void setToolBarVisibility(boolean visible) {
        ToolBarHandler handler = this.toolBarHandler;
        if (handler != null) {
            ((ProductsListingActivity) handler).setHeaderVisible(visible);
            ((ProductsListingActivity) this.toolBarHandler).setTransitionBarVisible(visible);
        }
    }

    public void setTotalIcons(int totalIcons) {
        this.totalIcons = totalIcons;
    }

    public final void setSubInfoHidden(boolean hidden) {
        if (hidden != this.isHidden) {
            this.isHidden = hidden;
            // Only alpha is animated, so the container keeps its space in the layout when hidden.
            this.boutiqueSubInfoContainer.animate().alpha(hidden ? 0.0f : 1.0f);
        }
    }
}
