/*
 * A DrawerLayout that hands every key to the default handling except the back key. For back, it
 * returns false from both key-down and key-up, so the drawer does not act on it and other handlers
 * can.
 */
package in.zennobex.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.drawerlayout.widget.DrawerLayout;

public class NavigationDrawer
extends DrawerLayout
{
  public NavigationDrawer(Context context)
  {
    super(context);
  }
  
  public NavigationDrawer(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public NavigationDrawer(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
  
  // The back key is not handled by the drawer
  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (keyCode != 4) {
      return super.onKeyDown(keyCode, event);
    }
    return false;
  }
  
  @Override
  public final boolean onKeyUp(int keyCode, KeyEvent event)
  {
    // Key code 4 is KEYCODE_BACK. Returning false without calling super leaves the event
    // unconsumed.
    if (keyCode != 4) {
      return super.onKeyUp(keyCode, event);
    }
    return false;
  }
}
