/*
 * Shows a list of departments taken from a JSON string cached in app preferences; this fragment
 * makes no network request. onCreateView inflates the binding. onViewCreated then uses it to
 * connect a DepartmentAdapter, a click handler and a scroll listener, each of which gets this
 * fragment. The list is filled once, when the view is created.
 */
package `in`.zennobex.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.zennobex.android.adapter.DepartmentAdapter
import `in`.zennobex.android.api.response.LoadDepartmentResponse
import `in`.zennobex.android.databinding.DepartmentListBinding
import `in`.zennobex.android.db.AppPreferences

class DepartmentListFragment : Fragment() {

    /**
     * Set in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: DepartmentAdapter

    /**
     * Assigned in onCreateView, so code that runs before the view exists must not use it.
     */
    lateinit var binding: DepartmentListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DepartmentListBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter = DepartmentAdapter()
        listAdapter.setDepartmentItemClicked(DepartmentItemClickHandler(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = listAdapter

        // If the preference key is missing or the parsed list is null, the adapter stays empty and
        // no refresh happens.
        val response = getDepartmentResponse()
        response?.departmentList?.let { departmentDataList ->
            listAdapter.setDepartmentDataList(departmentDataList)
            // A full refresh is enough because this is the only place the list is set.
            listAdapter.notifyDataSetChanged()
        }

        // The scroll listener is added after the data is loaded and is given this fragment.
        binding.recyclerView.addOnScrollListener(AppBarCollapseListener(this))
    }

    companion object {
        /**
         * Returns null when the "departmentData" key is absent. Otherwise the stored string is
         * parsed with the app's shared Gson instance.
         */
        private fun getDepartmentResponse(): LoadDepartmentResponse? {
            return if (AppPreferences.getPreferences().contains("departmentData")) {
                AppPreferences.getGson().fromJson(
                    AppPreferences.getPreferences().getString("departmentData", ""),
                    LoadDepartmentResponse::class.java
                )
            } else null
        }
    }
}
