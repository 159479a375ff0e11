/*
 * Serializable set of int spacing values for top, bottom, horizontal, inner, title and
 * call-to-action margins.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class Margins implements Serializable {

   public int ctaHorizontalMargin;
   public int top;
   public int ctaTopMargin;
   public int innerVerticalMargin;
   public int bottom;
   public int horizontal;
   public int innerHorizontalMargin;
   public int titleBottomMargin;

}
