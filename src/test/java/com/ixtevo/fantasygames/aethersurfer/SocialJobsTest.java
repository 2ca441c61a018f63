/*
 * Drives the multiplayer lobby of the game through taps and typing on a GameRun while a
 * StandInDatabase plays the server and other players. Tests write nodes through the shared root
 * reference db, run frames so the game's listeners react, then check GameServices and screen flags
 * and read paths back with at(). The @Before step resets the database and stores an approved age
 * and the name Surfer01, so each test starts as the same returning player. Helpers open chat
 * options, seed data, send chat lines and wait on notices that close after real time passes.
 */
package com.ixtevo.fantasygames.aethersurfer;

import static com.ixtevo.fantasygames.aethersurfer.GameRun.PACK;
import static com.ixtevo.fantasygames.aethersurfer.GameRun.ageAnswered;
import static com.ixtevo.fantasygames.aethersurfer.GameRun.at;
import static com.ixtevo.fantasygames.aethersurfer.GameRun.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.StandInDatabase;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    /** A returning player: age approved, name saved. */
    @Before
    public void setUp() {
        // The database is reset before every test because db is static and shared, so nodes
        // written by one test would otherwise be seen by the next.
        StandInDatabase.reset();
        // The stored name matches the one seed writes for my own records, and it is the value that
        // the delete-all option clears (myFullGName is null at the end of
        // deleteDataOptionsDeleteWhatTheySay).
        ageAnswered(true).putString(PACK + "myFullGName", "Surfer01").commit();
    }

    /**
     * Writes through this root stand in for other players and the server; the game sees them only
     * after the next run.frames call.
     */
    static final DatabaseReference db = FirebaseDatabase.getInstance().getReference();

    /**
     * Fills only uid, name, name2, action and trophies; the four flags are false and the last
     * number is 0. When action is "GF2", name2 carries the uid of the player being asked.
     */
    static Users player(String uid, String name, String name2, String action, int trophies) {
        return new Users(uid, name, name2, action, trophies, false, false, false, false, 0);
    }

    /**
     * The four middle fields are null and the last two numbers are 0; online sets playerIsOnline.
     */
    static Friends friend(String uid, String name, String action, int trophies, boolean online) {
        return new Friends(uid, name, null, null, null, null, action, trophies, false, false, false, false, online, 0, 0);
    }

    @Test
    public void friendsRequestsSearchListAndRemoval() {
        GameRun run = GameRun.lobby();
        GameServices me = run.game;
        String my = me.myUid;
        // With 20 and 10 trophies the list below is expected as rider2, rider3, then my own row
        // last.
        db.child("onlinePlayers/rider2").setValue(player("rider2", "Qwertyui", null, "AD", 20));
        db.child("onlinePlayers/rider3").setValue(player("rider3", "Asdfghjk", null, "AD", 10));
        run.tap(200, 515); // online players
        assertTrue(me.showOnlinePlayers);
        assertEquals("rider2", me.onlinePlayers.get(0).uid);
        assertEquals("rider3", me.onlinePlayers.get(1).uid);
        assertEquals(my, me.onlinePlayers.get(2).uid);

        // The request is written to my own onlinePlayers node: action "GF" and uid set to the
        // target, rider2.
        run.tap(95, 900); // make friend with the first row
        assertEquals("GF", at("onlinePlayers/" + my + "/action"));
        assertEquals("rider2", at("onlinePlayers/" + my + "/uid"));

        // rider3 asks first; a tap on its row accepts
        db.child("onlinePlayers/rider3").setValue(player(my, "Surfer01", null, "GF", 10));
        // rider3's node now carries my uid with "GF", which marks its row (index 1) as asking for
        // friendship once this frame delivers it.
        run.frames(1);
        assertTrue(me.onlinePlayers.get(1).getFriendship);
        // The tap at y 800 hits rider3's row. Accepting sets my action to "AF" and creates my
        // friends21 entry for rider3 with action "AD".
        run.tap(95, 800);
        assertEquals("AF", at("onlinePlayers/" + my + "/action"));
        assertEquals("AD", at("friends21/" + my + "/rider3/action"));
        run.tap(400, 50); // back
        assertFalse(me.showOnlinePlayers);

        // find by name: a found player gets "GF2", an unknown name shows the not-found notice
        run.tap(600, 265);
        // The trailing newline submits the name. The lowercase input still finds "Qwertyui", and
        // the request goes out as "GF2" with name2 set to the found uid.
        run.type("qwertyui\n");
        assertEquals("GF2", at("onlinePlayers/" + my + "/action"));
        assertEquals("rider2", at("onlinePlayers/" + my + "/name2"));
        assertTrue(me.friendshipRequest);
        // The notice closes on wall-clock time, so until keeps running frames instead of asserting
        // at once.
        until(run, () -> !me.friendshipRequest);
        run.tap(600, 265);
        run.type("zzzzzzzz\n");
        assertTrue(me.friendWasNotFound);
        // The unknown name is kept with its first letter capitalised.
        assertEquals("Zzzzzzzz", ((GameScreen) run.screen()).friendGetName);
        until(run, () -> !me.friendWasNotFound);

        // rider2 sends "GF2" naming me; yes writes both friends21 entries
        db.child("onlinePlayers/rider2").setValue(new Users("rider2", "Qwertyui", my, "GF2", 20, false, false, false, false, 7));
        // A "GF2" whose name2 is my uid raises the yes/no friendship dialog on the next frame.
        run.frames(1);
        assertTrue(me.showFriendshipDialog);
        run.tap(200, 590);
        assertEquals("AD", at("friends21/" + my + "/rider2/action"));
        // my side of rider2's node: "AD", then my own device's online mirror record "ON"
        assertEquals(my, at("friends21/rider2/" + my + "/uid"));

        // the friends list, rider2 first (more trophies); rider2 goes offline
        run.tap(600, 515);
        assertTrue(me.showFriendsPlayers);
        assertEquals(2, me.friends.size());
        assertEquals("rider2", me.friends.get(0).uid);
        assertTrue(me.friends.get(0).playerIsOnline);
        // Rewriting the entry with online false makes playerIsOnline false after one frame.
        db.child("friends21/" + my + "/rider2").setValue(friend("rider2", "Qwertyui", "ON", 20, false));
        run.frames(1);
        assertFalse(me.friends.get(0).playerIsOnline);
        // Removal deletes both directions of the rider2 friendship, while the rider3 entry from
        // the earlier accept stays.
        run.tap(95, 900); // remove rider2
        run.tap(200, 590); // yes
        assertNull(at("friends21/" + my + "/rider2"));
        assertNull(at("friends21/rider2/" + my));
        assertNotNull(at("friends21/" + my + "/rider3"));
    }

    @Test
    public void aFiftyFirstFriendIsRefused() {
        GameRun run = GameRun.lobby();
        GameServices me = run.game;
        String my = me.myUid;
        // Writes 51 entries, each online with i trophies, one more than the list accepts.
        for (int i = 0; i < 51; i++) {
            db.child("friends21/" + my + "/friend" + i).setValue(friend("friend" + i, "Friend" + i, "AD", i, true));
        }
        run.frames(1);
        // Only 50 of the 51 entries are kept.
        assertEquals(50, me.friends.size());
        run.tap(600, 265); // find a friend by name
        GameScreen screen = (GameScreen) run.screen();
        // At the cap, find-by-name shows the maximum notice and never opens name entry.
        assertTrue(screen.maximumFriends);
        assertFalse(screen.typeFriendsName);
        until(run, () -> !screen.maximumFriends);
        // a request from an online player is refused too
        db.child("onlinePlayers/rider2").setValue(player("rider2", "Qwertyui", null, "AD", 20));
        run.frames(1);
        db.child("onlinePlayers/rider2").setValue(new Users("rider2", "Qwertyui", my, "GF2", 20, false, false, false, false, 7));
        run.frames(1);
        assertTrue(me.showFriendshipDialog);
        run.tap(200, 590); // yes
        // The dialog still appears, but yes is refused with the same notice and no friends21 entry
        // is created.
        assertTrue(screen.maximumFriends);
        assertNull(at("friends21/" + my + "/rider2"));
    }

    /** Runs frames until the condition holds; the screens' notices close after two seconds of real time. */
    static void until(GameRun run, BooleanSupplier condition) {
        // A 6 s wall-clock limit is three times the two-second notice. Frames run as fast as
        // possible, and the final assert fails the test if the condition never held.
        long end = System.currentTimeMillis() + 6000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) run.frames(1);
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the chat-room options, allowing chat first. */
    static void chatOptions(GameRun run) {
        // The first tap only asks for permission; after yes at (200, 48), the second tap at the
        // same spot opens the options. chatOptions must run before any room tap.
        run.tap(350, 390); // chat rooms: not allowed yet, so the allow dialog
        assertTrue(run.services().showChatAllowDialog);
        run.tap(200, 48); // yes
        run.tap(350, 390);
        assertTrue(run.services().showChatroomOptions);
    }

    @Test
    public void reportChatAbuseNeedsANameAndARoom() {
        GameRun run = GameRun.lobby();
        GameScreen screen = (GameScreen) run.screen();
        chatOptions(run);
        run.tap(400, 165); // report chat abuse
        run.type("qwertyu");
        run.tap(720, 620); // room 1
        // A 7-letter name is refused and nothing is written.
        run.tap(400, 460); // report: the name is too short
        assertNull(at("reportChatAbuse"));
        // The typed "i" is appended, giving "qwertyui", stored capitalised as the name2 asserted
        // below.
        run.type("i");
        // The second tap at this spot leaves room 2 chosen, as the stored action "chatroom2"
        // shows.
        run.tap(720, 620); // room 2
        run.tap(400, 460);
        // Reports sit under generated keys, so the only value of the map is taken.
        Map<?, ?> reports = (Map<?, ?>) at("reportChatAbuse");
        assertEquals(1, reports.size());
        Map<?, ?> report = (Map<?, ?>) reports.values().iterator().next();
        assertEquals("Qwertyui", report.get("name2"));
        assertEquals("chatroom2", report.get("action"));
        assertEquals(run.services().myUid, report.get("uid"));
        assertTrue(screen.reportChatAbuseRequest);

        run.tap(400, 165);
        run.type("asdfghjk");
        // Without a room, nothing new is written and the count stays at 1.
        run.tap(400, 460); // no room chosen
        assertEquals(1, ((Map<?, ?>) at("reportChatAbuse")).size());
    }

    static ChatMessage message(String uid, String key) {
        // The key passed in is also used by seed as the node's key.
        return new ChatMessage(uid, null, "hi", uid, null, 1, key);
    }

    /** Own and others' chat messages, a friendship both ways, and tournament records. */
    static void seed(String my) {
        // Rooms 1 to 5 each get one message of mine and one of rider2's. Only mine should go when
        // chats are deleted.
        for (int n = 1; n <= 5; n++) {
            db.child("chatroom" + n + "/mine" + n).setValue(message(my, "mine" + n));
            db.child("chatroom" + n + "/other" + n).setValue(message("rider2", "other" + n));
        }
        db.child("friends21/" + my + "/friendsChatInbox/mine").setValue(message(my, "mine"));
        db.child("friends21/" + my + "/friendsChatInbox/other").setValue(message("rider2", "other"));
        db.child("friends21/rider2/friendsChatInbox/mine").setValue(message(my, "mine"));
        db.child("friends21/rider2/friendsChatInbox/other").setValue(message("rider2", "other"));
        db.child("friends21/" + my + "/rider2").setValue(friend("rider2", "Qwertyui", "AD", 5, true));
        db.child("friends21/rider2/" + my).setValue(friend(my, "Surfer01", "AD", 0, true));
        db.child("tournamentPlayers/" + my).setValue(new TournamentPlayers(my, "Surfer01", "UT", 3, false, false, 1));
        db.child("tournamentPlayers/rider2").setValue(new TournamentPlayers("rider2", "Qwertyui", "UT", 5, false, false, 1));
        db.child("tournamentWinners/" + my).setValue(new TournamentPlayers(my, "Surfer01", null, 3, true, false, 1));
    }

    @Test
    public void deleteDataOptionsDeleteWhatTheySay() {
        GameRun run = GameRun.lobby();
        GameServices me = run.game;
        String my = me.myUid;
        // Indexed by mode - 1. Modes run 3, 2, 4 and then 1 (all), because delete-all also leaves
        // the multiplayer UI and clears the name, which is checked after the loop.
        float[] buttons = {1000, 780, 560, 340}; // all; friends and chats; chats; tournaments
        for (int mode : new int[] {3, 2, 4, 1}) {
            // Data is reseeded each round, so every mode starts from the full set.
            seed(my);
            run.frames(1);
            // The delete panel can still be open from the previous round, so it is opened only
            // when it is not shown.
            if (!((GameScreen) run.screen()).showDeleteDataUI) run.tap(600, 155);
            run.tap(400, buttons[mode - 1]);
            run.tap(200, 590); // yes
            // Worked case: mode 2 gives chats true, friends true and tournaments false, so my
            // messages and both friendship entries go while my tournament records stay.
            boolean chats = mode != 4, friends = mode <= 2, tournaments = mode == 1 || mode == 4;
            for (int n = 1; n <= 5; n++) {
                assertEquals(chats, at("chatroom" + n + "/mine" + n) == null);
                // Other players' data is never removed by any mode.
                assertNotNull(at("chatroom" + n + "/other" + n));
            }
            assertEquals(chats, at("friends21/" + my + "/friendsChatInbox/mine") == null);
            assertEquals(chats, at("friends21/rider2/friendsChatInbox/mine") == null);
            assertNotNull(at("friends21/rider2/friendsChatInbox/other"));
            assertEquals(friends, at("friends21/" + my + "/rider2") == null);
            assertEquals(friends, at("friends21/rider2/" + my) == null);
            assertEquals(tournaments, at("tournamentPlayers/" + my) == null);
            assertEquals(tournaments, at("tournamentWinners/" + my) == null);
            assertNotNull(at("tournamentPlayers/rider2"));
            assertTrue(me.dataDeletedSuccessfullyPopup);
            until(run, () -> !me.dataDeletedSuccessfullyPopup);
        }
        assertFalse(me.showMultiUI);
        assertNull(me.myFullGName);
    }

    /** Types into the chat box and presses the keyboard's send action. */
    static void send(GameRun run, String text) {
        run.game.chatEdit.setText(text);
        // The send action on the editor triggers sending; the following frame applies the database
        // change.
        run.game.chatEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        run.frames(1);
    }

    /** The chat list's row at a position, once laid out. */
    static ChatAppMsgViewHolder row(GameRun run, int position) {
        RecyclerView list = run.game.chatView;
        // Laying the list out at a fixed 800×1200 makes the view holders exist; without a layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        return (ChatAppMsgViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** Three newest messages from rider2, 1000 characters each, at path + key + 2 to 4. */
    static void longMessages(String path, String key) {
        for (int i = 2; i <= 4; i++) {
            // Timestamps of now plus 2 to 4 make these the newest messages, 3 × 1000 = 3000
            // characters in all.
            db.child(path + key + i).setValue(new ChatMessage("rider2", null, "x".repeat(1000), "Qwertyui", null, System.currentTimeMillis() + i, key + i));
        }
    }

    @Test
    public void chatRoomsShowSendAndReceiveMessages() {
        GameRun run = GameRun.lobby();
        GameServices me = run.game;
        String my = me.myUid;
        db.child("friends21/" + my + "/rider2").setValue(friend("rider2", "Qwertyui", "AD", 5, true));
        db.child("chatroom1/a1").setValue(new ChatMessage("rider2", null, "hello", "Qwertyui", null, 100, "a1"));
        chatOptions(run);
        run.tap(400, 915); // room 1: the terms of chat come first
        assertTrue(me.showTermsOfChat);
        // The chat box stays hidden until the terms are accepted.
        assertEquals(View.GONE, run.game.chatBox.getVisibility());
        run.tap(200, 48); // accept
        assertEquals(1, me.showChatroomNum);
        assertEquals(View.VISIBLE, run.game.chatBox.getVisibility());

        send(run, "hi there");
        Map<?, ?> room = (Map<?, ?>) at("chatroom1");
        assertEquals(2, room.size());
        assertTrue(room.toString().contains("msgContent=hi there"));
        assertEquals(2, run.game.chatView.getAdapter().getItemCount());
        // Others' messages fill the left layout and my own fill the right.
        assertEquals(View.VISIBLE, row(run, 0).leftMsgLayout.getVisibility());
        assertEquals("hello", row(run, 0).leftMsgTextView.getText().toString());
        assertEquals(View.VISIBLE, row(run, 1).rightMsgLayout.getVisibility());
        assertEquals("hi there", row(run, 1).rightMsgTextView.getText().toString());

        // another player's messages arrive in time order; past 3000 characters the oldest goes
        db.child("chatroom1/a0").setValue(new ChatMessage("rider2", null, "first", "Qwertyui", null, 50, "a0"));
        run.frames(1);
        // "first", with time 50, sorts before "hello" at 100, so it takes row 0.
        assertEquals("first", row(run, 0).leftMsgTextView.getText().toString());
        longMessages("chatroom1/", "a");
        run.frames(1);
        // The oldest message is removed from the database itself, not just from the list, and
        // "hello" moves back to row 0.
        assertNull(at("chatroom1/a0"));
        assertNotNull(at("chatroom1/a1"));
        assertEquals("hello", row(run, 0).leftMsgTextView.getText().toString());

        // Back hides the chat box, sets the room number to 0 and returns to the multiplayer UI.
        run.back();
        assertEquals(View.GONE, run.game.chatBox.getVisibility());
        assertEquals(0, me.showChatroomNum);
        assertTrue(me.showMultiUI);

        // the friends room: no terms now; the message goes to my inbox and my friend's
        run.tap(350, 390);
        // The friends room is number 6; the terms accepted for room 1 still hold.
        run.tap(400, 290);
        assertEquals(6, me.showChatroomNum);
        send(run, "hey friend");
        // One send writes a copy to my inbox and one to rider2's.
        assertEquals(1, ((Map<?, ?>) at("friends21/" + my + "/friendsChatInbox")).size());
        assertEquals(1, ((Map<?, ?>) at("friends21/rider2/friendsChatInbox")).size());
        assertEquals("hey friend", row(run, 0).rightMsgTextView.getText().toString());
        longMessages("friends21/" + my + "/friendsChatInbox/", "f");
        run.frames(1);
        Map<?, ?> inbox = (Map<?, ?>) at("friends21/" + my + "/friendsChatInbox");
        // After three long messages my inbox keeps 3 entries, and my "hey friend" is the one
        // dropped.
        assertEquals(3, inbox.size());
        assertFalse(inbox.toString().contains("hey friend"));
        run.back();

        // the terms are asked again after 25 opens
        for (int i = 2; i <= 25; i++) {
            // Each pass opens room 2 without the terms and leaves again, 24 passes in all.
            run.tap(350, 390);
            run.tap(400, 790);
            assertEquals(2, me.showChatroomNum);
            run.back();
        }
        run.tap(350, 390);
        run.tap(400, 790);
        assertTrue(me.showTermsOfChat);
    }

    @Test
    public void tournamentCountdownPlayersAndPrize() {
        // the server: tournament 5 ends in 2 days 3 hours; last tournament's winners; this one's players
        db.child("tournamentCountDown/tournamentNr").setValue(5);
        // 2 × 86400 + 3 × 3600 + 90 = 183690 s ahead. The 90 s spare keeps the display at 02 days
        // and 03 hours while the test runs.
        db.child("tournamentCountDown/endTime").setValue(System.currentTimeMillis() + (2 * 86400 + 3 * 3600 + 90) * 1000L);
        // The saved tournament number 4 is behind the server's 5, so on entering the lobby the 40
        // trophies move to myWinnersTrophies and myMultiTrophies resets to 0.
        prefs().edit().putInt(PACK + "myMultiTrophies", 40).putInt(PACK + "lastTournamentNr", 4).commit();
        GameRun run = GameRun.lobby();
        GameServices me = run.game;
        String my = me.myUid;
        // the new tournament number moved the trophies to the winners' count
        assertEquals(5, me.lastTournamentNr);
        assertEquals(40, me.myWinnersTrophies);
        assertEquals(0, me.myMultiTrophies);
        // Current players rank rider3 (30) ahead of rider2 (10). Last tournament's winners are
        // rider3 50, me 40 and rider2 20, so my rank is 2.
        db.child("tournamentPlayers/rider2").setValue(new TournamentPlayers("rider2", "Qwertyui", "UT", 10, false, false, 5));
        db.child("tournamentPlayers/rider3").setValue(new TournamentPlayers("rider3", "Asdfghjk", "UT", 30, false, false, 5));
        db.child("tournamentWinners/rider3").setValue(new TournamentPlayers("rider3", "Asdfghjk", null, 50, true, false, 4));
        db.child("tournamentWinners/" + my).setValue(new TournamentPlayers(my, "Surfer01", null, 40, true, false, 4));
        db.child("tournamentWinners/rider2").setValue(new TournamentPlayers("rider2", "Qwertyui", null, 20, true, false, 4));

        run.tap(400, 50); // leave the lobby
        int coins = run.game.coinsAmount;
        run.tap(400, 890); // tournament
        Tournament tour = (Tournament) run.screen();
        assertEquals("rider3", me.tournamentPlayers.get(0).uid);
        assertEquals("rider2", me.tournamentPlayers.get(1).uid);

        // second place: 1,200,000 - 50,000 coins, counted up
        assertTrue(tour.prizeAssigned);
        assertEquals(2, tour.myRank);
        run.tap(400, 320); // get coins
        // The shown coins count up in steps of 5000 and are two steps in right after the tap. The
        // full 1,150,000 is credited only once prClaimed turns true.
        assertEquals(coins + 2 * 5000, tour.coinsA);
        until(run, () -> tour.prClaimed);
        assertEquals(coins + 1150000, run.game.coinsAmount);
        assertEquals(Boolean.TRUE, at("tournamentWinners/" + my + "/prizeClaimed"));
        // Pausing saves the coins to preferences; the game is resumed to continue.
        run.controller.pause();
        assertEquals(coins + 1150000, prefs().getInt(PACK + "coinsAmount", 0));
        run.controller.resume();

        // back from the prize to the countdown and the tabs
        run.tap(400, 50);
        assertFalse(tour.prizeAssigned);
        // Days and hours come from endTime, shown as two digits.
        assertEquals("02", tour.daysStr);
        assertEquals("03", tour.hoursStr);
        // The tabs at x 140, 400 and 660 select modes 1, 2 and 3.
        run.tap(400, 820);
        assertEquals(2, tour.modeTour);
        run.tap(660, 820);
        assertEquals(3, tour.modeTour);
        run.tap(140, 820);
        assertEquals(1, tour.modeTour);
    }

    @Test
    public void miniChatInTheMatchRoom() {
        GameRun run = GameRun.lobby();
        GameServices me = run.game;
        chatOptions(run);
        run.tap(400, 50); // back from the room choice
        // A two-player auto-match. rider2's pool entry names playroomId7, and the frames let the
        // game pick it up before rider2's own entry appears in that room.
        run.tap(400, 775); // auto-match, 2 players; rider2 joins the pool and starts in its room
        db.child("autoMulti2Pool/rider2").setValue(new PlayRoomMessage("Qwertyui", "playroomId7", 0, 0, 0, 0, 0, 0));
        run.frames(2);
        db.child("autoMultiPlayRooms2/playroomId7/rider2").setValue(new PlayRoomMessage("Qwertyui", "S", 0, 940, 970, 1, 0, 0));
        until(run, () -> me.showMatchRoom1);
        // The terms are asked here because chatOptions only allowed chat and never accepted them;
        // after acceptance the mini chat is room 7.
        run.tap(400, 190); // mini chat: the terms first
        assertTrue(me.showTermsOfChat);
        run.tap(200, 48);
        assertEquals(7, me.showChatroomNum);
        assertEquals(View.VISIBLE, run.game.chatBox.getVisibility());
        db.child("MultiChatrooms/playroomId7/a1").setValue(new ChatMessage("rider2", null, "gl hf", "Qwertyui", null, 100, "a1"));
        send(run, "you too");
        // Both messages land under MultiChatrooms for the shared room id: rider2's on the left,
        // mine on the right.
        assertEquals(2, ((Map<?, ?>) at("MultiChatrooms/playroomId7")).size());
        assertEquals("gl hf", row(run, 0).leftMsgTextView.getText().toString());
        assertEquals("you too", row(run, 1).rightMsgTextView.getText().toString());
    }
}
