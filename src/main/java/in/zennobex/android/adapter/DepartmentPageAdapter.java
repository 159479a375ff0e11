/*
 * Shows departments as rows with two header lines and an image, and gives each row a click
 * listener that receives this adapter and the bound DepartmentData. The list starts empty, so
 * getItemCount returns 0 until setDepartmentDataList supplies data; onBindViewHolder then hands
 * each position's entry to DepartmentViewHolder.bind. One layout serves every row, so there is a
 * single view type.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.zennobex.android.common.util.StringUtils2;

import in.zennobex.android.R;
import in.zennobex.android.api.model.DepartmentData;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class DepartmentPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by reference in setDepartmentDataList; the adapter keeps no copy of the caller's
     * list.
     */
    private List<DepartmentData> departmentDataList = (List<DepartmentData>) (new ArrayList());
    private Function2<? super Integer, ? super String, Unit> departmentItemClicked;

    /**
     * Static accessor keyed by adapter instance; returns null until setDepartmentItemClicked runs.
     */
    public static final Function2 getDepartmentItemClicked(DepartmentPageAdapter adapter) {
        return adapter.departmentItemClicked;
    }

    /**
     * Every holder is a DepartmentViewHolder because onCreateViewHolder creates no other kind, so
     * the cast always holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DepartmentPageAdapter.DepartmentViewHolder) holder).bind(this.departmentDataList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.department_page_item_layout, parent, false);
        return new DepartmentPageAdapter.DepartmentViewHolder(itemView);
    }

    /**
     * Swaps the list without calling any notify method, so the caller must notify RecyclerView
     * after setting data or the shown rows stay stale.
     */
    public final void setDepartmentDataList(List<DepartmentData> departmentDataList) {
        this.departmentDataList = departmentDataList;
    }

    public final void setDepartmentItemClicked(Function2<? super Integer, ? super String, Unit> departmentItemClicked) {
        this.departmentItemClicked = departmentItemClicked;
    }

    @Override
    public int getItemCount() {
        return this.departmentDataList.size();
    }

    public final class DepartmentViewHolder extends RecyclerView.ViewHolder {
        public static final int sectionIndex = 0;
        private final View containerView;

        public DepartmentViewHolder(View containerView) {
            super(containerView);
            this.containerView = containerView;
            new LinkedHashMap<>();
        }

        /**
         * Each view is found with findViewById on every bind, since no cache is kept; the row's
         * click listener is rebuilt from this adapter, the department and 4 each time.
         */
        public final void bind(DepartmentData departmentData) {
            StringUtils2 validation = StringUtils2.INSTANCE;
            // A field that fails validation clears its view, so a recycled holder does not
            // keep the header or image of an earlier department.
            if (validation.isValid(departmentData.getLabel().getH1())) {
                CustomTextView header1 = (CustomTextView) this.containerView.findViewById(R.id.header1);
                header1.setText(departmentData.getLabel().getH1());
            } else {
                ((CustomTextView) this.containerView.findViewById(R.id.header1)).setText("");
            }

            if (validation.isValid(departmentData.getLabel().getH2())) {
                CustomTextView header2 = (CustomTextView) this.containerView.findViewById(R.id.header2);
                header2.setText(departmentData.getLabel().getH2());
            } else {
                ((CustomTextView) this.containerView.findViewById(R.id.header2)).setText("");
            }

            // On the failing branch Glide's clear cancels any request still loading into this
            // view, so an image asked for by an earlier department cannot land after the view has
            // been emptied.
            if (validation.isValid(departmentData.getImageUrl())) {
                int departmentItemImage = R.id.departmentItemImage;
                Glide.with(((NetworkImageView) containerView.findViewById(departmentItemImage)).getContext()).load(departmentData.getImageUrl()).into((NetworkImageView) this.containerView.findViewById(departmentItemImage));
            } else {
                NetworkImageView departmentImageView = (NetworkImageView) this.containerView.findViewById(R.id.departmentItemImage);
                Glide.with(departmentImageView.getContext()).clear(departmentImageView);
                departmentImageView.setImageDrawable(null);
            }

            ((RelativeLayout) this.containerView.findViewById(R.id.departmentItemLayout)).setOnClickListener(new DepartmentClickListener(DepartmentPageAdapter.this, departmentData, 4));
        }
    }
}
