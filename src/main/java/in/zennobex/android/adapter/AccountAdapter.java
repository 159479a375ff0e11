/*
 * Fills the account screen's RecyclerView from a caller-supplied list of AccountRow objects, where
 * the row's class decides the view type: SectionRow gives 0, HelpRow 1, FooterRow 2 and UpdateRow
 * 3. getItemViewType maps each row to its type, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder casts the holder and row back by that same type to fill them.
 * Section and footer binding read the login flag from UserStatus and guest data from
 * AppRecordData, so the same rows switch between a locked guest look and a signed-in look. Click
 * listeners receive the adapter itself, and the two callbacks are set through setters and read
 * back through static getters.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.api.factory.UserAccountApiFactory;
import in.zennobex.android.appupdate.AppUpdateStatus;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.db.AppRecordData;
import in.zennobex.android.model.UserStatus;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import b8.RowClickListener;

import cj.AccountActionClickListener;
import cj.AccountMenuClickListener;
import cj.AccountOptionClickListener;
import cj.CreditsTextCallback;

import op.CreditsRepository;
import op.CreditsResponseCallback;

import vp.InAppUpdateViewHolder;

import yi.ViewIds;

public final class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The switches below use the literals 0 to 3 rather than these names, so a change to a type
     * number must be made in getItemViewType, onCreateViewHolder and onBindViewHolder together.
     */
    private static final int TYPE_ACCOUNT_ITEM_SECTION = 0;
    private static final int TYPE_ACCOUNT_HELP_SECTION = 1;
    private static final int TYPE_ACCOUNT_FOOTER_SECTION = 2;
    private static final int TYPE_IN_APP_UPDATE = 3;
    public static final int defaultIndex;
    /**
     * Holds the caller's list itself, not a copy; nothing here calls a notify method, so whoever
     * changes the rows must notify RecyclerView.
     */
    private final List<AccountAdapter.AccountRow> accountRows;
    private final InAppUpdateViewHolder.Listener inAppUpdateListener;
    /**
     * Takes an Integer and a String; stays null until setAccountItemClicked is called.
     */
    private Function2<? super Integer, ? super String, Unit> accountItemClicked;
    private Function1<? super String, Unit> footerItemClicked;
    /**
     * No code in this class assigns it; it has to be set before any section or footer row binds,
     * since bindSection and bindFooter read strings through getContext().
     */
    public Context context;

    public AccountAdapter(List<? extends AccountAdapter.AccountRow> accountRows, InAppUpdateViewHolder.Listener inAppUpdateListener) {
        this.accountRows = (List<AccountAdapter.AccountRow>) accountRows;
        this.inAppUpdateListener = inAppUpdateListener;
    }

    /**
     * Static accessor keyed by adapter instance, returning the current callback or null when none
     * has been set.
     */
    public static final Function2 getAccountItemClicked(AccountAdapter adapter) {
        return adapter.accountItemClicked;
    }

    public static final Function1 getFooterItemClicked(AccountAdapter adapter) {
        return adapter.footerItemClicked;
    }

    /**
     * Dispatches on the holder's view type, which came from getItemViewType for this position, so
     * each cast to a holder and row class matches the pairs set up there.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                ((AccountAdapter.ItemViewHolder) holder).bindSection((AccountAdapter.SectionRow) this.accountRows.get(position));
                break;
            case 1:
                // The help block ignores its HelpRow and only reattaches four click listeners on
                // each bind, each built from this adapter and a small int.
                AccountAdapter.HelpViewHolder helpViewHolder = (AccountAdapter.HelpViewHolder) holder;
                ((LinearLayout) helpViewHolder._$_findCachedViewById(ViewIds.helpLayout)).setOnClickListener(new AccountOptionClickListener(this, 1));
                ((LinearLayout) helpViewHolder._$_findCachedViewById(ViewIds.feedBackLayout)).setOnClickListener(new AccountActionClickListener(this, 1));
                ((LinearLayout) helpViewHolder._$_findCachedViewById(ViewIds.shareLayout)).setOnClickListener(new AccountMenuClickListener(this, 2));
                ((LinearLayout) helpViewHolder._$_findCachedViewById(ViewIds.rateLayout)).setOnClickListener(new AccountOptionClickListener(this, 2));
                break;
            case 2:
                ((AccountAdapter.FooterViewHolder) holder).bindFooter();
                break;
            case 3:
                // Passes the UpdateRow's current status, so after setAppUpdateStatus a rebind of
                // that position shows the new state.
                View itemView = holder.itemView;
                ((InAppUpdateViewHolder) holder).bind(itemView, this.inAppUpdateListener, ((AccountAdapter.UpdateRow) this.accountRows.get(position)).getAppUpdateStatus());
                break;
            default:
                throw new IllegalArgumentException();
        }

    }

    /**
     * Inflates one of four layouts with attachToRoot false, since RecyclerView attaches the item
     * view itself; type 3 uses the shared InAppUpdateViewHolder rather than an inner class, and an
     * unknown type throws.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View itemView;
        View layoutView;
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_item_layout, parent, false);
                viewHolder = new AccountAdapter.ItemViewHolder(itemView);
                break;
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_help_section, parent, false);
                viewHolder = new AccountAdapter.HelpViewHolder(itemView);
                break;
            case 2:
                layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_item_footer, parent, false);
                viewHolder = new AccountAdapter.FooterViewHolder(layoutView);
                break;
            case 3:
                layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_in_app_update, parent, false);
                viewHolder = new InAppUpdateViewHolder(layoutView);
                break;
            default:
                throw new IllegalArgumentException();
        }

        return viewHolder;
    }

    public final List<AccountAdapter.AccountRow> getAccountRows() {
        return this.accountRows;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setFooterItemClicked(Function1<? super String, Unit> footerItemClicked) {
        this.footerItemClicked = footerItemClicked;
    }

    public final void setAccountItemClicked(Function2<? super Integer, ? super String, Unit> accountItemClicked) {
        this.accountItemClicked = accountItemClicked;
    }

    @Override
    public int getItemCount() {
        return this.accountRows.size();
    }

    /**
     * Picks the type from the row's class; the four classes are final and unrelated, so at most
     * one check passes. Any other AccountRow class throws, so a new row kind needs a branch here
     * and in both switches.
     */
    @Override
    public int getItemViewType(int position) {
        AccountAdapter.AccountRow row = this.accountRows.get(position);
        if (row instanceof AccountAdapter.UpdateRow) {
            return 3;
        } else if (row instanceof AccountAdapter.SectionRow) {
            return 0;
        } else if (row instanceof AccountAdapter.HelpRow) {
            return 1;
        } else if (row instanceof AccountAdapter.FooterRow) {
            return 2;
        } else {
            throw new IllegalArgumentException();
        }
    }

    public static abstract class CreditsCallback {
        public abstract void onCreditsLoaded(double credits);
    }

    /**
     * The only row with mutable state; its status can be replaced in place, after which its
     * position must be rebound to show it.
     */
    public static final class UpdateRow implements AccountAdapter.AccountRow {
        private AppUpdateStatus appUpdateStatus;

        public UpdateRow(AppUpdateStatus appUpdateStatus) {
            this.appUpdateStatus = appUpdateStatus;
        }

        public final AppUpdateStatus getAppUpdateStatus() {
            return this.appUpdateStatus;
        }

        public final void setAppUpdateStatus(AppUpdateStatus appUpdateStatus) {
            this.appUpdateStatus = appUpdateStatus;
        }
    }

    /**
     * Marker interface with no methods; getItemViewType is what gives each implementation meaning.
     */
    public interface AccountRow {
    }

    /**
     * The id chooses the icon and the guest sub-header in bindSection, and the title is both shown
     * and compared with the credits string to decide whether to fetch credits.
     */
    public static final class SectionRow implements AccountAdapter.AccountRow {
        private final int id;
        private final String title;

        public SectionRow(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public final int getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    /**
     * The title is stored but has no getter, and neither this row nor FooterRow has its title read
     * by any binder.
     */
    public static final class HelpRow implements AccountAdapter.AccountRow {
        private final String title;

        public HelpRow(String title) {
            this.title = title;
        }
    }

    public static final class FooterRow implements AccountAdapter.AccountRow {
        private final String title;

        public FooterRow(String title) {
            this.title = title;
        }
    }

    /**
     * Shows one SectionRow; the view cache maps view ids to views found inside containerView.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int sectionIndex = 0;
        private final View containerView;
        public Map<Integer, View> _$_findViewCache;

        public ItemViewHolder(View containerView) {
            super(containerView);
            this.containerView = containerView;
            this._$_findViewCache = new LinkedHashMap<>();
        }

        // Looks a view up once and keeps it in the cache by id.
        public View _$_findCachedViewById(int id) {
            Map<Integer, View> cache = this._$_findViewCache;
            View view = cache.get(id);
            // Only a successful lookup is cached; an id that findViewById can't resolve returns
            // null each time and is searched for again on the next call.
            if (view == null) {
                View containerView = this.containerView;
                if (containerView != null) {
                    view = containerView.findViewById(id);
                    if (view != null) {
                        cache.put(id, view);
                        return view;
                    }
                }
                view = null;
            }
            return view;
        }

        /**
         * Sets the icon, then one of two looks chosen by the login flag, then the title and click
         * listener. Ids 2 to 9 get their own drawable and every other id, including 1, falls to
         * ic_order; for example id 6 shows ic_credit and id 12 shows ic_order.
         */
        public final void bindSection(SectionRow rowSection) {
            ImageView accountItemIcon = (ImageView) this._$_findCachedViewById(ViewIds.accountItemIcon);
            int iconResId;
            switch (rowSection.getId()) {
                case 2:
                    iconResId = R.drawable.src_assets_wishlist_ic_wish;
                    break;
                case 3:
                    iconResId = R.drawable.ic_profile;
                    break;
                case 4:
                    iconResId = R.drawable.ic_address;
                    break;
                case 5:
                    iconResId = R.drawable.ic_cards;
                    break;
                case 6:
                    iconResId = R.drawable.ic_credit;
                    break;
                case 7:
                    iconResId = R.drawable.ic_kid;
                    break;
                case 8:
                    iconResId = R.drawable.ic_moments;
                    break;
                case 9:
                    iconResId = R.drawable.ic_favourite_brand;
                    break;
                default:
                    iconResId = R.drawable.ic_order;
                    break;
            }
            accountItemIcon.setImageResource(iconResId);
            View accountItemRow = this.containerView;
            // Signed in: sub-text and lock are hidden and the credit view shown. The credit
            // request fires only when the title equals the localized account_item_text_credits
            // string, so it matches by title, not by id 6.
            if (UserStatus.getInstance().getLoginStatus()) {
                CustomTextView subText = (CustomTextView) accountItemRow.findViewById(ViewIds.accountItemSubText);
                subText.setVisibility(View.GONE);
                ImageView locked = (ImageView) accountItemRow.findViewById(ViewIds.locked);
                locked.setVisibility(View.GONE);
                CustomTextView credit = (CustomTextView) accountItemRow.findViewById(ViewIds.credit);
                credit.setVisibility(View.VISIBLE);
                // Emptied on every signed-in bind so a recycled holder does not show a balance
                // from an earlier row while the request is pending.
                credit.setText("");
                if (Intrinsics.areEqual(rowSection.getTitle(), AccountAdapter.this.getContext().getString(R.string.account_item_text_credits))) {
                    CustomTextView creditView = (CustomTextView) accountItemRow.findViewById(ViewIds.credit);
                    CreditsRepository creditsRepository = CreditsRepository.getInstance();
                    CreditsTextCallback creditsTextCallback = new CreditsTextCallback(creditView, AccountAdapter.this);
                    if (UserStatus.getInstance().getLoginStatus()) {
                        UserAccountApiFactory.getInstance().getUserCredits(new CreditsResponseCallback(creditsRepository, creditsTextCallback));
                    }
                }
            } else {
                // Guest: only id 1 loses its lock, and only when guest data exists; id 1 without
                // guest data, or any other id, shows the lock.
                if (rowSection.getId() == 1 && AppRecordData.isHasGuestData()) {
                    ImageView locked = (ImageView) accountItemRow.findViewById(ViewIds.locked);
                    locked.setVisibility(View.GONE);
                } else {
                    ImageView locked = (ImageView) accountItemRow.findViewById(ViewIds.locked);
                    locked.setVisibility(View.VISIBLE);
                }

                CustomTextView subText = (CustomTextView) accountItemRow.findViewById(ViewIds.accountItemSubText);
                subText.setVisibility(View.VISIBLE);
                CustomTextView credit = (CustomTextView) accountItemRow.findViewById(ViewIds.credit);
                credit.setVisibility(View.GONE);
                TextView subTextView = (CustomTextView) accountItemRow.findViewById(ViewIds.accountItemSubText);
                String subHeader;
                // Unlike the icon switch, id 1 has its own sub-header here; ids outside 1 to 9 get
                // an empty string, so no text is left over from a recycled row.
                switch (rowSection.getId()) {
                    case 1:
                        subHeader = AccountAdapter.this.getContext().getString(R.string.order_sub_header);
                        break;
                    case 2:
                        subHeader = AccountAdapter.this.getContext().getString(R.string.wishlist_sub_header);
                        break;
                    case 3:
                        subHeader = AccountAdapter.this.getContext().getString(R.string.my_details_sub_header);
                        break;
                    case 4:
                        subHeader = AccountAdapter.this.getContext().getString(R.string.address_book_sub_header);
                        break;
                    case 5:
                        subHeader = AccountAdapter.this.getContext().getString(R.string.stored_cards_sub_header);
                        break;
                    case 6:
                        subHeader = AccountAdapter.this.getContext().getString(R.string.credits_sub_header);
                        break;
                    case 7:
                        subHeader = AccountAdapter.this.getContext().getString(R.string.my_kids_sub_header);
                        break;
                    case 8:
                        subHeader = AccountAdapter.this.getContext().getString(R.string.my_moments_sub_header);
                        break;
                    case 9:
                        subHeader = AccountAdapter.this.getContext().getString(R.string.favourite_brands_sub_header);
                        break;
                    default:
                        subHeader = "";
                }

                subTextView.setText(subHeader);
            }

            // Both branches end here: the title is set and a RowClickListener built from this
            // adapter, the row and 2 is attached to the item layout on every bind.
            CustomTextView accountItemText = (CustomTextView) accountItemRow.findViewById(ViewIds.accountItemText);
            accountItemText.setText(rowSection.getTitle());
            ((RelativeLayout) this._$_findCachedViewById(ViewIds.accountItemLayout)).setOnClickListener(new RowClickListener(AccountAdapter.this, rowSection, 2));
        }
    }

    /**
     * Shows the version line and the sign-out or guest buttons, using the same cached lookup as
     * ItemViewHolder, where misses are not cached.
     */
    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        private final View containerView;
        public Map<Integer, View> _$_findViewCache;

        public FooterViewHolder(View containerView) {
            super(containerView);
            this.containerView = containerView;
            this._$_findViewCache = new LinkedHashMap<>();
        }

        // Looks a view up once and keeps it in the cache by id.
        public View _$_findCachedViewById(int id) {
            Map<Integer, View> cache = this._$_findViewCache;
            View view = cache.get(id);
            if (view == null) {
                View containerView = this.containerView;
                if (containerView != null) {
                    view = containerView.findViewById(id);
                    if (view != null) {
                        cache.put(id, view);
                        return view;
                    }
                }
                view = null;
            }
            return view;
        }

        /**
         * Signed in shows sign-out and hides the guest buttons; signed out hides sign-out and
         * shows the guest buttons only when AppRecordData reports guest data. All four listeners
         * are then attached on every bind whatever the visibility; a view set to GONE takes no
         * clicks.
         */
        public final void bindFooter() {
            TextView versionNumber = (CustomTextView) this._$_findCachedViewById(ViewIds.versionNumber);
            CharSequence versionLabel = AccountAdapter.this.getContext().getResources().getText(R.string.version_label);
            // The label comes from the version_label string resource, joined to a fixed version
            // text by a space.
            versionNumber.setText(versionLabel + " 6.3.1");
            View footerSectionRow = this.containerView;
            if (UserStatus.getInstance().getLoginStatus()) {
                RelativeLayout signOutButtonLayout = (RelativeLayout) footerSectionRow.findViewById(ViewIds.signOutButtonLayout);
                signOutButtonLayout.setVisibility(View.VISIBLE);
                LinearLayout guestButtonsLayout = (LinearLayout) footerSectionRow.findViewById(ViewIds.guestButtonsLayout);
                guestButtonsLayout.setVisibility(View.GONE);
            } else {
                RelativeLayout signOutButtonLayout = (RelativeLayout) footerSectionRow.findViewById(ViewIds.signOutButtonLayout);
                signOutButtonLayout.setVisibility(View.GONE);
                if (AppRecordData.isHasGuestData()) {
                    LinearLayout guestButtonsLayout = (LinearLayout) footerSectionRow.findViewById(ViewIds.guestButtonsLayout);
                    guestButtonsLayout.setVisibility(View.VISIBLE);
                } else {
                    LinearLayout guestButtonsLayout = (LinearLayout) footerSectionRow.findViewById(ViewIds.guestButtonsLayout);
                    guestButtonsLayout.setVisibility(View.GONE);
                }
            }

            ((RelativeLayout) this._$_findCachedViewById(ViewIds.signOutButtonLayout)).setOnClickListener(new AccountMenuClickListener(AccountAdapter.this, 0));
            ((CustomTextView) this._$_findCachedViewById(ViewIds.signInGuest)).setOnClickListener(new AccountOptionClickListener(AccountAdapter.this, 0));
            ((CustomTextView) this._$_findCachedViewById(ViewIds.forgetGuest)).setOnClickListener(new AccountActionClickListener(AccountAdapter.this, 0));
            ((CustomTextView) this._$_findCachedViewById(ViewIds.legal)).setOnClickListener(new AccountMenuClickListener(AccountAdapter.this, 1));
        }
    }

    /**
     * Only supplies the cached view lookup; its click listeners are attached in onBindViewHolder's
     * type 1 case.
     */
    public final class HelpViewHolder extends RecyclerView.ViewHolder {
        public static final int sectionIndex = 0;
        private final View containerView;
        public Map<Integer, View> _$_findViewCache;

        public HelpViewHolder(View containerView) {
            super(containerView);
            this.containerView = containerView;
            this._$_findViewCache = new LinkedHashMap<>();
        }

        // Looks a view up once and keeps it in the cache by id.
        public View _$_findCachedViewById(int id) {
            Map<Integer, View> cache = this._$_findViewCache;
            View view = cache.get(id);
            if (view == null) {
                View containerView = this.containerView;
                if (containerView != null) {
                    view = containerView.findViewById(id);
                    if (view != null) {
                        cache.put(id, view);
                        return view;
                    }
                }
                view = null;
            }
            return view;
        }
    }

    /**
     * Has only a private constructor and no members; the static initializer creates one instance,
     * discards it, and sets defaultIndex to 0.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    static {
        defaultIndex = 0;
        new Companion();
    }
}
