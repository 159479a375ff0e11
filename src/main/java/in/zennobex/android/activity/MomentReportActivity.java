/*
 * onCreate reads the photo id and image URL, binds MomentReportViewModel and fetches the reason
 * options; the view model then calls back into onReasonFieldClicked and onSubmitClicked. Reasons
 * are kept as two parallel lists, keys for the server and texts for display, filled in the map's
 * iteration order, and selectedReason holds the chosen key. Submitting posts the reason and
 * contact fields. A successful reply returns RESULT_OK with the body, and any other outcome leaves
 * the user on the screen to try again.
 */
package in.zennobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import in.zennobex.android.R;
import in.zennobex.android.activity.base.PermissionShareActivity;
import in.zennobex.android.api.factory.MomentsApiFactory;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.MomentReportOptionsResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.databinding.MomentReportBinding;
import in.zennobex.android.viewmodel.moments.MomentReportViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Report a moment photo (from its detail screen): loads the report reasons, lets the user pick one
 * and sends the report; a guest also gives name, e-mail and phone. The server's answer goes back to
 * the detail screen as REPORT_RESPONSE.
 */
public class MomentReportActivity extends PermissionShareActivity implements MomentReportViewModel.ReportListener {

    private MomentReportBinding binding;
    private MomentReportViewModel viewModel;
    private int photoId;
    /**
     * The same index in both lists is the same option; only onCreate's callback appends to them,
     * and onReasonFieldClicked reads them by the dialog's position.
     */
    private final List<String> reasonKeys = new ArrayList<>();
    private final List<String> reasonTexts = new ArrayList<>();
    /**
     * Stays null until a reason is picked, and while it is null submitting is blocked.
     */
    private String selectedReason;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.moment_report_activity);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Set to -1 when the extra is missing; the value goes unchanged into reportPhoto.
        photoId = getIntent().getIntExtra("MOMENT_PHOTO_ID", -1);
        viewModel = new MomentReportViewModel(getIntent().getStringExtra("REPORT_IMAGE_URL"), this);
        binding.setViewModel(viewModel);
        MomentsApiFactory.getInstance().getReportOptions(new HSRetrofitCallback<MomentReportOptionsResponse>() {
            @Override
            public void onResponse(Response<MomentReportOptionsResponse> response) {
                // Any missing piece ends the callback silently, so this callback never marks the
                // options list ready and the reason dialog stays empty.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().reportOptions == null) return;
                for (Map.Entry<String, String> option : response.body().reportOptions.entrySet()) {
                    reasonKeys.add(option.getKey());
                    reasonTexts.add(option.getValue());
                }
                // The list is marked ready only after both lists are filled.
                viewModel.setOptionsListReady(true);
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    public void onReasonFieldClicked() {
        new AlertDialog.Builder(this)
                .setItems(reasonTexts.toArray(new String[0]), (dialog, which) -> {
                    selectedReason = reasonKeys.get(which);
                    // The chosen text is shown in the captchaInput field, while the matching key
                    // is what goes to the server.
                    binding.captchaInput.setText(reasonTexts.get(which));
                })
                .show();
    }

    @Override
    public void onSubmitClicked() {
        if (TextUtils.isEmpty(selectedReason)) {
            // With no reason chosen, a snackbar with the report string appears and nothing is
            // sent.
            ToastUtils.showSnackbarIfAllowed(getApplicationContext(), Toast.LENGTH_SHORT, getString(R.string.report));
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("reason", selectedReason);
        params.put("name", binding.nameInput.getText().toString().trim());
        params.put("email", binding.emailInput.getText().toString().trim());
        // All three contact fields are always sent trimmed, as empty strings when they are left
        // blank.
        params.put("phone", binding.phoneInput.getText().toString().trim());
        // Disabled to stop duplicate reports while the call is pending; both callbacks enable it
        // again.
        binding.submitButton.setEnabled(false);
        MomentsApiFactory.getInstance().reportPhoto(photoId, params, new HSRetrofitCallback<ActionResponse>() {
            @Override
            public void onResponse(Response<ActionResponse> response) {
                binding.submitButton.setEnabled(true);
                // A successful status with no body does not count as done, so the screen stays
                // open.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    Intent result = new Intent();
                    result.putExtra("REPORT_RESPONSE", response.body());
                    setResult(RESULT_OK, result);
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                binding.submitButton.setEnabled(true);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
