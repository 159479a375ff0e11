/*
 * Plain holder of a single description string.
 */
package in.zennobex.android.api.model;

public class ReturnsProcedureSteps {

	public String description;
}
