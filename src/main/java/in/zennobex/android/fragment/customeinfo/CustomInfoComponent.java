/*
 * Empty interface that CustomInfoHiltFragment casts its generated Hilt component to.
 */
package in.zennobex.android.fragment.customeinfo;

public interface CustomInfoComponent {
}
