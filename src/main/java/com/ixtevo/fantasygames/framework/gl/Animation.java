/*
 * Picks one frame from a fixed texture-region array by elapsed time, either cycling through the
 * frames or holding on the last one.
 */
package com.ixtevo.fantasygames.framework.gl;

public class Animation {
    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;

    final float frameDuration;
    final TextureRegion[] keyFrames;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public TextureRegion getKeyFrame(float stateTime, int mode) {
        // Truncates: at 0.2 per frame, 0.7 gives frame 3, which looping with three frames wraps to
        // 0 and non-looping clamps to 2.
        int position = (int) (stateTime / frameDuration);
        if(mode == ANIMATION_NONLOOPING)
            position = Math.min(keyFrames.length - 1, position);
        else
            position = position % keyFrames.length;
        return keyFrames[position];
    }
}
