/*
 * Drives the main screen, Start_UI, under Robolectric and checks what the user sees and what it
 * starts. The tests cover the first texts and the volume, starting and stopping the service, the
 * movement alarm, the PIN pad and settings, the drawer, and the share and rate links. Each test
 * gets a freshly set-up activity. Click helpers then run the main looper for a second of fake
 * time, so posted work finishes before the assertions. Robolectric only records started services,
 * so the alarm test builds the service itself from the recorded intent and feeds it sensor events.
 */
package com.welvelio.touch.dont.touch.my.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The jobs of the main screen: start, the alarm, PIN protection and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class Start_UITest {

    /**
     * Must match the activity's not-activated note exactly, parentheses included.
     */
    static final String NOT_ACTIVATED_NOTE = "(Put your phone in a fixed place and press the ACTIVATE button)";

    Application app;
    Start_UI activity;
    MyPreference prefs;

    @Before
    public void setUp() {
        // Static fields keep their values from earlier tests in the same run, so they are reset
        // before the activity is built.
        Bakend_Service.IS_SERVICE_RUNNING = false;
        Bakend_Service.check_ser = false;
        app = RuntimeEnvironment.getApplication();
        // setup() runs create, start, resume and visible, so views and listeners are ready to
        // click.
        activity = Robolectric.buildActivity(Start_UI.class).setup().get();
        // Reads the same preferences file that the activity and Settings use, since getInstance
        // goes through the application context.
        prefs = MyPreference.getInstance(app);
    }

    static void idle() {
        // Runs the main-looper tasks due within one second of fake time; performClick alone does
        // not run handler posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void tap() {
        // The same button activates and deactivates; what a second tap does depends on the PIN
        // setting.
        activity.strt_btn.performClick();
        idle();
    }

    private void press(String... keys) {
        for (String key : keys) {
            // Keys are found by view tag, such as "1" or "cross", so the pad's tags must stay
            // these strings.
            activity.pass_view.findViewWithTag(key).performClick();
        }
        idle();
    }

    private static int shown(ImageView view) {
        // Compares the resource id the drawable was made from, so the ImageView must be set from a
        // resource.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private Activity open(int button, Class<? extends Activity> screen) {
        activity.findViewById(button).performClick();
        // Robolectric records the launch instead of running it; the intent is popped and built by
        // hand.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    private static String shownText(Activity screen) {
        // Expects the screen's content root to be a single TextView holding its text.
        return ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    private static void settle(DrawerLayout drawer) {
        idle();
        // Advances the drawer's slide between two idles, so its open or closed state has settled
        // before it is checked.
        drawer.computeScroll();
        idle();
    }

    @Test
    public void startShowsNotActivatedAtFullVolume() {
        assertEquals("Not Activated", activity.act_txt.getText().toString());
        assertEquals(NOT_ACTIVATED_NOTE, activity.note_txt.getText().toString());
        AudioManager audio = app.getSystemService(AudioManager.class);
        // The music stream, which the alarm plays on, is expected at its maximum right after
        // start.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void activateStartsTheService() {
        tap();
        // Taken from Robolectric's record of started services; the service itself does not run
        // here.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(Bakend_Service.class.getName(), started.getComponent().getClassName());
        assertEquals(Bakend_Service.ACTION_START, started.getAction());
        assertEquals(R.drawable.deact_btn, shown(activity.strt_btn));
        assertEquals("Activated", activity.act_txt.getText().toString());
        assertEquals("(Press the DEACTIVATE button to deactivate the alarm)", activity.note_txt.getText().toString());
    }

    @Test
    public void alarmSoundsOnMoveUntilStopped() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Without an added accelerometer, getDefaultSensor in onStartCommand finds none and no
        // listener is registered.
        shadowOf(sensors).addSensor(accelerometer);
        // Gives the shadow player a duration of 1000 ms and no preparation delay for the default
        // alarm URI, so it can prepare and play that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        tap();
        // Built from the recorded intent, created, then sent one start command with flags 0 and
        // startId 1, which runs onStartCommand.
        ServiceController<Bakend_Service> controller =
                Robolectric.buildService(Bakend_Service.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Bakend_Service service = controller.get();
        // A foreground notification shows that startForeground ran.
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        float[] resting = {0f, 0f, 9.8f};
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, resting).build());
        // The first event set the baseline; this equal reading is 0 off on every axis, so no
        // player exists yet.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, resting.clone()).build());
        assertNull(service.player);
        // x moves by 3, over the 1.5 threshold.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{3f, 0f, 9.8f}).build());
        assertTrue(service.player.isPlaying());
        assertTrue(service.player.isLooping());
        assertEquals(AudioManager.STREAM_MUSIC, shadowOf(service.player).getTheAudioStreamType());

        // destroy() runs onDestroy, which must release and clear the player and remove the
        // listener.
        controller.destroy();
        assertNull(service.player);
        assertFalse(shadowOf(sensors).hasListener(service));
    }

    @Test
    public void secondTapWithoutPinStopsTheService() {
        tap();
        // With the PIN switch off, the second tap stops the service directly.
        tap();
        assertEquals(Bakend_Service.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(Bakend_Service.IS_SERVICE_RUNNING);
        assertEquals("Not Activated", activity.act_txt.getText().toString());
        assertEquals(NOT_ACTIVATED_NOTE, activity.note_txt.getText().toString());
    }

    @Test
    public void settingsStoresOnlyAFourDigitPin() {
        // Opened through the main screen's settings button and built from the recorded intent.
        Activity settings = open(R.id.set_btn, Settings.class);
        ((Switch) settings.findViewById(R.id.pin_sw)).setChecked(true);
        EditText pin = settings.findViewById(R.id.pin_edit);
        // Three digits fail the four-digit check: the refusal toast shows and neither preference
        // is written.
        pin.setText("123");
        settings.findViewById(R.id.save_btn).performClick();
        assertEquals(app.getString(R.string.pin_refused), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.get_sw("sw"));
        assertEquals("", prefs.get_pass("pass"));

        // A valid PIN stores both the switch and the PIN.
        pin.setText("1234");
        settings.findViewById(R.id.save_btn).performClick();
        assertTrue(prefs.get_sw("sw"));
        assertEquals("1234", prefs.get_pass("pass"));
    }

    @Test
    public void pinGuardsDeactivation() {
        // PIN protection is set up in the preferences before any tap.
        prefs.set_sw("sw", true);
        prefs.set_pass("pass", "1234");
        tap();
        tap();
        // With the PIN on, the deactivating tap opens the PIN window instead of stopping the
        // service.
        assertTrue(activity.enter_pin_window.isShowing());
        // Back closes the window and clears the field, and the service keeps running.
        activity.pass_bk.performClick();
        assertNull(activity.enter_pin_window);
        assertTrue(Bakend_Service.IS_SERVICE_RUNNING);

        tap();
        press("1", "2", "3");
        // The fourth digit and back are clicked with no idle in between; finishing the PIN this
        // way must not stop the service.
        activity.pass_view.findViewWithTag("4").performClick();
        activity.pass_bk.performClick();
        idle();
        assertTrue(Bakend_Service.IS_SERVICE_RUNNING);

        tap();
        press("1", "2", "3", "5");
        // A wrong full PIN shows the message, empties the first dot and keeps the service running.
        assertEquals("Wrong PIN", activity.tv.getText().toString());
        assertEquals(R.drawable.number_ring, shown(activity.dot_one));
        assertTrue(Bakend_Service.IS_SERVICE_RUNNING);
        assertNull(shadowOf(app).getNextStoppedService());

        // cross removes the 9, leaving one filled dot, so the following 2, 3 and 4 complete 1234.
        press("1", "9", "cross");
        assertEquals(R.drawable.filled_ring_small, shown(activity.dot_one));
        assertEquals(R.drawable.number_ring, shown(activity.dot_two));
        press("2", "3", "4");
        // The right PIN stops the service, closes the window and resets the texts.
        assertFalse(Bakend_Service.IS_SERVICE_RUNNING);
        assertEquals(Bakend_Service.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(activity.enter_pin_window);
        assertEquals("Not Activated", activity.act_txt.getText().toString());
    }

    @Test
    public void menuButtonsOpenAndCloseTheDrawer() {
        // The menu button toggles the drawer; the close button inside the drawer also shuts it.
        activity.findViewById(R.id.dr_btn).performClick();
        settle(activity.drawer);
        assertTrue(activity.drawer.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.dr_btn).performClick();
        settle(activity.drawer);
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.START));

        activity.findViewById(R.id.dr_btn).performClick();
        settle(activity.drawer);
        activity.findViewById(R.id.close_dr_btn).performClick();
        settle(activity.drawer);
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerRowsOpenTheirScreens() {
        // The about and tips screens each show a single TextView holding their string resource.
        assertEquals(app.getString(R.string.about_text), shownText(open(R.id.about_btn, About_Us.class)));
        assertEquals(app.getString(R.string.tips_text), shownText(open(R.id.tip_btn, Tips.class)));
        // Settings only has to open; its saving is checked in settingsStoresOnlyAFourDigitPin.
        open(R.id.drwr_set, Settings.class);
    }

    @Test
    public void shareAndRateUseTheStoreLinks() {
        activity.share_btn.performClick();
        // Share goes through a chooser that wraps a plain-text intent holding the app's store web
        // link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", shared.getType());
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), shared.getStringExtra(Intent.EXTRA_TEXT));

        activity.rate_btn.performClick();
        // Rate starts an activity with the market link for the package.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // so this tap takes the toast path.
        shadowOf(app).checkActivities(true);
        activity.rate_btn.performClick();
        // The toast text starts with a space, which must match exactly.
        assertEquals(" Something happened", ShadowToast.getTextOfLatestToast());
    }
}
