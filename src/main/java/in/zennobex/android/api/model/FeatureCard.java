package in.zennobex.android.api.model;

import in.zennobex.android.api.response.ActionResponse;

import java.util.List;

/**
 * Feature card that extends ActionResponse, with id, key, type, title, button text, image, a list
 * of actions and one action URL.
 */
public class FeatureCard extends ActionResponse {
    public long id;
    public String key;
    public String featureType;
    public String title;
    public String buttonText;
    public String imageUrl;
    public List<FeatureCardAction> actions;
    public String actionUrl;
}
