/*
 * Holds the account cards screen's data-binding references: three nested bindings for the info
 * header, app bar and navigation, plus the toolbar, the expanded layout, the coordinator layout,
 * the collapsed title and a recycler view. A concrete subclass builds this base through the
 * constructor. The constructor first passes the component, root and observed field count to
 * ViewDataBinding, then stores the references. The subclass also implements setViewModel, which
 * gives binding expressions their view model.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.viewmodel.account.AccountHeaderViewModel;
import in.zennobex.android.widget.ControllableAppBarLayout;

/**
 * Abstract holder for the account screen's views and nested bindings; subclasses supply the
 * binding logic.
 */
public abstract class AccountCardsFragmentBindingBase extends ViewDataBinding {

    /**
     * Public and not final, so it can be reassigned after construction, unlike the view fields,
     * which are fixed once the constructor sets them.
     */
    public AccountHeaderViewModel viewModel;

    @NonNull
    public final AccountInfoBinding headerBinding;

    @NonNull
    public final AccountHeaderBinding appBarBinding;

    @NonNull
    public final AccountBinding navBinding;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout expandedLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CustomTextView collapsedTitle;

    @NonNull
    public final UnScrollRecyclerView recyclerView;

    /**
     * Only eight of the views passed in are kept as fields; the rest are not stored.
     */
    public AccountCardsFragmentBindingBase(Object bindingComponent, View root, int localFieldCount, AccountInfoBinding headerBinding, UnScrollRecyclerView recyclerView, AccountHeaderBinding appBarBinding, AccountBinding navBinding, Toolbar toolbar, LinearLayout expandedLayout, ControllableAppBarLayout controllableAppBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout, CustomTextView collapsedTitle) {
        // super must run before any field is assigned; localFieldCount tells ViewDataBinding how
        // many observable fields the subclass will register.
        super(bindingComponent, root, localFieldCount);
        // Each reference is stored exactly as passed, and no lookup or check happens here.
        this.headerBinding = headerBinding;
        this.appBarBinding = appBarBinding;
        this.navBinding = navBinding;
        this.toolbar = toolbar;
        this.expandedLayout = expandedLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.collapsedTitle = collapsedTitle;
        this.recyclerView = recyclerView;
    }

    /**
     * Declared without a body, so the subclass decides how the view model is stored and which
     * bindings it marks dirty.
     */
    public abstract void setViewModel(AccountHeaderViewModel viewModel);
}
