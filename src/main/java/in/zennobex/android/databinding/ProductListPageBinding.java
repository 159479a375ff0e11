/*
 * Abstract data binding base for a product list page. It exposes a navigation view, a floating
 * action button, nested bindings for the content, a header and a top filter card, three frame
 * containers, an applied filter list with its container, a smart filter container, a title text
 * and a card. Concrete subclasses build it by passing views to the constructor in a fixed
 * positional order, and that order decides which field each view lands in.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.NavigationView;

public abstract class ProductListPageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigned 0 once in the static initializer below. Being static final, it cannot be
     * reassigned.
     */
    public static final int DEFAULT_MODE_FLAG;
    @NonNull
    public final NavigationView productRecyclerView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ItemBaseBinding contentBinding;
    /**
     * A nested binding rather than a view, so the header's own child views are reached through it.
     */
    @NonNull
    public final RecyclerGroupBinding collectionsHeader;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final FrameLayout productContainer;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final LinearLayout appliedFilterContainer;
    @NonNull
    public final RecyclerView appliedFilterRecyclerView;
    @NonNull
    public final LinearLayout smartFilterContainer;
    @NonNull
    public final CardRecyclerBinding topFilterLayout;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CardView cardView;

    static {
        DEFAULT_MODE_FLAG = 0;
    }

    /**
     * Fields follow argument position, not name. The second argument (FloatingActionButton)
     * becomes fab, the third (ItemBaseBinding) contentBinding, and the eleventh (RecyclerView)
     * appliedFilterRecyclerView. The sixth (LinearLayout) and eighth (RelativeLayout) arguments are not stored, and
     * callers must keep this order when casting.
     */
    public ProductListPageBinding(Object _bindingComponent, View _root, int _localFieldCount, NavigationView productRecyclerView, FloatingActionButton contentFrame, ItemBaseBinding drawerLayout, RecyclerGroupBinding progressBar, FrameLayout errorLayout, LinearLayout emptyText, FrameLayout addressFrame, RelativeLayout addressLayout, FrameLayout pinCodeLayout, LinearLayout giftDescriptionLayout, RecyclerView giftEditText, LinearLayout giftSubTitle, CardRecyclerBinding giftTitle, CustomTextView giftLayout, CardView submitGiftDetailsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // Beyond the mappings in the comment above, the fourth argument becomes collectionsHeader,
        // the fifth frameContainer, the seventh productContainer, the ninth bottomFrame and the
        // tenth appliedFilterContainer. The twelfth to fifteenth fill smartFilterContainer,
        // topFilterLayout, titleText and cardView in that order.
        this.productRecyclerView = productRecyclerView;
        this.fab = contentFrame;
        this.contentBinding = drawerLayout;
        this.collectionsHeader = progressBar;
        this.frameContainer = errorLayout;
        this.productContainer = addressFrame;
        this.bottomFrame = pinCodeLayout;
        this.appliedFilterContainer = giftDescriptionLayout;
        this.appliedFilterRecyclerView = giftEditText;
        this.smartFilterContainer = giftSubTitle;
        this.topFilterLayout = giftTitle;
        this.titleText = giftLayout;
        this.cardView = submitGiftDetailsLayout;
    }

}
