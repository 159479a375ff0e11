/*
 * A FrameLayout that inflates a floating action button with overlaid icons and a quantity badge,
 * with setters that switch each icon's visibility and show the cart count. Click listeners set on
 * this view are passed to the inner button, not the frame. The constructor installs a default
 * ClickHandler on the button, and any later setOnClickListener call replaces it.
 */
package in.zennobex.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import in.zennobex.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import in.zennobex.android.hspdp.ui.views.ClickHandler;

public class CircleCartButton extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    private FloatingActionButton mButton;
    private ImageView addIcon;
    private ImageView arrowIcon;
    private ImageView cartIcon;
    private TextView productQty;
    private ImageView uploadIcon;

    static {
        // Touches AppCompat static state when the class is loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public CircleCartButton(Context context) {
        // Delegates to the two-argument constructor so both paths inflate the layout and bind the
        // child views.
        this(context, null);
    }

    /**
     * The visibility setters take View constants such as VISIBLE, INVISIBLE or GONE.
     */
    public void setAddIconVisiable(int toggle) {
        this.addIcon.setVisibility(toggle);
    }


    public void setArrowIconVisibility(int toggle) {
        this.arrowIcon.setVisibility(toggle);
    }

    public void setCartQuantity(int quantity) {
        // Counts 1 to 8 show as digits on the circle badge, 9 or more show the cart_upper_limit
        // string instead, and 0 or negative clear both text and background.
        if (quantity > 0 && quantity < 9) {
            this.productQty.setText(String.valueOf(quantity));
            this.productQty.setBackgroundResource(R.drawable.circle1);
        } else if (quantity >= 9) {
            this.productQty.setText(getResources().getString(R.string.cart_upper_limit));
            this.productQty.setBackgroundResource(R.drawable.circle1);
        } else {
            this.productQty.setText("");
            this.productQty.setBackgroundDrawable(null);
        }
    }

    public void setCartVisibility(int visibility) {
        this.cartIcon.setVisibility(visibility);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Routing to the inner button replaces the ClickHandler set in the constructor; the frame
        // itself never receives a listener.
        this.mButton.setOnClickListener(listener);
    }

    public void setQtyVisibility(int toggle) {
        this.productQty.setVisibility(toggle);
    }

    public void setUploadIconVisible(int toggle) {
        this.uploadIcon.setVisibility(toggle);
    }

    public CircleCartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.floating_cart_button_layout, this);

        this.mButton = (FloatingActionButton) findViewById(R.id.floatingButton1);
        this.cartIcon = (ImageView) findViewById(R.id.cartIcon);
        this.productQty = (TextView) findViewById(R.id.productQty);
        this.addIcon = (ImageView) findViewById(R.id.add_iocn);
        this.uploadIcon = (ImageView) findViewById(R.id.cloud_upload_icon);
        this.arrowIcon = (ImageView) findViewById(R.id.arrowIcon);

        // Draws the cart icon without hardware acceleration.
        this.cartIcon.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.mButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        this.mButton.setOnClickListener(new ClickHandler(context, 16));
    }
}
