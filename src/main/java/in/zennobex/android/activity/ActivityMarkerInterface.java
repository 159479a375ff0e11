package in.zennobex.android.activity;

/**
 * Interface with no members, implemented by the activity component.
 */
public interface ActivityMarkerInterface {
}
