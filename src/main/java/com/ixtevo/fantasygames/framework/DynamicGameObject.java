/*
 * A GameObject with a velocity vector that starts at zero; subclasses step their position by it.
 */
package com.ixtevo.fantasygames.framework;

import com.ixtevo.fantasygames.framework.math.Vector2;

public class DynamicGameObject extends GameObject {
    public final Vector2 velocity;

    public DynamicGameObject(float x, float y, float width, float height) {
        super(x, y, width, height);
        velocity = new Vector2();
    }
}
