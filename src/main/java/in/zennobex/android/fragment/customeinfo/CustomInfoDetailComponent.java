/*
 * Empty interface that CustomInfoDetailHiltFragment casts its generated Hilt component to.
 */
package in.zennobex.android.fragment.customeinfo;

public interface CustomInfoDetailComponent {
}
