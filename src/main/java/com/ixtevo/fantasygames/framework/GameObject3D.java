/*
 * A 3D object's centre position and fixed size. Unlike GameObject it keeps no bounds rectangle,
 * only width, depth and height.
 */
package com.ixtevo.fantasygames.framework;

import com.ixtevo.fantasygames.framework.math.Vector3;

public class GameObject3D {
    public final Vector3 position;
    public final float width, depth, height;

    public GameObject3D(float x, float y, float z, float width, float depth, float height) {
        this.position = new Vector3(x, y, z);
        this.width = width;
        this.depth = depth;
        this.height = height;
    }
}
