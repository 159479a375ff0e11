/*
 * Empty class: declares no fields, constructors or methods of its own.
 */
package in.zennobex.android.util;

public class BroadcastReceiversUtils
{
}
