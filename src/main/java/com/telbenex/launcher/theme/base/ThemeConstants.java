/*
 * Groups the string and int constants for themes: top-level keys, settings for a config file, and
 * nested interfaces naming switch types, background modes, menu actions, numeric modes and
 * options, weather images and theme resource names. Each group is a plain set of values with no
 * behaviour, so all matching on them is by exact string or int equality.
 */
package com.telbenex.launcher.theme.base;

public class ThemeConstants {

    /**
     * Key names are upper-case, unlike most resource and action values below.
     */
    public static final String KEY_PACKAGE_NAME = "PACKAGE_NAME";

    public static final String KEY_NO_ICON_GROUP = "NO_ICON_GROUP";
    public static final String KEY_IS_USING_ONLINE_WALLPAPER = "IS_USING_ONLINE_WALLPAPER";

    /**
     * Names one config file and two keys within it; the key strings are camel case, unlike the
     * upper-case keys above.
     */
    public interface DiyConfig {
        public static final String CONFIG_FILE = "diy.config";
        public static final String KEY_IS_LOCAL_DIY = "isLocalDiy";
        public static final String KEY_IS_USING_ONLINE_WALLPAPER_DIY = "isUsingOnLineWallpaper";
    }

    /**
     * Five lower-case switch identifiers, including the catch-all value "all".
     */
    public interface SwitchType {
        public static final String ALL = "all";
        public static final String WIFI = "wifi";
        public static final String DATA = "data";
        public static final String TORCH = "torch";
        public static final String MORE = "more";
    }

    /**
     * Background effects modes
     */
    public static interface BackgroundMode {
        /**
         * Each base mode has an "_inverse" twin, except add_black and add_white, which only exist
         * under add.
         */
        String DEFAULT = "default";
        String DEFAULT_INVERSE = "default_inverse";
        String CURRENT = "current";
        String CURRENT_INVERSE = "current_inverse";
        String ADD = "add";
        String ADD_INVERSE = "add_inverse";
        String ADD_BLACK = "add_black";
        String ADD_WHITE = "add_white";
    }

    /**
     * Menu action keys
     */
    public interface MenuAction {
        /**
         * All action keys are lower-case, with words joined by underscores.
         */
        String NEW_FOLDER = "new_folder";
        String ADD_WIDGET = "add_widget";
        String SET_WALLPAPER = "set_wallpaper";
        String DESKTOP_SETTING = "desktop_setting";
        String FEEDBACK = "feedback";
        String SCORE = "score";
        String SYS_SETTING = "sys_setting";
    }

    public interface Mode {
        /**
         * Values run 0, 1, 2; Option below starts at 1, so the two sets overlap on 1 and 2 and
         * can't be told apart by value alone.
         */
        int MODE_ZERO = 0;
        int MODE_ONE = 1;
        int MODE_TWO = 2;
    }

    public interface Option {
        int OPTION_ONE = 1;
        int OPTION_TWO = 2;
    }

    public static interface WeatherImage {
        /**
         * Most names end in "_upgrade" and night variants insert "_night" before it; jufeng and
         * background carry no suffix.
         */
        public static final String JUFENG = "jufeng";
        public static final String WU_UPGRADE = "wu_upgrade";
        public static final String QING_UPGRADE = "qing_upgrade";
        public static final String FENG_UPGRADE = "feng_upgrade";
        public static final String WU_NIGHT_UPGRADE = "wu_night_upgrade";
        public static final String QING_NIGHT_UPGRADE = "qing_night_upgrade";
        public static final String DUOYUN_NIGHT_UPGRADE = "duoyun_night_upgrade";
        public static final String XUE_UPGRADE = "xue_upgrade";
        public static final String BACKGROUND = "background";
        public static final String DUOYUN_UPGRADE = "duoyun_upgrade";
        public static final String YU_UPGRADE = "yu_upgrade";
        public static final String YUJIAXUE_UPGRADE = "yujiaxue_upgrade";
        public static final String LEIYU_UPGRADE = "leiyu_upgrade";
        public static final String YIN_UPGRADE = "yin_upgrade";

    }

    public static interface ResourceName {
        /**
         * The only upper-case value in this group; the rest are lower-case resource names.
         */
        public static final String THEME_VERSION_KEY = "CMLAUNCHER_THEME_VERSION";
        public static final String WALLPAPER = "wallpaper";

        public static final String CLEAN_BG = "clean_bg";
        public static final String CLEAN_SCALE = "clean_scale";

        public static final String CHANGEWP_ARROW = "changewp_arrow";
        public static final String CHANGEWP_BG = "changewp_bg";
        public static final String CHANGEWP_COLOR = "changewp_color";

        public static final String SHORTCUT_BAR = "shortcutbar";

        /**
         * Icon entries share the "icon" prefix, and folder entries below the "folder" prefix.
         */
        public static final String ICON_BG = "iconbg";
        public static final String ICON_BG_LIST = "iconbg_list";
        public static final String ICON_MASK = "iconmask";
        public static final String ICON_HIGHLIGHT = "iconhighlight";
        public static final String ICON_CROP_PADDING = "icon_crop_padding";

        public static final String FOLDER = "folder";
        public static final String FOLDER_BG = "folder_bg";
        public static final String FOLDER_SECOND_TOP = "folder_secondtop";
        public static final String FOLDER_MIDDLE = "folder_middle";
        public static final String FOLDER_OFFSET_Y = "folder_offsety";
        public static final String FOLDER_PADDING = "folder_padding";

        public static final String PAGE_INDICATOR = "pageindicator";
        public static final String SINGLE_BG = "single_bg";
        public static final String MENU = "menu";

        public static final String WEATHER = "weather";
    }
}
