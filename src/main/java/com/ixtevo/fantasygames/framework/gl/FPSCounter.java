/*
 * Counts logFrame calls and, once a second or more has passed since the last report, logs the
 * count and starts a new interval.
 */
package com.ixtevo.fantasygames.framework.gl;

import android.util.Log;

// Logs the frames drawn in each second.
public class FPSCounter {
    long startTime = System.nanoTime();
    int frames = 0;

    public void logFrame() {
        frames++;
        if (System.nanoTime() - startTime >= 1000000000) {
            Log.d("FPSCounter", "fps: " + frames);
            frames = 0;
            startTime = System.nanoTime();
        }
    }
}
