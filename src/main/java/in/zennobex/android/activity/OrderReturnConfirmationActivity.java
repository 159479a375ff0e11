/*
 * Builds the return confirmation screen entirely from intent extras. finalQty and orderId go to
 * ReturnStatusViewModel, which is bound to the layout. populateSteps then fills the subtitle view
 * and a step list from confirmationId and the returnTagMessage extra. That same list is handed to
 * RefundConfirmationAdapter, which shows it in the recycler view.
 */
package in.zennobex.android.activity;

import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.zennobex.android.R;
import in.zennobex.android.activity.parent.BaseNavigationActivity;
import in.zennobex.android.adapter.RefundConfirmationAdapter;
import in.zennobex.android.databinding.ActivityReturnConfirmationBinding;
import in.zennobex.android.domain.model.orders.listing.ReturnInfoMessage;
import in.zennobex.android.model.RefundConfirmationData;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.viewmodel.returnviewmodel.ReturnStatusViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Last screen of the return flow: the accepted message and the next steps for the return type the
 * server confirmed; its button (ReturnStatusViewModel.openConfirmationScreen) goes home.
 */
public class OrderReturnConfirmationActivity extends BaseNavigationActivity {

    private ActivityReturnConfirmationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_return_confirmation, mainLayout, true);
        // The drawer icon is hidden and the drawer is locked closed on this screen.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            AppUtils.setupActionBar(this, actionBar);
            actionBar.setTitle(getIntent().getStringExtra("INTENT_EXTRA_TITLE"));
        }
        // Missing extras fall back to 0 for the quantity and null for the order id.
        ReturnStatusViewModel viewModel = new ReturnStatusViewModel(this,
                getIntent().getIntExtra("finalQty", 0), getIntent().getStringExtra("orderId"));
        binding.setViewModel(viewModel);
        // The same list instance goes to populateSteps and then to the adapter, so the adapter
        // shows whatever populateSteps put in it.
        List<RefundConfirmationData> steps = new ArrayList<>();
        // A missing confirmationId becomes 0, and a missing message extra becomes null.
        viewModel.populateSteps(binding.subtitleText, getIntent().getIntExtra("confirmationId", 0),
                (ReturnInfoMessage) getIntent().getSerializableExtra("returnTagMessage"), steps);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new RefundConfirmationAdapter(this, steps));
    }
}
