package com.welvelio.touch.dont.touch.my.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Looper;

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
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Start, activate, alarm and deactivate with PIN protection off. */
@RunWith(RobolectricTestRunner.class)
public class Start_UITest {

    static final String NOT_ACTIVATED_NOTE = "(Put your phone in a fixed place and press the ACTIVATE button)";

    Application app;
    Start_UI activity;

    @Before
    public void setUp() {
        Bakend_Service.IS_SERVICE_RUNNING = false;
        Bakend_Service.check_ser = false;
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Start_UI.class).setup().get();
    }

    static void tap(Start_UI activity) {
        activity.strt_btn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void startShowsNotActivatedAtFullVolume() {
        assertEquals("Not Activated", activity.act_txt.getText().toString());
        assertEquals(NOT_ACTIVATED_NOTE, activity.note_txt.getText().toString());
        AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void activateStartsTheService() {
        tap(activity);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(Bakend_Service.class.getName(), started.getComponent().getClassName());
        assertEquals(Bakend_Service.ACTION_START, started.getAction());
        assertEquals(R.drawable.deact_btn, shadowOf(activity.strt_btn.getDrawable()).getCreatedFromResId());
        assertEquals("Activated", activity.act_txt.getText().toString());
        assertEquals("(Press the DEACTIVATE button to deactivate the alarm)", activity.note_txt.getText().toString());
    }

    @Test
    public void alarmSoundsOnMoveUntilStopped() {
        SensorManager sensors = (SensorManager) app.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        tap(activity);
        ServiceController<Bakend_Service> controller =
                Robolectric.buildService(Bakend_Service.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Bakend_Service service = controller.get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        float[] resting = {0f, 0f, 9.8f};
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, resting).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, resting.clone()).build());
        assertNull(service.player);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{3f, 0f, 9.8f}).build());
        assertTrue(service.player.isPlaying());
        assertTrue(service.player.isLooping());
        assertEquals(AudioManager.STREAM_MUSIC, shadowOf(service.player).getTheAudioStreamType());

        controller.destroy();
        assertNull(service.player);
        assertFalse(shadowOf(sensors).hasListener(service));
    }

    @Test
    public void secondTapWithoutPinStopsTheService() {
        tap(activity);
        tap(activity);
        assertEquals(Bakend_Service.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(Bakend_Service.IS_SERVICE_RUNNING);
        assertEquals("Not Activated", activity.act_txt.getText().toString());
        assertEquals(NOT_ACTIVATED_NOTE, activity.note_txt.getText().toString());
    }
}
