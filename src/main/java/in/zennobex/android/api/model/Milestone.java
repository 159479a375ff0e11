/*
 * Serializable milestone entry whose date is a boxed Long and so may be null.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class Milestone implements Serializable {
	public String name;
	public Long date;
	public String milestoneType;
	public boolean presentMilestone;
	public String code;
}
