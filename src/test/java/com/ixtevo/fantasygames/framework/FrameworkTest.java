/*
 * Checks the framework's hit test, camera, texture-region and input classes separately under
 * Robolectric, which supplies the application context for Android views. Each test builds its own
 * objects, so no state is shared between them. The texture test skips loading an image. The input
 * test feeds events through a real View's dispatch methods so that the AndroidInput built on that
 * view records them.
 */
package com.ixtevo.fantasygames.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.Texture;
import com.ixtevo.fantasygames.framework.gl.TextureRegion;
import com.ixtevo.fantasygames.framework.impl.AndroidInput;
import com.ixtevo.fantasygames.framework.impl.GLGraphics;
import com.ixtevo.fantasygames.framework.math.OverlapTester;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pointInRectangleCountsEdgesAsInside() {
        // The assertions fix the layout: left edge 100, bottom 200, 300 wide and 80 high, so the
        // far corner (400, 280) is inside and anything 0.1 past an edge is not.
        Rectangle button = new Rectangle(100, 200, 300, 80);
        assertTrue(OverlapTester.pointInRectangle(button, new Vector2(100, 200)));
        assertTrue(OverlapTester.pointInRectangle(button, new Vector2(400, 280)));
        assertFalse(OverlapTester.pointInRectangle(button, new Vector2(99.9f, 240)));
        assertFalse(OverlapTester.pointInRectangle(button, new Vector2(400.1f, 240)));
        assertFalse(OverlapTester.pointInRectangle(button, new Vector2(250, 280.1f)));
    }

    @Test
    public void touchOnA1080x1920ScreenMapsTo800WideGuiUnits() {
        GLSurfaceView view = new GLSurfaceView(context);
        view.layout(0, 0, 1080, 1920);
        // The GUI frustum is 800 wide and 800 * 1920 / 1080 ≈ 1422.22 high, keeping the screen's
        // aspect ratio.
        Camera2D guiCam = new Camera2D(new GLGraphics(view), 800, 800 * 1920 / 1080f);
        Vector2 touch = new Vector2(540, 480);
        // x = 540 / 1080 * 800 = 400. Screen y grows downwards, so y = (1 - 480 / 1920) * 1422.22
        // ≈ 1066.67. The bottom-right pixel (1080, 1920) therefore lands on (800, 0).
        guiCam.touchToWorld(touch);
        assertEquals(400, touch.x, 0.01f);
        assertEquals(1066.67f, touch.y, 0.01f);
        guiCam.touchToWorld(touch.set(1080, 1920));
        assertEquals(800, touch.x, 0.01f);
        assertEquals(0, touch.y, 0.01f);
    }

    @Test
    public void textureRegionTakesUVFromAtlasPixels() throws Exception {
        // The JVM's Unsafe singleton is read by reflection because allocateInstance creates a
        // Texture without running any constructor. Only width and height are then set, which are
        // the fields TextureRegion reads.
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        // a 1024x512 atlas, without loading an image
        Texture atlas = (Texture) ((Unsafe) theUnsafe.get(null)).allocateInstance(Texture.class);
        atlas.width = 1024;
        atlas.height = 512;
        // u1 = 256 / 1024 = 0.25 and v1 = 128 / 512 = 0.25. u2 = (256 + 512) / 1024 = 0.75 and v2
        // = (128 + 64) / 512 = 0.375.
        TextureRegion region = new TextureRegion(atlas, 256, 128, 512, 64);
        assertEquals(0.25f, region.u1, 0);
        assertEquals(0.25f, region.v1, 0);
        assertEquals(0.75f, region.u2, 0);
        assertEquals(0.375f, region.v2, 0);
    }

    @Test
    public void eachTouchIsHandedOnceAndBackComesAsKeyUp() {
        View view = new View(context);
        AndroidInput input = new AndroidInput(context, view);
        // The arguments are down time, event time, action, x, y and meta state. The up event
        // follows 10 ms later at (30, 40).
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 30, 40, 0));

        List<Input.TouchEvent> events = input.getTouchEvents();
        assertEquals(2, events.size());
        assertEquals(Input.TouchEvent.TOUCH_UP, events.get(1).type);
        assertEquals(30, events.get(1).x);
        assertEquals(40, events.get(1).y);
        // A second call returns nothing, so each batch of touches is handed out only once.
        assertTrue(input.getTouchEvents().isEmpty());

        // Returning true means the input consumed the key. The back key's release is recorded with
        // type 1.
        assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        Input.KeyEvent back = input.getKeyEvents().get(0);
        assertEquals(1, back.type);
        assertEquals(KeyEvent.KEYCODE_BACK, back.keyCode);
    }
}
