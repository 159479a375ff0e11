/*
 * Looks up the adapter's item-click function at tap time, through DepartmentPageAdapter's static
 * accessor, and calls it with the department's id and the h1 of its label; when no function is set
 * the tap is ignored. The raw Function2 type means the argument types aren't checked at compile
 * time.
 */
package in.zennobex.android.adapter;

import android.view.View;

import in.zennobex.android.api.model.DepartmentData;

import kotlin.jvm.functions.Function2;

/**
 * Tap on a department card of DepartmentPageAdapter: reports the department's id and first label
 * line to the adapter's item-click function, if one is set.
 */
public final class DepartmentClickListener implements View.OnClickListener {
    private final DepartmentPageAdapter adapter;
    private final DepartmentData departmentData;

    public DepartmentClickListener(DepartmentPageAdapter adapter, DepartmentData departmentData, int eventId) {
        this.adapter = adapter;
        this.departmentData = departmentData;
    }

    @Override
    public void onClick(View view) {
        Function2 clicked = DepartmentPageAdapter.getDepartmentItemClicked(adapter);
        if (clicked != null) {
            clicked.invoke(departmentData.getId(), departmentData.getLabel().getH1());
        }
    }
}
