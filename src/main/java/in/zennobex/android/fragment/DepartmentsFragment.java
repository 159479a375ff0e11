/*
 * Lists departments from a response cached as JSON in shared preferences under "departmentData".
 * It uses a DepartmentPageAdapter inside an UnScrollRecyclerView, and no network request is made
 * here. Clicks go to a DepartmentClickListener built from this fragment, and scroll events go to a
 * DepartmentScrollListener built from the root view. Without a cached response the list is left as
 * the new adapter starts.
 */
package in.zennobex.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.zennobex.android.R;
import in.zennobex.android.adapter.DepartmentPageAdapter;
import in.zennobex.android.api.response.LoadDepartmentResponse;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.db.AppRecordData;

import java.util.LinkedHashMap;
import java.util.Map;


import kotlin.jvm.internal.Intrinsics;


public final class DepartmentsFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Emptied in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Set in onCreateView; read it through requireListAdapter.
     */
    public DepartmentPageAdapter listAdapter;

    /**
     * Throws Kotlin's UninitializedPropertyAccessException naming listAdapter when called before
     * onCreateView; that call always throws, so the throw after it is never reached.
     */
    public final DepartmentPageAdapter requireListAdapter() {
        DepartmentPageAdapter adapter = this.listAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.department_fragment, container, false);
        listAdapter = new DepartmentPageAdapter();
        requireListAdapter().setDepartmentItemClicked(new DepartmentClickListener(this));

        ((UnScrollRecyclerView) view.findViewById(R.id.departmentsRecyclerView)).setLayoutManager(new LinearLayoutManager(this.getActivity()));
        ((UnScrollRecyclerView) view.findViewById(R.id.departmentsRecyclerView)).setAdapter(requireListAdapter());

        // Parsed with the shared Gson instance only when the key exists; a missing key gives null
        // and leaves the list empty.
        LoadDepartmentResponse departmentResponse = AppRecordData.getPreferences().contains("departmentData") ? AppRecordData.getGson().fromJson(AppRecordData.getPreferences().getString("departmentData", ""), LoadDepartmentResponse.class) : null;

        // The data is applied only when the parsed response actually holds a department list.
        if (departmentResponse != null && departmentResponse.getDepartmentList() != null) {
            this.requireListAdapter().setDepartmentDataList(departmentResponse.getDepartmentList());
            this.requireListAdapter().notifyDataSetChanged();
        }

        ((UnScrollRecyclerView) view.findViewById(R.id.departmentsRecyclerView)).addOnScrollListener(new DepartmentScrollListener(view));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

}
