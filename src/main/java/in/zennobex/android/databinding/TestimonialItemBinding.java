/*
 * Abstract data binding base for a testimonial row with an avatar image, message text, name text
 * and date text. Callers create it through inflate, which inflates testimonial_item with the
 * default binding component. They then hand it a Testimonial through setTestimonial, which the
 * concrete subclass implements.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.model.Testimonial;
import in.zennobex.android.network.widget.NetworkImageView;

public abstract class TestimonialItemBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final NetworkImageView avatarImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final CustomTextView nameText;
    @NonNull
    public final CustomTextView dateText;

    /**
     * Public and non-final, so it is null until assigned and can be read by any caller.
     */
    public Testimonial testimonial;

    public TestimonialItemBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView nameText,
                                     TextView messageText, NetworkImageView avatarImage, CustomTextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.messageText = messageText;
        this.avatarImage = avatarImage;
        this.dateText = dateText;
    }

    public abstract void setTestimonial(@Nullable Testimonial testimonial);

    @NonNull
    public static TestimonialItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.testimonial_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
