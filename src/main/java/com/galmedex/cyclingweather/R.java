package com.galmedex.cyclingweather;

public final class R {
    private R() { }

    public static final class color {
        private color() { }
        public static int primaryColor = 2131034854;
        public static int accentColor = 2131034137;
        public static int primaryDarkColor = 2131034855;
        public static int white = 2131034880;
        public static int black = 2131034151;
        public static int lightGray = 2131034225;
        public static int purple_500 = 2131034864;
        public static int teal_200 = 2131034877;
    }

    public static final class drawable {
        private drawable() { }
        public static int ic_launcher_background = 2131165358;
        public static int ic_launcher_foreground = 2131165359;
        public static int ic_clothing_default = 2131165356;
        public static int rectangular_button_background = 2131165443;
        public static int circle_background = 2131165316;
        public static int ic_close = 2131165355;
        public static int icon = 2131165368;
        public static int bavaria_flag = 2131165306;
        public static int germany_flag = 2131165342;
        public static int cc40 = 2131165315;
        public static int error_background = 2131165341;
    }


    public static final class layout {
        private layout() { }
        public static int dialog_about = 2131427373;
        public static int settings_activity = 2131427456;
        public static int activity_main = 2131427356;

        public static int item_category = 2131427378;
        public static int item_clothing = 2131427379;
    }

    public static final class mipmap {
        private mipmap() { }
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }

    public static final class string {
        private string() { }
        public static int title_activity_settings = 2131689677;
        public static int https_cyclingweather_app = 2131689554;

        public static int loading = 2131689558;
        public static int exit = 2131689544;
        public static int made_in = 2131689575;
        public static int made_in_germany = 2131689576;

        public static int close_splash = 2131689519;
        public static int app_name = 2131689500;
        public static int weather_background = 2131689680;
        public static int help = 2131689550;
        public static int diagram_help_text = 2131689540;
        public static int diagram_help_text_wind = 2131689541;
        public static int forecast_help_text = 2131689549;
        public static int license_text = 2131689557;
        public static int help_title = 2131689552;
        public static int help_icon = 2131689551;
        public static int settings = 2131689672;
        public static int clothing_image = 2131689520;
    }

    public static final class style {
        private style() { }

        public static int Theme_CyclingWeather = 2131755592;
    }


    public static final class id {
        private id() { }

        public static int settings = 2131231169;
        public static int linearLayout = 2131230992;
        public static int tv_about_message = 2131231261;

        public static int mainContent = 2131231000;

        public static int madeText = 2131230999;
        public static int weatherBackground = 2131231279;
        public static int btnOpenSettings = 2131230830;
        public static int btnStopService = 2131230831;
        public static int locationText = 2131230996;
        public static int iv_icon = 2131230976;
        public static int iconsView = 2131230961;
        public static int splashScreen = 2131231189;
        public static int urlText = 2131231266;

        public static int tempText = 2131231227;
        public static int weatherConditionText = 2131231280;
        public static int splashMessage = 2131231188;
        public static int weatherDetailsText = 2131231282;
        public static int closeIcon = 2131230855;
        public static int clothingRecyclerView = 2131230858;
        public static int clothingImage = 2131230857;
        public static int categoryTextView = 2131230838;
        public static int clothingTitle = 2131230859;
        public static int weatherDetailsContainer = 2131231281;
        public static int weatherTextBackground = 2131231283;
        public static int helpIcon = 2131230950;
        public static int bavariaFlag = 2131230819;
        public static int plot = 2131231113;
    }

    public static final class xml {
        private xml() { }
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int line_point_formatter_with_labels = 2131886082;
        public static int line_point_formatter_with_labels_2 = 2131886083;
        public static int root_preferences = 2131886084;
    }


}
