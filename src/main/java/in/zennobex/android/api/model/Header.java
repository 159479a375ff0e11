package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * Header block: title, subtitle and a list of image-with-action items.
 */
public class Header implements Serializable {
    public List<HeaderItem> items;
    public String title;
    public String subtitle;
}
