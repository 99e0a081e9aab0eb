/*
 * Groups string keys and integer codes for theme data into nested interfaces by area: launcher
 * flags, the alert clock widget, backgrounds, DIY config, menu and widget actions, theme
 * resources, textures, toggles and weather. There are no methods or state. Each constant is a
 * compile-time constant, so Java copies its value into every class that uses it, and changing a
 * value means recompiling those classes too.
 */
package com.welrovan.theme.base;

public class ThemeKeys
{
  /**
   * The value spells DONOT while the constant name says DONT; lookups match the string value, so
   * the name can change freely but the value must stay exactly as written.
   */
  public static final String DONT_SHOW_LAUNCHER_KEY = "DONOT_SHOW_LAUNCHER";
  public static final String EXIT_AFTER_APPLY_THEME_KEY = "EXIT_AFTER_APPLY_THEME";
  public static final String FROM_DIY_THEME_KEY = "FROM_DIY_THEME";
  public static final String IS_USING_ONLINE_WALLPAPER_KEY = "IS_USING_ONLINE_WALLPAPER";
  public static final String NO_ICON_GROUP_KEY = "NO_ICON_GROUP";
  public static final String PACKAGE_NAME_KEY = "PACKAGE_NAME";
  /**
   * A plain package-name string that differs from this class's own package, so moving or renaming
   * this class does not change it.
   */
  public static final String THEME_BASE_PACKAGE = "com.telbenex.launcher.theme.base";
  
  /**
   * Interface fields are implicitly public static final, so the explicit modifiers add nothing; a
   * class implementing the interface can use the names unqualified.
   */
  public static abstract interface AlertClockKeys
  {
    public static final String LIGHTHOUSE_DAY_KEY = "alert_clock_widget_lighthouse_day";
    public static final String LIGHTHOUSE_NIGHT_KEY = "alert_clock_widget_lighthouse_night";
    public static final String SHIP_KEY = "alert_clock_widget_ship";
    public static final String WATER_0_KEY = "alert_clock_widget_water_0";
    public static final String WATER_1_KEY = "alert_clock_widget_water_1";
    public static final String WATER_2_KEY = "alert_clock_widget_water_2";
  }
  
  public static abstract interface BackgroundKeys
  {
    /**
     * Same value as WeatherThemeKeys.BACKGROUND_KEY, so a single map keyed by strings from both
     * groups would make the two collide.
     */
    public static final String BACKGROUND_KEY = "background";
    public static final String BALLOON_BACKGROUND_KEY = "balloon_background";
    public static final String BUTTON_KEY = "button";
  }
  
  public static abstract interface DiyConfigKeys
  {
    /**
     * A file name rather than a key inside the file; the other two constants in this group are
     * keys read from that config.
     */
    public static final String CONFIG_FILE = "diy.config";
    public static final String IS_LOCAL_DIY = "isLocalDiy";
    /**
     * Differs from the outer IS_USING_ONLINE_WALLPAPER_KEY, both in case and in the capital L of
     * OnLine, so the two cannot be used interchangeably.
     */
    public static final String IS_USING_ONLINE_WALLPAPER = "isUsingOnLineWallpaper";
  }
  
  /**
   * Values 1 to 5 are each distinct but declared out of numeric order; code that switches on them
   * cannot rely on declaration order.
   */
  public static abstract interface FlagConstants
  {
    public static final int FLAG_FIVE = 5;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_THREE = 3;
    public static final int FLAG_TWO = 2;
  }
  
  /**
   * A separate numbering from LayoutStore.LayoutState's STATE_ constants, even though both start
   * at 0; a value from one set is not meaningful in the other.
   */
  public static abstract interface LayoutModeConstants
  {
    public static final int MODE_DOUBLE = 2;
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
  }
  
  public static abstract interface MenuActionKeys
  {
    public static final String ADD_WIDGET_KEY = "add_widget";
    public static final String DESKTOP_SETTING_KEY = "desktop_setting";
    public static final String FEEDBACK_KEY = "feedback";
    public static final String NEW_FOLDER_KEY = "new_folder";
    public static final String SCORE_KEY = "score";
    public static final String SET_WALLPAPER_KEY = "set_wallpaper";
    public static final String SYS_SETTING_KEY = "sys_setting";
  }
  
