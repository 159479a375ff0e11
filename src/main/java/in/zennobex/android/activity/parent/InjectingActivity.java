/*
 * Injection for bottom-bar screens runs at most once per instance. The constructor registers a
 * context-available listener, and injectIfNeeded sets its flag first, then fetches the generated
 * component and requires this to be a BottombarNavigationActivity.
 */
package in.zennobex.android.activity.parent;

import in.zennobex.android.activity.base.PermissionShareActivity;

public abstract class InjectingActivity extends PermissionShareActivity {
   private boolean injected = false;

   public InjectingActivity() {
      addOnContextAvailableListener(new BottomBarContextListener(this));
   }

   @Override
   public void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         BottomBarEntryPoint entryPoint = (BottomBarEntryPoint) generatedComponent();
         BottombarNavigationActivity activity = (BottombarNavigationActivity) this;
         entryPoint.getClass();
      }
   }
}
