package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.GameObject;

/**
 * A one-unit tile: wall, nail, checkpoint (type = its index) or star line (type 4). The menu
 * screens give their tiles a new random type each time stateTime passes their interval; a
 * checkpoint is animated once the player has passed it.
 */
public class Wall extends GameObject {
    public static final float WALL_WIDTH = 1f;
    public static final float WALL_HEIGHT = 1f;

    public int type;
    public boolean animated;
    public float stateTime;

    public Wall(float x, float y, int type, boolean animated) {
        super(x, y, WALL_WIDTH, WALL_HEIGHT);
        this.type = type;
        this.animated = animated;
    }

    public void update(float deltaTime) {
        stateTime += deltaTime;
    }
}
