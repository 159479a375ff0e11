/*
 * Action response holding a replaceable list of DepartmentData entries.
 */
package `in`.zennobex.android.api.response

import `in`.zennobex.android.api.model.DepartmentData

class LoadDepartmentResponse(var departmentList: List<DepartmentData>) : ActionResponse() {
}
