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

    public static final int DEFAULT_MODE_FLAG;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ItemBaseBinding contentBinding;
    @NonNull
    public final RecyclerGroupBinding searchBar;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final CardRecyclerBinding emptyState;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CardView cardView;

    static {
        // Assigned in a static block, so DEFAULT_MODE_FLAG is not inlined into callers as a
        // compile-time constant.
        DEFAULT_MODE_FLAG = 0;
    }

    /**
     * Fields follow argument position, not name. The second argument (FloatingActionButton)
     * becomes fab, the third (ItemBaseBinding) contentBinding, and the eleventh (RecyclerView)
     * listView. The sixth (LinearLayout) and eighth (RelativeLayout) arguments are not stored, and
     * callers must keep this order when casting.
     */
    public ProductListPageBinding(Object _bindingComponent, View _root, int _localFieldCount, NavigationView navigationView, FloatingActionButton contentFrame, ItemBaseBinding drawerLayout, RecyclerGroupBinding progressBar, FrameLayout errorLayout, LinearLayout emptyText, FrameLayout addressFrame, RelativeLayout addressLayout, FrameLayout pinCodeLayout, LinearLayout giftDescriptionLayout, RecyclerView giftEditText, LinearLayout giftSubTitle, CardRecyclerBinding giftTitle, CustomTextView giftLayout, CardView submitGiftDetailsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationView = navigationView;
        this.fab = contentFrame;
        this.contentBinding = drawerLayout;
        this.searchBar = progressBar;
        this.frameContainer = errorLayout;
        this.overlayFrame = addressFrame;
        this.bottomFrame = pinCodeLayout;
        this.footerLayout = giftDescriptionLayout;
        this.listView = giftEditText;
        this.emptyLayout = giftSubTitle;
        this.emptyState = giftTitle;
        this.titleText = giftLayout;
        this.cardView = submitGiftDetailsLayout;
    }

}
