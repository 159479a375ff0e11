/*
 * Timer settings for a tile image: an end time, a threshold, text with its color and position, and
 * the text shown after the timer ends.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class TileGridTimer implements Serializable{
    public long timerThreshold;

    public long endTime;

    public String text;

    public String color;

    public String position;

    public String textAfterTimerEnds;

    public String type;
}
