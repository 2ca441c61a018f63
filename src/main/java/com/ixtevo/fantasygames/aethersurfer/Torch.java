package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.GameObject;

/**
 * The burning torch of the main menu; stateTime picks the frame of Assets.torchAnim.
 */
public class Torch extends GameObject {
    public static final float TORCH_WIDTH = 1.25f;
    public static final float TORCH_HEIGHT = 1.25f;

    public float stateTime;

    public Torch(float x, float y) {
        super(x, y, TORCH_WIDTH, TORCH_HEIGHT);
    }

    public void update(float deltaTime) {
        stateTime += deltaTime;
    }
}
