/*
 * Shows KidInfo entries in a RecyclerView, one swipeable row per kid. Each row's gender icon, name
 * and date line are styled by whether the kid is a boy, a girl or neither. onCreateViewHolder
 * inflates my_kid_item through inflateHolder, and onBindViewHolder reads the item from the
 * inherited items list. Row clicks open EditAndAddChildActivity for that kid, and the trash view
 * asks the host to delete it. Both click paths cast context to MyKidsActivity, so the constructor
 * must receive that activity or a click fails with a ClassCastException.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;

import in.zennobex.android.R;
import in.zennobex.android.activity.EditAndAddChildActivity;
import in.zennobex.android.activity.MyKidsActivity;
import in.zennobex.android.api.model.KidInfo;
import in.zennobex.android.model.RequestCode;

import java.text.MessageFormat;

import project.app.core.adapter.base.ContextListAdapter;
import project.app.core.util.CurrencyUtils;

public class MyKidAdapter extends ContextListAdapter {


    public MyKidAdapter(Context context) {
        super(context);
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView can add the view itself; the holder's
     * constructor binds its fields.
     */
    public MyKidViewHolder inflateHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_kid_item, parent, false);
        return new MyKidViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyKidViewHolder holder = (MyKidViewHolder) viewHolder;
        KidInfo kidInfo = (KidInfo) items.get(position);
        // Boy rows get a 45dp-wide icon with margins of 24, 16, 8 and 16dp (left, top, right,
        // bottom) and a light blue tint; dpToPx turns each dp value into pixels for the current
        // context.
        if (kidInfo.isBoy()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.genderImage.getLayoutParams();
            layoutParams.width = CurrencyUtils.dpToPx(context, 45.0F);
            layoutParams.setMargins(CurrencyUtils.dpToPx(context, 24.0F), CurrencyUtils.dpToPx(context, 16.0F),
                    CurrencyUtils.dpToPx(context, 8.0F), CurrencyUtils.dpToPx(context, 16.0F));
            holder.genderImage.setLayoutParams(layoutParams);
            // mutate() gives this row its own drawable state, so setTint does not recolour the
            // icon other rows share; DrawableCompat.wrap keeps tinting usable through the compat
            // layer.
            Drawable drawable = DrawableCompat.wrap(context.getResources().getDrawable(R.drawable.ic_boy).mutate());
            drawable.setTint(context.getResources().getColor(R.color.light_blue));
            holder.genderImage.setBackground(drawable);
        } else if (kidInfo.isGirl()) {
            // Girl rows change only the width to 60dp, through plain LayoutParams, and keep
            // whatever margins the params already hold.
            ViewGroup.LayoutParams layoutParams = holder.genderImage.getLayoutParams();
            layoutParams.width = CurrencyUtils.dpToPx(context, 60.0F);
            holder.genderImage.setLayoutParams(layoutParams);
            Drawable drawable = DrawableCompat.wrap(context.getResources().getDrawable(R.drawable.ic_girl).mutate());
            drawable.setTint(context.getResources().getColor(R.color.colorPrimary));
            holder.genderImage.setBackground(drawable);
        } else {
            // Kids that are neither boy nor girl get a narrower 24dp baby icon with a larger 32dp
            // left margin and the unknown_child tint.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.genderImage.getLayoutParams();
            layoutParams.width = CurrencyUtils.dpToPx(context, 24.0F);
            layoutParams.setMargins(CurrencyUtils.dpToPx(context, 32.0F), CurrencyUtils.dpToPx(context, 16.0F),
                    CurrencyUtils.dpToPx(context, 8.0F), CurrencyUtils.dpToPx(context, 16.0F));
            holder.genderImage.setLayoutParams(layoutParams);
            Drawable drawable = DrawableCompat.wrap(context.getResources().getDrawable(R.drawable.ic_baby).mutate());
            drawable.setTint(context.getResources().getColor(R.color.unknown_child));
            holder.genderImage.setBackground(drawable);
        }

        // The date line is a label string followed by birthday_format, with day, month and year
        // passed in that order as MessageFormat arguments {0}, {1} and {2}.
        if (kidInfo.isBoy() || kidInfo.isGirl()) {
            holder.nameText.setText(kidInfo.name);
            holder.birthdayText.setText(context.getString(R.string.birthday) +
                    MessageFormat.format(context.getString(R.string.birthday_format), kidInfo.day, kidInfo.month, kidInfo.year));
        } else {
            // No gender yet: shown as an expected baby with its due date
            holder.nameText.setText(context.getString(R.string.baby));
            holder.birthdayText.setText(context.getString(R.string.due_on) +
                    MessageFormat.format(context.getString(R.string.birthday_format), kidInfo.day, kidInfo.month, kidInfo.year));
        }
        // Both listeners are set again on every bind so a recycled row acts on its current item;
        // the position is captured at bind time, and deleteKid also receives the row's
        // SwipeLayout.
        holder.removeIcon.setOnClickListener(v -> ((MyKidsActivity) context).deleteKid(position, holder.swipeLayout));
        holder.relativeLayout.setOnClickListener(v -> openEditKid(position, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent);
    }

    /**
     * Puts the KidInfo at position into the intent under KID_INFO_EXTRA, which needs KidInfo to be
     * Parcelable or Serializable. It then starts the editor with KIDS_TO_KID_DETAIL_REQUEST_CODE,
     * so the result comes back to the MyKidsActivity.
     */
    public void openEditKid(int position, View view) {
        FragmentActivity activity = (MyKidsActivity) context;
        KidInfo kidInfo = (KidInfo) items.get(position);
        Intent intent = new Intent(activity, EditAndAddChildActivity.class);
        intent.putExtra("KID_INFO_EXTRA", kidInfo);
        activity.startActivityForResult(intent, RequestCode.KIDS_TO_KID_DETAIL_REQUEST_CODE);
    }

    public static final class MyKidViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textView2)
        public ImageView genderImage;
        @BindView(R.id.trash)
        public FrameLayout removeIcon;
        @BindView(R.id.textView)
        public TextView nameText;
        @BindView(R.id.textView1)
        public TextView birthdayText;
        @BindView(R.id.linear_layout_1)
        public LinearLayout itemContainer;
        @BindView(R.id.swipe_layout)
        public SwipeLayout swipeLayout;
        @BindView(R.id.relative_layout)
        public RelativeLayout relativeLayout;

        public MyKidViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
