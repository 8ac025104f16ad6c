/*
 * Literal int constants named after compat notification text styles and the coordinator-layout
 * widget style. Each must match the id its reader expects, since nothing here derives them.
 */
package app.res;

public final class StyleIds {
    public static final int TextAppearance_Compat_Notification = 2131820992;
    public static final int TextAppearance_Compat_Notification_Info = 2131820993;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131820994;
    public static final int TextAppearance_Compat_Notification_Time = 2131820995;
    public static final int TextAppearance_Compat_Notification_Title = 2131820996;
    public static final int Widget_Compat_NotificationActionContainer = 2131821231;
    public static final int Widget_Compat_NotificationActionText = 2131821232;

    public static final int Widget_Support_CoordinatorLayout = 2131821363;
}
