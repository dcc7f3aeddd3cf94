/*
 * Runs the movement alarm as a foreground service. A start intent with ACTION_START posts the
 * notification, moves the service to the foreground and registers it for accelerometer readings.
 * onSensorChanged keeps the first reading as the baseline and compares each later one axis by
 * axis. alarm() creates the looping player at most once. onDestroy unregisters the listener and
 * releases the player, so stopping the service is what silences the alarm.
 */
package com.welvelio.touch.dont.touch.my.phone;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.io.IOException;

/**
 * Guards the phone while activated: in the foreground, it takes the accelerometer's first reading
 * as the resting position and sounds the alarm, looping, once a reading moves away from it.
 */
public class Bakend_Service extends Service implements SensorEventListener {

    // Set by Start_UI: whether the service runs, and whether its button is in the activated state.
    public static boolean IS_SERVICE_RUNNING = false;
    public static boolean check_ser = false;

    /**
     * onStartCommand sets nothing up unless the intent carries exactly this action; the main
     * screen's start intent is checked for it.
     */
    static final String ACTION_START = "com.marothiatechs.foregroundservice.action.startforeground";
    /**
     * Channel id, created only on Android O and later; the notification builder must pass the same
     * id.
     */
    private static final String CHANNEL = "alarm";
    // In m/s² on any axis: well above a resting phone's sensor noise.
    private static final float THRESHOLD = 1.5f;

    /**
     * Non-null once setup has run, so it also blocks a second setup on a repeated start and tells
     * onDestroy whether a listener was registered.
     */
    private SensorManager sensorManager;
    /**
     * Null until the first reading, then never reassigned, so the baseline holds for the life of
     * this service instance.
     */
    private float[] rest;
    /**
     * Package-visible so tests can inspect it; non-null from the first alarm until onDestroy,
     * which alarm() relies on to start only once.
     */
    MediaPlayer player;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, another action, or a repeated start after setup all fall through to the
        // return.
        if (intent != null && ACTION_START.equals(intent.getAction()) && sensorManager == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                        new NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
            // Notification id 1; foreground status keeps the service running while the app is in
            // the background.
            startForeground(1, new NotificationCompat.Builder(this, CHANNEL)
                    .setSmallIcon(R.drawable.filled_ring_small)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("Activated")
                    .build());

            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            // On a device with no accelerometer nothing is registered, so the service stays in the
            // foreground but never sounds.
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The first reading only becomes the baseline and is not checked.
        if (rest == null) {
            // Copied because the system may reuse the event and its values array for later
            // readings.
            rest = event.values.clone();
            return;
        }
        // Only x, y and z count: with rest at (0, 0, 9.8), a reading of (3, 0, 9.8) is 3 off on x,
        // over 1.5, and sounds the alarm, while (0, 0, 10.5) is 0.7 off and does not.
        for (int i = 0; i < 3; i++) {
            if (Math.abs(event.values[i] - rest[i]) > THRESHOLD) {
                alarm();
                return;
            }
        }
    }

    private void alarm() {
        if (player != null) {
            return;
        }
        player = new MediaPlayer();
        try {
            // The stream type has to be set before prepare() to take effect.
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e("Bakend_Service", "alarm sound", e);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        // Null when no valid start arrived, and then no listener was registered.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (player != null) {
            player.stop();
            player.release();
            // Cleared so the player field again reads as silent.
            player = null;
        }
        // true also removes the notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
