package in.zennobex.android.core.webapp.repository;

import org.jetbrains.annotations.NotNull;

/**
 * Notified when the web app closes or its URL changes; the URL passed in is declared non-null.
 */
public interface WebAppNavigationListener {

    void onClose();

    void onUrlChanged(@NotNull String url);
}
