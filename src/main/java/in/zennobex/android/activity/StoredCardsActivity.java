/*
 * onCreate hides the floating button and sets up the card list with dividers and hide-on-scroll
 * behaviour. It locks the drawer and sets the title. Only for a logged-in user, it shows progress
 * and asks the checkout API to start a payment-management session, with a callback holding this
 * activity. onStart replaces the payment service holder each time and initiates it when it is not
 * yet initialised. Static getters give outside code the private binding and holder.
 */
package in.zennobex.android.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.zennobex.android.R;
import in.zennobex.android.activity.parent.BaseNavigationActivity;
import in.zennobex.android.adapter.StoredCardsAdapter;
import in.zennobex.android.api.factory.CheckoutApiFactory;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.components.list.decorator.ListDividerDecoration;
import in.zennobex.android.databinding.StoredCardsLayoutBinding;
import in.zennobex.android.listener.HideOnScrollListener;
import in.zennobex.android.model.FromAccount;
import in.zennobex.android.model.UserStatus;
import in.dortarix.hyperinteg.HyperServiceHolder;
import in.zennobex.android.util.DortarixPayloadBuilder;

import java.util.HashMap;

/**
 * Lists the user's saved payment cards through the Dortarix payment service; reachable from the
 * account screen or elsewhere.
 */
public class StoredCardsActivity extends BaseNavigationActivity {
    private StoredCardsAdapter mAdapter;
    private HyperServiceHolder hyperServicesHolder;
    private StoredCardsLayoutBinding binding;
    /**
     * translationY the floating button returns to when the controls are shown again.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", getClass().getName());
        emptyLayout.setVisibility(View.GONE);
        floatingButton.setCartVisibility(View.GONE);
        floatingButton.setQtyVisibility(View.GONE);
        floatingButton.setAddIconVisiable(View.VISIBLE);
        floatingButton.setVisibility(View.GONE);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.stored_cards_layout, mainLayout, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StoredCardsAdapter(this);
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(this));
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setOnScrollListener(new HideOnScrollListener() {
            @Override
            public final void hideControls() {
                // Slides the button down by its height plus bottom margin, so 56 px tall with a 16
                // px margin moves 72 px, past the bottom edge. The layout params must be
                // FrameLayout params or the cast throws.
                final int fabBottomMargin = ((FrameLayout.LayoutParams) floatingButton.getLayoutParams()).bottomMargin;
                floatingButton.animate().translationY(floatingButton.getHeight() + fabBottomMargin).setInterpolator(new AccelerateInterpolator(2)).start();
            }

            @Override
            public final void showControls() {
                floatingButton.animate().translationY(DEFAULT_VALUE).setInterpolator(new AccelerateInterpolator(2));
            }
        });
        synchronized (this) {
            // Guests get no request and no progress indicator, so their list stays as the adapter
            // was built.
            if (UserStatus.getInstance().getLoginStatus()) {
                showProgress();
                HashMap<String, Object> dataMap = new HashMap<>();
                dataMap.put("paymentAction", "paymentManagement");
                dataMap.put("paymentGateway", "DORTARIX");
                CheckoutApiFactory.getInstance().initDortaRixPayment(dataMap, new StoredCardsInitCallback(this));
            }
        }
        // Removes the drawer indicator and locks the left drawer closed so it cannot be opened on
        // this screen.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        setBoldTitle(getString(R.string.stored_cards));
    }

    public static StoredCardsLayoutBinding getBinding(StoredCardsActivity storedCardsActivity) {
        return storedCardsActivity.binding;
    }

    public static HyperServiceHolder getHyperServicesHolder(final StoredCardsActivity storedCardsActivity) {
        return storedCardsActivity.hyperServicesHolder;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new holder is made on every start, replacing the old one and its callback; it is
        // initiated as the payment screen's is, so the cards' process payload runs.
        hyperServicesHolder = new HyperServiceHolder(this);
        hyperServicesHolder.setCallback(new PaymentEventAdapter(this));
        if (!hyperServicesHolder.isInitialised()) {
            hyperServicesHolder.initiate(DortarixPayloadBuilder.INSTANCE.createInitiateRequest());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Every menu item, including the toolbar home button, is handled as a back press.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // The flag is reset before finishing so that a later visit not coming from the account
        // screen goes home instead.
        if (FromAccount.getInstance().getCameFromAccount()) {
            FromAccount.getInstance().setCameFromAccount(false);
            finish();
        } else {
            startActivity(IntentRouter.homeIntent(this));
            finish();
        }
    }
}
