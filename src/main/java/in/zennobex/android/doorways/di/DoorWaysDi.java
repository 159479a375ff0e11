/*
 * Declares a final class with no fields or methods; nothing here runs.
 */
package in.zennobex.android.doorways.di;

public final class DoorWaysDi {

}
