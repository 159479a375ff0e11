/*
 * Extends ForceUpdateResponse with a single boolean flag named registed.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.domain.model.extras.ForceUpdateResponse;

public class CustomerExistsResponse extends ForceUpdateResponse {
    public boolean registed;
}
