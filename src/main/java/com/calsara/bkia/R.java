package com.calsara.bkia;

public final class R {
    private R() {}

    public static final class color {

        public static int black = 2131034145;

        public static int ic_launcher_background = 2131034206;

        public static int white = 2131034855;

        private color() {}
    }

    public static final class drawable {

        public static int ic_launcher_background = 2131165323;

        public static int ic_launcher_foreground = 2131165324;

        public static int logo = 2131165333;

        private drawable() {}
    }

    public static final class id {

        public static int animationView = 2131230798;

        public static int card = 2131230824;

        public static int l1 = 2131230954;

        public static int mywebView = 2131231026;

        public static int progressBar = 2131231080;

        public static int refresh = 2131231086;

        private id() {}
    }

    public static final class layout {

        public static int activity_main = 2131427356;

        public static int activity_no_internet = 2131427357;

        public static int activity_splash_screen = 2131427358;

        private layout() {}
    }

    public static final class mipmap {

        public static int ic_launcher = 2131558400;

        public static int ic_launcher_foreground = 2131558401;

        public static int ic_launcher_round = 2131558402;

        private mipmap() {}
    }

    public static final class string {

        public static int app_name = 2131689500;

        private string() {}
    }

    public static final class style {

        public static int Base_Theme_Bkia = 2131755097;

        public static int Theme_Bkia = 2131755554;

        private style() {}
    }

    public static final class xml {

        public static int backup_rules = 2131886080;

        public static int data_extraction_rules = 2131886081;

        private xml() {}
    }
}
