/*
 * Gives typed access to the views of the account screen, inflated from account_fragment with a
 * CoordinatorLayout at the root. inflate() looks up each required child by id in a fixed order and
 * wraps each included header in its own binding. It then passes everything to the private
 * constructor, which also binds three more header blocks by searching from the root. If a required
 * child is absent, inflate() stops at the first one and throws a NullPointerException naming that
 * id. Callers attach getRoot() to a container and use the public fields to fill the screen.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.widget.ControllableAppBarLayout;

public final class AccountFragmentBinding {
    /**
     * The inflated root, cast to CoordinatorLayout; it is reachable only through getRoot().
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ControllableAppBarLayout appBar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Binding for the included block with id accountGuestUserHeader, built with
     * ProfileInfoBinding.bind so the block's own children are reachable through it.
     */
    @NonNull
    public final ProfileInfoBinding guestUserHeader;

    @NonNull
    public final UnScrollRecyclerView recyclerView;

    /**
     * Included block with id accountSignInHeader, wrapped as a ProfileHeaderBinding.
     */
    @NonNull
    public final ProfileHeaderBinding signInHeader;

    /**
     * Included block with id accountSignOutHeader, wrapped as an AccountActionsBinding.
     */
    @NonNull
    public final AccountActionsBinding signOutHeader;

    /**
     * Text view found under the id userNameToolbar.
     */
    @NonNull
    public final CustomTextView userNameView;

    /** The signed-in header, the new visitor's sign-in block and the returning guest's card. */
    @NonNull
    public final AccountProfileHeaderBinding headerLayout;

    @NonNull
    public final AccountGuestSignInBinding guestSignInLayout;

    @NonNull
    public final AccountGuestCardBinding guestCardLayout;

    private AccountFragmentBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ControllableAppBarLayout appBar,
            @NonNull Toolbar toolbar,
            @NonNull ProfileInfoBinding guestUserHeader,
            @NonNull LinearLayout headerLayout,
            @NonNull UnScrollRecyclerView recyclerView,
            @NonNull ProfileHeaderBinding signInHeader,
            @NonNull AccountActionsBinding signOutHeader,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull CustomTextView userNameView
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.guestUserHeader = guestUserHeader;
        this.recyclerView = recyclerView;
        this.signInHeader = signInHeader;
        this.signOutHeader = signOutHeader;
        this.userNameView = userNameView;
        // These three blocks are found with a plain findViewById on the root during construction,
        // outside the chain of checks in inflate().
        this.headerLayout = AccountProfileHeaderBinding.bind(rootView.findViewById(R.id.accountProfileHeader));
        this.guestSignInLayout = AccountGuestSignInBinding.bind(rootView.findViewById(R.id.accountGuestSignIn));
        this.guestCardLayout = AccountGuestCardBinding.bind(rootView.findViewById(R.id.accountGuestCard));
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        // inflate() never attaches the root to a parent, so the caller must add this view to its
        // container.
        return rootView;
    }

    @NonNull
    public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Because attachToRoot is false, parent only supplies layout parameters and may be null;
        // the returned root is not yet in any hierarchy.
        View root = inflater.inflate(R.layout.account_fragment, parent, false);
        // id always holds the id of the lookup in progress, so a failed lookup falls through to
        // the throw with that id. For example, if accountRecyclerView is missing, id is
        // R.id.accountRecyclerView when the message is built.
        int id = R.id.accountAppbar;
        ControllableAppBarLayout appBar = (ControllableAppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.accountAppbar);
        if (appBar != null) {
            id = R.id.accountCardToolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.accountCardToolbar);
            if (toolbar != null) {
                id = R.id.accountGuestUserHeader;
                View guestUserHeader = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.accountGuestUserHeader);
                if (guestUserHeader != null) {
                    // Each included layout is bound as soon as its root view is found, before the
                    // next lookup starts.
                    ProfileInfoBinding binding_accountGuestUserHeader = ProfileInfoBinding.bind(guestUserHeader);
                    id = R.id.account_header_layout;
                    LinearLayout headerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.account_header_layout);
                    if (headerLayout != null) {
                        id = R.id.accountRecyclerView;
                        UnScrollRecyclerView recyclerView = (UnScrollRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.accountRecyclerView);
                        if (recyclerView != null) {
                            id = R.id.accountSignInHeader;
                            View signInHeader = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.accountSignInHeader);
                            if (signInHeader != null) {
                                ProfileHeaderBinding binding_accountSignInHeader = ProfileHeaderBinding.bind(signInHeader);
                                id = R.id.accountSignOutHeader;
                                View signOutHeader = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.accountSignOutHeader);
                                if (signOutHeader != null) {
                                    AccountActionsBinding binding_accountSignOutHeader = AccountActionsBinding.bind(signOutHeader);
                                    id = R.id.collapsing_toolbar;
                                    CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.collapsing_toolbar);
                                    if (collapsingToolbar != null) {
                                        // The root itself is the CoordinatorLayout; if the
                                        // layout's top element were any other type, this cast
                                        // would throw ClassCastException.
                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                                        id = R.id.userNameToolbar;
                                        CustomTextView userNameView = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.userNameToolbar);
                                        if (userNameView != null) {
                                            // Reached only when all nine lookups succeed; the same
                                            // root object is passed both as rootView and as
                                            // coordinatorLayout.
                                            return new AccountFragmentBinding(
                                                coordinatorLayout,    // root
                                                appBar,
                                                toolbar,
                                                binding_accountGuestUserHeader,
                                                headerLayout,
                                                recyclerView,
                                                binding_accountSignInHeader,
                                                binding_accountSignOutHeader,
                                                collapsingToolbar,
                                                coordinatorLayout,
                                                userNameView
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its full resource name, so the message
        // names the exact view that could not be found.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
