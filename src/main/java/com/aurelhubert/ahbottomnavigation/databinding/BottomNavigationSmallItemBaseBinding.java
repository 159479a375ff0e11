/*
 * Abstract base for the small bottom navigation item binding. It holds a notification text, a
 * frame, an icon and a title, all taken from the layout by a subclass. The constructor forwards
 * the component, root and field count to ViewDataBinding and stores each view. Callers must pass
 * the notification view first, before the frame.
 */
package com.aurelhubert.ahbottomnavigation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class BottomNavigationSmallItemBaseBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final CustomTextView notification;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomTextView title;

  static {
    NONE = 0;
  }

  public BottomNavigationSmallItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView notification, FrameLayout root, ImageView icon, CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notification = notification;
    this.root = root;
    this.icon = icon;
    this.title = title;

  }
}
