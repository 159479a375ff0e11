/*
 * Empty interface that BaseHiltFragment casts its generated Hilt component to.
 */
package in.zennobex.android.fragment.base;

public interface TabsFragmentComponent {
}