  public static abstract interface ThemeResourceKeys
  {
    public static final String ALERT_WIDGET_WEATHER_KEY = "alert_widget_weather";
    public static final String CHANGE_WALLPAPER_ARROW_KEY = "changewp_arrow";
    public static final String CHANGE_WALLPAPER_BG_KEY = "changewp_bg";
    public static final String CHANGE_WALLPAPER_COLOR_KEY = "changewp_color";
    public static final String CLEAN_BG_KEY = "clean_bg";
    public static final String CLEAN_SCALE_KEY = "clean_scale";
    public static final String FOLDER_BG_KEY = "folder_bg";
    public static final String FOLDER_KEY = "folder";
    public static final String FOLDER_MIDDLE_KEY = "folder_middle";
    public static final String FOLDER_OFFSET_Y_KEY = "folder_offsety";
    public static final String FOLDER_PADDING_KEY = "folder_padding";
    public static final String FOLDER_SECOND_TOP_KEY = "folder_secondtop";
    public static final String ICON_BG_KEY = "iconbg";
    public static final String ICON_BG_LIST_KEY = "iconbg_list";
    public static final String ICON_CROP_PADDING_KEY = "icon_crop_padding";
    public static final String ICON_HIGHLIGHT_KEY = "iconhighlight";
    public static final String ICON_MASK_KEY = "iconmask";
    public static final String LIVE_IMAGES_KEY = "live_images";
    public static final String MENU_KEY = "menu";
    /**
     * The value starts with a digit, unlike its constant name, so it must be looked up exactly as
     * "3d_model".
     */
    public static final String MODEL_3D_KEY = "3d_model";
    /**
     * The "_new" suffix is part of the key itself, as it is for TEXTURE_CHARTLET_KEY.
     */
    public static final String OVERLAY_COLOR_KEY = "overlay_color_new";
    public static final String PAGE_INDICATOR_KEY = "pageindicator";
    public static final String SCREEN_EFFECT_KEY = "screen_effect";
    public static final String SEARCH_KEY = "search";
    public static final String SHORTCUT_BAR_KEY = "shortcutbar";
    public static final String SINGLE_BG_KEY = "single_bg";
    public static final String SINGLE_WALLPAPER_KEY = "single_wallpaper";
    public static final String SOUNDS_3D_KEY = "3DSounds";
    public static final String SOUNDS_KEY = "sounds";
    public static final String TEXTURE_CHARTLET_KEY = "texture_chartlet_new";
    /**
     * The only upper-case value in this group; Java string comparison is case-sensitive, so the
     * case must match exactly.
     */
    public static final String THEME_VERSION_KEY = "CMLAUNCHER_THEME_VERSION";
    public static final String WALLPAPER_KEY = "wallpaper";
    public static final String WEATHER_KEY = "weather";
    public static final String WIDGET_SKIN_KEY = "widgetskin";
  }
  
  public static abstract interface TextureKeys
  {
    public static final String DOCK_BOTTOM_TEXTURE_KEY = "dock_bottom_texture";
    public static final String DOCK_TEXTURE_KEY = "dock_texture";
    public static final String EARTH_TEXTURE_KEY = "earth_texture";
    public static final String INNER_TEXTURE_KEY = "inner_texture";
    public static final String LIGHT_BG_TEXTURE_KEY = "light_bg_texture";
    public static final String LIGHT_RAY_TEXTURE_KEY = "light_ray_texture";
    public static final String LIGHT_TAIL_TEXTURE_KEY = "light_tail_texture";
    public static final String MODEL_DOCK_KEY = "model_dock";
    public static final String MODEL_LIGHT_RAY_KEY = "model_light_ray";
    public static final String MODEL_WALL_KEY = "model_wall";
    public static final String OUTER_BALL_TEXTURE_KEY = "outer_ball_texture";
    public static final String WALL_TEXTURE_KEY = "wall_texture";
  }
  
  public static abstract interface ToggleKeys
  {
    public static final String ALL_KEY = "all";
    public static final String DATA_KEY = "data";
    public static final String MORE_KEY = "more";
    public static final String TORCH_KEY = "torch";
    public static final String WIFI_KEY = "wifi";
  }
  
  public static abstract interface WeatherThemeKeys
  {
    public static final String BACKGROUND_KEY = "background";
    /**
     * Night variants are separate keys that insert "_night" before "_upgrade". JUFENG_KEY is the
     * only key in this group without the "_upgrade" suffix.
     */
    public static final String DUOYUN_NIGHT_UPGRADE_KEY = "duoyun_night_upgrade";
    public static final String DUOYUN_UPGRADE_KEY = "duoyun_upgrade";
    public static final String FENG_UPGRADE_KEY = "feng_upgrade";
    public static final String JUFENG_KEY = "jufeng";
    public static final String LEIYU_UPGRADE_KEY = "leiyu_upgrade";
    public static final String QING_NIGHT_UPGRADE_KEY = "qing_night_upgrade";
    public static final String QING_UPGRADE_KEY = "qing_upgrade";
    public static final String WU_NIGHT_UPGRADE_KEY = "wu_night_upgrade";
    public static final String WU_UPGRADE_KEY = "wu_upgrade";
    public static final String XUE_UPGRADE_KEY = "xue_upgrade";
    public static final String YIN_UPGRADE_KEY = "yin_upgrade";
    public static final String YUJIAXUE_UPGRADE_KEY = "yujiaxue_upgrade";
    public static final String YU_UPGRADE_KEY = "yu_upgrade";
  }
  
  public static abstract interface WidgetActionKeys
  {
    /**
     * Each action has plain and variant keys; the inverse, black and white forms are distinct
     * strings, so each needs its own entry wherever they are resolved.
     */
    public static final String ADD_BLACK_KEY = "add_black";
    public static final String ADD_INVERSE_KEY = "add_inverse";
    public static final String ADD_KEY = "add";
    public static final String ADD_WHITE_KEY = "add_white";
    public static final String CURRENT_INVERSE_KEY = "current_inverse";
    public static final String CURRENT_KEY = "current";
    public static final String DEFAULT_INVERSE_KEY = "default_inverse";
    public static final String DEFAULT_KEY = "default";
  }
}
