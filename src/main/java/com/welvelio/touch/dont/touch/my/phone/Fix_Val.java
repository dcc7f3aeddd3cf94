package com.welvelio.touch.dont.touch.my.phone;

/**
 * Counters of the screens' ad places, kept for the whole run of the app.
 */
public class Fix_Val {
    public static int ad_counter = 0;
    public static int about_ad_counter = 0;
    public static int tips_ad_counter = 0;
    public static int setting_ad_counter = 0;
}
