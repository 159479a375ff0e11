/*
 * Response holding a title, subtitle, image URL and ordered procedure steps for return invoices.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.ReturnsProcedureSteps;

import java.util.List;

public class ReturnsInvoiceResponse extends ActionResponse {

    public String title;
    public String subTitle;
    public String imageUrl;
    public List<ReturnsProcedureSteps> steps;

}
