/*
 * Callback for a tapped age group that also passes the tapped view.
 */
package in.zennobex.android.listener.homepage;

import android.view.View;

import in.zennobex.android.model.AgeGroup;

public interface AgeGroupClickListener {
  public void onAgeGroupClicked(AgeGroup ageGroup, View imageView);
}
