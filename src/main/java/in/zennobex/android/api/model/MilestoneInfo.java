/*
 * Serializable milestone name and code with a flag for the present milestone.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class MilestoneInfo implements Serializable {

	public String name;
	public String code;
	public boolean presentMilestone;
}
