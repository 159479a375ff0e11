/*
 * Shows the account screen as a vertical list of cards supplied by AccountCardViewModel, under an
 * app bar that can collapse. onCreateView builds the binding, view model, navigator and adapter,
 * wires the scroll and app bar listeners, and registers a local receiver for "photo_upload"
 * broadcasts, which onDestroy unregisters. Each onResume refreshes every card section in the view
 * model, hands the new card list to the adapter, sizes the app bar for guest or login state and
 * may reselect the first card depending on the login source. Card and dialog callbacks send
 * sign-in, sign-up, guest, forget-guest and legal actions to activities or to a confirmation
 * dialog.
 */
package in.zennobex.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.perf.metrics.Trace;

import in.zennobex.android.R;
import in.zennobex.android.activity.CustomerInfoActivity;
import in.zennobex.android.activity.NudgeActivity;
import in.zennobex.android.api.model.NudgeDetail;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.db.AppRecordData;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.service.PhotoUploadService;
import in.zennobex.android.ui.legal.LegalPageActivity;
import in.zennobex.android.util.AppLogger;
import in.zennobex.android.util.DialogUtil;
import in.zennobex.android.util.TileAction;
import in.zennobex.android.widget.ControllableAppBarLayout;

import java.util.Objects;

import managers.EventCache;
import managers.NudgeManager;

import clicks.DialogButtonListener;

import display.DisplayScale;

import in.zennobex.android.databinding.AccountCardsFragmentBinding;

import scroll.ScrollListener;

import listeners.AccountCardsListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import viewmodel.AccountCardViewModel;

import adapters.AccountCardsAdapter;

import viewmodel.AccountCardsNavigator;

import perf.PerformanceTracer;

import dialog.DialogIcons;

public class AccountCardsFragment extends Fragment implements AccountCardsListener, ControllableAppBarLayout.OnStateChangeListener, ScrollListener.Callback {

    /**
     * Card index that onResume passes to selectCard whenever it reselects a card.
     */
    public static final int DEFAULT_INDEX = 0;



    private AccountCardsFragmentBinding accountCardsFragmentBinding;


    private AccountCardViewModel accountCardViewModel;
    private AccountCardsAdapter accountCardsAdapter;
    private ControllableAppBarLayout controllableAppBarLayout;

    /**
     * Stays false until a resume falls through every reselection branch; after that, a login
     * source of 0 also reselects card 0 on later resumes.
     */
    private boolean isNotFirstCall;

    /**
     * Set to this fragment in onCreateView and passed to both the view model and the navigator so
     * their card actions come back to onAction and onDialogAction; cleared in onDestroy.
     */
    private AccountCardsListener accountCardsListener;

    private static final String TAG = "AccountCardsFragment";

