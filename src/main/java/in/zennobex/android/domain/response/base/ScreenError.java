/*
 * Carries a screen-level error's title, description, icon URL and list of ActionLabel entries,
 * exposed only through getters. The class sets none of these fields itself, and a nested Companion
 * is created once when the class initializes.
 */
package in.zennobex.android.domain.response.base;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ScreenError implements Serializable {

    private String title;
    private String description;
    private String iconUrl;
    private List<ActionLabel> actions;


    /**
     * Returns the stored list reference, so changes made through it affect this error's actions.
     */
    public final List<ActionLabel> getActions() {
        return this.actions;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
