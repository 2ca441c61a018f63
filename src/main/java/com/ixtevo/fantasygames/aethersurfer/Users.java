/*
 * Carries one online player's data as public fields with no logic of its own; Firebase builds it
 * through the empty constructor, and the full constructor sets every field at once.
 */
package com.ixtevo.fantasygames.aethersurfer;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Firebase record of an online player (onlinePlayers, reportChatAbuse); extra stored fields are
 * ignored when mapping.
 */
@IgnoreExtraProperties
public class Users {
    public String uid;
    public String name;
    public String name2;
    public String action;
    public int trophies;
    public boolean makeFr_Cl;
    public boolean makeFr_Dots;
    public boolean getFriendship;
    public boolean acceptFriendship;
    public int randNumber;

    /**
     * Firebase's mapping creates the object with this constructor and then assigns the stored
     * fields, so reading records fails without it.
     */
    public Users() {

    }

    /**
     * Arguments follow field order; name and name2 are both strings and four booleans sit side by
     * side, so a swapped argument still compiles and is stored unchecked.
     */
    public Users(String uid, String name, String name2, String action, int trophies, boolean makeFr_Cl,
            boolean makeFr_Dots, boolean getFriendship, boolean acceptFriendship, int randNumber) {
        this.uid = uid;
        this.name = name;
        this.name2 = name2;
        this.action = action;
        this.trophies = trophies;
        this.makeFr_Cl = makeFr_Cl;
        this.makeFr_Dots = makeFr_Dots;
        this.getFriendship = getFriendship;
        this.acceptFriendship = acceptFriendship;
        this.randNumber = randNumber;
    }
}
