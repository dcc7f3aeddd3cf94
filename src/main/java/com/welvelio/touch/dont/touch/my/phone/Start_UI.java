/*
 * Runs the main screen of an alarm app: a toggle button starts or stops Bakend_Service through one
 * reused Intent, and the static flags Bakend_Service.check_ser and IS_SERVICE_RUNNING are kept in
 * step with the button image and status labels. When the stored switch preference is on, stopping
 * goes through a full-screen PIN popup whose keypad feeds process_code, which fills four dots and,
 * after the fourth entry, schedules a runnable that compares the joined entries with the stored
 * PIN. A navigation drawer and several buttons open other screens, the store page or a share
 * chooser. Banner and interstitial ads are requested on creation, and the interstitial is shown
 * when Settings is opened from either settings control.
 */
package com.welvelio.touch.dont.touch.my.phone;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

/**
 * Activity for the main screen; its view fields are bound in onCreate, except the keypad fields,
 * which init_pass_ui binds again each time the PIN popup opens.
 */
public class Start_UI extends AppCompatActivity {

    RelativeLayout about_btn, rate_btn, tips_btn, share_btn, drwr_set;
    ImageView strt_btn, set_btn;

    /**
     * Single Intent aimed at Bakend_Service, created in onCreate; its action is switched to the
     * start or stop action before each startService or stopService call, so the same object
     * carries both requests.
     */
    Intent service;

    MyPreference myPreference;
    TextView act_txt, note_txt;

    LinearLayout parent_bg;

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    // pass layout
    ImageView one, two, three, four, five, six, seven, eight, nine, zero, tick, cross, dot_one, dot_two, dot_three, dot_four;


    /**
     * Root view of the PIN popup, replaced by a fresh inflation each time show_pass_layout runs.
     */
    View pass_view;
    /**
     * Non-null only while the PIN popup is showing; the dismiss listener sets it back to null, and
     * the start button reads that to decide whether a popup may be opened.
     */
    PopupWindow enter_pin_window;

    /**
     * Entries typed so far in the PIN popup, at most four, kept in typing order; it becomes a new
     * empty list when the popup opens and after a wrong PIN.
     */
    ArrayList<String> arrayList;
    ImageView pass_bk;

    /**
     * Handler created on the main thread in onCreate; it delays the PIN check that runnable
     * performs after the fourth entry.
     */
    Handler handler;
    Runnable runnable;

    TextView tv, d1, d2, d3, d4;

