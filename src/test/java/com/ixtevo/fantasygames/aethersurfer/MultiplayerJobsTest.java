package com.ixtevo.fantasygames.aethersurfer;

import static com.ixtevo.fantasygames.aethersurfer.GameRun.PACK;
import static com.ixtevo.fantasygames.aethersurfer.GameRun.ageAnswered;
import static com.ixtevo.fantasygames.aethersurfer.GameRun.at;
import static com.ixtevo.fantasygames.aethersurfer.GameRun.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.StandInDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MultiplayerJobsTest {
    @Before
    public void setUp() {
        StandInDatabase.reset();
        ageAnswered(true).commit();
    }

    /** The actions a device listening at the path hears, in order, from the records under it. */
    static List<String> heardAt(String path) {
        final List<String> heard = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference(path).addChildEventListener(new ChildEventListener() {
            public void onChildAdded(DataSnapshot snapshot, String previous) {
                heard.add(String.valueOf(((Map<?, ?>) snapshot.getValue()).get("action")));
            }
            public void onChildChanged(DataSnapshot snapshot, String previous) {
                onChildAdded(snapshot, previous);
            }
            public void onChildRemoved(DataSnapshot snapshot) {}
            public void onChildMoved(DataSnapshot snapshot, String previous) {}
            public void onCancelled(DatabaseError error) {}
        });
        return heard;
    }

    /** Sets up a player who named themselves on an earlier run, as the game stores it. */
    static void savedName(String name) {
        prefs().edit().putString(PACK + "myFullGName", name).commit();
    }

    /** Taps a flag cell: column 0-5, row 0-14 from the top. */
    static void tapFlag(GameRun run, int column, int row) {
        run.tap(145 + 85 * column + 42, 1080 - 55 * row - 27);
    }

    /** Writes what a peer's device writes at a path of the database stand-in. */
    static void peer(String path, PlayRoomMessage message) {
        FirebaseDatabase.getInstance().getReference(path).setValue(message);
    }

    /**
     * Taps the n-player pool; the peers join the same pool and, once in the play room, send their
     * start message (name, jet surf, flag, level). Returns the play room's path.
     */
    static String autoMatch(GameRun run, int n, String... peers) {
        GameServices g = run.game;
        run.tap(400, n == 2 ? 775 : 910);
        assertTrue(g.showWaitRoom);
        assertEquals("Qwertyui", at("autoMulti" + n + "Pool/" + g.myUid + "/name"));
        for (int i = 0; i < peers.length; i++) {
            peer("autoMulti" + n + "Pool/" + peers[i], new PlayRoomMessage("Name" + peers[i], "playroomId" + i, 0, 0, 0, 0, 0, 0));
            run.frames(1);
        }
        // Full: the pool is emptied and everyone meets in the room of the last entry.
        assertNull(at("autoMulti" + n + "Pool"));
        assertEquals("playroomId" + (peers.length - 1), g.myRandRoom);
        String room = "autoMultiPlayRooms" + n + "/" + g.myRandRoom + "/";
        assertEquals("S", at(room + g.myUid + "/action"));
        assertEquals("Qwertyui", at(room + g.myUid + "/name"));
        for (int i = 0; i < peers.length; i++) {
            peer(room + peers[i], new PlayRoomMessage("Name" + peers[i], "S", 0, 5 + 85 * i, 5, 3, 1, 0));
        }
        run.frames(60);
        assertFalse(g.showWaitRoom);
        assertTrue(g.showMatchRoom1);
        assertEquals(n, g.pls.size());
        return room;
    }

    /** What a friend's device keeps under this player's friends node (online, or inviting). */
    static void friend(GameServices g, String uid, String action, int room, int players) {
        FirebaseDatabase.getInstance().getReference("friends21/" + g.myUid + "/" + uid).setValue(new Friends(uid, "Name" + uid,
                null, null, null, null, action, 0, false, false, action.equals("NV"), false, true, room, players));
    }

    /** friend1 comes online and is invited from the lobby to a two-player match. */
    static void inviteFriend1(GameRun run) {
        friend(run.game, "friend1", "ON", 0, 0);
        run.frames(2);
        run.tap(400, 640);
        run.tap(600, 900);
        run.tap(95, 700);
    }

    @Test
    public void lobbyAsksForAnEightLetterNameAndPutsThePlayerOnline() {
        GameRun run = GameRun.lobby();
        GameServices g = run.game;
        GameScreen screen = (GameScreen) run.screen();
        assertTrue(g.showMultiUI);
        assertTrue(screen.typeGName);
        run.type("qwertyu\n");
        assertNull(g.myFullGName);
        run.type("i\n");
        run.frames(2);
        assertEquals("Qwertyui", g.myFullGName);
        assertFalse(screen.typeGName);
        assertEquals("Qwertyui", at("onlinePlayers/" + g.myUid + "/name"));
        assertEquals("AD", at("onlinePlayers/" + g.myUid + "/action"));
        assertEquals(g.myUid, g.onlinePlayers.get(0).uid);
        // Rename: the are-you-sure dialog, yes, and the keyboard again.
        run.tap(200, 265);
        assertTrue(screen.changeName);
        run.tap(200, 590);
        assertTrue(screen.typeGName);
        run.type("zxcvbnma\n");
        assertEquals("Zxcvbnma", g.myFullGName);
        assertEquals("Zxcvbnma", at("onlinePlayers/" + g.myUid + "/name"));
    }

    @Test
    public void flagChooserSetsTheAtlasSpotAndTheRestartKeepsIt() {
        savedName("Qwertyui");
        GameRun run = GameRun.lobby();
        GameServices g = run.game;
        GameScreen screen = (GameScreen) run.screen();
        run.tap(200, 155);
        assertTrue(screen.showFlagsChooser);
        run.tap(470, 200);
        tapFlag(run, 2, 3);
        assertEquals(515 + 170, g.cordx);
        assertEquals(5 + 165, g.cordy);
        tapFlag(run, 5, 14);
        assertEquals(940, g.cordx);
        assertEquals(970, g.cordy);
        run.tap(330, 200);
        tapFlag(run, 2, 3);
        assertEquals(175, g.cordx);
        assertEquals(170, g.cordy);
        run.tap(400, 50);
        assertFalse(screen.showFlagsChooser);
        assertEquals(175f / Assets.itemsFlag.width, Assets.flagPicked.u1, 1e-6);
        assertEquals(170f / Assets.itemsFlag.height, Assets.flagPicked.v1, 1e-6);

        GameServices again = run.restart().game;
        assertEquals(175, again.cordx);
        assertEquals(170, again.cordy);
    }

    @Test
    public void pauseTakesThePlayerOfflineUnlessAchievementsCoverTheGame() {
        savedName("Qwertyui");
        GameRun run = GameRun.lobby();
        GameServices g = run.game;
        friend(g, "friend01", "AD", 0, 0);
        run.frames(2);
        assertEquals(true, at("friends21/friend01/" + g.myUid + "/playerIsOnline"));
        assertEquals("AD", at("onlinePlayers/" + g.myUid + "/action"));

        run.controller.pause();
        run.frames(1);
        assertNull(at("onlinePlayers/" + g.myUid));
        assertEquals("ON", at("friends21/friend01/" + g.myUid + "/action"));
        assertEquals(false, at("friends21/friend01/" + g.myUid + "/playerIsOnline"));

        // Back in the game the silent sign-in puts the player online again; the achievements
        // screen covering the game keeps them there.
        run.controller.resume();
        run.frames(2);
        assertEquals("AD", at("onlinePlayers/" + g.myUid + "/action"));
        g.onShowAchievementsRequested();
        run.controller.pause();
        run.frames(1);
        assertEquals("AD", at("onlinePlayers/" + g.myUid + "/action"));
    }

    @Test
    public void pauseLeavesTheWaitRoomWithdrawsTheInvitationAndLeavesTheMatch() {
        savedName("Qwertyui");
        GameRun run = GameRun.lobby();
        GameServices g = run.game;
        inviteFriend1(run);
        String pool = "friendsMulti2Pool/" + g.myRandRoom + "/";
        assertEquals("NV", at("friends21/friend1/" + g.myUid + "/action"));
        assertEquals("Qwertyui", at(pool + g.myUid + "/name"));
        List<String> heard = heardAt("friends21/friend1");
        run.controller.pause();
        run.frames(1);
        assertNull(at(pool + g.myUid));
        // The invitation is withdrawn, then the friend is told this player went offline.
        assertEquals(Arrays.asList("NV", "NVR", "ON"), heard);
        assertFalse(g.showWaitRoom);

        run.controller.resume();
        run.frames(2);
        String room = autoMatch(run, 2, "peer1");
        heard = heardAt(room);
        run.controller.pause();
        run.frames(1);
        assertTrue(heard.contains("L"));
        assertNull(at(room + g.myUid));
        assertFalse(g.showMatchRoom1);
    }

    @Test
    public void twoPlayerMatchRacesRanksPaysAndLeaves() {
        savedName("Qwertyui");
        prefs().edit().putInt(PACK + "coinsAmount", 5000).commit();
        GameRun run = GameRun.lobby();
        GameServices g = run.game;
        GameScreen screen = (GameScreen) run.screen();
        String room = autoMatch(run, 2, "peer1");
        ScPlFl me = g.pls.get(0).playerId.equals(g.myUid) ? g.pls.get(0) : g.pls.get(1);
        ScPlFl other = g.pls.get(0) == me ? g.pls.get(1) : g.pls.get(0);
        assertEquals("Qwertyui", me.playerFullName);
        assertEquals("Namepeer1", other.playerFullName);
        assertEquals(940, me.cordx);
        assertEquals(5, other.cordx);
        assertTrue(me.color != other.color);

        // Both vote ready: the race starts on the level of the room's highest pick.
        run.tap(400, 300);
        assertEquals("R", at(room + g.myUid + "/action"));
        peer(room + "peer1", new PlayRoomMessage(null, "R", 0, 0, 0, 0, 1, 0));
        run.frames(30, 0.1f);
        assertEquals(1, screen.state);
        assertEquals(3, screen.levelGAME);
        // This player's positions go out during the race; after the rolling start the peer's
        // position messages move its surfer.
        List<String> heard = heardAt("autoMultiPlayRooms2/" + g.myRandRoom);
        for (int i = 0; i < 100 && screen.world.surferMe.state != 2; i++) run.frames(1, 0.05f);
        assertTrue(heard.contains("P"));
        peer(room + "peer1", new PlayRoomMessage(null, "P", 0, 35000, 50000, 2, 0, 0));
        run.frames(2, 0.05f);
        assertEquals(3.5f, screen.world.surfers.get(1).position.x, 0f);
        assertEquals(5f, screen.world.surfers.get(1).position.y, 0f);

        // This player flies ahead of everyone to the capsule (the test stands in for the
        // player's jumps); the peer finishes later.
        screen.world.surferMe.position.y = screen.world.capsuleY;
        run.frames(1, 0.05f);
        screen.world.surferMe.position.y = screen.world.capsuleY + 1.6f;
        run.frames(1, 0.05f);
        assertTrue(screen.world.rank1st);
        for (int i = 0; i < 400 && screen.state != 4; i++) run.frames(1, 0.05f);
        assertEquals("F", at(room + g.myUid + "/action"));
        int coins = run.game.coinsAmount;
        peer(room + "peer1", new PlayRoomMessage(null, "F", 900000, 0, 0, 1, 0, 0));
        run.frames(2, 0.05f);
        // First of two earns 7, times the level less one (the win moved levelGAME on to 4).
        assertEquals(7, g.creditMyS);
        assertEquals(coins + 7 * 3, run.game.coinsAmount);
        assertEquals(1, g.myMultiTrophies);
        assertEquals("UT", at("onlinePlayers/" + g.myUid + "/action"));
        assertEquals(1L, at("tournamentPlayers/" + g.myUid + "/trophies"));

        // Rematch: both vote, the next race is on the next level.
        run.tap(400, 660);
        assertEquals("R", at(room + g.myUid + "/action"));
        peer(room + "peer1", new PlayRoomMessage(null, "R", 0, 0, 0, 0, 1, 0));
        run.frames(30, 0.1f);
        screen = (GameScreen) run.screen();
        assertEquals(1, screen.state);
        assertEquals(4, screen.levelGAME);

        // Nobody reaches the capsule this time (this player falls onto the nails), so continue
        // is offered: it costs 4000 coins. Leaving through the main menu deletes the room entry.
        for (int i = 0; i < 1000 && screen.state != 4; i++) run.frames(1, 0.05f);
        peer(room + "peer1", new PlayRoomMessage(null, "F", 10000009, 0, 0, 0, 0, 0));
        run.frames(2, 0.05f);
        assertFalse(g.somebody1st);
        coins = run.game.coinsAmount;
        run.tap(400, 270);
        assertEquals(coins - 4000, run.game.coinsAmount);
        assertEquals("C", at(room + g.myUid + "/action"));
        run.tap(400, 170);
        run.frames(60, 0.05f);
        assertNull(at(room + g.myUid));
        assertTrue(run.screen() instanceof MainMenuScreen);
    }

    @Test
    public void aMatchTakesOnlyItsOwnPlayersOutOfThePool() {
        savedName("Qwertyui");
        GameRun run = GameRun.lobby();
        GameServices g = run.game;
        // Two players wait in the two-player pool when this player joins: one of them is matched
        // with this player, the other keeps waiting there.
        peer("autoMulti2Pool/peer1", new PlayRoomMessage("Namepeer1", "playroomId1", 0, 0, 0, 0, 0, 0));
        peer("autoMulti2Pool/peer2", new PlayRoomMessage("Namepeer2", "playroomId2", 0, 0, 0, 0, 0, 0));
        run.tap(400, 775);
        assertTrue(g.playersUids.contains(g.myUid));
        Map<?, ?> pool = (Map<?, ?>) at("autoMulti2Pool");
        assertEquals(1, pool.size());
        assertFalse(g.playersUids.contains(pool.keySet().iterator().next()));
    }

    @Test
    public void fourPlayerPoolFillsOneMatchRoomThatClosesWhenThePeersLeave() {
        savedName("Qwertyui");
        GameRun run = GameRun.lobby();
        GameServices g = run.game;
        String room = autoMatch(run, 4, "peer1", "peer2", "peer3");
        Set<Integer> colours = new HashSet<>();
        Set<String> names = new HashSet<>();
        Set<Integer> flags = new HashSet<>();
        for (ScPlFl p : g.pls) {
            colours.add(p.color);
            names.add(p.playerFullName);
            flags.add(p.cordx);
        }
        assertEquals(new HashSet<>(Arrays.asList("Qwertyui", "Namepeer1", "Namepeer2", "Namepeer3")), names);
        assertEquals(new HashSet<>(Arrays.asList(940, 5, 90, 175)), flags);
        assertEquals(4, colours.size());

        // One player leaving keeps the match; when all have left the room closes.
        peer(room + "peer2", new PlayRoomMessage(null, "L", 0, 0, 0, 0, 0, 0));
        run.frames(2);
        assertTrue(g.showMatchRoom1);
        peer(room + "peer1", new PlayRoomMessage(null, "L", 0, 0, 0, 0, 0, 0));
        peer(room + "peer3", new PlayRoomMessage(null, "L", 0, 0, 0, 0, 0, 0));
        run.frames(2);
        assertFalse(g.showMatchRoom1);
        assertTrue(g.showGameErrorPL);
        assertNull(at(room + g.myUid));
        assertTrue(g.showMultiUI);
    }

    @Test
    public void invitingThreeFriendsOpensTheirPoolAndTheMatch() {
        savedName("Qwertyui");
        GameRun run = GameRun.lobby();
        GameServices g = run.game;
        String[] friends = {"friend1", "friend2", "friend3"};
        for (String f : friends) friend(g, f, "ON", 0, 0);
        run.frames(2);
        run.tap(400, 640);
        assertTrue(g.showFriendsMultiplayer);
        run.tap(200, 900);
        for (int row = 0; row < 3; row++) run.tap(95, 700 - 100 * row);
        for (String f : friends) {
            assertEquals("NV", at("friends21/" + f + "/" + g.myUid + "/action"));
            assertEquals(4L, at("friends21/" + f + "/" + g.myUid + "/plNum"));
        }
        String pool = "friendsMulti4Pool/" + g.myRandRoom + "/";
        assertEquals("Qwertyui", at(pool + g.myUid + "/name"));
        assertTrue(g.showWaitRoom);
        // The friends accept: they join the pool, then the play room.
        for (String f : friends) {
            peer(pool + f, new PlayRoomMessage("Name" + f, g.myRandRoom, 0, 0, 0, 0, 0, 0));
            run.frames(1);
        }
        String room = "autoMultiPlayRooms4/" + g.myRandRoom + "/";
        assertEquals("S", at(room + g.myUid + "/action"));
        for (String f : friends) peer(room + f, new PlayRoomMessage("Name" + f, "S", 0, 5, 5, 1, 1, 0));
        run.frames(60);
        assertTrue(g.showMatchRoom1);
        assertEquals(4, g.pls.size());
    }

    @Test
    public void anInvitationRaisesTheDialogNoDeclinesYesJoins() {
        savedName("Qwertyui");
        GameRun run = GameRun.lobby();
        GameServices g = run.game;
        friend(g, "friend1", "ON", 0, 0);
        run.frames(2);
        friend(g, "friend1", "NV", 77, 2);
        run.frames(2);
        assertTrue(g.showInvitationDialog);
        run.tap(600, 590);
        assertFalse(g.showInvitationDialog);
        assertEquals("NVR", at("friends21/friend1/" + g.myUid + "/action"));
        assertEquals(77L, at("friends21/friend1/" + g.myUid + "/randNumber"));

        friend(g, "friend1", "NV", 78, 2);
        run.frames(2);
        assertTrue(g.showInvitationDialog);
        run.tap(200, 590);
        assertTrue(g.showWaitRoom);
        assertEquals("Qwertyui", at("friendsMulti2Pool/playroomId78/" + g.myUid + "/name"));
        // The inviter is in the pool already and the match room opens as with auto-match.
        peer("friendsMulti2Pool/playroomId78/friend1", new PlayRoomMessage("Namefriend1", "playroomId78", 0, 0, 0, 0, 0, 0));
        run.frames(1);
        peer("autoMultiPlayRooms2/playroomId78/friend1", new PlayRoomMessage("Namefriend1", "S", 0, 5, 5, 1, 1, 0));
        run.frames(60);
        assertTrue(g.showMatchRoom1);
        assertEquals(2, g.pls.size());
    }

    @Test
    public void anInvitedFriendWhoDeclinesHasLeftTheWaitRoom() {
        savedName("Qwertyui");
        GameRun run = GameRun.lobby();
        GameServices g = run.game;
        inviteFriend1(run);
        assertTrue(g.showWaitRoom);
        assertFalse(g.showGameErrorPL1);
        // The friend's "no" answers with NVR for this room.
        FirebaseDatabase.getInstance().getReference("friends21/" + g.myUid + "/friend1").setValue(new Friends("friend1", "Namefriend1",
                g.myUid, null, null, g.myUid, "NVR", 0, false, false, false, false, true, g.myRandRoomNumb, 2));
        run.frames(2);
        assertTrue(g.showGameErrorPL1);
    }
}
