package com.umeng.message.push;

public final class R {

    private R() {}

    public static final class color {
        private color() {}
        public static int upush_notification_content_color = 0x7f0600c2;
        public static int upush_notification_title_color = 0x7f0600c3;
    }

    public static final class id {
        private id() {}
        public static int upush_notification_app_name = 0x7f090285;
        public static int upush_notification_banner = 0x7f090286;
        public static int upush_notification_content = 0x7f090287;
        public static int upush_notification_content_layout = 0x7f090288;
        public static int upush_notification_date = 0x7f090289;
        public static int upush_notification_large_iv = 0x7f09028a;
        public static int upush_notification_shade_iv = 0x7f09028b;
        public static int upush_notification_small_icon = 0x7f09028c;
        public static int upush_notification_title = 0x7f09028d;
        public static int upush_notification_top_layout = 0x7f09028e;
    }

    public static final class layout {
        private layout() {}
        public static int upush_notification_banner_layout = 0x7f0c008d;
        public static int upush_notification_shade_layout = 0x7f0c008e;
    }

    public static final class string {
        private string() {}
        public static int app_name = 0x7f0f001b;
    }

}
