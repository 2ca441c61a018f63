/*
 * Holds one tournament entry as public fields with no logic of its own; Firebase fills it through
 * the empty constructor, and the full constructor sets every field at once.
 */
package com.ixtevo.fantasygames.aethersurfer;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Firebase record of a tournament player or winner; extra stored fields are ignored when mapping.
 */
@IgnoreExtraProperties
public class TournamentPlayers {
    public String uid;
    public String name;
    public String action;
    public int trophies;
    public boolean prizeAssigned;
    public boolean prizeClaimed;
    public int tournamentNumber;

    /**
     * Firebase's object mapping needs this public no-argument constructor to create the record
     * before assigning its fields.
     */
    public TournamentPlayers() {

    }

    /**
     * Arguments follow field order; prizeAssigned and prizeClaimed are adjacent booleans, so
     * swapping them still compiles.
     */
    public TournamentPlayers(String uid, String name, String action, int trophies, boolean prizeAssigned,
            boolean prizeClaimed, int tournamentNumber) {
        this.uid = uid;
        this.name = name;
        this.action = action;
        this.trophies = trophies;
        this.prizeAssigned = prizeAssigned;
        this.prizeClaimed = prizeClaimed;
        this.tournamentNumber = tournamentNumber;
    }
}
