/*
 * Keeps six in-memory chat histories in step with Firebase Realtime Database nodes: five numbered
 * rooms and one per-user friends inbox. Each query method chooses a live or test node from
 * rtDBTest and attaches a ChildEventListener to it. On every added child, the listener
 * deserializes a ChatMessage and skips it if its key is already held. Otherwise it inserts the
 * message in timestamp order, tagged as sent or received by comparing its uid with myUid. It then
 * trims the oldest entries from both the list and the database once the total text passes 3000
 * characters, and passes the list to updateDateMessage and updateChatMessageAdapter. mDatabase,
 * mChatroom and mChatroomEventListener are shared and overwritten by whichever query method ran
 * last, so myUid must be set before any query.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.app.Activity;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.util.List;

/**
 * Abstract Activity base whose chat lists are filled by Firebase callbacks. The Android Firebase
 * client delivers those callbacks on the main thread, so these lists are read and written on the
 * same thread as the UI.
 */
public abstract class GameServices extends Activity {

    /* Realtime databases connectivity */
    private DatabaseReference mDatabase;

    /**
     * The node the most recent query method listens to; each call replaces it.
     */
    private DatabaseReference mChatroom;

    /* End Realtime databases connectivity */

    /* Local messages tracking */

    public final List<ChatMessage> chat1Messages;
    /**
     * Like chat1Messages above, each list mirrors one room. It is kept in ascending timestamp
     * order with at most one entry per snapshot key, so index 0 is always the oldest entry and the
     * first one trimmed.
     */
    public final List<ChatMessage> chat2Messages;
    public final List<ChatMessage> chat3Messages;
    public final List<ChatMessage> chat4Messages;
    public final List<ChatMessage> chat5Messages;
    /**
     * Mirrors the current user's inbox under the friends21 node, so what it holds depends on myUid
     * at the time queryChatroomFriends runs.
     */
    public final List<ChatMessage> chatFriendsMessages;

    /* End Local messages tracking */

    private ChildEventListener mChatroomEventListener;

    /**
     * Compared with each incoming message's uid to pick MSG_TYPE_SENT or MSG_TYPE_RECEIVED, and
     * used as a path segment by queryChatroomFriends, so it must be assigned before any query
     * method is called.
     */
    public String myUid; // UID of the current user

    // Selects the test chatroom nodes instead of the live ones
    boolean rtDBTest;

