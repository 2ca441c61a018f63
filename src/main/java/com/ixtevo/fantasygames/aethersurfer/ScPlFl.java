/*
 * A plain mutable record for one multiplayer slot, holding the player's identity, race state,
 * position, velocity, look and several yes/no flags, with no behaviour of its own. Both the
 * integer cordx/cordy and the float positionX/positionY are stored, and nothing here keeps them in
 * step. Code elsewhere reads and writes the fields directly.
 */
package com.ixtevo.fantasygames.aethersurfer;

/**
 * Local state of one player slot in a multiplayer race (GameServices.pls and plGGs).
 */
public class ScPlFl {
    public int score;
    public String playerName;
    public String playerFullName;
    public String playerId;
    public int cordx;
    public int cordy;
    public int state;
    public boolean exploded;
    public boolean credited;
    public boolean rematched;
    public boolean continueR;
    public boolean seeVideo;
    public float positionX;
    public float positionY;
    public int initPos;
    public int animState;
    public int animState2;
    public float velocityX;
    public float velocityY;
    public int jetSurf;
    public int color;
    public int surferMan;
    public float rotSurfer;
    public boolean multiLevel;
    public boolean newMLeft;
    public int trophies;
    public boolean chat;

    /**
     * Leaves every field at its Java default: 0, false or null.
     */
    public ScPlFl() {

    }

    /**
     * All 27 fields are set in declared order. Many neighbouring parameters share a type (runs of
     * booleans, ints and floats), so swapped arguments still compile and land in the wrong field.
     */
    public ScPlFl(int score, String playerName, String playerFullName, String playerId, int cordx, int cordy, int state,
            boolean exploded, boolean credited, boolean rematched, boolean continueR, boolean seeVideo,
            float positionX, float positionY, int initPos, int animState, int animState2, float velocityX, float velocityY,
            int jetSurf, int color, int surferMan, float rotSurfer, boolean multiLevel, boolean newMLeft, int trophies,
            boolean chat) {
        this.score = score;
        this.playerName = playerName;
        this.playerFullName = playerFullName;
        this.playerId = playerId;
        this.cordx = cordx;
        this.cordy = cordy;
        this.state = state;
        this.exploded = exploded;
        this.credited = credited;
        this.rematched = rematched;
        this.continueR = continueR;
        this.seeVideo = seeVideo;
        this.positionX = positionX;
        this.positionY = positionY;
        this.initPos = initPos;
        this.animState = animState;
        this.animState2 = animState2;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.jetSurf = jetSurf;
        this.color = color;
        this.surferMan = surferMan;
        this.rotSurfer = rotSurfer;
        this.multiLevel = multiLevel;
        this.newMLeft = newMLeft;
        this.trophies = trophies;
        this.chat = chat;
    }
}
