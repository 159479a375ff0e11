/*
 * Abstract base that holds the views of a bottom navigation item: a frame, an icon, a title and a
 * notification text. A subclass finds these views in the inflated layout and passes them in. The
 * constructor forwards the binding component, root view and local field count to ViewDataBinding,
 * then stores each view in a final field.
 */
package com.aurelhubert.ahbottomnavigation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class BottomNavigationItemBaseBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final TextView notification;

  static {
    NONE = 0;
  }

  public BottomNavigationItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout root, ImageView icon, CustomTextView title, TextView notification, TextView notification_dot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.notification = notification;

  }
}
