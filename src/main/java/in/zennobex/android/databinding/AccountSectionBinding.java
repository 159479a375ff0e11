/*
 * Inflates the account item layout, finds its child views by id and keeps them in final fields for
 * callers. The constructor is private, so inflate() is the only way to build one. It inflates the
 * layout without attaching it to the parent, then checks each required child in turn inside a
 * labeled block. The first lookup that returns null breaks out of the block with that view's id
 * still in id. The code after the block turns that id into a resource name and throws
 * NullPointerException, and getRoot() hands back the inflated RelativeLayout.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * 个人中心
 */
public final class AccountSectionBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final CustomTextView creditText;

    @NonNull
    public final CustomTextView subtitleText;

    @NonNull
    public final CustomTextView titleText;

    /**
     * inflate() passes the root view as both rootView and container, so getRoot() and the
     * container field refer to the same RelativeLayout.
     */
    private AccountSectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
        @NonNull RelativeLayout container, @NonNull CustomTextView subtitleText, @NonNull
        CustomTextView titleText,
        @NonNull CustomTextView creditText, @NonNull ImageView lockIcon,
        @NonNull LinearLayout textContainer, @NonNull
        RelativeLayout titleContainer) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.creditText = creditText;
        this.lockIcon = lockIcon;
    }

    @NonNull
    public final RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountSectionBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and may be null; the
        // caller must add getRoot() to a view tree itself.
        View root = inflater.inflate(R.layout.account_item_layout, parent, false);
        // Holds the id of the view being looked up, so the code after the block knows which view
        // was missing.
        int id;
        missingId: {
            id = R.id.accountItemIcon;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (icon == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so it never takes the missing-id path; a
            // root of another type would throw ClassCastException here.
            RelativeLayout container = (RelativeLayout) root;

            id = R.id.accountItemSubText;
            CustomTextView subtitleText = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.accountItemText;
            CustomTextView titleText = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.credit;
            CustomTextView creditText = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (creditText == null) {
                break missingId;
            }

            id = R.id.locked;
            ImageView lockIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (lockIcon == null) {
                break missingId;
            }

            id = R.id.text_container;
            LinearLayout textContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (titleContainer == null) {
                break missingId;
            }

            return new AccountSectionBinding((RelativeLayout) root, icon, container, subtitleText,
                titleText, creditText, lockIcon, textContainer, titleContainer);
        }
        // Reached only through a break. For example, if R.id.credit is absent, id still holds that
        // value and the message names its resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
