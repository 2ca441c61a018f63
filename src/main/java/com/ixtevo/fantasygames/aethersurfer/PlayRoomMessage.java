package com.ixtevo.fantasygames.aethersurfer;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Firebase record of one player's message in a play room or wait-room pool; extra stored fields
 * are ignored when mapping.
 */
@IgnoreExtraProperties
public class PlayRoomMessage {
    public String name;
    public String action;
    public int myScore;
    public int myCordx;
    public int myCordy;
    public int multiLVL;
    public int myVelX;
    public int myVelY;

    /**
     * Firebase needs this no-argument constructor to build instances from stored data.
     */
    public PlayRoomMessage() {

    }

    public PlayRoomMessage(String name, String action, int myScore, int myCordx, int myCordy, int multiLVL,
            int myVelX, int myVelY) {
        this.name = name;
        this.action = action;
        this.myScore = myScore;
        this.myCordx = myCordx;
        this.myCordy = myCordy;
        this.multiLVL = multiLVL;
        this.myVelX = myVelX;
        this.myVelY = myVelY;
    }
}
