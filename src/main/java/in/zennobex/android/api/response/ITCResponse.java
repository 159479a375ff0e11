/*
 * Adds a list of ITCGender entries to the shared response fields.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.model.ITCGender;

import java.util.List;

public class ITCResponse extends ActionResponse {
    public List<ITCGender> genderList;
}
