package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.DynamicGameObject;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;

/**
 * A figure of the race: the player, the other humans and the robots, and also the pieces drawn
 * with them (jets, bertha, capsule, capsule fire, collision sparks), which use only position,
 * rotation and stateTime.
 * <p>
 * state: -1 rolling start, 2 racing, 1 hit (death animation), 3 at the capsule, 4 out,
 * 5 winning flight, 6 won; the menu figures use 0 and 10. animState: 1 jump, 2 fall, 3 rest;
 * animState2 picks one of two poses. World sets these and calls the updates below.
 */
public class Surfer extends DynamicGameObject {
    public static final float SURFER_WIDTH = 1f;
    public static final float SURFER_HEIGHT = 1.5f;
    /**
     * The rolling start climbs at 9.5 units/s for 2.8 s. From the player's start at 3.2 that
     * passes the countdown marks at 11 and 20.5 about a second apart and releases the race near
     * y = 30.
     */
    public static final float ROLLING_VELOCITY = 9.5f;
    public static final float ROLLING_TIME = 2.8f;
    /**
     * The capsule's thrust on the winning flight, as strong as gravity and upward.
     */
    public static final float ROLLING_END_ACCEL = 9.8f;

    /**
     * bounds follows updateMe and updateHumans, boundsA follows updateA; World tests the player
     * and the humans by bounds and the robots by boundsA.
     */
    public final Rectangle boundsA;
    /**
     * The position last received for another human's surfer; updateHumans moves it there.
     */
    public final Vector2 newposition;
    public int type;
    public int state;
    public int animState, animState2;
    public float rotSurfer;
    public boolean rotRight;
    public float stateTime;
    public int deathAnim;
    public int color;
    public int jetSurf;
    /**
     * Base jump speed of a robot, set once in the first frame of the rolling start.
     */
    public float surferVelY;
    /**
     * How long a robot stays in its fall pose before it rests again.
     */
    public float tickFA;

    public Surfer(float x, float y, int type, int state, int animState, int animState2, float rotSurfer,
                  boolean rotRight, float stateTime, int deathAnim, int color, int jetSurf, float surferVelY) {
        super(x, y, SURFER_WIDTH, SURFER_HEIGHT);
        boundsA = new Rectangle(x - SURFER_WIDTH / 2, y - SURFER_HEIGHT / 2, SURFER_WIDTH, SURFER_HEIGHT);
        newposition = new Vector2(x, y);
        this.type = type;
        this.state = state;
        this.animState = animState;
        this.animState2 = animState2;
        this.rotSurfer = rotSurfer;
        this.rotRight = rotRight;
        this.stateTime = stateTime;
        this.deathAnim = deathAnim;
        this.color = color;
        this.jetSurf = jetSurf;
        this.surferVelY = surferVelY;
    }

    /**
     * The player: gravity, then a step with the velocity World set this frame.
     */
    public void updateMe(float deltaTime, float gravity) {
        move(deltaTime, gravity);
        bounds.lowerLeft.set(position.x - SURFER_WIDTH / 2, position.y - SURFER_HEIGHT / 2);
        stateTime += deltaTime;
    }

    /**
     * A robot: the same step as the player's.
     */
    public void updateA(float deltaTime, float gravity) {
        move(deltaTime, gravity);
        boundsA.lowerLeft.set(position.x - SURFER_WIDTH / 2, position.y - SURFER_HEIGHT / 2);
        stateTime += deltaTime;
    }

    /**
     * Another human: it stands where its last message put it.
     */
    public void updateHumans(float deltaTime) {
        position.set(newposition.x, newposition.y);
        bounds.lowerLeft.set(position.x - SURFER_WIDTH / 2, position.y - SURFER_HEIGHT / 2);
        stateTime += deltaTime;
    }

    /**
     * The menu figure jumps and falls, and keeps still while it rests (animState 3) on the ground
     * line that the screen holds it to.
     */
    public void updateMenu(float deltaTime, float gravity) {
        if (animState != 3) {
            velocity.y += gravity * deltaTime;
            position.x += velocity.x * deltaTime;
            position.y += velocity.y * deltaTime;
        }
        stateTime += deltaTime;
    }

    /**
     * Every surfer climbs at the same speed before the race and starts racing (state 2) after
     * ROLLING_TIME, so they keep their starting order.
     */
    public void updateRollingStart(float deltaTime) {
        velocity.y = ROLLING_VELOCITY;
        position.y += velocity.y * deltaTime;
        bounds.lowerLeft.set(position.x - SURFER_WIDTH / 2, position.y - SURFER_HEIGHT / 2);
        boundsA.lowerLeft.set(position.x - SURFER_WIDTH / 2, position.y - SURFER_HEIGHT / 2);
        stateTime += deltaTime;
        if (stateTime > ROLLING_TIME) {
            state = 2;
            stateTime = 0;
        }
    }

    /**
     * The winner rides the capsule up, faster and faster.
     */
    public void updateRollingEnd(float deltaTime) {
        velocity.y += ROLLING_END_ACCEL * deltaTime;
        position.y += velocity.y * deltaTime;
        bounds.lowerLeft.set(position.x - SURFER_WIDTH / 2, position.y - SURFER_HEIGHT / 2);
        stateTime += deltaTime;
    }

    public void updateStateTime(float deltaTime) {
        stateTime += deltaTime;
    }

    /**
     * One step of the race: gravity, then the velocity. Leaving one side of the 8-unit world
     * brings the surfer back in on the other.
     */
    private void move(float deltaTime, float gravity) {
        velocity.y += gravity * deltaTime;
        position.x += velocity.x * deltaTime;
        position.y += velocity.y * deltaTime;
        if (position.x < 0)
            position.x = World.WORLD_WIDTH;
        if (position.x > World.WORLD_WIDTH)
            position.x = 0;
    }
}
