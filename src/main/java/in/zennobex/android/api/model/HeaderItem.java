package in.zennobex.android.api.model;

import java.io.Serializable;

/**
 * Header entry that pairs an image URL with an action string.
 */
public class HeaderItem implements Serializable {
    public String imageUrl;
    public String action;
}
