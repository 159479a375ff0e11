/*
 * Lets the customer pick the quantity, reason and optional comment for one returnable item.
 * onCreate restores any earlier choices from the item passed in the intent and builds a horizontal
 * quantity list and a reason list. The two adapters report choices back through the public
 * setters. finishSelection checks that both a quantity and a reason are set, writes them and a
 * prorated subtotal into the item, and returns it with its position as the activity result.
 */
package in.zennobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.parent.BaseNavigationActivity;
import in.zennobex.android.adapter.ReturnOptionsQtyAdapter;
import in.zennobex.android.adapter.ReturnReasonAdapter;
import in.zennobex.android.api.model.ReturnReasons;
import in.zennobex.android.api.response.OrderReturnInfoResponse;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Quantity, reason and comment of one item being returned (ReturnOptionsQtyAdapter and
 * ReturnReasonAdapter report the choices here). Done hands the item back to OrderReturnActivity.
 */
public class ReturnableItemDetailsActivity extends BaseNavigationActivity {

    private ViewDataBinding binding;
    private OrderReturnInfoResponse.ReturnableOrderItem returnableItem;
    private int position;
    /**
     * Kept as the text shown in the quantity list and parsed only in finishSelection; null means
     * none chosen yet.
     */
    private String selectedQuantity;
    private String selectedReason;
    private String writtenComment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.return_options, mainLayout, true);
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            AppUtils.setupActionBar(this, actionBar);
            actionBar.setTitle(getString(R.string.order_return_titles));
        }
        returnableItem = (OrderReturnInfoResponse.ReturnableOrderItem) getIntent().getSerializableExtra("returnableItem");
        // -1 when the caller sent no position; it is returned unchanged in the result.
        position = getIntent().getIntExtra("position", -1);
        List<ReturnReasons> reasons = (List<ReturnReasons>) getIntent().getSerializableExtra("returnReasons");
        if (reasons == null) {
            reasons = new ArrayList<>();
        }
        selectedReason = returnableItem.selectedReturnReason;
        writtenComment = returnableItem.writtenComment;

        // One choice per unit ordered; a reason already given keeps its quantity marked.
        List<String> quantities = new ArrayList<>();
        // Quantities run from 1 to initialQty, for example "1", "2", "3" for three units; an
        // initialQty of 0 gives an empty list.
        for (int i = 1; i <= returnableItem.initialQty; i++) {
            quantities.add(String.valueOf(i));
        }
        // The adapter gets the earlier quantity value itself, for example 2 for two units, or -1
        // when no reason was saved. selectedQuantity is preset only in the first case, so an item
        // with no saved reason still needs a quantity picked.
        int selectedQtyPosition = selectedReason != null ? returnableItem.returnableQty : -1;
        if (selectedQtyPosition != -1) {
            selectedQuantity = String.valueOf(returnableItem.returnableQty);
        }
        RecyclerView qtyList = binding.getRoot().findViewById(R.id.return_items_option_qty);
        qtyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        qtyList.setAdapter(new ReturnOptionsQtyAdapter(this, quantities, selectedQtyPosition));

        // Matched by description. The found index is passed plus one, so the first reason gives 1
        // and no match gives -1; with duplicate descriptions the last one wins.
        int previousReason = -1;
        for (int i = 0; i < reasons.size(); i++) {
            if (reasons.get(i).description != null && reasons.get(i).description.equals(selectedReason)) {
                previousReason = i + 1;
            }
        }
        RecyclerView reasonList = binding.getRoot().findViewById(R.id.return_items_option_reasons_list);
        reasonList.setLayoutManager(new LinearLayoutManager(this));
        reasonList.setAdapter(new ReturnReasonAdapter(this, reasons, previousReason, writtenComment));

        View doneButton = binding.getRoot().findViewById(R.id.order_return_quantity_option);
        doneButton.setOnClickListener(v -> finishSelection());
    }

    public final void setSelectedQuantity(String quantity) {
        selectedQuantity = quantity;
    }

    public final void setSelectedReason(String reason) {
        selectedReason = reason;
    }

    public final void setWrittenComment(String comment) {
        writtenComment = comment;
    }

    /**
     * A quantity and a reason are both needed; the item goes back with them and can be edited
     * again later.
     */
    public final void finishSelection() {
        // Both must be set; otherwise the snackbar asks for them and the screen stays open.
        if (selectedQuantity == null || selectedReason == null) {
            ToastUtils.showSnackbar(this, 2, getString(R.string.return_item_reason));
            return;
        }
        returnableItem.returnableQty = Integer.parseInt(selectedQuantity);
        returnableItem.selectedReturnReason = selectedReason;
        returnableItem.writtenComment = writtenComment;
        // The refund is prorated by the returned share; for example, returnRefund 900 with 2 of 3
        // units gives 600. An initialQty of 0 keeps the full returnRefund and avoids dividing by
        // zero.
        returnableItem.subTotal = returnableItem.initialQty > 0 ? returnableItem.returnRefund * returnableItem.returnableQty / returnableItem.initialQty : returnableItem.returnRefund;
        returnableItem.showEdit = true;
        Intent data = new Intent();
        data.putExtra("returnableItem", returnableItem);
        data.putExtra("position", position);
        // RESULT_OK carries the updated item and its position; backing out instead sends no such
        // result.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
