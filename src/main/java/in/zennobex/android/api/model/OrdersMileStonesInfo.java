/*
 * Serializable milestone message with two booleans for progress and status.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class OrdersMileStonesInfo implements Serializable {
	public String message;
	public boolean halfWayToNextMileStone;
	public boolean statusOn;

}
