/*
 * Carries one friend or invitation entry for Firebase Realtime Database: a uid, up to four names,
 * the inviter, an action, trophies, and flags for removal, invitation, acceptance and online
 * state.
 */
package com.ixtevo.fantasygames.aethersurfer;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Friends {
    public String name;
    public String name2;
    public String name3;
    public String name4;
    public String inviterName;
    public String uid;
    public String action;
    public int trophies;
    public boolean removeFr_Cl;
    public boolean inviteFr_Dots;
    public boolean getInvitation;
    public boolean acceptInvitation;
    public boolean playerIsOnline;
    public int randNumber;
    public int plNum;

    /**
     * The empty constructor lets the database build instances when reading.
     */
    public Friends() {

    }

    /**
     * Arguments are positional, with uid first and action seventh, so swapping two String or
     * boolean arguments still compiles.
     */
    public Friends(String uid, String name, String name2, String name3, String name4, String inviterName, String action, int trophies,
            boolean removeFr_Cl, boolean inviteFr_Dots, boolean getInvitation, boolean acceptInvitation,
            boolean playerIsOnline, int randNumber, int plNum) {
        this.action = action;
        this.uid = uid;
        this.name = name;
        this.name2 = name2;
        this.name3 = name3;
        this.name4 = name4;
        this.inviterName = inviterName;
        this.trophies = trophies;
        this.removeFr_Cl = removeFr_Cl;
        this.inviteFr_Dots = inviteFr_Dots;
        this.getInvitation = getInvitation;
        this.acceptInvitation = acceptInvitation;
        this.playerIsOnline = playerIsOnline;
        this.randNumber = randNumber;
        this.plNum = plNum;
    }
}
