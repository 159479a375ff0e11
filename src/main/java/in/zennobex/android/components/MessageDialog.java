/*
 * A title-less dialog with a title, a message and up to two text buttons, taken from a layout.
 * onCreate looks up the four views. Every setter dereferences them, so setters must be called only
 * after the dialog has been created, through show() or create(). Passing null or empty text to a
 * setter sets that view to GONE, so the layout collapses around it.
 */
package in.zennobex.android.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import in.zennobex.android.activity.ClickHandler;
import in.zennobex.android.activity.ViewClickDispatcher;

public final class MessageDialog
extends Dialog
{
  /**
   * All four views stay null until onCreate runs.
   */
  private TextView dialogMessage;
  private TextView dialogTitle;
  private TextView leftButton;
  private TextView rightButton;
  
  public MessageDialog(Context context)
  {
    super(context);
  }
  
  public final void setLeftButtonText(String text)
  {
    if ((text != null) && (!text.isEmpty()))
    {
      leftButton.setVisibility(View.VISIBLE);
      leftButton.setText(text);
      return;
    }
    leftButton.setVisibility(View.GONE);
  }
  
  public final void setLeftClickListener(ClickHandler clickHandler)
  {
    // The handler must be a View.OnClickListener. The dialog does not dismiss itself, so the
    // handler has to do so if needed.
    leftButton.setOnClickListener(clickHandler);
  }
  
  public final void setMessage(String text)
  {
    if ((text != null) && (!text.isEmpty()))
    {
      dialogMessage.setVisibility(View.VISIBLE);
      dialogMessage.setText(text);
      return;
    }
    dialogMessage.setVisibility(View.GONE);
  }
  
  public final void setRightButtonText(String text)
  {
    if ((text != null) && (!text.isEmpty()))
    {
      rightButton.setVisibility(View.VISIBLE);
      rightButton.setText(text);
      return;
    }
    rightButton.setVisibility(View.GONE);
  }
  
  public final void setRightClickListener(ViewClickDispatcher clickDispatcher)
  {
    rightButton.setOnClickListener(clickDispatcher);
  }
  
  /**
   * This takes a String, so a call with a String argument uses this method rather than Dialog's
   * setTitle(CharSequence). That means it sets the layout's title view, not the window title.
   */
  public final void setTitle(String text)
  {
    if ((text != null) && (!text.isEmpty()))
    {
      dialogTitle.setVisibility(View.VISIBLE);
      dialogTitle.setText(text);
      return;
    }
    dialogTitle.setVisibility(View.GONE);
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Feature 1 is FEATURE_NO_TITLE. It has to be requested before setContentView, because the
    // window rejects feature requests once content is set.
    requestWindowFeature(1);
    setContentView(LayoutIds.dialog_layout);
    dialogTitle = ((TextView)findViewById(ViewIds.dialog_title));
    dialogMessage = ((TextView)findViewById(ViewIds.dialog_message));
    rightButton = ((TextView)findViewById(ViewIds.right_button));
    leftButton = ((TextView)findViewById(ViewIds.left_button));
  }
}
