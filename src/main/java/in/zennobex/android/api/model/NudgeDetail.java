/*
 * Serializable nudge text: a header, a description and one label with its link.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class NudgeDetail implements Serializable {
    public String description;
    public String header;
    public String label1;
    public String link1;
}
