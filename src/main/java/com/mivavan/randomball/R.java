package com.mivavan.randomball;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 2130968578;

        public static int ic_launcher_background = 2130968581;

        public static int purple_200 = 2130968584;

        public static int purple_500 = 2130968585;

        public static int purple_700 = 2130968586;

        public static int teal_200 = 2130968587;

        public static int teal_700 = 2130968588;

        public static int white = 2130968591;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int app_title = 2131099648;

        public static int ic_arrow_back_ios = 2131099649;

        public static int ic_arrow_forward_ios = 2131099651;

        public static int ic_bingo = 2131099650;

        public static int ic_close = 2131099657;

        public static int ic_launcher_background = 2131099658;

        public static int ic_launcher_foreground = 2131099659;

        public static int ic_lottery = 2131099660;

        public static int ic_settings = 2131099661;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131361792;

        public static int ic_launcher_round = 2131361793;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131427329;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_RandomBall = 2131492872;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2131623936;

        public static int data_extraction_rules = 2131623937;
    }
}
