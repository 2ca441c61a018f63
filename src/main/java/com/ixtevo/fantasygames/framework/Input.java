package com.ixtevo.fantasygames.framework;

import java.util.List;

public interface Input {
    class KeyEvent {
        public static final int KEY_DOWN = 0;
        public static final int KEY_UP = 1;

        public int type;
        public int keyCode;
    }

    class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        public int type;
        public int x, y;
    }

    boolean isTouchDown(int pointer);

    int getTouchX(int pointer);

    int getTouchY(int pointer);

    // Accelerometer, in m/s^2.
    float getAccelX();

    float getAccelY();

    float getAccelZ();

    // Each call hands over the events that came in since the last call.
    List<KeyEvent> getKeyEvents();

    List<TouchEvent> getTouchEvents();
}
