/*
 * Turns the drawer screen into one with back navigation: the drawer is locked closed with its
 * indicator off, and the home button sends a back press.
 */
package in.zennobex.android.activity.parent;

import android.os.Bundle;
import android.view.MenuItem;

public class DrawerActivity
  extends CountdownActivity
{
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    this.drawerLayout.setDrawerLockMode(1, 8388611);
    this.drawerToggle.setDrawerIndicatorEnabled(false);
  }
  
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == android.R.id.home)
    {
      getOnBackPressedDispatcher().onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
