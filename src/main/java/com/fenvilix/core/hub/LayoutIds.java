/*
 * Layout ids that hub code passes to setContentView and ArrayAdapter: DashboardActivity uses
 * dashboard and navigation_draw_item, WebViewActivity uses activity_webview. Renumbering an entry
 * changes which layout those screens inflate.
 */
package com.fenvilix.core.hub;

/**
 * Layout ids of the hub's screens. Values match com.fenvilix.core.datatransfer.LayoutIds.
 */
public final class LayoutIds
{
    public static final int activity_webview = 2130903073;
    public static final int dashboard = 2130903078;
    public static final int listview = 2130903100;
    public static final int listview_detail = 2130903101;
    public static final int listview_detail_fragment = 2130903102;
    public static final int listview_header = 2130903103;
    public static final int listview_item = 2130903104;
    public static final int listview_item_centre = 2130903105;
    public static final int navigation_draw_item = 2130903110;
}
