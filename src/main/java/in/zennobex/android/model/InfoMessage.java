/*
 * Serializable holder for a message's id, text and closed flag.
 */
package in.zennobex.android.model;

import java.io.Serializable;

public class InfoMessage implements Serializable {

    public int messageId;
    public String message;
    public boolean isClosed;
    public InfoMessage() {
    }
}
