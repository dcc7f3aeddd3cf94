/*
 * Lets the user switch PIN protection on or off and set the PIN. The switch starts from the saved
 * "sw" flag. On save with the switch on, the field must hold exactly four digits, which are stored
 * as "pass" before the flag; a refused PIN leaves both settings untouched. Switching off clears
 * only the flag and keeps the old PIN stored.
 */
package com.welvelio.touch.dont.touch.my.phone;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Settings extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout);

        final MyPreference myPreference = MyPreference.getInstance(this);
        final Switch pin_sw = findViewById(R.id.pin_sw);
        final EditText pin_edit = findViewById(R.id.pin_edit);
        pin_sw.setChecked(myPreference.get_sw("sw"));

        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pin_sw.isChecked()) {
                    // The PIN pad takes four digits, so only a 4-digit PIN can ever be entered.
                    String pin = pin_edit.getText().toString();
                    if (!pin.matches("[0-9]{4}")) {
                        Toast.makeText(Settings.this, R.string.pin_refused, Toast.LENGTH_LONG).show();
                        return;
                    }
                    myPreference.set_pass("pass", pin);
                }
                // Reached only after a valid PIN was stored, so the flag is never saved on
                // alongside a refused entry.
                myPreference.set_sw("sw", pin_sw.isChecked());
                Toast.makeText(Settings.this, R.string.saved, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
