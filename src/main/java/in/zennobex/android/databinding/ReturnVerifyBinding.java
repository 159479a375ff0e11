/*
 * View binding for the return verification screen. It inflates the layout with no parent and
 * exposes the root ConstraintLayout and a required ViewPager2.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import in.zennobex.android.R;

public final class ReturnVerifyBinding {

	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final ViewPager2 viewPager;

	/**
	 * The constraintLayout argument is the same object as rootView and is not stored.
	 */
	private ReturnVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout,
							@NonNull ViewPager2 pager) {
		this.rootView = rootView;
		this.viewPager = pager;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ReturnVerifyBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the root's layout_ attributes are not applied until a caller adds
		// the view to a parent.
		View root = inflater.inflate(R.layout.activity_return_verify, null, false);
		ConstraintLayout constraintLayout = (ConstraintLayout) root;
		int i = R.id.viewPager;
		ViewPager2 pager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
		// If the layout lacks the viewPager id, inflate throws a NullPointerException that names
		// the resource instead of returning a binding.
		if (pager == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(
					root.getResources().getResourceName(i)));
		}
		return new ReturnVerifyBinding((ConstraintLayout) root, constraintLayout, pager);
	}
}