    DrawerLayout drawer;
    /**
     * check_drwr mirrors whether the drawer is open and is updated only by the drawer listener
     * below.
     */
    boolean check_PIN = false, check_drwr = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_ui_layout);


        // The Mobile Ads SDK is initialised before the interstitial and banner requests that
        // follow; nothing here waits for the completion callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadInterAd();
        banerAd_Admob();


        drawer = findViewById(R.id.drawer_layout);
        // Recording open and close here lets the menu button toggle the drawer instead of only
        // opening it.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                check_drwr = true;
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                check_drwr = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        ImageView dr_btn = findViewById(R.id.dr_btn);
        dr_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the left drawer when it is recorded as closed, otherwise closes it.
                if (!check_drwr) {
                    drawer.openDrawer(Gravity.LEFT);
                } else {
                    drawer.closeDrawer(Gravity.LEFT);
                }
            }
        });


        ImageView cross_dr = findViewById(R.id.close_dr_btn);
        cross_dr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.closeDrawer(Gravity.LEFT);
            }
        });


        handler = new Handler();
        // PIN check run from the handler once four entries exist; on a match it stops the service
        // and closes the popup, otherwise it reports the error and clears the entries.
        runnable = new Runnable() {
            @Override
            public void run() {
                // Removing other pending posts of this runnable collapses a burst of taps into one
                // check: if the fourth entry posts it at 0 ms and an extra tap posts again at 100
                // ms, the run at 400 ms cancels the one due at 500 ms.
                handler.removeCallbacks(runnable);

                StringBuilder builder = new StringBuilder();

                // Joins the entries in typing order, so keys whose tags are 1, 2, 3 and 4 give the
                // string "1234" for comparison with the value stored under the key "pass".
                for (int i = 0; i < arrayList.size(); i++) {
                    String val = arrayList.get(i);
                    builder.append(val);

                }

                String check = builder.toString();

                if (myPreference.get_pass("pass").equals(check)) {
                    // The service is stopped only when the running flag says it is up, but
                    // check_ser is cleared in either case, so the next press of the start button
                    // takes the activate path.
                    if (Bakend_Service.IS_SERVICE_RUNNING) {
                        service.setAction("com.marothiatechs.foregroundservice.action.stopforeground");
                        Bakend_Service.IS_SERVICE_RUNNING = false;
                        stopService(service);


                        strt_btn.setImageResource(R.drawable.blue_ring_btn);
                        act_txt.setText("Not Activated");
                        act_txt.setTextColor(Color.parseColor("#8E24AA"));

                        note_txt.setText("(Put your phone in a fixed place and press the ACTIVATE button)");
                        int m = Fix_Val.ad_counter % 4;
                        if (m == 0) {
                        }
                        Fix_Val.ad_counter++;

                    }
                    Bakend_Service.check_ser = false;


                    // Plays the slide_up animation on the popup content, then dismisses it; the
                    // dismiss listener nulls enter_pin_window and cancels any further pending
                    // check.
                    final Animation animation1 = AnimationUtils.loadAnimation(Start_UI.this, R.anim.slide_up);
                    animation1.reset();
                    pass_view.clearAnimation();
                    pass_view.startAnimation(animation1);

                    enter_pin_window.dismiss();


                } else {
                    // On a mismatch the popup stays open, the message turns red and the edit_txt
                    // animation plays on it.
                    tv.setText("Wrong PIN");
                    tv.setTextColor(Color.RED);

                    final Animation animation1 = AnimationUtils.loadAnimation(Start_UI.this, R.anim.edit_txt);
                    animation1.reset();
                    tv.clearAnimation();
                    tv.startAnimation(animation1);

                    // A new empty list and four empty rings let the user retype from the first
                    // entry without closing the popup.
                    arrayList = new ArrayList<>();
                    dot_one.setImageResource(R.drawable.number_ring);
                    dot_two.setImageResource(R.drawable.number_ring);
                    dot_three.setImageResource(R.drawable.number_ring);
                    dot_four.setImageResource(R.drawable.number_ring);


                }


            }
        };

        // Raises the music stream to its maximum volume each time this activity is created; flag 0
        // means no volume UI is shown.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
        // The preference singleton must be set before any PIN check or start-button press reads
        // get_pass or get_sw.
        myPreference = MyPreference.getInstance(this);


        strt_btn = findViewById(R.id.strt_btn);

        set_btn = findViewById(R.id.set_btn);


        parent_bg = findViewById(R.id.parent_bg);

        act_txt = findViewById(R.id.act_txt);
        note_txt = findViewById(R.id.note_txt);

        about_btn = findViewById(R.id.about_btn);
        rate_btn = findViewById(R.id.rate_btn);
        tips_btn = findViewById(R.id.tip_btn);
        share_btn = findViewById(R.id.share_btn);
        drwr_set = findViewById(R.id.drwr_set);

        // Opens About_Us and increments its shared counter in Fix_Val on each click.
        about_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Start_UI.this, About_Us.class);
                startActivity(intent);
                int n = Fix_Val.about_ad_counter % 2;
                if (n == 0) {
                }
                Fix_Val.about_ad_counter++;
            }
        });
        // Rate button sends the user to this app's store page through launchMarket.
        rate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                launchMarket();
            }
        });

        tips_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Start_UI.this, Tips.class);
                startActivity(intent);
                int n = Fix_Val.tips_ad_counter % 2;
                if (n == 0) {
                }
                Fix_Val.tips_ad_counter++;
            }
        });

        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShareCompat builds a plain-text share intent whose text is a store link built
                // from this app's package name, then opens the system chooser with it.
                ShareCompat.IntentBuilder.from(Start_UI.this)
                        .setType("text/plain")
                        .setChooserTitle("Chooser title")
                        .setText("http://play.google.com/store/apps/details?id=" + getPackageName())
                        .startChooser();
            }
        });

        // Drawer settings entry opens Settings and then shows the interstitial if one has loaded,
        // the same path as set_btn.
        drwr_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Start_UI.this, Settings.class);
                startActivity(intent);
                showInterAd();
                int n = Fix_Val.setting_ad_counter % 3;
                if (n == 0) {


                }
                Fix_Val.setting_ad_counter++;

            }
        });

        // Created here, before any click can fire, because click callbacks only arrive after
        // onCreate returns.
        service = new Intent(Start_UI.this, Bakend_Service.class);

        // check_ser is a static flag of Bakend_Service, so it outlives a recreation of this
        // activity while the process lives, and the button and labels are restored from it; the
        // second test is its exact negation, so exactly one branch runs.
        if (Bakend_Service.check_ser) {
            strt_btn.setImageResource(R.drawable.deact_btn);
            act_txt.setText("Activated");
            act_txt.setTextColor(Color.parseColor("#e53627"));
            note_txt.setText("(Press the DEACTIVATE button to deactivate the alarm)");


        } else if (!Bakend_Service.check_ser) {
            strt_btn.setImageResource(R.drawable.blue_ring_btn);
            act_txt.setText("Not Activated");
            act_txt.setTextColor(Color.parseColor("#8E24AA"));
            note_txt.setText("(Put your phone in a fixed place and press the ACTIVATE button)");


        }

        strt_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button animation plays first, and the actual start or stop decision waits
                // for its end in the listener.
                final Animation animation1 = AnimationUtils.loadAnimation(Start_UI.this, R.anim.btn_anim);
                animation1.reset();
                strt_btn.clearAnimation();
                strt_btn.startAnimation(animation1);

                animation1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Disabling the button while the animation plays blocks a second press
                        // from starting another cycle before onAnimationEnd has decided.
                        strt_btn.setEnabled(false);

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Activate path: if IS_SERVICE_RUNNING is already true, startService and
                        // the label change are skipped, yet check_ser still becomes true.
                        if (!Bakend_Service.check_ser) {
                            if (!Bakend_Service.IS_SERVICE_RUNNING) {
                                service.setAction("com.marothiatechs.foregroundservice.action.startforeground");
                                Bakend_Service.IS_SERVICE_RUNNING = true;
                                startService(service);


                                strt_btn.setImageResource(R.drawable.deact_btn);
                                act_txt.setText("Activated");
                                act_txt.setTextColor(Color.parseColor("#e53627"));
                                note_txt.setText("(Press the DEACTIVATE button to deactivate the alarm)");

                            }
                            Bakend_Service.check_ser = true;

                        } else {
                            if (Bakend_Service.check_ser) {
                                // With the switch preference on, deactivating requires the PIN:
                                // the popup opens here, and the stop happens later in runnable
                                // after a matching PIN, so check_ser stays true meanwhile.
                                if (myPreference.get_sw("sw")) {


                                    // The null test keeps a second popup from being stacked over
                                    // one already showing.
                                    if (enter_pin_window == null) {
                                        show_pass_layout();
                                    }


                                } else {

                                    // Without PIN protection the service is stopped immediately,
                                    // with the same stop steps and label changes that runnable
                                    // applies after a correct PIN.
                                    if (Bakend_Service.IS_SERVICE_RUNNING) {
                                        service.setAction("com.marothiatechs.foregroundservice.action.stopforeground");
                                        Bakend_Service.IS_SERVICE_RUNNING = false;
                                        stopService(service);
                                        strt_btn.setImageResource(R.drawable.blue_ring_btn);
                                        act_txt.setText("Not Activated");
                                        act_txt.setTextColor(Color.parseColor("#8E24AA"));
                                        note_txt.setText("(Put your phone in a fixed place and press the ACTIVATE button)");


                                        int m = Fix_Val.ad_counter % 4;
                                        if (m == 0) {
                                        }
                                        Fix_Val.ad_counter++;

                                    }

                                    Bakend_Service.check_ser = false;


                                }


                            }
                        }

                        // Re-enabled after whichever branch ran, so the button works again once
                        // the animation finishes.
                        strt_btn.setEnabled(true);


                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


            }
        });


        // Gear button opens Settings and shows the interstitial if one has loaded, matching the
        // drawer settings entry.
        set_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Start_UI.this, Settings.class);
                startActivity(intent);
                showInterAd();

                int n = Fix_Val.setting_ad_counter % 3;
                if (n == 0) {
                }
                Fix_Val.setting_ad_counter++;

            }
        });


    }


    // show pin enter layout

    void show_pass_layout() {

        // The popup is sized from the display metrics in pixels, so it covers the whole screen.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        int height = metrics.heightPixels;
        LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the popup window, not the activity layout, hosts this
        // view.
        pass_view = layoutInflater.inflate(R.layout.main_pass_layout, null);


        // Views must be bound before init_clkListners attaches listeners to them, and the list is
        // reset so entries from an earlier popup are not carried over.
        init_pass_ui(pass_view);
        init_clkListners();
        arrayList = new ArrayList<>();

        enter_pin_window = new PopupWindow(pass_view, width, height);
        // A background drawable is set and the popup is focusable so it receives key input, while
        // outside touches are not reported to it.
        enter_pin_window.setBackgroundDrawable(new ColorDrawable());
        enter_pin_window.setOutsideTouchable(false);
        enter_pin_window.setFocusable(true);
        final Animation animation1 = AnimationUtils.loadAnimation(Start_UI.this, R.anim.tone_anim);
        animation1.reset();
        pass_view.clearAnimation();
        pass_view.startAnimation(animation1);
        enter_pin_window.showAtLocation(pass_view, Gravity.CENTER, 0, 0);
        // Clearing the field on dismissal lets the start button open a new popup later.
        enter_pin_window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                enter_pin_window = null;
                // A check still pending for this popup is dropped with it.
                handler.removeCallbacks(runnable);
            }
        });

        // The back control closes the popup without stopping anything, so the alarm stays active
        // and check_ser stays true.
        pass_bk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enter_pin_window.dismiss();
            }
        });


    }

    // initialize pin ui attributes

    void init_pass_ui(View v) {
        // Looks views up inside the given popup root rather than the activity layout, since these
        // ids belong to the inflated PIN layout; the fields are overwritten on every popup.
        one = v.findViewById(R.id.one);
        two = v.findViewById(R.id.two);
        three = v.findViewById(R.id.three);
        four = v.findViewById(R.id.four);
        five = v.findViewById(R.id.five);
        six = v.findViewById(R.id.six);
        seven = v.findViewById(R.id.seven);
        eight = v.findViewById(R.id.eight);
        nine = v.findViewById(R.id.nine);
        zero = v.findViewById(R.id.zero);
        tick = v.findViewById(R.id.tick);
        cross = v.findViewById(R.id.cross);
        dot_one = v.findViewById(R.id.dot_one);
        dot_two = v.findViewById(R.id.dot_two);
        dot_three = v.findViewById(R.id.dot_three);
        dot_four = v.findViewById(R.id.dot_four);
        pass_bk = v.findViewById(R.id.pass_bk);
        tv = v.findViewById(R.id.tv);
        d1 = v.findViewById(R.id.d1);
        d2 = v.findViewById(R.id.d2);
        d3 = v.findViewById(R.id.d3);
        d4 = v.findViewById(R.id.d4);


    }

    // set click listeners to keypad numbers

    private void init_clkListners() {
        // Each key forwards its view tag as a string, so what a key enters is set by the tag in
        // the layout, not by its field name; the key tagged "cross" deletes instead of adding.
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(one.getTag()));


            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(two.getTag()));

            }
        });

        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(three.getTag()));

            }
        });

        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(four.getTag()));

            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(five.getTag()));

            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(six.getTag()));

            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(seven.getTag()));

            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(eight.getTag()));

            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(nine.getTag()));

            }
        });

        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(nine.getTag()));

            }
        });
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(zero.getTag()));

            }
        });
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(cross.getTag()));

            }
        });
        // The tick key forwards its tag like the others; process_code treats any tag other than
        // "cross" as an entry.
        tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(tick.getTag()));

            }
        });


    }

    // pin key process

    private void process_code(String code) {
        // A "cross" tag removes the last entry; on an empty list it changes nothing and the dots
        // stay empty.
        if (code.equals("cross")) {
            if (arrayList.size() > 0)
                arrayList.remove(arrayList.size() - 1);
            Log.d("fffff", "Size 1 : " + String.valueOf(arrayList.size()));

        } else {
            // Other keys are appended only while fewer than four entries exist, so a fifth tap is
            // dropped but still reaches the size-four branch below and posts the check again.
            if (arrayList.size() < 4) {
                arrayList.add(code);
            }
        }
        // The dots are redrawn from the list size after every key, so deletion and addition share
        // one display path.
        if (arrayList.size() == 0) {

            dot_one.setImageResource(R.drawable.number_ring);
            dot_two.setImageResource(R.drawable.number_ring);
            dot_three.setImageResource(R.drawable.number_ring);
            dot_four.setImageResource(R.drawable.number_ring);

        }

        // Each size fills that many dots and resets the rest; going from three entries back to
        // two, for example, empties the third dot.
        if (arrayList.size() == 1) {
            dot_one.setImageResource(R.drawable.filled_ring_small);
            dot_two.setImageResource(R.drawable.number_ring);
            dot_three.setImageResource(R.drawable.number_ring);
            dot_four.setImageResource(R.drawable.number_ring);

        } else if (arrayList.size() == 2) {
            dot_one.setImageResource(R.drawable.filled_ring_small);
            dot_two.setImageResource(R.drawable.filled_ring_small);
            dot_three.setImageResource(R.drawable.number_ring);
            dot_four.setImageResource(R.drawable.number_ring);

        } else if (arrayList.size() == 3) {
            dot_one.setImageResource(R.drawable.filled_ring_small);
            dot_two.setImageResource(R.drawable.filled_ring_small);
            dot_three.setImageResource(R.drawable.filled_ring_small);
            dot_four.setImageResource(R.drawable.number_ring);

        } else if (arrayList.size() == 4) {
            dot_one.setImageResource(R.drawable.filled_ring_small);
            dot_two.setImageResource(R.drawable.filled_ring_small);
            dot_three.setImageResource(R.drawable.filled_ring_small);
            dot_four.setImageResource(R.drawable.filled_ring_small);

            // Reaching four entries schedules the check 400 ms later, leaving the fourth dot
            // visible before runnable reads the entries.
            handler.postDelayed(runnable, 400);


        }

        Log.d("fffff", "Size 2 : " + String.valueOf(arrayList.size()));

    }

    /**
     * Opens this app's page through a market: URI; when no installed app handles it,
     * ActivityNotFoundException is caught and a toast is shown instead.
     */
    private void launchMarket() {

        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Log.d("adasacacasc", String.valueOf(uri));
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Something happened", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as launchMarket, but for the package name passed in.
     */
    private void moreApps(String pkg) {
        Uri uri = Uri.parse("market://details?id=" + pkg);
        Log.d("adasacacasc", String.valueOf(uri));
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Something happened", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads a banner into the AdView from the main layout with a default request.
     */
    private void banerAd_Admob() {

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()

                .build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Requests an interstitial for the ad unit id held in a string resource; the result arrives
     * asynchronously, so mInterstitialAd stays null until it loads.
     */
    private void loadInterAd() {


        AdRequest adRequest = new AdRequest.Builder()

                .build();

        InterstitialAd.load(this, getString(R.string.inter_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = ad;

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves the reference null, so showInterAd skips showing until a
                // later load succeeds.
                mInterstitialAd = null;

            }
        });

    }

    /**
     * Shows the interstitial only when one has loaded, so taps before loading finishes or after a
     * failure just open Settings; the callback clears the reference once shown and requests a new
     * ad after dismissal.
     */
    private void showInterAd() {

        if (mInterstitialAd != null) {
            mInterstitialAd.show(Start_UI.this);

            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    loadInterAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mInterstitialAd = null;

                }
            });

        }


    }

    @Override
    protected void onDestroy() {

        // The banner and a showing PIN popup are released before the activity is torn down.
        mAdView.destroy();
        // Dismissing runs the dismiss listener, which also removes a pending PIN check from the
        // handler so runnable does not run after the activity is gone.
        if (enter_pin_window != null) {
            enter_pin_window.dismiss();
        }
        super.onDestroy();

    }
}
