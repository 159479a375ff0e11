/*
 * Callback contract that receives a single open-or-closed flag on each toggle.
 */
package in.zennobex.android.platform;

public interface PlatformToggleListener {
    public abstract void onToggled(boolean isOpen);
}
