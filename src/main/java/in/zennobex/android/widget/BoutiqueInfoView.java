package in.zennobex.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import in.zennobex.android.R;
import in.zennobex.android.activity.ProductsListingActivity;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Header for a boutique listing whose sub-info fades and whose width can shrink to make room for
 * toolbar icons.
 */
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

    public BoutiqueInfoView(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
    }

    @TargetApi(21)
    public BoutiqueInfoView(Context context, AttributeSet attributeSet, int i2, int i3) {
        super(context, attributeSet, i2, i3);
    }

    /**
     * Does nothing when the requested state matches the current one. The params are built but not
     * applied to any view here.
     */
    public final void updateWidthReduction(android.content.Context context, boolean z) {
        if (z == this.isWidthReduced) {
            return;
        }
        this.isWidthReduced = z;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56.0f, context.getResources().getDisplayMetrics());
        layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56.0f, context.getResources().getDisplayMetrics());
        if (z) {
            // Reserves 48 dp per icon plus 102 dp; with 2 icons that is 198 dp taken from the
            // current width.
            layoutParams.width = getWidth() - ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) ((this.totalIcons * 48) + 102), context.getResources().getDisplayMetrics()));
        }
    }

    public final void clearToolBarHandler() {
        this.toolBarHandler = null;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Looked up from the root view, so these ids may sit outside this layout; setSubInfoHidden
        // fails if the container is not found.
        this.boutiqueSubInfoContainer = (LinearLayout) getRootView().findViewById(R.id.boutique_sub_info_container);
        this.boutiqueHeaderName = (CustomTextView) getRootView().findViewById(R.id.boutique_header_name);
    }

    public void setToolBarHandler(ToolBarHandler toolBarHandler2) {
        this.toolBarHandler = toolBarHandler2;
    }

    public final void setToolBarVisibility(boolean z) {
        ToolBarHandler toolBarHandler2 = this.toolBarHandler;
        // The handler must be a ProductsListingActivity, or the casts throw.
        if (toolBarHandler2 != null) {
            ((ProductsListingActivity) toolBarHandler2).setHeaderVisible(z);
            ((ProductsListingActivity) this.toolBarHandler).setTransitionBarVisible(z);
        }
    }

    public void setTotalIcons(int i2) {
        this.totalIcons = i2;
    }

    public final void setSubInfoHidden(boolean z) {
        if (z != this.isHidden) {
            this.isHidden = z;
            // Only the alpha is animated; the hidden container still takes layout space.
            this.boutiqueSubInfoContainer.animate().alpha(z ? 0.0f : 1.0f);
        }
    }
}
