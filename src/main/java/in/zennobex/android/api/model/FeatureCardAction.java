package in.zennobex.android.api.model;

import java.io.Serializable;

/**
 * Action on a feature card: label text and a target URI.
 */
public class FeatureCardAction implements Serializable {
    public String actionText;
    public String actionUri;
}
