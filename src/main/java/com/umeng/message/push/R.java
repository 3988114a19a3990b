package com.umeng.message.push;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int upush_notification_content_color = 2131034234;
        public static final int upush_notification_title_color = 2131034235;
        private color() {
        }
    }

    public static final class id {
        public static final int upush_notification_app_name = 2131231193;
        public static final int upush_notification_banner = 2131231194;
        public static final int upush_notification_content = 2131231195;
        public static final int upush_notification_content_layout = 2131231196;
        public static final int upush_notification_date = 2131231197;
        public static final int upush_notification_large_iv = 2131231198;
        public static final int upush_notification_shade_iv = 2131231199;
        public static final int upush_notification_small_icon = 2131231200;
        public static final int upush_notification_title = 2131231201;
        public static final int upush_notification_top_layout = 2131231202;
        private id() {
        }
    }

    public static final class layout {
        public static final int upush_notification_banner_layout = 2131361982;
        public static final int upush_notification_shade_layout = 2131361983;
        private layout() {
        }
    }
    public static final class string {
        public static final int app_name = 2131558559;
        private string() {
        }
    }

}