    /**
     * Subscribes chat1Messages to chatroom1, or chatroom1Test when rtDBTest is set. Firebase first
     * calls onChildAdded once for every existing child and then once per new child, so one
     * callback both loads history and receives live messages.
     */
    public void queryChatroom1()
    {

        String chatroom1ChatRoom;
        String chatroom1NoodleChatRoom;

        // Both local names get the same value. The first is used to attach the listener, and the
        // second is copied for the delete path.
        if(rtDBTest){

            chatroom1ChatRoom = "chatroom1Test";
            chatroom1NoodleChatRoom = chatroom1ChatRoom;

        }else{

            chatroom1ChatRoom = "chatroom1";
            chatroom1NoodleChatRoom = chatroom1ChatRoom;

        }

        // Kept at the root so deletes can address chatroom1DB plus a randString from the top of
        // the tree.
        mDatabase = FirebaseDatabase.getInstance().getReference();

        // The listener is scoped to the room node itself, so each direct child is treated as one
        // message.
        mChatroom = FirebaseDatabase.getInstance().getReference(chatroom1ChatRoom);

        // Final copy that the anonymous listener captures for building delete paths.
        final String chatroom1DB = chatroom1NoodleChatRoom;

        // The child event listener
        ChildEventListener roomListener = new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                //this is the message object with all of the properties of the message
                ChatMessage msg = dataSnapshot.getValue(ChatMessage.class);

                // Becomes true when a stored randString equals this child's key. A match skips
                // insertion, but the trim and the two update calls at the end still run.
                boolean messageTracked = false;

                for(int i = 0; i < chat1Messages.size(); i++){

                    if(chat1Messages.get(i).randString.equals(dataSnapshot.getKey())){

                        messageTracked = true;
                        break;

                    }

                }

                // Set once the message is placed before an existing entry; that both ends the scan
                // and stops the append below.
                boolean isBefore = false;
                
                if(!messageTracked){

                    // Inserts before the first entry with a strictly larger timestamp. Example:
                    // with timestamps [10, 20, 30] and a new 20, index 0 gives 20<10 false, index
                    // 1 gives 20<20 false, and index 2 gives 20<30 true, so the list becomes [10,
                    // 20, 20, 30]. Equal timestamps therefore stay in arrival order.
                    for(int x = 0; x < chat1Messages.size() && !isBefore; x++){
                        
                        if(msg.timestamp < chat1Messages.get(x).timestamp)
                        {
                            // The tag is recomputed rather than taken from the snapshot, because
                            // it depends on the viewer: the same uid reads as sent on the author's
                            // device and as received everywhere else.
                            String x_uid = "MSG_TYPE_RECEIVED";

                            if(msg.uid.equals(myUid)){

                                // If sent FROM the current user
                                x_uid = "MSG_TYPE_SENT";

                            }

                            // Builds a fresh ChatMessage with the viewer-specific tag as the
                            // second argument, so the list never holds the raw deserialized
                            // object.
                            ChatMessage message = new ChatMessage(msg.uid,
                                    x_uid,
                                    msg.msgContent,
                                    msg.name,
                                    msg.date,
                                    msg.timestamp,
                                    msg.randString);

                            chat1Messages.add(x, message);
                            // Called with the whole list right after the insert, once per newly
                            // tracked message; repeat deliveries never reach it.
                            chatMessageReveived(chat1Messages);
                            isBefore = true;
                        }

                    }

                    // No later timestamp was found, which also covers an empty list, so the
                    // message is the newest and goes at the end.
                    if(isBefore == false){

                        String uidType = "MSG_TYPE_RECEIVED";

                        if(msg.uid.equals(myUid)){

                            // If sent FROM the current user
                            uidType = "MSG_TYPE_SENT";

                        }

                        ChatMessage message = new ChatMessage(msg.uid, uidType, msg.msgContent, msg.name, msg.date, msg.timestamp, msg.randString);
                        chat1Messages.add(message);
                        chatMessageReveived(chat1Messages);

                    }
                    
                }

                // Running total of msgContent lengths, counted from the oldest message to the
                // newest. Names and dates are not counted.
                int chat1MsgLength = 0;

                // Example: lengths [1000, 1500, 800] give totals 1000, 2500, 3300. At i=2 the head
                // is deleted and removed, the size drops to 2, and the loop ends. The total is
                // never reduced after a removal, so every later index still in range removes the
                // head again.
                for(int i = 0; i < chat1Messages.size(); i++){

                    chat1MsgLength += chat1Messages.get(i).msgContent.length();
                    if(chat1MsgLength > 3000){

                        // The head's randString is used as the child key under chatroom1DB. The
                        // resulting server removal arrives at onChildRemoved, which is empty, so
                        // only the next line changes the local list.
                        mDatabase.child(chatroom1DB).child(chat1Messages.get(0).randString).setValue(null);

                        chat1Messages.remove(chat1Messages.get(0));

                    }

                }

                // Both run on every added child, including skipped duplicates, so the UI reflects
                // the list after any trim.
                updateDateMessage(chat1Messages);
                updateChatMessageAdapter(chat1Messages);

            }

            // Edits, removals and moves made elsewhere are ignored. The list only grows through
            // onChildAdded and only shrinks through its own trim.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            // A cancelled subscription is not passed on to the caller; the list keeps whatever it
            // already holds.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        // Attaching starts the initial burst of onChildAdded calls for existing children.
        mChatroom.addChildEventListener(roomListener);

