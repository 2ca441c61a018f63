/*
 * Deletes the current user's chat messages and tournament entries from a Firebase Realtime
 * Database and mirrors those deletions in in-memory lists. Each delete method picks a production
 * or test root from rtDBTest and reads the whole node once with a single-value listener. In the
 * callback it nulls out each child whose uid equals myUid. The callbacks run after the method has
 * returned, so the lists and the two popup flags are shared state that is written asynchronously.
 * myUid must be set before any call, because every match compares against it and several paths use
 * it as a key.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.app.Activity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so it is only used through a concrete activity subclass that inherits the shared
 * lists, flags and delete methods.
 */
public abstract class GameServices extends Activity {

    /**
     * Each reference is assigned at the start of its delete method and read again inside that
     * method's listener to issue the removals; mDatabase1, mDatabase20 and mDatabase22 point at
     * the database root and build full paths from it.
     */
    private DatabaseReference mDatabase1, mDatabase12, mDatabase13, mDatabase14,
            mDatabase15, mDatabase16, mDatabase17,
            mDatabase18, mDatabase19, mDatabase20, mDatabase21, mDatabase22;

    /**
     * Firebase user id of the local player; matched against each record's uid field and used as a
     * child key in the friends-inbox and tournament paths.
     */
    public String myUid;

    /**
     * Local copies of tournament data; the tournament delete callbacks drop at most one entry per
     * matching database child and call no refresh afterwards.
     */
    public final List<TournamentPlayers> tournamentPlayers = new ArrayList<>();
    public final List<TournamentPlayers> tournamentWinners = new ArrayList<>();
    /**
     * One list per chat room 1 to 5, plus the friends inbox below; each delete method only edits
     * its own list and passes it to updateChatMessageAdapter after each removal.
     */
    public final List<ChatMessage> chat1Messages = new ArrayList<>();
    public final List<ChatMessage> chat2Messages = new ArrayList<>();
    public final List<ChatMessage> chat3Messages = new ArrayList<>();
    public final List<ChatMessage> chat4Messages = new ArrayList<>();
    public final List<ChatMessage> chat5Messages = new ArrayList<>();
    public final List<ChatMessage> chatFriendsMessages = new ArrayList<>();

    /**
     * Set to true by the delete methods to request a success or error popup; nothing in this class
     * resets either flag.
     */
    boolean dataDeletedSuccessfullyPopup;
    boolean dataDeletedErrorPopup;
    boolean rtDBTest;   // Keeps database as Production or Test

