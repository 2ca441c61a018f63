/*
 * The 3D counterpart of DynamicGameObject: a GameObject3D plus a velocity vector that starts at
 * zero.
 */
package com.ixtevo.fantasygames.framework;

import com.ixtevo.fantasygames.framework.math.Vector3;

public class DynamicGameObject3D extends GameObject3D {
    public final Vector3 velocity;

    public DynamicGameObject3D(float x, float y, float z, float width, float depth, float height) {
        super(x, y, z, width, depth, height);
        velocity = new Vector3();
    }
}
