/*
 * Shows a vertical list of the customers who liked one moment photo. onCreate sets up the
 * RecyclerView with MomentsCustomerAdapter, asks MomentsApiFactory for the likers of the photo id,
 * and gives the list to the adapter when it arrives. A failed or empty answer leaves the list
 * blank with no message.
 */
package in.zennobex.android.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.zennobex.android.R;
import in.zennobex.android.activity.base.PermissionShareActivity;
import in.zennobex.android.adapter.MomentsCustomerAdapter;
import in.zennobex.android.api.factory.MomentsApiFactory;
import in.zennobex.android.api.response.MomentLikesCustomerInfoResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.databinding.MomentCustomerLikeBinding;

import retrofit2.Response;

/**
 * The customers who liked a moment photo (from its detail screen, extra MOMENT_PHOTO_ID).
 */
public class MomentsCustomerLikeActivity extends PermissionShareActivity {

    private MomentCustomerLikeBinding binding;
    private MomentsCustomerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.moment_customer_like_activity);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adapter = new MomentsCustomerAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Set to -1 when the extra is missing and passed unchanged to the request.
        int photoId = getIntent().getIntExtra("MOMENT_PHOTO_ID", -1);
        MomentsApiFactory.getInstance().getCustomerWhoLiked(photoId, new HSRetrofitCallback<MomentLikesCustomerInfoResponse>() {
            @Override
            public void onResponse(Response<MomentLikesCustomerInfoResponse> response) {
                // Any missing part leaves the adapter as it was created, so the screen just shows
                // nothing.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().momentsPhotoLikeInfos == null) return;
                adapter.setItems(response.body().momentsPhotoLikeInfos);
                // notifyDataSetChanged redraws every row after the items are set.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
