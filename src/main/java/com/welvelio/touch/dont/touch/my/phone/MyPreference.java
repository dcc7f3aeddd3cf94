package com.welvelio.touch.dont.touch.my.phone;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: the PIN switch ("sw") and the PIN ("pass"), kept in SharedPreferences.
 */
public class MyPreference {

    private final SharedPreferences preferences;

    private MyPreference(Context context) {
        preferences = context.getSharedPreferences("MyPreference", Context.MODE_PRIVATE);
    }

    // The context caches its SharedPreferences, so a new wrapper a call costs little and never
    // holds on to a context that is gone.
    public static MyPreference getInstance(Context context) {
        return new MyPreference(context.getApplicationContext());
    }

    public String get_pass(String key) {
        return preferences.getString(key, "");
    }

    public void set_pass(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean get_sw(String key) {
        return preferences.getBoolean(key, false);
    }

    public void set_sw(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
