/*
 * DialogStyle is a style resource id, passed where a dialog takes a theme id.
 */
package in.zennobex.android.components;

/**
 * Style resources of the components' dialogs. Every field copies the R.style entry of the same
 * name.
 */
@SuppressWarnings("unused")
public final class ComponentStyles {
	private ComponentStyles() {
	}

	public static final int DialogStyle = R.style.DialogStyle;
}
