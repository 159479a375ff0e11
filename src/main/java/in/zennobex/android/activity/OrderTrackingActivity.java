/*
 * Loads the tracking of one order item and shows it in two lists: milestones vertically and the
 * order's other shipments horizontally. loadTracking calls the tracking API, and on success
 * showTracking builds a fresh view model and fills both adapters. Both adapters report back to
 * this activity through PairActionCallback. onPairSelected opens another instance of this screen
 * for the chosen item, onReset repeats the load, and onPairChanged opens a courier link.
 */
package in.zennobex.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.MilestoneAdapter;
import in.zennobex.android.adapter.ShipmentAdapter;
import in.zennobex.android.api.factory.OrderTrackingApiFactory;
import in.zennobex.android.api.response.OrderTrackingResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.databinding.ActivityOrderTrackingBinding;
import in.zennobex.android.interfaces.PairActionCallback;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.viewmodel.OrderTrackingViewModel;

import retrofit2.Response;

/**
 * Tracking of one order item (INTENT_EXTRA_ID): its milestones and the other shipments of the
 * order, from OrderTrackingApi. The view models and adapters call back through PairActionCallback:
 * a courier link to open, another shipment to track, or a reset that reloads.
 */
public class OrderTrackingActivity extends BaseActivity implements PairActionCallback {

    public ActivityOrderTrackingBinding binding;
    public OrderTrackingViewModel viewModel;
    private MilestoneAdapter milestoneAdapter;
    private ShipmentAdapter shipmentAdapter;
    /**
     * Read once in onCreate and reused by every reload.
     */
    public String orderItemId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen sets its own layout and toolbar instead of inflating into a base navigation
        // layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_tracking);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            AppUtils.setupActionBar(this, getSupportActionBar());
        }
        orderItemId = getIntent().getStringExtra("INTENT_EXTRA_ID");

        milestoneAdapter = new MilestoneAdapter(this);
        // The activity receives the milestone adapter's PairActionCallback events.
        milestoneAdapter.setOrderTrackingListener(this);
        binding.customRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.customRecyclerView.setAdapter(milestoneAdapter);

        shipmentAdapter = new ShipmentAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(shipmentAdapter);
        loadTracking();
    }

    public final void loadTracking() {
        // The progress bar is shown on each load and hidden on both the response and the failure
        // path.
        binding.progressBar.setVisibility(View.VISIBLE);
        OrderTrackingApiFactory.getInstance().getItemTrackingInfo(orderItemId, new HSRetrofitCallback<OrderTrackingResponse>() {
            @Override
            public void onResponse(Response<OrderTrackingResponse> response) {
                binding.progressBar.setVisibility(View.GONE);
                // A null, unsuccessful or empty response shows the failure message, and whatever
                // was shown before stays bound.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    showTracking(response.body());
                } else {
                    displayFailureMessage(OrderTrackingActivity.this, response);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                displayFailureMessage(OrderTrackingActivity.this, null);
            }
        });
    }

    public final void showTracking(OrderTrackingResponse trackingResponse) {
        // A null or empty list both count as having no other items.
        boolean hasOtherItems = trackingResponse.otherShipmentItems != null && !trackingResponse.otherShipmentItems.isEmpty();
        // Every load builds and binds a new view model, and the milestone adapter is pointed at it
        // too.
        viewModel = new OrderTrackingViewModel(this, trackingResponse, this, hasOtherItems, false, null);
        binding.setViewModel(viewModel);
        milestoneAdapter.setViewModel(viewModel);
        // A null milestone list leaves the adapter's previous items in place. Likewise, no other
        // shipments leaves the shipment adapter untouched.
        if (trackingResponse.milestones != null) {
            milestoneAdapter.setItems(trackingResponse.milestones);
        }
        if (hasOtherItems) {
            shipmentAdapter.setItems(trackingResponse.otherShipmentItems);
        }
        // The view model decides how the other-shipments section is shown from the same flag.
        viewModel.updateOtherItemShipmentVisibility(hasOtherItems);
    }

    // Another shipment of the order was tapped: track that item.
    @Override
    public void onPairSelected(String itemId, String imageUrl) {
        // Starts a new instance on top of this one, so back returns to the current item.
        Intent intent = new Intent(this, OrderTrackingActivity.class);
        intent.putExtra("INTENT_EXTRA_ID", itemId);
        intent.putExtra("IMAGE_URL", imageUrl);
        startActivity(intent);
    }

    @Override
    public void onReset() {
        loadTracking();
    }

    // A courier partner's tracking page (link, company name).
    @Override
    public void onPairChanged(String link, String companyName) {
        // Uri.parse throws on a null link, and startActivity throws when no app can open the link.
        // Both are logged and the screen stays as it is.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
