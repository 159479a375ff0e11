/*
 * RecyclerView list adapter that shows Testimonial items through a data-binding layout. The
 * DiffUtil callback lets ListAdapter work out the changes between submitted lists.
 * onCreateViewHolder inflates one binding per holder, and onBindViewHolder hands the item at a
 * position to the holder, which sets it on the binding.
 */
package in.zennobex.android.components;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.model.Testimonial;

import kotlin.jvm.internal.Intrinsics;

import in.zennobex.android.databinding.TestimonialItemBinding;

public final class TestimonialAdapter extends ListAdapter {

    public TestimonialAdapter() {
        super(new TestimonialDiffCallback());
    }

    @Override
    public TestimonialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter((Object) parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates against the parent to get its layout params but with attachToParent false,
        // since RecyclerView attaches item views itself.
        TestimonialItemBinding binding = TestimonialItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue((Object) binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new TestimonialViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestimonialViewHolder testimonialHolder = (TestimonialViewHolder) holder;
        Intrinsics.checkNotNullParameter((Object) testimonialHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        testimonialHolder.bind((Testimonial) item);
    }

    public static final class TestimonialViewHolder extends RecyclerView.ViewHolder {
        private final TestimonialItemBinding binding;

        public TestimonialViewHolder(TestimonialItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter((Object) binding, "binding");
            this.binding = binding;
        }

        public final void bind(Testimonial testimonial) {
            TestimonialItemBinding binding = this.binding;
            binding.setTestimonial(testimonial);
            // Applies the new binding values at once, so the row shows the item during this bind
            // pass rather than at the next frame.
            binding.executePendingBindings();
        }
    }

    public static final class TestimonialDiffCallback extends DiffUtil.ItemCallback<Testimonial> {
        @Override
        public boolean areItemsTheSame(Testimonial oldItem, Testimonial newItem) {
            return Intrinsics.areEqual((Object) oldItem, (Object) newItem);
        }

        @Override
        public boolean areContentsTheSame(Testimonial oldItem, Testimonial newItem) {
            return Intrinsics.areEqual((Object) oldItem, (Object) newItem);
        }
    }
}
