/*
 * Mutable 3D vector; set and add change it in place and return it, so calls chain: new
 * Vector3().set(1, 2, 3).add(0, 1, 0) gives (1, 3, 3).
 */
package com.ixtevo.fantasygames.framework.math;

public class Vector3 {
    public float x, y, z;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3 set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public Vector3 add(float x, float y, float z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }
}
