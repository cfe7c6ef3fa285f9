/*
 * Holds notification-related drawable ids and abc_vector_test as blank static finals, all set by
 * one static initializer from the R.drawable entries of this package's own R.
 */
package e.c.n;

public final class NotificationDrawableIds {
    /**
     * Declared first but assigned last; the position of its assignment does not matter, because no
     * field here is read during initialization.
     */
    public static final int abc_vector_test;
    public static final int notification_action_background;
    public static final int notification_bg;
    public static final int notification_bg_low;
    public static final int notification_bg_low_normal;
    public static final int notification_bg_low_pressed;
    public static final int notification_bg_normal;
    public static final int notification_bg_normal_pressed;
    public static final int notification_icon_background;
    public static final int notification_template_icon_bg;
    public static final int notification_template_icon_low_bg;
    public static final int notification_tile_bg;
    public static final int notify_panel_notification_icon_bg;

    static {
        // Java requires every blank static final to be assigned exactly once during static
        // initialization, so leaving out a line or assigning a field twice stops the class from
        // compiling.
        notification_action_background = R.drawable.notification_action_background;
        notification_bg = R.drawable.notification_bg;
        notification_bg_low = R.drawable.notification_bg_low;
        notification_bg_low_normal = R.drawable.notification_bg_low_normal;
        notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
        notification_bg_normal = R.drawable.notification_bg_normal;
        notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
        notification_icon_background = R.drawable.notification_icon_background;
        notification_template_icon_bg = R.drawable.notification_template_icon_bg;
        notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
        notification_tile_bg = R.drawable.notification_tile_bg;
        notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
        abc_vector_test = R.drawable.abc_vector_test;
    }
}
