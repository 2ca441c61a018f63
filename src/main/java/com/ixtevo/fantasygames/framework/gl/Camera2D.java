/*
 * Maps a fixed-size world window onto the GL surface: setViewportAndMatrices loads an orthographic
 * projection centred on position, and touchToWorld runs the same mapping backwards for touch
 * points.
 */
package com.ixtevo.fantasygames.framework.gl;

import com.ixtevo.fantasygames.framework.impl.GLGraphics;
import com.ixtevo.fantasygames.framework.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

/** An orthographic view of frustumWidth x frustumHeight units centred on position; (0, 0) starts bottom-left. */
public class Camera2D {
    public final Vector2 position;
    final float frustumWidth;
    final float frustumHeight;
    final GLGraphics glGraphics;

    public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
        this.glGraphics = glGraphics;
        this.frustumWidth = frustumWidth;
        this.frustumHeight = frustumHeight;
        // Starting at the centre makes the view cover (0, 0) to (frustumWidth, frustumHeight)
        // until position moves.
        this.position = new Vector2(frustumWidth / 2, frustumHeight / 2);
    }

    public void setViewportAndMatrices() {
        GL10 gl = glGraphics.getGL();
        gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(position.x - frustumWidth / 2, position.x + frustumWidth / 2,
                position.y - frustumHeight / 2, position.y + frustumHeight / 2, 1, -1);
        // Modelview is reset so vertices are given directly in world units.
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    // Screen pixels (y down) to camera units (y up), in place.
    public void touchToWorld(Vector2 touch) {
        // Example: a 10 x 15 frustum at its start position on a 480 x 800 view maps touch (240,
        // 800) to x = 0.5 * 10 + 5 - 5 = 5 and y = (1 - 1) * 15 + 7.5 - 7.5 = 0.
        touch.x = touch.x / glGraphics.getWidth() * frustumWidth + position.x - frustumWidth / 2;
        touch.y = (1 - touch.y / glGraphics.getHeight()) * frustumHeight + position.y - frustumHeight / 2;
    }
}
