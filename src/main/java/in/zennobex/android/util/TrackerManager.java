/*
 * A single lazily created instance keeps three nullable strings for the source, screen and
 * section; each is set separately and never cleared here. refresh() copies only the source into
 * LaunchTimer's launch source, so a null source there overwrites an earlier one, while screen and
 * section stay here.
 */
package in.zennobex.android.util;

/**
 * Where the current app visit came from (app link, tile, push ...): the source with the screen and
 * section it names. refresh() hands the source to the launch timer, which reports it with
 * "app_launched".
 */
public final class TrackerManager {
    private static TrackerManager instance;

    private String source;
    private String sourceScreen;
    private String sourceSection;

    private TrackerManager() {
    }

    public static synchronized TrackerManager getInstance() {
        if (instance == null) {
            instance = new TrackerManager();
        }
        return instance;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceScreen() {
        return sourceScreen;
    }

    public void setSourceScreen(String sourceScreen) {
        this.sourceScreen = sourceScreen;
    }

    public String getSourceSection() {
        return sourceSection;
    }

    public void setSourceSection(String sourceSection) {
        this.sourceSection = sourceSection;
    }

    public void refresh() {
        LaunchTimer.getInstance().setLaunchSource(source);
    }
}