        // Only the latest listener is remembered. A listener attached earlier by another query
        // method stays on its own node.
        mChatroomEventListener = roomListener;

    }

    /**
     * Same flow as queryChatroom1 for chatroom2 or chatroom2Test, feeding chat2Messages. The
     * shared references now point at room 2.
     */
    public void queryChatroom2(){

        String chatroom2ChatRoom;
        String chatroom2NoodleChatRoom;

        if(rtDBTest){

            chatroom2ChatRoom = "chatroom2Test";
            chatroom2NoodleChatRoom = chatroom2ChatRoom;

        }else{

            chatroom2ChatRoom = "chatroom2";
            chatroom2NoodleChatRoom = chatroom2ChatRoom;

        }

        mDatabase = FirebaseDatabase.getInstance().getReference();

        mChatroom = FirebaseDatabase.getInstance().getReference(chatroom2ChatRoom);

        final String chatroom2DB = chatroom2NoodleChatRoom;

        ChildEventListener roomListener = new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                //this is the message object with all of the properties of the message
                ChatMessage msg = dataSnapshot.getValue(ChatMessage.class);

                boolean messageTracked = false;

                // Matching on the snapshot key means a second delivery of the same child, such as
                // from a repeated call to this method, does not grow the list.
                for(int i = 0; i < chat2Messages.size(); i++){

                    if(chat2Messages.get(i).randString.equals(dataSnapshot.getKey())){

                        messageTracked = true;
                        break;

                    }

                }

                boolean isBefore = false;

                if(!messageTracked){

                    // The strict comparison places a message whose timestamp equals an existing
                    // one after it.
                    for(int x = 0; x < chat2Messages.size() && !isBefore; x++){

                        if(msg.timestamp < chat2Messages.get(x).timestamp)
                        {
                            String x_uid = "MSG_TYPE_RECEIVED";

                            if(msg.uid.equals(myUid)){

                                // If sent FROM the current user
                                x_uid = "MSG_TYPE_SENT";

                            }

                            ChatMessage message = new ChatMessage(msg.uid,
                                    x_uid,
                                    msg.msgContent,
                                    msg.name,
                                    msg.date,
                                    msg.timestamp,
                                    msg.randString);

                            chat2Messages.add(x, message);
                            chatMessageReveived(chat2Messages);
                            isBefore = true;
                        }

                    }

                    if(isBefore == false){

                        String uidType = "MSG_TYPE_RECEIVED";

                        if(msg.uid.equals(myUid)){

                            // If sent FROM the current user
                            uidType = "MSG_TYPE_SENT";

                        }

                        ChatMessage message = new ChatMessage(msg.uid, uidType, msg.msgContent, msg.name, msg.date, msg.timestamp, msg.randString);
                        chat2Messages.add(message);
                        chatMessageReveived(chat2Messages);

                    }

                }

                int chat2MsgLength = 0;

                for(int i = 0; i < chat2Messages.size(); i++){

                    chat2MsgLength += chat2Messages.get(i).msgContent.length();
                    // Only message text counts toward the 3000-character limit.
                    if(chat2MsgLength > 3000){

                        // Removes chatroom2DB/randString of the head, which is the smallest
                        // timestamp held.
                        mDatabase.child(chatroom2DB).child(chat2Messages.get(0).randString).setValue(null);

                        chat2Messages.remove(chat2Messages.get(0));

                    }

                }

                updateDateMessage(chat2Messages);
                updateChatMessageAdapter(chat2Messages);

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        mChatroom.addChildEventListener(roomListener);

        mChatroomEventListener = roomListener;

    }

    /**
     * Room 3 version of the same subscription, for chatroom3 or chatroom3Test, filling
     * chat3Messages.
     */
    public void queryChatroom3()
    {

        String chatroom3ChatRoom;
        String chatroomNoodle3ChatRoom;

        if(rtDBTest){

            chatroom3ChatRoom = "chatroom3Test";
            chatroomNoodle3ChatRoom = chatroom3ChatRoom;

        }else{

            chatroom3ChatRoom = "chatroom3";
            chatroomNoodle3ChatRoom = chatroom3ChatRoom;

        }

        mDatabase = FirebaseDatabase.getInstance().getReference();

        mChatroom = FirebaseDatabase.getInstance().getReference(chatroom3ChatRoom);

        final String chatroom3DB = chatroomNoodle3ChatRoom;

        ChildEventListener roomListener = new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                //this is the message object with all of the properties of the message
                ChatMessage msg = dataSnapshot.getValue(ChatMessage.class);

                boolean messageTracked = false;

                for(int i = 0; i < chat3Messages.size(); i++){

                    // A key already present means the message was loaded before; only the trim and
                    // refresh run.
                    if(chat3Messages.get(i).randString.equals(dataSnapshot.getKey())){

                        messageTracked = true;
                        break;

                    }

                }

                boolean isBefore = false;

                if(!messageTracked){

                    for(int x = 0; x < chat3Messages.size() && !isBefore; x++){

                        // The first larger timestamp marks the slot, keeping chat3Messages
                        // ascending.
                        if(msg.timestamp < chat3Messages.get(x).timestamp)
                        {
                            String x_uid = "MSG_TYPE_RECEIVED";

                            if(msg.uid.equals(myUid)){

                                // If sent FROM the current user
                                x_uid = "MSG_TYPE_SENT";

                            }

                            ChatMessage message = new ChatMessage(msg.uid,
                                    x_uid,
                                    msg.msgContent,
                                    msg.name,
                                    msg.date,
                                    msg.timestamp,
                                    msg.randString);

                            chat3Messages.add(x, message);
                            chatMessageReveived(chat3Messages);
                            isBefore = true;
                        }

                    }

                    // Reached with isBefore still false when chat3Messages is empty or every
                    // stored timestamp is less than or equal to the new one.
                    if(isBefore == false){

                        String uidType = "MSG_TYPE_RECEIVED";

                        if(msg.uid.equals(myUid)){

                            // If sent FROM the current user
                            uidType = "MSG_TYPE_SENT";

                        }

                        ChatMessage message = new ChatMessage(msg.uid, uidType, msg.msgContent, msg.name, msg.date, msg.timestamp, msg.randString);
                        chat3Messages.add(message);
                        chatMessageReveived(chat3Messages);

                    }

                }

                int chat3MsgLength = 0;

                for(int i = 0; i < chat3Messages.size(); i++){

                    chat3MsgLength += chat3Messages.get(i).msgContent.length();
                    if(chat3MsgLength > 3000){

                        // Deletes on the server before the local removal, using the chatroom3DB
                        // node name captured when the listener was made.
                        mDatabase.child(chatroom3DB).child(chat3Messages.get(0).randString).setValue(null);

                        chat3Messages.remove(chat3Messages.get(0));

                    }

                }

                updateDateMessage(chat3Messages);
                updateChatMessageAdapter(chat3Messages);

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        mChatroom.addChildEventListener(roomListener);

        mChatroomEventListener = roomListener;

    }

    /**
     * Room 4 version, for chatroom4 or chatroom4Test, filling chat4Messages. Calling it moves the
     * shared references to room 4.
     */
    public void queryChatroom4() {

        String chatroom4ChatRoom;
        String chatroomNoodle4ChatRoom;

        if(rtDBTest){

            chatroom4ChatRoom = "chatroom4Test";
            chatroomNoodle4ChatRoom = chatroom4ChatRoom;

        }else{

            chatroom4ChatRoom = "chatroom4";
            chatroomNoodle4ChatRoom = chatroom4ChatRoom;

        }

        mDatabase = FirebaseDatabase.getInstance().getReference();

        mChatroom = FirebaseDatabase.getInstance().getReference(chatroom4ChatRoom);

        final String chatroom4DB = chatroomNoodle4ChatRoom;

        // The child event listener
        ChildEventListener roomListener = new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                //this is the message object with all of the properties of the message
                ChatMessage msg = dataSnapshot.getValue(ChatMessage.class);

                boolean messageTracked = false;

                for(int i = 0; i < chat4Messages.size(); i++){

                    if(chat4Messages.get(i).randString.equals(dataSnapshot.getKey())){

                        messageTracked = true;
                        break;

                    }

                }

                boolean isBefore = false;

                if(!messageTracked){

                    for(int x = 0; x < chat4Messages.size() && !isBefore; x++){

                        // Example: with stored [5, 9] and a new 7, the check fails at index 0 and
                        // matches at index 1, giving [5, 7, 9].
                        if(msg.timestamp < chat4Messages.get(x).timestamp)
                        {
                            String x_uid = "MSG_TYPE_RECEIVED";

                            if(msg.uid.equals(myUid)){

                                // If sent FROM the current user
                                x_uid = "MSG_TYPE_SENT";

                            }

                            ChatMessage message = new ChatMessage(msg.uid,
                                    x_uid,
                                    msg.msgContent,
                                    msg.name,
                                    msg.date,
                                    msg.timestamp,
                                    msg.randString);

                            chat4Messages.add(x, message);
                            chatMessageReveived(chat4Messages);
                            isBefore = true;
                        }

                    }

                    if(isBefore == false){

                        String uidType = "MSG_TYPE_RECEIVED";

                        if(msg.uid.equals(myUid)){

                            // If sent FROM the current user
                            uidType = "MSG_TYPE_SENT";

                        }

                        ChatMessage message = new ChatMessage(msg.uid, uidType, msg.msgContent, msg.name, msg.date, msg.timestamp, msg.randString);
                        // Appended as the newest message and handed to chatMessageReveived.
                        chat4Messages.add(message);
                        chatMessageReveived(chat4Messages);

                    }

                }

                int chat4MsgLength = 0;

                for(int i = 0; i < chat4Messages.size(); i++){

                    chat4MsgLength += chat4Messages.get(i).msgContent.length();
                    // Past 3000 characters, the oldest message is removed from both chatroom4DB
                    // and chat4Messages.
                    if(chat4MsgLength > 3000){

                        mDatabase.child(chatroom4DB).child(chat4Messages.get(0).randString).setValue(null);

                        chat4Messages.remove(chat4Messages.get(0));

                    }

                }

                updateDateMessage(chat4Messages);
                updateChatMessageAdapter(chat4Messages);

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        mChatroom.addChildEventListener(roomListener);

        mChatroomEventListener = roomListener;

    }

    /**
     * Room 5 version, for chatroom5 or chatroom5Test, filling chat5Messages. It follows the same
     * dedupe, ordering and trim rules.
     */
    public void queryChatroom5(){

        String chatroom5ChatRoom;
        String chatroomNoodle5ChatRoom;

        if(rtDBTest){

            chatroom5ChatRoom = "chatroom5Test";
            chatroomNoodle5ChatRoom = chatroom5ChatRoom;

        }else{

            chatroom5ChatRoom = "chatroom5";
            chatroomNoodle5ChatRoom = chatroom5ChatRoom;

        }

        mDatabase = FirebaseDatabase.getInstance().getReference();

        mChatroom = FirebaseDatabase.getInstance().getReference(chatroom5ChatRoom);

        final String chatroom5DB = chatroomNoodle5ChatRoom;

        ChildEventListener roomListener = new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                //this is the message object with all of the properties of the message
                ChatMessage msg = dataSnapshot.getValue(ChatMessage.class);

                boolean messageTracked = false;

                for(int i = 0; i < chat5Messages.size(); i++){

                    if(chat5Messages.get(i).randString.equals(dataSnapshot.getKey())){

                        messageTracked = true;
                        break;

                    }

                }

                boolean isBefore = false;

                if(!messageTracked){

                    for(int x = 0; x < chat5Messages.size() && !isBefore; x++){

                        if(msg.timestamp < chat5Messages.get(x).timestamp)
                        {
                            String x_uid = "MSG_TYPE_RECEIVED";

                            // A uid equal to myUid is tagged MSG_TYPE_SENT; every other uid is
                            // tagged MSG_TYPE_RECEIVED.
                            if(msg.uid.equals(myUid)){

                                // If sent FROM the current user
                                x_uid = "MSG_TYPE_SENT";

                            }

                            ChatMessage message = new ChatMessage(msg.uid,
                                    x_uid,
                                    msg.msgContent,
                                    msg.name,
                                    msg.date,
                                    msg.timestamp,
                                    msg.randString);

                            chat5Messages.add(x, message);
                            chatMessageReveived(chat5Messages);
                            isBefore = true;
                        }

                    }

                    if(isBefore == false){

                        String uidType = "MSG_TYPE_RECEIVED";

                        if(msg.uid.equals(myUid)){

                            // If sent FROM the current user
                            uidType = "MSG_TYPE_SENT";

                        }

                        ChatMessage message = new ChatMessage(msg.uid, uidType, msg.msgContent, msg.name, msg.date, msg.timestamp, msg.randString);
                        chat5Messages.add(message);
                        chatMessageReveived(chat5Messages);

                    }

                }

                int chat5MsgLength = 0;

                for(int i = 0; i < chat5Messages.size(); i++){

                    chat5MsgLength += chat5Messages.get(i).msgContent.length();
                    if(chat5MsgLength > 3000){

                        // The delete path combines chatroom5DB with the head's randString.
                        mDatabase.child(chatroom5DB).child(chat5Messages.get(0).randString).setValue(null);

                        chat5Messages.remove(chat5Messages.get(0));

                    }

                }

                // Refreshes date display and adapter from the updated chat5Messages.
                updateDateMessage(chat5Messages);
                updateChatMessageAdapter(chat5Messages);

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        mChatroom.addChildEventListener(roomListener);

        mChatroomEventListener = roomListener;

    }

    /**
     * Listens to friends21, or friends21Test, then myUid, then friendsChatInbox, which is a
     * per-user inbox rather than a shared room. It fills chatFriendsMessages with the same dedupe,
     * ordering and trim as the numbered rooms.
     */
    public void queryChatroomFriends()
    {

        String inboxChatRoom;
        String chatroomNoodleChatRoomFriends;

        if(rtDBTest){

            inboxChatRoom = "friends21Test";
            chatroomNoodleChatRoomFriends = inboxChatRoom;

        }else{

            inboxChatRoom = "friends21";
            chatroomNoodleChatRoomFriends = inboxChatRoom;

        }

        mDatabase = FirebaseDatabase.getInstance().getReference();

        // The path contains myUid, so following a different user's inbox needs this method called
        // again after myUid changes.
        mChatroom = FirebaseDatabase.getInstance().getReference(inboxChatRoom).child(myUid).child("friendsChatInbox");

        // The captured node name is friends21 or friends21Test; the delete below adds myUid and a
        // randString after it.
        final String chatroomFriendsNoodle = chatroomNoodleChatRoomFriends;

        // The child event listener
        ChildEventListener roomListener = new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                //this is the message object with all of the properties of the message
                ChatMessage msg = dataSnapshot.getValue(ChatMessage.class);

                boolean messageTracked = false;

                for(int i = 0; i < chatFriendsMessages.size(); i++){

                    if(chatFriendsMessages.get(i).randString.equals(dataSnapshot.getKey())){

                        messageTracked = true;
                        break;

                    }

                }

                boolean isBefore = false;

                if(!messageTracked){

                    for(int x = 0; x < chatFriendsMessages.size() && !isBefore; x++){

                        // Orders inbox messages by timestamp exactly as the room lists are
                        // ordered.
                        if(msg.timestamp < chatFriendsMessages.get(x).timestamp)
                        {
                            String x_uid = "MSG_TYPE_RECEIVED";

                            if(msg.uid.equals(myUid)){

                                // If sent FROM the current user
                                x_uid = "MSG_TYPE_SENT";

                            }

                            ChatMessage message = new ChatMessage(msg.uid,
                                    x_uid,
                                    msg.msgContent,
                                    msg.name,
                                    msg.date,
                                    msg.timestamp,
                                    msg.randString);

                            chatFriendsMessages.add(x, message);
                            chatMessageReveived(chatFriendsMessages);
                            isBefore = true;
                        }

                    }

                    if(isBefore == false){

                        String uidType = "MSG_TYPE_RECEIVED";

                        if(msg.uid.equals(myUid)){

                            // If sent FROM the current user
                            uidType = "MSG_TYPE_SENT";

                        }

                        ChatMessage message = new ChatMessage(msg.uid, uidType, msg.msgContent, msg.name, msg.date, msg.timestamp, msg.randString);
                        chatFriendsMessages.add(message);
                        chatMessageReveived(chatFriendsMessages);

                    }

                }

                int chatFriendsMsgLength = 0;

                for(int i = 0; i < chatFriendsMessages.size(); i++){

                    chatFriendsMsgLength += chatFriendsMessages.get(i).msgContent.length();
                    if(chatFriendsMsgLength > 3000){

                        // The path is built as node, then myUid, then the head's randString.
                        mDatabase.child(chatroomFriendsNoodle).child(myUid).child(chatFriendsMessages.get(0).randString).setValue(null);

                        chatFriendsMessages.remove(chatFriendsMessages.get(0));

                    }

                }

                // Runs after every inbox event, so the adapter sees the list after insertion and
                // trimming.
                updateDateMessage(chatFriendsMessages);
                updateChatMessageAdapter(chatFriendsMessages);

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        mChatroom.addChildEventListener(roomListener);

        // After this call, mChatroomEventListener refers to the inbox listener.
        mChatroomEventListener = roomListener;

    }

}