    /**
     * Reacts to the "photo_upload" action, matched case-insensitively, by stopping
     * PhotoUploadService and reloading the profile card into the list.
     */
    private BroadcastReceiver photoUploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                String message = intent.getAction();
                if (message.equalsIgnoreCase("photo_upload")) {
                    // getActivity is null once the fragment is detached, and the service intent
                    // needs it as its context, so a late broadcast is ignored.
                    if (getActivity() != null) {
                        Intent mServiceIntent = new Intent(getActivity(), PhotoUploadService.class);
                        getActivity().stopService(mServiceIntent);
                        // The profile card is refreshed in the view model first so that
                        // refreshAccountCards copies the updated list into the adapter.
                        accountCardViewModel.refreshProfileCard();
                        refreshAccountCards();
                    }

                }
            }

        }
    };


    @Override
    public void onAction(String action) {
        switch (action){
            // Any action other than sign up or guest action opens sign in
            case "signIn":
            default:
                startActivity(CustomerInfoActivity.newInstance(getActivity(),null, "Sign in button",
                        "LOGIN_WITH_OTP", "REDIRECT_ACCOUNT_CARDS",true,null));
                break;

            case "signUp":
                startActivity(CustomerInfoActivity.newInstance(getActivity(),null, "Join button",
                        "SIGN_UP", "REDIRECT_ACCOUNT_CARDS",true,null));
                break;

            case "guestAction":
                // Guest action follows the deep link stored on UserStatus when there is one; a
                // null or empty link falls back to the OTP login screen with "Account" as its
                // source.
                String deepLink = UserStatus.getInstance().getUserAction();

                if (!TextUtils.isEmpty(deepLink)) {
                    startActivity(TileAction.buildDeepLinkIntent(getContext(),deepLink,"","","",false, "Account",null));
                } else {
                    startActivity(CustomerInfoActivity.newInstance(getContext(), "Account",null, "LOGIN_WITH_OTP", null, true, null));
                }
                break;
        }

    }

    /**
     * A null or empty action is ignored, and any action not matched below does nothing because
     * there is no default branch.
     */
    @Override
    public void onDialogAction(String action) {
        if (!TextUtils.isEmpty(action)){
            switch (action){
                case "forgetGuest":
                    // Forget-guest only asks for confirmation here; the button presses are handled
                    // by a DialogButtonListener built from this fragment and 7.
                    DialogUtil.showTwoButtonDialog(getActivity(), getString(R.string.confirm_delete_title), getString(R.string.confirm_delete_guest),
                            DialogIcons.DEFAULT_ICON, getString(R.string.cancel), new DialogButtonListener(this, 7),  getString(R.string.forget),false);
                    break;

                case "signIn":
                    startActivity(CustomerInfoActivity.newInstance(getActivity(), null, "Sign in button", "LOGIN_WITH_OTP",
                            "REDIRECT_ACCOUNT_CARDS", true, null));
                    break;

                case "legal":
                    Context context = getContext();
                    // Skipped when detached, because the intent needs a context.
                    if (context != null) {
                        // Throws NullPointerException before any activity starts if PAGE_ID is
                        // null; the intent itself carries no extras.
                        Objects.requireNonNull(LegalPageActivity.PAGE_ID);
                        Intent intent = new Intent(context, LegalPageActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
        }
    }


    public abstract static class CreditsCallback {
        public abstract void onCredit();
    }

    /**
     * If vertical drag is started by user then expand the collapsed appBar
     */
    @Override
    public void onDragStateChanged(boolean isVerticalDrag) {
        // The app bar is expanded only when it is currently collapsed and the list itself is not
        // being dragged, so the expansion does not compete with a scroll of the cards.
        if (isVerticalDrag && controllableAppBarLayout.getState() == ControllableAppBarLayout.AppBarState.COLLAPSED && accountCardsFragmentBinding.recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
            controllableAppBarLayout.setExpanded(true); // expand AppBar
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The trace covers inflation and all of the wiring below, and it is stopped just before
        // the view is returned.
        Trace tracer = PerformanceTracer.startTrace("onCreateViewAccountCardsFragmentTrace");
        super.onCreate(savedInstanceState);
        // Every time the view is created, the current order attribution is reset to an "Account"
        // entry.
        AttributionData attributionData = OrderAttributionHelper.getInstance()
                .addAttributionData("Account", null, 0, null, null, null, null);
        OrderAttributionHelper.getInstance().setCurrentOrderAttributionData(attributionData);
        FirebaseCrashlytics.getInstance().setCustomKey("FRAGMENT_NAME", this.getClass().getName());
        FirebaseCrashlytics.getInstance().setCustomKey("FRAGMENT_NAME", this.getClass().getName());
        // Created with attachToParent false; the fragment manager attaches the returned root view
        // to the container.
        accountCardsFragmentBinding = AccountCardsFragmentBinding.inflate(inflater,container,false);
        accountCardsListener = this;
        accountCardViewModel = new AccountCardViewModel(getActivity(),accountCardsListener);
        AccountCardsNavigator accountCardsNavigator = new AccountCardsNavigator(getActivity(),accountCardsListener);
        accountCardsFragmentBinding.setViewModel(accountCardViewModel);

        // The adapter takes the view model, so the view model has to be created before it.
        accountCardsAdapter = new AccountCardsAdapter(getActivity(),accountCardViewModel,accountCardsNavigator);
        // The ScrollListener reports to this fragment through the ScrollListener.Callback methods,
        // including onDragStateChanged.
        accountCardsFragmentBinding.recyclerView.addOnScrollListener(new ScrollListener(this));
        accountCardsFragmentBinding.recyclerView.setAdapter(accountCardsAdapter);
        accountCardsFragmentBinding.recyclerView.setHasFixedSize(false);

        // The collapsed title starts hidden and is only shown by onAppBarStateChanged when the bar
        // reaches COLLAPSED.
        accountCardsFragmentBinding.collapsedTitle.setAlpha(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        accountCardsFragmentBinding.recyclerView.setLayoutManager(linearLayoutManager);
        accountCardsFragmentBinding.recyclerView.setEnabled(false);

        // Initial snapshot of the cards, shown before the first onResume refreshes them.
        accountCardsAdapter.cards = accountCardViewModel.getCards();
        accountCardsAdapter.notifyDataSetChanged();
        accountCardsAdapter.notifyDataSetChanged();
        View view = accountCardsFragmentBinding.getRoot();
        // Looked up in the inflated root; its state changes arrive at onAppBarStateChanged.
        controllableAppBarLayout = (ControllableAppBarLayout) view.findViewById(R.id.appbar);
        controllableAppBarLayout.setOnStateChangeListener(this);

        if (getActivity() != null) {
            IntentFilter mIntentFilter = new IntentFilter();
            mIntentFilter.addAction("photo_upload");
            // Registered on the activity's LocalBroadcastManager with a filter for "photo_upload"
            // only; it is removed in onDestroy rather than onDestroyView.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(photoUploadReceiver, mIntentFilter);

        }
        tracer.stop();
        return view;
    }


    /**
     * These app bar and scroll callbacks are required by the implemented interfaces, and this
     * screen takes no action on them.
     */
    @Override
    public void onOffsetChanged(boolean state, int offset, int parentHeight) {
    }

    @Override
    public void onDragOffset(int offset) {
    }

    @Override
    public void onScrollRangeChanged(int yPosition, int dY) {
    }

    @Override
    public void onAppBarDragStart() {
    }

    @Override
    public void onAppBarDragEnd() {
    }


    @Override
    public void onDestroy() {
        // The receiver null check matters because the field is set to null at the end of this
        // method.
        if(photoUploadReceiver!=null && getActivity()!=null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(photoUploadReceiver);
        }
        super.onDestroy();
        // Empties the shared EventCache singleton whenever this fragment is destroyed.
        EventCache.getInstance().clear();
        if (accountCardsListener != null) {
            accountCardsListener = null;
        }
        photoUploadReceiver = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view model is null until onCreateView has run, so nothing below is refreshed before
        // then.
        if(accountCardViewModel != null){
            // Every card section is refreshed in the view model before refreshAccountCards reads
            // the combined card list.
            accountCardViewModel.refreshUserDetails();
            accountCardViewModel.refreshCredits();
            accountCardViewModel.refreshOrders();
            accountCardViewModel.refreshWishlist();
            accountCardViewModel.refreshKids();
            accountCardViewModel.refreshProfileCard();
            accountCardViewModel.refreshAddresses();
            accountCardViewModel.refreshGuestCard();

            refreshAccountCards();
            if(controllableAppBarLayout != null){
                // New layout params with full width each time; the height in dp depends on state
                // and is converted to pixels with DisplayScale.DENSITY.
                CoordinatorLayout.LayoutParams layoutParamsToModify = new CoordinatorLayout.LayoutParams(
                        CoordinatorLayout.LayoutParams.MATCH_PARENT,
                        CoordinatorLayout.LayoutParams.WRAP_CONTENT);

                // Guest data is checked first, so it takes precedence over login status: guest
                // gives 135 dp, logged in gives 150 dp, logged out gives 260 dp, which is 520 px
                // at a density of 2.0.
                if (AppRecordData.isHasGuestData()) {
                    layoutParamsToModify.height = (int)(135.0 * DisplayScale.DENSITY);
                } else {
                    if (UserStatus.getInstance().getLoginStatus()) {
                            layoutParamsToModify.height = (int)(150.0 * DisplayScale.DENSITY);
                    } else {
                        layoutParamsToModify.height = (int)(260.0 * DisplayScale.DENSITY);
                    }
                }
                controllableAppBarLayout.setLayoutParams(layoutParamsToModify);
            }
            // Card 0 is reselected for a logged-in user with source 1, for source 2, or for source
            // 0 after the first pass. For example, with source 0 the first resume reaches the else
            // branch and sets the flag, and the next resume selects card 0. A logged-in source-1
            // resume leaves the flag unchanged.
            if (accountCardViewModel.isLoggedIn() && accountCardViewModel.getLoginSource() == 1) {
                accountCardViewModel.selectCard(DEFAULT_INDEX);
            } else if (accountCardViewModel.getLoginSource() == 0 && isNotFirstCall) {
                accountCardViewModel.selectCard(DEFAULT_INDEX);
            } else if (accountCardViewModel.getLoginSource() == 2) {
                accountCardViewModel.selectCard(DEFAULT_INDEX);
            } else {
                isNotFirstCall =true;
            }
        }

        // Whenever NudgeManager holds a detail at resume time, NudgeActivity is opened with that
        // detail as a serializable extra and the nudgeData flag set to true.
        NudgeDetail nudgeDetail = NudgeManager.getInstance().getNudgeDetail();
        if (nudgeDetail != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("nudgeData",true);
            bundle.putSerializable("nudgeDetails",nudgeDetail);
            startActivity(NudgeActivity.createIntent(getActivity(),null, "Nudge",null,null,true,bundle));
        }
        // The card carousel is reset last, after the adapter has received the refreshed list.
        if (accountCardsAdapter != null) {
            accountCardsAdapter.resetCarousel();
        }
    }

    /**
     * Only COLLAPSED marks the toolbar as collapsed and shows the title; both EXPANDED and IDLE
     * clear the flag and hide it. Any exception from the view model or the binding is logged
     * instead of being propagated.
     */
    @Override
    public void onAppBarStateChanged(ControllableAppBarLayout.AppBarState state) {
        try{
            switch (state) {
                case EXPANDED:
                    accountCardViewModel.setToolbarCollapsed(false);
                    accountCardsFragmentBinding.collapsedTitle.setAlpha(0);
                    break;

                case COLLAPSED:
                    accountCardViewModel.setToolbarCollapsed(true);
                    Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
                    // Alpha is set to 1 before the fade-in starts so the title stays visible after
                    // the animation ends.
                    accountCardsFragmentBinding.collapsedTitle.setAlpha(1f);
                    accountCardsFragmentBinding.collapsedTitle.startAnimation(animation1);
                    break;
                case IDLE:
                    accountCardViewModel.setToolbarCollapsed(false);
                    accountCardsFragmentBinding.collapsedTitle.setAlpha(0);
                    break;
            }
        }catch(Exception e){
            AppLogger.logException(e);
        }

    }

    /**
     * Does nothing until onCreateView has created both the view model and the adapter; otherwise
     * it replaces the adapter's cards with the view model's current list and redraws the whole
     * list.
     */
    public void refreshAccountCards(){
        if(accountCardViewModel!=null && accountCardsAdapter!=null) {
            accountCardsAdapter.cards = accountCardViewModel.getCards();
            accountCardsAdapter.notifyDataSetChanged();
            if (accountCardViewModel.isLoggedIn()) {
                accountCardsAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Static accessor for the fragment's view model, which is null before onCreateView has run.
     */
    public static AccountCardViewModel getAccountCardViewModel(AccountCardsFragment accountCardsFragment) {
        return accountCardsFragment.accountCardViewModel;
    }

}
