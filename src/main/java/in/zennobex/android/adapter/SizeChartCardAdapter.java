/*
 * Fills a ListView-style list in which each row is one size chart card, recycling rows through the
 * holder kept in the view's tag. Every getView resets the card from its SizeChartDTO. A chart
 * without parameter names shows only the illustration. A chart with names builds a grid of
 * SizeChartTabItem cells for a new SizeChartAdapter, sizes the table, and wires the in/cm/lb/kg
 * buttons to that adapter. It then adds the illustration, cue images and notes. The button labels,
 * set once per inflated row, are the strings the check listener passes to setValueUnit.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.adapter.base.ListAdapterBase;
import in.zennobex.android.api.response.SizeChartResponse;
import in.zennobex.android.common.helper.ScreenMetrics;
import in.zennobex.android.components.list.decorator.ListDividerDecoration;
import in.zennobex.android.databinding.SizeChartItemBinding;
import in.zennobex.android.model.SizeChartTabItem;
import in.zennobex.android.network.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one size-chart card per SizeChartDTO. Each bind's unit radios switch the table adapter
 * made in that same bind, the one its row shows.
 */
public final class SizeChartCardAdapter extends ListAdapterBase<SizeChartResponse.SizeChartDTO> {

    public SizeChartCardAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SizeChartViewHolder holder;
        View view;

