package in.zennobex.android.api.model;

import java.io.Serializable;

/**
 * Dialog content: title, description, value, and left and right button actions, each a label and
 * an action string.
 */
public class DialogDataItem implements Serializable {
    public String title;
    public String description;
    public DialogButtonActions leftAction;
    public DialogButtonActions rightAction;
    public String value;
    /**
     * Non-static inner class, so each instance needs an enclosing DialogDataItem.
     */
    public class DialogButtonActions implements Serializable{
        public String label;
        public String action;
    }
}
