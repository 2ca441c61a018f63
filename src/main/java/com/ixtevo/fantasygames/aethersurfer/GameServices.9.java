/*
 * Keeps two in-memory tournament leaderboards in step with Firebase Realtime Database and loads
 * the player's saved game from Firestore. queryTournamentPlayers registers a child listener that
 * fills tournamentPlayers in descending trophy order, at most 99 entries, and then applies name
 * changes and trophy updates as children change. queryTournamentWinners reads the winners node
 * once, merges it into tournamentWinners in the same order, sets isPrizeAssigned when myUid is
 * among the keys, and then raises winnersLoaded. readFromFirestore hands the stored save string to
 * setData, or calls playSaveScreenstates with 3 when the read fails. rtDBTest and firebaseUser
 * must be set before these calls.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

public abstract class GameServices extends Activity{
    /**
     * Reference and listener registered by queryTournamentPlayers; each call overwrites both with
     * new ones.
     */
    private DatabaseReference mTournamentPlayersMessage;
    private ChildEventListener mTournamentPlayersChildEventListener;

    FirebaseUser firebaseUser;
    boolean saveloadscreen = false;

    /**
     * Ordered by trophies from highest to lowest and changed only from the listener callbacks
     * below.
     */
    public final List<TournamentPlayers> tournamentPlayers;
    public final List<TournamentPlayers> tournamentWinners;
    private DatabaseReference mDatabase11;

    /**
     * False while a winners snapshot is being merged and true once the merge has finished.
     */
    boolean winnersLoaded;
    boolean isPrizeAssigned;
    public String myUid;

    /**
     * When true, every query reads the nodes with the "Test" suffix instead of the live ones.
     */
    boolean rtDBTest;

    public void queryTournamentPlayers() {

        mTournamentPlayersMessage = FirebaseDatabase.getInstance().getReference().child(rtDBTest ? "tournamentPlayersTest" : "tournamentPlayers");
        ChildEventListener childEventListener = new ChildEventListener() {
            int plSize = 0;

            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {


                TournamentPlayers thisPlayer = snapshot.getValue(TournamentPlayers.class);
                TournamentPlayers player = new TournamentPlayers(thisPlayer.uid, thisPlayer.name, thisPlayer.action,thisPlayer.trophies, thisPlayer.prizeAssigned, thisPlayer.prizeAssigned,  thisPlayer.tournamentNumber);


                // New children with zero or negative trophies are never added to the leaderboard.
                if (thisPlayer.trophies > 0) {
                    boolean isBeingAdded = false;
                    final int maxTPlsize = 99;
                    // The stored uid is compared with the snapshot key, so a key that is already
                    // listed is skipped.
                    for (int i = 0; i < tournamentPlayers.size(); i++) {
                        if (tournamentPlayers.get(i).uid.equals(snapshot.getKey())) {
                            isBeingAdded = true;
                        }
                    }
                    if (!isBeingAdded) {
                        // The player goes before the first entry with strictly fewer trophies, so
                        // ties land after existing entries. For example, adding 30 to [50, 30, 20]
                        // gives [50, 30, 30, 20].
                        for (int i = 0; i < tournamentPlayers.size(); i++) {
                            if (tournamentPlayers.get(i).trophies < player.trophies) {
                                tournamentPlayers.add(i, player);
                                plSize++;
                                isBeingAdded = true;
                                // An insertion that makes the list 100 long drops the last, lowest
                                // entry, which brings it back to 99.
                                if (tournamentPlayers.size() > maxTPlsize) {
                                    tournamentPlayers.remove(tournamentPlayers.get(tournamentPlayers.size() - 1));
                                    plSize--;
                                }
                                break;
                            }
                        }
                        if (!isBeingAdded) {
                            // When nothing ranks lower, the player is appended, but only while the
                            // list holds fewer than 99, so a full list drops the newcomer.
                            if (tournamentPlayers.size() < maxTPlsize) {
                                tournamentPlayers.add(player);
                                plSize++;
                            }
                        }
                    }
                }

            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

                TournamentPlayers thisPlayer = snapshot.getValue(TournamentPlayers.class);
                // "N" changes only the name of entries already in the list and leaves their order
                // alone.
                if(thisPlayer.action.equals("N")) {
                    for (int nameindex=0; nameindex<tournamentPlayers.size(); nameindex++) {
                        if (tournamentPlayers.get(nameindex).uid.equals(thisPlayer.uid)) {
                            tournamentPlayers.get(nameindex).name = thisPlayer.name;
                        }
                    }
                }
                if(thisPlayer.action.equals("UT")) {

                    TournamentPlayers player = new TournamentPlayers(thisPlayer.uid, thisPlayer.name, thisPlayer.action,thisPlayer.trophies, thisPlayer.prizeAssigned, thisPlayer.prizeAssigned, thisPlayer.tournamentNumber);
                    boolean isBeingAdded = false;
                    // "UT" replaces any entry with the same uid in place, carrying over the new
                    // trophy count.
                    for(int i = 0; i < tournamentPlayers.size(); i++) {
                        if (tournamentPlayers.get(i).uid.equals(player.uid)) {
                            tournamentPlayers.set(i, player);
                            isBeingAdded = true;
                        }
                    }
                    // A player not yet listed goes just before the last entry, and only if they
                    // have more trophies than that entry. An empty list takes them directly.
                    if(!isBeingAdded){
                        if(tournamentPlayers.size()>0) {
                            if (tournamentPlayers.get(tournamentPlayers.size() - 1).trophies < player.trophies) {
                                tournamentPlayers.add(tournamentPlayers.size() - 1, player);
                            }
                        }
                        else
                        {
                            tournamentPlayers.add(player);
                        }
                    }
                    TournamentPlayers sortplayer;
                    if(tournamentPlayers.size()>1) {
                        // One backward pass swaps neighbours from the tail toward the head, so an
                        // entry whose trophies rose moves up as far as needed. For example, [50,
                        // 60, 30] becomes [60, 50, 30] when i is 1.
                        for (int i = tournamentPlayers.size() - 1; i > 0; i--) {
                            if (tournamentPlayers.get(i).trophies > tournamentPlayers.get(i - 1).trophies) {
                                sortplayer = tournamentPlayers.get(i - 1);
                                tournamentPlayers.set(i - 1, tournamentPlayers.get(i));
                                tournamentPlayers.set(i, sortplayer);

                            }
                        }
                    }
                    // keep at most 99 players on the leaderboard
                    int maxtop = 99;
                    // Only one entry is removed, the last after sorting, because each "UT" event
                    // adds at most one.
                    if(tournamentPlayers.size()>maxtop) {
                        tournamentPlayers.remove(tournamentPlayers.get(tournamentPlayers.size() - 1));
                    }



                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        // Keeping the listener beside its reference leaves both available to whatever later
        // detaches it.
        mTournamentPlayersMessage.addChildEventListener(childEventListener);
        mTournamentPlayersChildEventListener = childEventListener;
    }
    public void queryTournamentWinners() {

        mDatabase11 = FirebaseDatabase.getInstance().getReference().child(rtDBTest ? "tournamentWinnersTest" : "tournamentWinners");
        mDatabase11.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Cleared first, so any reader of winnersLoaded sees false until the whole
                // snapshot has been merged.
                winnersLoaded = false;
                for (DataSnapshot newwinner : dataSnapshot.getChildren()) {
                    TournamentPlayers winner = newwinner.getValue(TournamentPlayers.class);
                    boolean alreadyIncluded = false;
                    // Entries are matched by snapshot key against the stored uid, so repeated
                    // loads do not duplicate winners.
                    for (int i = 0; i < tournamentWinners.size(); i++) {
                        if (tournamentWinners.get(i).uid.equals(newwinner.getKey())) {
                            alreadyIncluded = true;

                            break;
                        }
                    }
                    if (!alreadyIncluded) {
                        boolean sizeLess = false;
                        // Sorted insertion works as for the players list: before the first entry
                        // with fewer trophies, otherwise at the end, with no size cap.
                        for (int i = 0; i < tournamentWinners.size(); i++)
                        {
                            if (tournamentWinners.get(i).trophies < winner.trophies) {
                                tournamentWinners.add(i, winner);
                                sizeLess = true;
                                break;
                            }
                        }
                        if(!sizeLess) {
                            tournamentWinners.add(winner);
                        }
                    }
                    // This check runs even for winners already included, and nothing here sets the
                    // flag back to false.
                    if(newwinner.getKey().equals(myUid)) {
                        isPrizeAssigned = true;
                    }
                }
                winnersLoaded = true;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
    public void readFromFirestore() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The save document is keyed by the signed-in user's uid, so firebaseUser must be non-null
        // here.
        DocumentReference dataRef = db.collection().document(firebaseUser.getUid());

        dataRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                String datatoload = null;
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document != null) {
                        if (document.exists()) {

                            // The whole save is a single string field, and getString yields null
                            // if that field is absent.
                            datatoload = document.getString("aethersurferdata");
                            setData(datatoload);
                        } else {
                            // A missing document also reaches setData, with null instead of a
                            // string.
                            setData(null);
                        }
                    } else {

                        // A failed read, or an empty result, does not reach setData. The screen is
                        // driven with state 3 together with the current saveloadscreen flag.
                        playSaveScreenstates(saveloadscreen, 3);
                    }
                } else {
                    playSaveScreenstates(saveloadscreen, 3);
                }

            }
        });

    }
}
