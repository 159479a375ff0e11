package in.zennobex.android.core.webapp.repository;

/**
 * Marker interface with no members.
 */
public interface WebAppTag {
}
