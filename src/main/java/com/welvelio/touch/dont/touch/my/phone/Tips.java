/*
 * Shows the tips screen by inflating tips_layout; the activity keeps no state and handles no
 * input.
 */
package com.welvelio.touch.dont.touch.my.phone;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Tips extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips_layout);
    }
}
