/*
 * Mutable 2D point; set changes it in place and returns it, so the call can be passed straight on.
 */
package com.ixtevo.fantasygames.framework.math;

public class Vector2 {
    public float x, y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }
}
