/*
 * Declares an empty marker interface with no members to implement.
 */
package in.zennobex.android.activity;

public interface ActivityMarker2 {}
