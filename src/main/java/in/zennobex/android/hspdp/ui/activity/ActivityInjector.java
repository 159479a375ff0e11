/*
 * Has no members. InjectableActivity casts its Hilt component to this type during injection.
 */
package in.zennobex.android.hspdp.ui.activity;

public interface ActivityInjector {
}
