/*
 * Tooltip content: a title, description, image and button text, and an action with its link and
 * text.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class ToolTip implements Serializable {

    public String actionLink;

    public String title;

    public String description;

    public String imageUrl;

    public String buttonText;

    public String actionText;

}
