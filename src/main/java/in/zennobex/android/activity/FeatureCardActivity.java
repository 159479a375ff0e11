/*
 * Shows one feature card passed in the launching intent, as either an image card or a text card,
 * with one or two action buttons that open deep links and then close the screen. onCreate reads
 * the card and the hasImage flag, fills the matching layout, and stores the action URIs in fields
 * that onClick later uses. It also logs a viewed event and saves the card id as the last one
 * shown. Without a card in the intent, the activity finishes right after setting its content.
 */
package in.zennobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.model.FeatureCard;
import in.zennobex.android.common.helper.ScreenMetrics;
import in.zennobex.android.databinding.FeatureCardBinding;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.DeepLinkHelper;

import java.util.HashMap;

/**
 * Shows a feature card, with or without an image, and its action buttons.
 */
public class FeatureCardActivity extends AppCompatActivity implements View.OnClickListener
{

    private FeatureCardBinding binding;
    private String featureType;
    /**
     * Deep link of the first action, used by the single primary button and by the first of two
     * buttons. When it is empty, a click only closes the card.
     */
    private String actionUriPrimaryButton;
    /**
     * Deep link of the second action, set only when the card has two or more actions.
     */
    private String actionUriDismiss;

    @Override
    public void onClick(View v)
    {
        // Every branch finishes the activity, so each button closes the card whether or not it had
        // a link.
        switch (v.getId())
        {
            case R.id.single_primary_button:
            case R.id.action_button:
                if (!TextUtils.isEmpty(actionUriPrimaryButton))
                {
                    Intent deepLinkIntent = DeepLinkHelper.getDeepLinkIntent(this, actionUriPrimaryButton,
                            "Feature Card", null, null, "Feature card", featureType, null);
                    // Only the primary action marks the opened intent as coming from a feature
                    // card; the dismiss action does not.
                    deepLinkIntent.putExtra("from_feature_card", true);
                    startActivity(deepLinkIntent);
                }
                finish();
                break;
            case R.id.dismiss_button:
                if (!TextUtils.isEmpty(actionUriDismiss))
                {
                    Intent deepLinkIntent = DeepLinkHelper.getDeepLinkIntent(this, actionUriDismiss,
                            "Feature Card", null, null, "Feature card", featureType, null);
                    startActivity(deepLinkIntent);
                }
                finish();
                break;
            default:
                finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        overridePendingTransition(R.anim.activity_open_translate, -1);
        super.onCreate(savedInstanceState);
        boolean hasActionItem = false;
        FeatureCard featureCard = null;
        boolean hasImage = false;
        if (getIntent() != null && getIntent().getSerializableExtra("featureCard") != null)
        {
            featureCard = (FeatureCard) getIntent().getSerializableExtra("featureCard");
            hasImage = getIntent().getBooleanExtra("hasImage", false);
            // Two or more actions select the two-button row and exactly one selects the single
            // button. Actions beyond the second are ignored.
            if (featureCard != null && featureCard.actions != null && featureCard.actions.size() > 1)
            {
                hasActionItem = true;
            }
        }
        binding = (FeatureCardBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_feature_card, null, false, DataBindingUtil.getDefaultComponent());
        setContentView(binding.getRoot());
        // The content is set before this check, so a missing card finishes with the empty layout
        // in place.
        if (featureCard == null)
        {
            finish();
        } else
        {
            this.featureType = featureCard.featureType;
            // Height over width, computed as a double so integer division cannot truncate it. 2340
            // / 1080 gives about 2.17 and 1920 / 1080 about 1.78.
            double screenRatio = (double) ScreenMetrics.screenHeight / ScreenMetrics.screenWidth;

            if (hasImage)
            {
                if (!TextUtils.isEmpty(featureCard.title))
                {
                    binding.imageCardTitle.setText(featureCard.title);
                }
                if (!TextUtils.isEmpty(featureCard.message))
                {
                    // The message is treated as HTML and shown as styled text.
                    binding.imageCardMessage.setText(Html.fromHtml(featureCard.message));
                }
                // The image height is set to 4/3 of the screen width. A 1080 px wide screen gives
                // 1080 / 3.0 * 4 = 1440 px.
                int cardImageHeight = (int) ((ScreenMetrics.screenWidth / 3.0) * 4);
                binding.cardImage.getLayoutParams().height = cardImageHeight;
                // Only screens more than 1.79 times as tall as wide, like the 2.17 example, get
                // the extra 48 dp top margin on the title; 1.78 does not.
                if (screenRatio > 1.79)
                {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.imageCardTitle.getLayoutParams();
                    layoutParams.setMargins(0, AppUtils.dpToPx(48.0f, this), 0, 0);
                    binding.imageCardTitle.setLayoutParams(layoutParams);
                }
                // Requests a new layout so the height written directly into the layout params
                // takes effect.
                binding.cardImage.requestLayout();
                binding.cardImage.loadImage(featureCard.imageUrl,
                        false, -1, true, false, true, false, null);
                binding.imageCardLayout.setVisibility(View.VISIBLE);
            } else
            {
                if (!TextUtils.isEmpty(featureCard.title))
                {
                    binding.textCardTitle.setText(featureCard.title);
                }
                if (!TextUtils.isEmpty(featureCard.message))
                {
                    binding.textCardMessage.setText(Html.fromHtml(featureCard.message));
                }
                binding.textCardLayout.setVisibility(View.VISIBLE);
            }
            if (hasActionItem)
            {
                if (featureCard.actions.size() > 1)
                {
                    // Each button is wired only when its action exists and has text, but the
                    // button row is made visible either way.
                    if (featureCard.actions.get(0) != null && !TextUtils.isEmpty(featureCard.actions.get(0).actionText))
                    {
                        actionUriPrimaryButton = featureCard.actions.get(0).actionUri;
                        binding.actionButton.setText(featureCard.actions.get(0).actionText);
                        binding.actionButton.setOnClickListener(this);
                    }

                    if (featureCard.actions.get(1) != null && !TextUtils.isEmpty(featureCard.actions.get(1).actionText))
                    {
                        actionUriDismiss = featureCard.actions.get(1).actionUri;
                        binding.dismissButton.setText(featureCard.actions.get(1).actionText);
                        binding.dismissButton.setOnClickListener(this);
                    }
                    binding.actionButtonsLayout.setVisibility(View.VISIBLE);
                    // On the same tall screens the button row gets an 8 dp bottom margin.
                    if (screenRatio > 1.79)
                    {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.actionButtonsLayout.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, AppUtils.dpToPx(8.0f, this));
                        binding.actionButtonsLayout.setLayoutParams(layoutParams);
                    }
                }
            } else
            {
                if (featureCard.actions != null && featureCard.actions.size() > 0)
                {
                    if (featureCard.actions.get(0) != null && !TextUtils.isEmpty(featureCard.actions.get(0).actionText))
                    {
                        actionUriPrimaryButton = featureCard.actions.get(0).actionUri;
                        binding.singlePrimaryButton.setText(featureCard.actions.get(0).actionText);
                        binding.singlePrimaryButton.setOnClickListener(this);
                    }
                    binding.singleButtonLayout.setVisibility(View.VISIBLE);
                }
            }

            AnalyticsHelper.getInstance();
            String cardFeatureType = featureCard.featureType;
            String title = featureCard.title;
            HashMap properties = new HashMap<>();
            // An empty type or title is reported as none, so the event always carries both
            // properties.
            properties.put("feature_type", TextUtils.isEmpty(cardFeatureType) ? "none" : cardFeatureType);
            properties.put("title", TextUtils.isEmpty(title) ? "none" : title);
            AnalyticsHelper.trackEvent("feature_card_viewed", properties, false, false);

            long cardId = featureCard.id;
            // Writes under the AppPreferences class lock, serialising with other code that locks
            // the same class; apply saves in the background.
            synchronized (AppPreferences.class)
            {
                AppPreferences.getEditor().putLong("LAST_FEATURE_CARD_ID", cardId);
                AppPreferences.getEditor().apply();
            }
        }
    }
}
