/*
 * Inflates the message bar item layout, whose root FrameLayout holds a MessageBarNew child. It
 * fails fast, naming the child's resource, when that child is missing.
 */
package in.zennobex.android.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.LayoutIds;
import in.zennobex.android.components.ViewIds;
import in.zennobex.android.components.messagebar.MessageBarNew;

/**
 * container is the root FrameLayout itself; only messageBar is a separate child.
 */
public final class MessageBarNewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MessageBarNew messageBarView;

  private MessageBarNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull MessageBarNew messageBar) {
    this.rootView = rootView;
    this.container = container;
    this.messageBarView = messageBar;
  }

  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBarNewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // Not attached to parent, which only supplies layout parameters.
    View root = inflater.inflate(LayoutIds.item_message_bar, parent, false);
    int id;
    // Only the messageBar lookup can break out, so the exception below always names that id.
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here instead.
      FrameLayout container = (FrameLayout) root;

      id = ViewIds.messageBar;
      // Searches below the root, never the root itself.
      MessageBarNew messageBar = (MessageBarNew) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (messageBar == null) {
        break missingId;
      }

      return new MessageBarNewBinding((FrameLayout) root, container, messageBar);
    }
    String missingId = root.getResources().getResourceName(id);
    // The message carries the full resource name, in the form package:type/entry, to say which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