        // Only a freshly inflated row gets the cue area height, the info icon and the unit labels;
        // recycled rows keep them.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            SizeChartItemBinding binding = DataBindingUtil.inflate
                    (inflater, R.layout.size_chart_item, parent, false);
            view = binding.getRoot();
            holder = new SizeChartViewHolder(binding);
            // The cue container is made as tall as the screen is wide, matching the square
            // illustration set on each bind.
            holder.getItemBinding().cueContainer.getLayoutParams().height = ScreenMetrics.screenWidth;
            holder.getItemBinding().infoText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().
                    getDrawable(R.drawable.ic_info), null, null, null);
            holder.getItemBinding().inButton.setText("in");
            holder.getItemBinding().cmButton.setText("cm");
            holder.getItemBinding().lbButton.setText("lb");
            holder.getItemBinding().kgButton.setText("kg");
            view.setTag(holder);
        } else {
            holder = (SizeChartViewHolder) convertView.getTag();
            view = convertView;
        }

        SizeChartResponse.SizeChartDTO item = items.get(position);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenMetrics.screenWidth, ScreenMetrics.screenWidth);
        holder.getItemBinding().illustrationImage.setLayoutParams(layoutParams);
        // Cue images from the row's previous chart are removed before this chart adds its own.
        holder.getItemBinding().cueContainer.removeAllViews();
        //For Important Info
        if (TextUtils.isEmpty(item.importantInfo)) {
            holder.getItemBinding().importantInfoContainer.setVisibility(View.GONE);
        } else {
            holder.getItemBinding().importantInfoContainer.setVisibility(View.VISIBLE);
            holder.getItemBinding().importantInfoText.setText(item.importantInfo);
        }

        // Without parameter names there is no table. The illustration loads only when its URL is
        // non-blank after trimming; otherwise the image is cleared.
        if (item.parameterNamesList == null) {
            holder.getItemBinding().parameterContainer.setVisibility(View.GONE);
            holder.getItemBinding().cueLabel.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(item.illustrationImageUrl) && item.illustrationImageUrl.trim().length() >0)
            holder.getItemBinding().illustrationImage.loadUrlWithOptions(item.illustrationImageUrl, true, true);
            else
            holder.getItemBinding().illustrationImage.clearImage();
        } else {
            holder.getItemBinding().parameterContainer.setVisibility(View.VISIBLE);
            ListDividerDecoration dividerDecoration = new ListDividerDecoration(context);
            dividerDecoration.useGridLayout(2);
            holder.getItemBinding().sizeTable.addItemDecoration(dividerDecoration);

            int noOfColumn, noOfRows;
            // noOfColumn becomes the grid's span count: one cell for the parameter name plus one
            // per size.
            noOfColumn = item.sizeChartParameterValueDTOList.size() + 1;
            noOfRows = item.parameterNamesList.size();

            ArrayList<SizeChartTabItem> sizeChartItemList = new ArrayList();

            // Cells are added one parameter at a time: the name, then that parameter's value from
            // each size. Example: parameters Chest and Waist with sizes S and M give Chest, S
            // chest, M chest, Waist, S waist, M waist, with noOfColumn 3 and noOfRows 2. Every
            // valueList and parameterMeasureTypeList must hold an entry for each parameter index,
            // or get throws IndexOutOfBoundsException.
            for (int i = 0; i < item.parameterNamesList.size(); i++) {
                String name = item.parameterNamesList.get(i);
                String mapToUnit = "", measureType = "";
                String lengthUnit = item.lengthUnit;
                String weightUnit = item.weightUnit;

                // The name cell carries an empty measure type. The value cells below carry the
                // parameter's type from parameterMeasureTypeList.
                sizeChartItemList.add(new SizeChartTabItem(name, mapToUnit, lengthUnit, weightUnit));

                for (int j = 0; j < item.sizeChartParameterValueDTOList.size(); j++) {
                    String value = item.sizeChartParameterValueDTOList.get(j).valueList.get(i);
                    measureType = item.parameterMeasureTypeList.get(i);
                    lengthUnit = item.lengthUnit;
                    weightUnit = item.weightUnit;

                    sizeChartItemList.add(new SizeChartTabItem(value, measureType, lengthUnit, weightUnit));
                }
            }

            final SizeChartAdapter sizeCharTableAdapter = new SizeChartAdapter(context, sizeChartItemList, noOfColumn, noOfRows);
            // INVISIBLE rather than GONE keeps the hint's space in the layout when the table fits.
            if(sizeCharTableAdapter.isWideTable()){
                holder.getItemBinding().scrollHint.setVisibility(View.VISIBLE);
            } else {
                holder.getItemBinding().scrollHint.setVisibility(View.INVISIBLE);
            }
            holder.getItemBinding().sizeTable.setAdapter(sizeCharTableAdapter);
            // In a horizontal grid the span count is the number of cells stacked down each column,
            // so each parameter fills one column, with its name on top and one value per size
            // below it, and columns scroll sideways.
            GridLayoutManager layoutManager = new GridLayoutManager(context, noOfColumn, RecyclerView.HORIZONTAL, false);

            holder.getItemBinding().sizeTable.setLayoutManager(layoutManager);

            int sizeChartHeaderRowHeight = context.getResources().getDimensionPixelSize(R.dimen.size_chart_table_header_height);
            int sizeChartItemHeight = context.getResources()
                    .getDimensionPixelSize(R.dimen.size_chart_table_item_height);
            int sizeChartRowCount = item.sizeChartParameterValueDTOList.size();
            // The height fits the header cell plus one cell per size: with two sizes it is header
            // height + 2 × item height.
            int height = sizeChartHeaderRowHeight + sizeChartRowCount * sizeChartItemHeight;
            RelativeLayout.LayoutParams tableLayoutParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            holder.getItemBinding().sizeTable.setLayoutParams(tableLayoutParams);

            // The defaults are checked before the listener is attached. A recycled row may still
            // hold the previous bind's listener, which only reaches that bind's table adapter, no
            // longer shown; the new one already starts in cm and kg.
            holder.getItemBinding().cmButton.setChecked(true);
            holder.getItemBinding().kgButton.setChecked(true);

            // The lambda captures this bind's table adapter. Only a button becoming checked
            // changes the unit; unchecking is ignored.
            CompoundButton.OnCheckedChangeListener checkListener = (buttonView, isChecked) -> {
                if (isChecked) {
                    sizeCharTableAdapter.setValueUnit(buttonView.getText().toString());
                }
            };

            holder.getItemBinding().inButton.setOnCheckedChangeListener(checkListener);
            holder.getItemBinding().cmButton.setOnCheckedChangeListener(checkListener);
            holder.getItemBinding().lbButton.setOnCheckedChangeListener(checkListener);
            holder.getItemBinding().kgButton.setOnCheckedChangeListener(checkListener);

            // The length and weight hints appear only if some parameter has measure type L or W.
            holder.getItemBinding().lengthHint.setVisibility(item.parameterMeasureTypeList.contains("L") ? View.VISIBLE : View.GONE);
            holder.getItemBinding().weightHint.setVisibility(item.parameterMeasureTypeList.contains("W") ? View.VISIBLE : View.GONE);

            // An empty illustration URL also hides the cue label and divider, and no cue images
            // are added.
            if (!TextUtils.isEmpty(item.illustrationImageUrl)) {
                holder.getItemBinding().illustrationImage.loadUrlWithOptions(item.illustrationImageUrl, true, true);

                if (item.cueImageUrlList != null) {
                    // Cue images are added on every bind; those of earlier binds were removed
                    // above, so a recycled row shows only this chart's cues.
                    for (String url : item.cueImageUrlList) {
                        ViewGroup group = holder.getItemBinding().cueContainer;
                        // Each cue is a full-size image pinned to the top with FIT_START. Cues are
                        // layered inside the cue container in list order, and later ones are drawn
                        // over earlier ones.
                        NetworkImageView networkImageView = new NetworkImageView(context);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        networkImageView.setScaleType(ImageView.ScaleType.FIT_START);
                        networkImageView.setLayoutParams(params);
                        networkImageView.loadUrlWithOptions(url, true, true);
                        group.addView(networkImageView);

                    }

                }
                holder.getItemBinding().cueLabel.setVisibility(View.VISIBLE);
                holder.getItemBinding().cueDivider.setVisibility(View.VISIBLE);
            } else {
                holder.getItemBinding().cueLabel.setVisibility(View.GONE);
                holder.getItemBinding().cueDivider.setVisibility(View.GONE);
            }
            if (item.notesList != null && item.notesList.size() > 0) {
                TextView notesTextView = holder.getItemBinding().notesText;
                List<String> notes = item.notesList;

                String notesHtmlString = context.getString(R.string.size_note);

                // The notes become HTML after the size_note text: each point gets a bold middle
                // dot before it and a <br/> after it. Html.fromHtml then turns the whole string
                // into styled text.
                StringBuilder sb = new StringBuilder(notesHtmlString);
                for (String notesPoint : notes) {
                    sb.append("<b>\u00B7</b> ");
                    sb.append(notesPoint);
                    sb.append("<br/>");
                }
                Spanned notesString = Html.fromHtml(sb.toString());
                notesTextView.setText(notesString);

                holder.getItemBinding().notesText.setVisibility(View.VISIBLE);
                holder.getItemBinding().notesDivider.setVisibility(View.VISIBLE);
            } else {
                holder.getItemBinding().notesText.setVisibility(View.GONE);
                holder.getItemBinding().notesDivider.setVisibility(View.GONE);
            }
            holder.getItemBinding().cmButton.setChecked(true);
            holder.getItemBinding().kgButton.setChecked(true);
        }

        return view;
    }

    /**
     * A plain holder kept in the row view's tag, giving getView the data binding of a recycled
     * row.
     */
    public static final class SizeChartViewHolder {
        private SizeChartItemBinding itemBinding;

        public SizeChartViewHolder(SizeChartItemBinding itemBinding) {
            this.itemBinding = itemBinding;
        }

        public SizeChartItemBinding getItemBinding() {
            return itemBinding;
        }
    }
}
