package in.zennobex.android.components.messagebar;

/**
 * Called when the message bar is tapped, with the message's URL.
 */
public interface MessageBarListener {

    /**
     * On message.
     *
     * @param url the url
     */
    void onMessage(String url);
}
