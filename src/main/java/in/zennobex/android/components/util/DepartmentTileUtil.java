/*
 * Lazily created singleton whose department list and search background URL live in static fields.
 * Static setters fill these fields, and callers may reach the setters through getInstance. The
 * class exposes no getter for either value.
 */
package in.zennobex.android.components.util;

import in.zennobex.android.domain.model.extras.DepartmentInfo;

import java.util.List;

public final class DepartmentTileUtil {

    private static DepartmentTileUtil departmentTileUtil;
    private static List<DepartmentInfo> departmentInfoList;
    private static String searchBackgroundUrl;

    private DepartmentTileUtil() {
    }

    public static synchronized DepartmentTileUtil getInstance() {
        if (departmentTileUtil == null) {
            departmentTileUtil = new DepartmentTileUtil();
        }
        return departmentTileUtil;
    }

    /**
     * Takes a raw List and stores the reference as given, with no check against DepartmentInfo.
     */
    public static void setDepartmentInfoList(List departmentInfoList) {
        DepartmentTileUtil.departmentInfoList = departmentInfoList;
    }

    public static void setSearchBackgroundUrl(String searchBackgroundUrl) {
        DepartmentTileUtil.searchBackgroundUrl = searchBackgroundUrl;
    }
}
