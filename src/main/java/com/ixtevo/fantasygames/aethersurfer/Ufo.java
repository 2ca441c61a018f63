package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.DynamicGameObject;

/**
 * A UFO of the race formation (World.ufos), of the level picker (World.ufosM) or of the
 * high-score list. World moves it through its states; the renderers pin it to its slot while it
 * hovers. The menu UFOs only sway (rotUfo) and keep the GUI position they were given.
 */
public class Ufo extends DynamicGameObject {
    public static final float UFO_WIDTH = 3.6f;
    public static final float UFO_HEIGHT = 1.4f;

    public int state;
    public boolean initial;
    /**
     * The formation slot: 0 and 1 upper left and right, 2 and 3 lower left and right, 4 centre.
     */
    public int meshPos;
    public float rotUfo;
    public boolean rotRight;
    public boolean periforaRight;
    public float stateTime;
    public float animTime;
    /**
     * The coin credit shown over a UFO that paid out: where it starts on screen (pos_X, pos_Y),
     * how long it has shown, and its pulse (mag, magUfo).
     */
    public boolean showCredits;
    public float pos_X, pos_Y;
    public float creditTime;
    public boolean mag;
    public float magUfo;
    public boolean finPos;

    public Ufo(float x, float y, int state, boolean initial, int meshPos, float rotUfo, boolean rotRight,
               boolean showCredits, float pos_X, float pos_Y, float creditTime, boolean mag, float magUfo,
               boolean finPos) {
        super(x, y, UFO_WIDTH, UFO_HEIGHT);
        this.state = state;
        this.initial = initial;
        this.meshPos = meshPos;
        this.rotUfo = rotUfo;
        this.rotRight = rotRight;
        this.showCredits = showCredits;
        this.pos_X = pos_X;
        this.pos_Y = pos_Y;
        this.creditTime = creditTime;
        this.mag = mag;
        this.magUfo = magUfo;
        this.finPos = finPos;
    }

    /**
     * A UFO that waits or hovers where it was put: the bounds follow it and its time runs.
     */
    public void update(float deltaTime) {
        bounds.lowerLeft.set(position.x - UFO_WIDTH / 2, position.y - UFO_HEIGHT / 2);
        stateTime += deltaTime;
    }

    /**
     * A flying UFO: one step with the velocity World set for this frame.
     */
    public void update2(float deltaTime) {
        position.x += velocity.x * deltaTime;
        position.y += velocity.y * deltaTime;
        update(deltaTime);
    }
}
