/*
 * Holds perspective settings and eye, target and up vectors, and loads them into the
 * fixed-function GL projection and modelview matrices on each setMatrices call.
 */
package com.ixtevo.fantasygames.framework.gl;

import android.opengl.GLU;

import com.ixtevo.fantasygames.framework.math.Vector3;

import javax.microedition.khronos.opengles.GL10;

public class LookAtCamera {
    float fieldOfView;
    float aspectRatio;
    float near;
    float far;
    final Vector3 position;
    final Vector3 up;
    final Vector3 lookAt;

    public LookAtCamera(float fieldOfView, float aspectRatio, float near, float far) {
        this.fieldOfView = fieldOfView;
        this.aspectRatio = aspectRatio;
        this.near = near;
        this.far = far;
        position = new Vector3();
        up = new Vector3(0,1,0);
        // Defaults put the eye at the origin looking down negative z with y up.
        lookAt = new Vector3(0,0,-1);
    }

    /**
     * Returns the field itself, so changes made through it reach the next setMatrices call.
     */
    public Vector3 getLookAt() {
        return lookAt;
    }

    public Vector3 getPosition() {
        return position;
    }

    public Vector3 getUp() {
        return up;
    }

    public void setMatrices(GL10 gl) {
        gl.glMatrixMode(GL10.GL_PROJECTION);
        // Loading identity first stops repeated calls from stacking transforms; the method leaves
        // GL in modelview mode.
        gl.glLoadIdentity();
        GLU.gluPerspective(gl, fieldOfView, aspectRatio, near, far);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        GLU.gluLookAt(gl, position.x, position.y, position.z, lookAt.x, lookAt.y, lookAt.z, up.x, up.y, up.z);
    }
}
