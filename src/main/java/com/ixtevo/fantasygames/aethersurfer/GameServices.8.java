/*
 * Keeps an Activity's in-memory social state in step with a Firebase Realtime Database: a friends
 * list, the online players, the chat messages of one room and pending game invitations. Each query
 * method attaches a child listener. Its callbacks insert, update, reorder or remove entries in the
 * public lists and set dialog flags, and some callbacks also write records back to other players'
 * nodes. The rtDBTest flag switches every path to a parallel node with a Test suffix. myUid,
 * myFullGName, myMultiTrophies and myRandRoom must be filled before the queries run, because the
 * callbacks read them on every event.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.util.List;

public abstract class GameServices extends Activity {
    /**
     * Root reference shared by several callbacks. It is assigned in the friends onChildAdded
     * handler, in queryMiniChat and in the AF branch, and the NVR branch writes through it, so one
     * of those must have assigned it before an NVR event is handled.
     */
    private DatabaseReference mDatabase;
    /**
     * Root reference used by the four-player room deletions; it is reassigned on every loop pass
     * of queryPlayRoomIds4.
     */
    private DatabaseReference mDatabase1;
    /**
     * Root reference used by the two-player room deletions; it is reassigned on every loop pass of
     * queryPlayRoomIds2.
     */
    private DatabaseReference mDatabase5;
    /**
     * Points at the last two-player room queued for reading; each loop pass overwrites it.
     */
    private DatabaseReference mDatabase6;
    /**
     * Points at the last four-player room queued for reading; each loop pass overwrites it.
     */
    private DatabaseReference mDatabase7;
    /**
     * Query on the whole online players node, kept beside the listener registered on it.
     */
    private DatabaseReference mOnlinePlayersMessage;
    private ChildEventListener mOnlinePlayersChildEventListener;
    /**
     * Query on this player's own friends node, kept beside the listener registered on it.
     */
    private DatabaseReference mFriendsMessage;
    private ChildEventListener mFriendsChildEventListener;
    /**
     * Query on the chatroom named by myRandRoom, kept beside the listener registered on it.
     */
    private DatabaseReference mChatroom;
    private ChildEventListener mChatroomEventListener;

    /**
     * Set to true only by the NVR branch, when a withdrawn invitation carries the room number this
     * player is waiting in; nothing in this class resets it.
     */
    boolean showGameErrorPL1 = false;
    public boolean acceptInvitation = false;
    String inviterName = null;
    /**
     * Names the chatroom node that queryMiniChat listens to and trims.
     */
    String myRandRoom;
    /**
     * Compared with an invitation's randNumber to tell whether the withdrawn invitation is for the
     * room being waited in.
     */
    int myRandRoomNumb;
    /**
     * Room ids that queryPlayRoomIds4 reads, removing this player's entry from each.
     */
    public final List<String> playRoomIds4;
    public final List<String> playRoomIds2;

    /**
     * Kept in descending trophy order by sorted insertion, and it stops growing at 200 entries.
     */
    public final List<Users> onlinePlayers;
    /**
     * Kept in ascending timestamp order. Its total message length is held near 1500 characters by
     * trimming the oldest entries.
     */
    public final List<ChatMessage> multiChatMessages;
    /**
     * Kept in descending trophy order, and it stops growing at 50 entries.
     */
    public final List<Friends> friends;
    /**
     * Invitation entries added by an NV event and removed when an NVR event with the same
     * randNumber arrives.
     */
    public final List<Friends> invitationRooms;
    public String myFullGName;
    public String myUid;
    boolean showWaitRoom;
    boolean showInvitationDialog;
    boolean showFriendshipDialog;
    String friendshipSeekerUid;
    String friendshipSeekerName;
    int friendshipSeekerTrophies;
    int myMultiTrophies;
    /**
     * When true, every database path used here gets the Test suffix, so test data stays apart from
     * the live nodes.
     */
    boolean rtDBTest;

    public void queryFriends() {

        String friendsDB = "friends21";
        if (rtDBTest) {
            friendsDB = "friends21Test";
        }

        // Children of this node are keyed by a friend's uid. friendsChatInbox is the one child
        // that every callback below skips.
        mFriendsMessage = FirebaseDatabase.getInstance().getReference().child(friendsDB).child(myUid);

        ChildEventListener childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                // friendsChatInbox lives beside the friend records but is not a friend entry, so
                // it is ignored here.
                if (!snapshot.getKey().equals("friendsChatInbox")) {
                    Friends chat = snapshot.getValue(Friends.class);
                    // Copies only what the list needs. Invitation flags start false, and
                    // randNumber and plNum start at zero.
                    Friends friend = new Friends(chat.uid, chat.name, null, null, null, null, chat.action, chat.trophies, false, false, false, false, chat.playerIsOnline, 0, 0);

                    boolean added6 = false;
                    boolean contain = false;
                    int index;
                    // A friend counts as already listed when a stored uid equals the snapshot key,
                    // so a repeated event adds no duplicate.
                    for (index = 0; index < friends.size(); index++) {
                        if (friends.get(index).uid.equals(snapshot.getKey())) {
                            contain = true;
                        }
                    }
                    // Inserts before the first friend with fewer trophies, which keeps the order
                    // descending. Example: with trophies 30, 20, 10, a new 20 goes to index 2,
                    // after the existing 20 and before 10.
                    if (friends.size() < 50 && !contain) {
                        for (index = 0; index < friends.size(); index++) {
                            if (friends.get(index).trophies < friend.trophies) {
                                friends.add(index, friend);
                                added6 = true;
                                break;
                            }
                        }
                        if (!added6) {
                            friends.add(friend);
                        }
                    }

                    mDatabase = FirebaseDatabase.getInstance().getReference();

                    // Builds this player's own record with action ON and online true, to mirror
                    // the friendship on the other side.
                    Friends myFriend = new Friends(myUid, myFullGName, null, null, null, null, "ON", myMultiTrophies, false, false, false, false, true, 0, 0);

                    String myFriendDB = "friends21";
                    if (rtDBTest) {
                        myFriendDB = "friends21Test";
                    }

                    // Writes the mirror record under the friend's node at friends21/<friend
                    // uid>/<myUid>. It is written even when the local list was full or already
                    // held the friend.
                    mDatabase.child(myFriendDB).child(chat.uid).child(myUid).setValue(myFriend);

                }
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                if (!snapshot.getKey().equals("friendsChatInbox")) {
                    Friends chat = snapshot.getValue(Friends.class);
                    // ON only refreshes the online flag of the friend whose uid matches the
                    // snapshot key.
                    if (chat.action.equals("ON")) {
                        for (int index = 0; index < friends.size(); index++) {
                            if (friends.get(index).uid.equals(snapshot.getKey())) {
                                friends.get(index).playerIsOnline = chat.playerIsOnline;
                            }
                        }
                    }
                    // UT replaces the friend's trophy count and then restores the order.
                    if (chat.action.equals("UT")) {
                        for (int index = 0; index < friends.size(); index++) {
                            if (friends.get(index).uid.equals(snapshot.getKey())) {
                                friends.get(index).trophies = chat.trophies;
                            }
                        }
                        // One backward pass swaps any neighbour pair where the later entry has
                        // more trophies, carrying a raised count forward. Example: 10, 8, 6 with
                        // the last raised to 12: i=2 swaps to 10, 12, 8, then i=1 swaps to 12, 10,
                        // 8.
                        if (friends.size() > 1) {
                            for (int i2 = friends.size() - 1; i2 > 0; i2--) {
                                if (friends.get(i2).trophies > (friends.get(i2 - 1).trophies)) {
                                    Friends replace1 = friends.get(i2 - 1);
                                    friends.set(i2 - 1, friends.get(i2));
                                    friends.set(i2, replace1);
                                }
                            }
                        }
                    }

                    // NV marks the sending friend as having sent an invitation, clears any earlier
                    // acceptance, and stores the room number and player count from the event.
                    if (chat.action.equals("NV")) {
                        for (int index = 0; index < friends.size(); index++) {
                            Friends item1 = friends.get(index);
                            if (item1.uid.equals(snapshot.getKey())) {
                                item1.getInvitation = true;
                                item1.acceptInvitation = false;
                                item1.randNumber = chat.randNumber;
                                item1.plNum = chat.plNum;

                            }
                        }
                        // Records the invitation with the sender's uid, name3, name4 and
                        // randNumber, so the NVR branch can find it by randNumber.
                        Friends roomNumber1 = new Friends(myUid, null, chat.uid, chat.name3, chat.name4, chat.uid, null, 0, false, false, false, false, false, chat.randNumber, chat.plNum);
                        invitationRooms.add(roomNumber1);
                    }

                    // NVR withdraws an invitation. Only the first stored invitation with the same
                    // randNumber is handled, because of the break below.
                    if (chat.action.equals("NVR")) {
                        for (int index = 0; index < invitationRooms.size(); index++) {
                            if (invitationRooms.get(index).randNumber == chat.randNumber) {
                                for (int index2 = 0; index2 < friends.size(); index2++) {
                                    Friends item1 = friends.get(index2);
                                    if (item1.uid.equals(invitationRooms.get(index).inviterName)) {
                                        item1.getInvitation = false;
                                    }
                                }
                                // Unless the event's uid equals its inviterName, this player's own
                                // NVR record is passed on to the players named in name3 and name4,
                                // each only when present.
                                if (!chat.uid.equals(chat.inviterName)) {
                                    Friends ff1 = new Friends(myUid, myFullGName, null, null, null, null, "NVR", myMultiTrophies, false, false, false, false, chat.playerIsOnline, chat.randNumber, chat.plNum);

                                    String myFriendDB = "friends21";
                                    if (rtDBTest) {
                                        myFriendDB = "friends21Test";
                                    }
                                    if (chat.name3 != null) {
                                        mDatabase.child(myFriendDB).child(chat.name3).child(myUid).setValue(ff1);
                                    }
                                    if (chat.name4 != null) {
                                        mDatabase.child(myFriendDB).child(chat.name4).child(myUid).setValue(ff1);
                                    }
                                }

                                // Flags a game error only while the wait room is shown and the
                                // withdrawn room is the one being waited in.
                                if (showWaitRoom && chat.randNumber == myRandRoomNumb) {
                                    showGameErrorPL1 = true;
                                }

                                if (showInvitationDialog) {
                                    showInvitationDialog = false;
                                }
                                // Removing while looping is only done here because the break right
                                // after ends the loop.
                                invitationRooms.remove(invitationRooms.get(index));
                                break;
                            }
                        }
                    }

                    // N renames the friend matched by the uid inside the record, not by the
                    // snapshot key.
                    if (chat.action.equals("N")) {
                        for (int index = 0; index < friends.size(); index++) {
                            if (friends.get(index).uid.equals(chat.uid)) {
                                friends.get(index).name = chat.name;
                            }
                        }
                    }
                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                if (!snapshot.getKey().equals("friendsChatInbox")) {
                    // Removes the friend whose uid equals the removed key. It also clears the
                    // friendship flags on the same player in the online list, so that list no
                    // longer shows a pending or accepted friendship.
                    for (int index = 0; index < friends.size(); index++) {
                        Friends block = friends.get(index);
                        if (block.uid.equals(snapshot.getKey())) {
                            friends.remove(block);
                            for (int index2 = 0; index2 < onlinePlayers.size(); index2++) {
                                if (onlinePlayers.get(index2).uid.equals(block.uid)) {
                                    Users item = onlinePlayers.get(index2);
                                    item.acceptFriendship = false;
                                    item.makeFr_Dots = false;
                                    item.getFriendship = false;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        };
        // From here on the callbacks run for each existing child and then for every later change
        // under the friends node.
        mFriendsMessage.addChildEventListener(childEventListener);
        mFriendsChildEventListener = childEventListener;
    }

    public void queryMiniChat() {

        // The room name comes from myRandRoom, so that field must be set before this call.
        String chatroomDB = rtDBTest ? "MultiChatroomsTest" : "MultiChatrooms";

        mDatabase = FirebaseDatabase.getInstance().getReference();

        mChatroom = FirebaseDatabase.getInstance().getReference().child(chatroomDB).child(myRandRoom);

        ChildEventListener childEventListener3 = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {

                // Each child key is the message's randString, which is used for the duplicate
                // check below.
                ChatMessage chat = snapshot.getValue(ChatMessage.class);
                boolean contain = false;

                // A message is skipped when a stored message already has the same randString.
                for (int index2 = 0; index2 < multiChatMessages.size(); index2++) {
                    if (multiChatMessages.get(index2).randString.equals(snapshot.getKey())) {
                        contain = true;
                    }
                }

                if (!contain) {
                    boolean added10 = false;
                    int index;
                    // Inserts before the first stored message with a later timestamp, so equal
                    // timestamps keep arrival order. Example: stored 100, 300, new 200 goes to
                    // index 1.
                    for (index = 0; index < multiChatMessages.size(); index++) {
                        if (chat.timestamp < multiChatMessages.get(index).timestamp) {
                            added10 = true;
                            String message2;
                            // The type tag follows the sender: this player's own uid gives
                            // MSG_TYPE_SENT, any other uid gives MSG_TYPE_RECEIVED.
                            if (!chat.uid.equals(myUid)) {
                                message2 = "MSG_TYPE_RECEIVED";
                            } else {
                                message2 = "MSG_TYPE_SENT";
                            }
                            ChatMessage message1 = new ChatMessage(chat.uid, message2, chat.msgContent, chat.name, chat.date, chat.timestamp, chat.randString);
                            multiChatMessages.add(index, message1);
                            // Passes the whole list after each insertion.
                            chatMessageReveived(multiChatMessages);
                            break;
                        }
                    }
                    // A message newer than everything stored, or the first one, goes at the end.
                    if (!added10) {
                        String message2;
                        if (!chat.uid.equals(myUid)) {
                            message2 = "MSG_TYPE_RECEIVED";
                        } else {
                            message2 = "MSG_TYPE_SENT";
                        }
                        ChatMessage message1 = new ChatMessage(chat.uid, message2, chat.msgContent, chat.name, chat.date, chat.timestamp, chat.randString);
                        multiChatMessages.add(message1);
                        chatMessageReveived(multiChatMessages);
                    }
                }
                // Trim the oldest messages once the total content grows past the limit
                int contentLength = 0;
                // Sums message lengths from the front. Each time the running total is past 1500,
                // the message at index 0 is deleted from the database and from the list. Example:
                // lengths 600, 600, 600 give 600, 1200, then 1800 at index 2, so the first message
                // goes and the loop ends at the new size of 2.
                for (int index2 = 0; index2 < multiChatMessages.size(); index2++) {
                    contentLength += multiChatMessages.get(index2).msgContent.length();
                    if (contentLength > 1500) {
                        // Setting the value to null deletes that message node for every client in
                        // the room.
                        mDatabase.child(chatroomDB).child(myRandRoom).child(multiChatMessages.get(0).randString).setValue(null);
                        multiChatMessages.remove(multiChatMessages.get(0));
                    }
                }
                // Both refreshes run after every added child, even when the message was a
                // duplicate.
                updateDateMessage(multiChatMessages);
                updateChatMessageAdapter(multiChatMessages);

            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }


        };
        mChatroom.addChildEventListener(childEventListener3);
        mChatroomEventListener = childEventListener3;

    }

    public void queryOnlinePlayers() {

        String playersDB = "onlinePlayers";
        if (rtDBTest) {
            playersDB = "onlinePlayersTest";
        }

        // Listens to the whole online players node; each child is keyed by a player's uid.
        mOnlinePlayersMessage = FirebaseDatabase.getInstance().getReference().child(playersDB);

        ChildEventListener childEventListener5 = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                Users chat5 = snapshot.getValue(Users.class);
                // Only children whose action is AD join the list; others are ignored until a
                // change arrives.
                if (chat5.action.equals("AD")) {
                    Users users5 = new Users(chat5.uid, chat5.name, null, chat5.action, chat5.trophies, chat5.makeFr_Cl, chat5.makeFr_Dots, chat5.getFriendship, chat5.acceptFriendship, 0);

                    boolean added6 = false;
                    boolean contain6 = false;
                    int index6;
                    for (index6 = 0; index6 < onlinePlayers.size(); index6++) {
                        if (onlinePlayers.get(index6).uid.equals(snapshot.getKey())) {
                            contain6 = true;
                        }
                    }
                    // Same duplicate check and descending-trophy insertion as the friends list,
                    // with the cap at 200 players.
                    if (onlinePlayers.size() < 200 && !contain6) {
                        for (index6 = 0; index6 < onlinePlayers.size(); index6++) {
                            if (onlinePlayers.get(index6).trophies < users5.trophies) {
                                onlinePlayers.add(index6, users5);
                                added6 = true;
                                break;
                            }
                        }
                        if (!added6) {
                            onlinePlayers.add(users5);
                        }
                    }
                }
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                Users chat5 = snapshot.getValue(Users.class);

                // Changes to this player's own node are skipped for the friendship handling, but
                // still reach the AD and UT updates below.
                if (!snapshot.getKey().equals(myUid)) {
                    // GF whose uid is this player marks the player who owns the changed node as
                    // having received this player's friendship request.
                    if (chat5.uid.equals(myUid) && chat5.action.equals("GF")) {
                        for (int index6 = 0; index6 < onlinePlayers.size(); index6++) {
                            Users item5 = onlinePlayers.get(index6);
                            if (item5.uid.equals(snapshot.getKey())) {
                                item5.getFriendship = true;

                            }
                        }
                    } else if (chat5.action.equals("GF2")) {
                        // GF2 addressed to this player through name2 raises the friendship dialog
                        // and stores the requester's uid, name and trophies.
                        if (chat5.name2.equals(myUid)) {
                            showFriendshipDialog = true;
                            friendshipSeekerUid = chat5.uid;
                            friendshipSeekerName = chat5.name;
                            friendshipSeekerTrophies = chat5.trophies;
                        }
                    } else {
                        // AF whose uid is this player clears getFriendship on this player's own
                        // list entry and adds the accepting player to this player's friends node.
                        if (chat5.uid.equals(myUid)) {
                            if (chat5.action.equals("AF")) {
                                for (int index6 = 0; index6 < onlinePlayers.size(); index6++) {
                                    Users item5 = onlinePlayers.get(index6);
                                    if (item5.uid.equals(myUid)) {
                                        item5.getFriendship = false;
                                    }
                                }
                                // Keyed by the snapshot key, which is the accepting player's uid,
                                // and stored with action AD and online true.
                                Friends af3 = new Friends(snapshot.getKey(), chat5.name, null, null, null, null, "AD", chat5.trophies, false, false, false, false, true, 0, 0);

                                mDatabase = FirebaseDatabase.getInstance().getReference();
                                String myFriendDB = "friends21";
                                if (rtDBTest) {
                                    myFriendDB = "friends21Test";
                                }
                                mDatabase.child(myFriendDB).child(myUid).child(snapshot.getKey()).setValue(af3);

                            }
                        }
                    }
                }

                // For AD the name of the listed player with the record's uid is refreshed; new
                // players are added only by onChildAdded.
                if (chat5.action.equals("AD")) {
                    for (int index6 = 0; index6 < onlinePlayers.size(); index6++) {
                        if (onlinePlayers.get(index6).uid.equals(chat5.uid)) {
                            onlinePlayers.get(index6).name = chat5.name;
                        }
                    }
                }

                // UT updates trophies and then runs the same single backward swap pass used for
                // the friends list.
                if (chat5.action.equals("UT")) {
                    for (int index6 = 0; index6 < onlinePlayers.size(); index6++) {
                        if (onlinePlayers.get(index6).uid.equals(chat5.uid)) {
                            onlinePlayers.get(index6).trophies = chat5.trophies;
                        }
                    }

                    if (onlinePlayers.size() > 1) {
                        for (int i6 = onlinePlayers.size() - 1; i6 > 0; i6--) {
                            if (onlinePlayers.get(i6).trophies > (onlinePlayers.get(i6 - 1).trophies)) {
                                Users replace = onlinePlayers.get(i6 - 1);
                                onlinePlayers.set(i6 - 1, onlinePlayers.get(i6));
                                onlinePlayers.set(i6, replace);
                            }
                        }
                    }
                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                // Drops the listed player whose uid equals the removed key.
                for (int index6 = 0; index6 < onlinePlayers.size(); index6++) {
                    Users block = onlinePlayers.get(index6);
                    if (block.uid.equals(snapshot.getKey())) {
                        onlinePlayers.remove(block);
                    }
                }

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }

        };
        mOnlinePlayersMessage.addChildEventListener(childEventListener5);
        mOnlinePlayersChildEventListener = childEventListener5;
    }


    public void queryPlayRoomIds2() {

        // Each pass captures its own room id and path name in local variables, so each callback
        // deletes from the room it read, even though mDatabase6 is overwritten on the next pass.
        for (int i = 0; i < playRoomIds2.size(); i++) {
            String randRoom = playRoomIds2.get(i);
            String autoMultiPlayRooms2DB = rtDBTest ? "autoMultiPlayRooms2Test" : "autoMultiPlayRooms2";
            mDatabase6 = FirebaseDatabase.getInstance().getReference().child(autoMultiPlayRooms2DB).child(randRoom);
            mDatabase5 = FirebaseDatabase.getInstance().getReference();

            // A one-time read: the listener fires once with the room's current children and is not
            // kept.
            mDatabase6.addListenerForSingleValueEvent(new ValueEventListener() {
                                                          @Override
                                                          public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                              for (DataSnapshot ds : snapshot.getChildren()) {
                                                                  // Only the child keyed by this player's uid is
                                                                  // deleted; all other members of the room are left
                                                                  // alone.
                                                                  if (ds.getKey().equals(myUid)) {
                                                                      mDatabase5.child(autoMultiPlayRooms2DB).child(randRoom).child(ds.getKey()).setValue(null);
                                                                  }
                                                              }
                                                          }

                                                          @Override
                                                          public void onCancelled(@NonNull DatabaseError Error) {
                                                          }
                                                      }
            );
        }

    }

    public void queryPlayRoomIds4() {

        // Same one-time lookup and self-removal as queryPlayRoomIds2, applied to the four-player
        // rooms.
        for (int i = 0; i < playRoomIds4.size(); i++) {
            String randRoom = playRoomIds4.get(i);
            String autoMultiPlayRooms4DB = rtDBTest ? "autoMultiPlayRooms4Test" : "autoMultiPlayRooms4";
            mDatabase7 = FirebaseDatabase.getInstance().getReference().child(autoMultiPlayRooms4DB).child(randRoom);
            mDatabase1 = FirebaseDatabase.getInstance().getReference();

            mDatabase7.addListenerForSingleValueEvent(new ValueEventListener() {
                                                          @Override
                                                          public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                              for (DataSnapshot ds : snapshot.getChildren()) {
                                                                  if (ds.getKey().equals(myUid)) {
                                                                      mDatabase1.child(autoMultiPlayRooms4DB).child(randRoom).child(ds.getKey()).setValue(null);
                                                                  }
                                                              }
                                                          }

                                                          @Override
                                                          public void onCancelled(@NonNull DatabaseError Error) {
                                                          }
                                                      }
            );
        }

    }

}