    /**
     * Removes every message the user posted in chat room 1. For example, if the room holds
     * messages from A, me, B and me, two removals go to the server and the first two of my entries
     * in chat1Messages are dropped, with an adapter refresh after each.
     */
    public void queryDeleteChatmessages1() {
        mDatabase12 = FirebaseDatabase.getInstance().getReference(rtDBTest ? "chatroom1Test" : "chatroom1");
        mDatabase12.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The loop visits every child once; the removals are sent without waiting for
                // completion, so the snapshot being iterated does not change underneath it.
                for (DataSnapshot child : snapshot.getChildren()) {
                    ChatMessage value = child.getValue(ChatMessage.class);
                    if (value.uid.equals(myUid)) {
                        // The node is addressed by value.randString, so this removes the stored
                        // message only when that field equals the child's key in the room.
                        mDatabase12.child(value.randString).setValue(null);
                        // Drop the first of the user's own messages from the local list
                        for (int i = 0; i < chat1Messages.size(); i++) {
                            ChatMessage message = chat1Messages.get(i);
                            if (message.uid.equals(myUid)) {
                                chat1Messages.remove(message);
                                updateChatMessageAdapter(chat1Messages);
                                // Breaking here limits removal to one local entry per remote match
                                // and stops indexing into a list that has just shrunk.
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as queryDeleteChatmessages1, run against chat room 2 and chat2Messages.
     */
    public void queryDeleteChatmessages2() {
        mDatabase13 = FirebaseDatabase.getInstance().getReference(rtDBTest ? "chatroom2Test" : "chatroom2");
        mDatabase13.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    ChatMessage value = child.getValue(ChatMessage.class);
                    if (value.uid.equals(myUid)) {
                        mDatabase13.child(value.randString).setValue(null);
                        for (int i = 0; i < chat2Messages.size(); i++) {
                            ChatMessage message = chat2Messages.get(i);
                            if (message.uid.equals(myUid)) {
                                chat2Messages.remove(message);
                                updateChatMessageAdapter(chat2Messages);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as queryDeleteChatmessages1, run against chat room 3 and chat3Messages.
     */
    public void queryDeleteChatmessages3() {
        mDatabase14 = FirebaseDatabase.getInstance().getReference(rtDBTest ? "chatroom3Test" : "chatroom3");
        mDatabase14.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    ChatMessage value = child.getValue(ChatMessage.class);
                    if (value.uid.equals(myUid)) {
                        mDatabase14.child(value.randString).setValue(null);
                        for (int i = 0; i < chat3Messages.size(); i++) {
                            ChatMessage message = chat3Messages.get(i);
                            if (message.uid.equals(myUid)) {
                                chat3Messages.remove(message);
                                updateChatMessageAdapter(chat3Messages);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as queryDeleteChatmessages1, run against chat room 4 and chat4Messages.
     */
    public void queryDeleteChatmessages4() {
        mDatabase15 = FirebaseDatabase.getInstance().getReference(rtDBTest ? "chatroom4Test" : "chatroom4");
        mDatabase15.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    ChatMessage value = child.getValue(ChatMessage.class);
                    if (value.uid.equals(myUid)) {
                        mDatabase15.child(value.randString).setValue(null);
                        for (int i = 0; i < chat4Messages.size(); i++) {
                            ChatMessage message = chat4Messages.get(i);
                            if (message.uid.equals(myUid)) {
                                chat4Messages.remove(message);
                                updateChatMessageAdapter(chat4Messages);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as queryDeleteChatmessages1 for chat room 5 and chat5Messages, and it also raises
     * the success popup flag.
     */
    public void queryDeleteChatmessages5() {
        mDatabase16 = FirebaseDatabase.getInstance().getReference(rtDBTest ? "chatroom5Test" : "chatroom5");
        mDatabase16.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    ChatMessage value = child.getValue(ChatMessage.class);
                    if (value.uid.equals(myUid)) {
                        mDatabase16.child(value.randString).setValue(null);
                        for (int i = 0; i < chat5Messages.size(); i++) {
                            ChatMessage message = chat5Messages.get(i);
                            if (message.uid.equals(myUid)) {
                                chat5Messages.remove(message);
                                updateChatMessageAdapter(chat5Messages);
                                break;
                            }
                        }
                    }
                }
            }
        });
        // This runs right after the listener is registered, before its callback, so only an error
        // flag left set by an earlier call can block the success popup here.
        if (!dataDeletedErrorPopup) {
            dataDeletedSuccessfullyPopup = true;
        }
    }

    /**
     * Clears the user's own messages from their own friends inbox at
     * friends21/myUid/friendsChatInbox and keeps chatFriendsMessages in step.
     */
    public void queryDeleteFriendsChatmessages1() {
        mDatabase17 = FirebaseDatabase.getInstance().getReference(rtDBTest ? "friends21Test" : "friends21")
                .child(myUid).child("friendsChatInbox");
        mDatabase17.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    ChatMessage value = child.getValue(ChatMessage.class);
                    // Only messages whose uid is myUid are removed; messages from friends in the
                    // same inbox remain on the server and in the list.
                    if (value.uid.equals(myUid)) {
                        mDatabase17.child(value.randString).setValue(null);
                        for (int i = 0; i < chatFriendsMessages.size(); i++) {
                            ChatMessage message = chatFriendsMessages.get(i);
                            if (message.uid.equals(myUid)) {
                                chatFriendsMessages.remove(message);
                                updateChatMessageAdapter(chatFriendsMessages);
                                break;
                            }
                        }
                    }
                }
            }
        });
        // Like the check in queryDeleteChatmessages5, this reads the error flag before this call's
        // callback has had a chance to run.
        if (!dataDeletedErrorPopup) {
            dataDeletedSuccessfullyPopup = true;
        }
    }

    /**
     * Removes the messages the user sent from the inbox of the friend identified by friendUid; no
     * local list changes because this class holds no copy of that inbox. Passing false for
     * showSuccessPopup leaves the success flag untouched.
     */
    public void queryDeleteFriendsChatmessages2(final String friendUid, boolean showSuccessPopup) {
        final String friendsDB = rtDBTest ? "friends21Test" : "friends21";
        mDatabase18 = FirebaseDatabase.getInstance().getReference().child(friendsDB).child(friendUid).child("friendsChatInbox");
        mDatabase1 = FirebaseDatabase.getInstance().getReference();
        mDatabase18.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    ChatMessage value = child.getValue(ChatMessage.class);
                    if (value.uid.equals(myUid)) {
                        // The path is rebuilt from the root reference rather than from
                        // mDatabase18, but it names the same node: friendsDB, then friendUid, then
                        // friendsChatInbox, then the message key.
                        mDatabase1.child(friendsDB).child(friendUid).child("friendsChatInbox")
                                .child(value.randString).setValue(null);
                    }
                }
            }
        });
        // Both conditions must hold, so an earlier error or a false showSuccessPopup suppresses
        // the popup.
        if (!dataDeletedErrorPopup && showSuccessPopup) {
            dataDeletedSuccessfullyPopup = true;
        }
    }

    /**
     * Deletes the user's entry from the tournament players node and removes it from
     * tournamentPlayers.
     */
    public void queryDeleteTournamentsPlayersData() {
        final String tournamentsPlayersDB = rtDBTest ? "tournamentPlayersTest" : "tournamentPlayers";
        mDatabase19 = FirebaseDatabase.getInstance().getReference(tournamentsPlayersDB);
        mDatabase20 = FirebaseDatabase.getInstance().getReference();
        mDatabase19.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    // Each child is read as a TournamentPlayers and matched by its uid field, not
                    // by its key.
                    if (child.getValue(TournamentPlayers.class).uid.equals(myUid)) {
                        // This always deletes the child keyed by myUid, whichever child matched;
                        // if two children match, the same delete is sent twice and two local
                        // entries are removed.
                        mDatabase20.child(tournamentsPlayersDB).child(myUid).setValue(null);
                        for (int i = 0; i < tournamentPlayers.size(); i++) {
                            TournamentPlayers players = tournamentPlayers.get(i);
                            if (players.uid.equals(myUid)) {
                                tournamentPlayers.remove(players);
                                break;
                            }
                        }
                    }
                }
            }
        });
        // Set unconditionally and before the callback runs, so the success popup is requested even
        // when onCancelled later sets the error flag.
        dataDeletedSuccessfullyPopup = true;
    }

    /**
     * Same flow as queryDeleteTournamentsPlayersData, run against the tournament winners node and
     * tournamentWinners.
     */
    public void queryDeleteTournamentsWinnersData() {
        final String tournamentWinnersDB = rtDBTest ? "tournamentWinnersTest" : "tournamentWinners";
        mDatabase21 = FirebaseDatabase.getInstance().getReference(tournamentWinnersDB);
        mDatabase22 = FirebaseDatabase.getInstance().getReference();
        mDatabase21.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    // Winner records are deserialised with the same TournamentPlayers class, so
                    // the node's children must have a shape that class can map, including uid.
                    if (child.getValue(TournamentPlayers.class).uid.equals(myUid)) {
                        mDatabase22.child(tournamentWinnersDB).child(myUid).setValue(null);
                        for (int i = 0; i < tournamentWinners.size(); i++) {
                            TournamentPlayers players = tournamentWinners.get(i);
                            if (players.uid.equals(myUid)) {
                                tournamentWinners.remove(players);
                                break;
                            }
                        }
                    }
                }
            }
        });
        // As in the players method, this success flag ignores dataDeletedErrorPopup and is set
        // before the listener fires.
        dataDeletedSuccessfullyPopup = true;
    }
}
