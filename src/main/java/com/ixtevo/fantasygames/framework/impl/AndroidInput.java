/*
 * Turns Android touch, key and sensor callbacks into input events and polled state. Listeners and
 * fetch methods are synchronized on this object, so events buffered on the UI thread are handed
 * over whole by getTouchEvents or getKeyEvents, each event once. Touch events cycle through a
 * pool, and the accelerometer listener is registered only between resume and pause.
 */
package com.ixtevo.fantasygames.framework.impl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;

import com.ixtevo.fantasygames.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch (first pointer only), keys and the accelerometer of one view. Events arrive on the UI
 * thread and wait in a buffer until the game thread fetches them; touch events are reused once
 * the next fetch has replaced them.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener, SensorEventListener {
    /**
     * Events from the previous fetch, ready for onTouch to reuse.
     */
    final List<TouchEvent> touchEventPool = new ArrayList<>();
    final List<TouchEvent> touchEventsBuffer = new ArrayList<>();
    /**
     * The list last returned to the game; its events go back to the pool at the next fetch, so a
     * caller must be done with them by then.
     */
    List<TouchEvent> touchEvents = new ArrayList<>();
    final List<KeyEvent> keyEventsBuffer = new ArrayList<>();
    boolean isTouched;
    int touchX, touchY;
    float accelX, accelY, accelZ;
    final SensorManager manager;

    public AndroidInput(Context context, View view) {
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        view.setFocusableInTouchMode(true);
        // Focus in touch mode lets key events reach onKey.
        view.requestFocus();
        manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    // The accelerometer runs only while the game is in the foreground.
    public void resume() {
        manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
    }

    public void pause() {
        manager.unregisterListener(this);
    }

    @Override
    public synchronized boolean onTouch(View v, MotionEvent event) {
        int type;
        // Masked actions send a second finger's pointer down and up to the default branch, which
        // consumes them without an event.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_MOVE:
                type = TouchEvent.TOUCH_DRAGGED;
                break;
            case MotionEvent.ACTION_UP:
            // Cancel counts as up so isTouched does not stay set.
            case MotionEvent.ACTION_CANCEL:
                type = TouchEvent.TOUCH_UP;
                break;
            default:
                return true;
        }
        isTouched = type != TouchEvent.TOUCH_UP;
        // First pointer, in view pixels, truncated to int.
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        // Taking from the end of the pool avoids shifting the list.
        TouchEvent touchEvent = touchEventPool.isEmpty() ? new TouchEvent()
                : touchEventPool.remove(touchEventPool.size() - 1);
        touchEvent.type = type;
        touchEvent.x = touchX;
        touchEvent.y = touchY;
        touchEventsBuffer.add(touchEvent);
        return true;
    }

    // Back is kept from the activity, so it reaches the screens and does not close the game.
    @Override
    public synchronized boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        KeyEvent keyEvent = new KeyEvent();
        keyEvent.keyCode = keyCode;
        // Any action other than down becomes KEY_UP.
        keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
        keyEventsBuffer.add(keyEvent);
        return keyCode == android.view.KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Plain fields outside the lock; the game polls the latest values.
        accelX = event.values[0];
        accelY = event.values[1];
        accelZ = event.values[2];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public synchronized boolean isTouchDown(int pointer) {
        // Any index other than 0 reports not touched.
        return pointer == 0 && isTouched;
    }

    @Override
    public synchronized int getTouchX(int pointer) {
        return touchX;
    }

    @Override
    public synchronized int getTouchY(int pointer) {
        return touchY;
    }

    @Override
    public float getAccelX() {
        return accelX;
    }

    @Override
    public float getAccelY() {
        return accelY;
    }

    @Override
    public float getAccelZ() {
        return accelZ;
    }

    @Override
    public synchronized List<KeyEvent> getKeyEvents() {
        // The game gets a copy, so the UI thread can keep adding to the buffer.
        List<KeyEvent> keyEvents = new ArrayList<>(keyEventsBuffer);
        keyEventsBuffer.clear();
        return keyEvents;
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        // Example: one fetch returns [A, B]; the next moves A and B into the pool and returns
        // newer events, and the following onTouch overwrites B.
        touchEventPool.addAll(touchEvents);
        touchEvents = new ArrayList<>(touchEventsBuffer);
        touchEventsBuffer.clear();
        return touchEvents;
    }
}
