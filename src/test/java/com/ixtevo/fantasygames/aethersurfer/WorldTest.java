package com.ixtevo.fantasygames.aethersurfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WorldTest {

    static class Sounds implements World.WorldListener {
        int lifeloss;

        public void jumpSound() {}
        public void jumpMenuSound() {}
        public void lifeloss() { lifeloss++; }
        public void checkSound() {}
        public void jetFireSound() {}
        public void capFireSound() {}
        public void jetFireMenuSound() {}
        public void yuchouSound() {}
        public void pulverizeSound() {}
        public void hitSound() {}
        public void aetherSurfersSound() {}
        public void kstSound() {}
        public void getFirstSound() {}
        public void gonnaWinSound() {}
        public void highFastSound() {}
        public void powerSound() {}
        public void goForItSound() {}
        public void multiLifeSound() {}
        public void multiINVSound() {}
    }

    /**
     * A player who never jumps rides the rolling start up, then falls onto the nails: that costs
     * one life and, after the death animation, ends the game.
     */
    @Test
    public void fallingOntoTheNailsCostsALifeAndEndsTheGame() {
        Sounds sounds = new Sounds();
        World world = new World(sounds, 1, 1, 12.8f);
        world.generateLevel(false, false, 1, 0, 1, -1, 1, new int[4], new boolean[4]);

        float raced = 0, lowest = world.surferMe.position.y;
        for (int frame = 0; frame < 1000 && world.surferMe.state != 1; frame++) {
            world.update(0.02f, 0, 0, 0);
            if (world.surferMe.state == 2)
                raced += 0.02f;
            lowest = Math.min(lowest, world.surferMe.position.y);
        }
        // released from the rolling start well above the nails, it took its time to fall
        assertTrue(raced > 1f);
        assertEquals(1, sounds.lifeloss);
        // caught on the nails, not by the clock
        assertTrue(lowest > world.nailsY);
        assertEquals(world.nailsY + 1, world.surferMe.position.y, 0f);
        assertEquals(World.WORLD_STATE_RUNNING, world.state);

        for (int frame = 0; frame < 100 && world.state == World.WORLD_STATE_RUNNING; frame++)
            world.update(0.06f, 0, 0, 0);
        assertEquals(World.WORLD_STATE_GAME_OVER, world.state);
        assertEquals(4, world.surferMe.state);
        assertEquals(1, sounds.lifeloss);
    }
}
