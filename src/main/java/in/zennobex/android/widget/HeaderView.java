/*
 * A LinearLayout whose headerText child is bound by ButterKnife once inflation finishes; after
 * that, setTextSize resizes that text.
 */
package in.zennobex.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Title block of a collapsing screen header: holds the header text (R.id.header_text, bound by
 * HeaderView_ViewBinding), whose size and position the header behaviours change while the app bar
 * scrolls.
 */
public class HeaderView extends LinearLayout {

    public TextView headerText;

    public HeaderView(Context context) {
        super(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait for onFinishInflate, when the children exist. Before then headerText
        // is null, and setTextSize would throw.
        ButterKnife.bind(this);
    }

    public void setTextSize(float size) {
        headerText.setTextSize(size);
    }
}
