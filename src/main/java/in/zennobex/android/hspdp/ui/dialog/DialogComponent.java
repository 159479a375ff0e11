/*
 * Has no members. HiltDialogFragment casts its Hilt component to this type during injection.
 */
package in.zennobex.android.hspdp.ui.dialog;

public interface DialogComponent {
}
