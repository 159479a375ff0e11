/*
 * Empty interface that CustomInfoListHiltFragment casts its generated Hilt component to.
 */
package in.zennobex.android.fragment.customeinfo;

public interface CustomInfoListComponent {
}
