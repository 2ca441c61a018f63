package com.ixtevo.fantasygames.aethersurfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.StandInFirestore;
import com.ixtevo.fantasygames.framework.impl.InnAppBill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {

    /** The two chat hooks belong to the launcher activity; these tests use neither. */
    public static class Services extends InnAppBill {
        @Override
        public void updateChatMessageAdapter(List<ChatMessage> messageList) {
        }

        @Override
        public void chatMessageReveived(List<ChatMessage> chatMessageList) {
        }
    }

    @Test
    public void cloudLoadOrMergesCloudAndLocalUnlocks() {
        StandInFirestore.reset();
        Services game = Robolectric.buildActivity(Services.class).create().get();
        // Package members of GameServices are reached through its own type (InnAppBill lies in
        // another package).
        GameServices services = game;
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("standin:player1:client", null));
        services.firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // Level 2 and jet-surf 1 on this device; level 3 and jet-surf 3 in the cloud.
        game.unlockedLevel[2] = 1;
        game.j_sUnlockPER[0] = true;
        DocumentReference doc = FirebaseFirestore.getInstance().collection(services.cloudSaves).document(services.firebaseUser.getUid());
        doc.set(Collections.singletonMap("aethersurferdata", "001" + "0".repeat(38) + "1"));

        game.loadSnapshot(true);
        shadowOf(Looper.getMainLooper()).idle();

        String merged = "011" + "0".repeat(36) + "101";
        assertEquals(merged, game.mergedPER);
        assertEquals(merged, doc.get().getResult().getString("aethersurferdata"));
        assertEquals(1, game.unlockedLevel[2]);
        assertEquals(1, game.unlockedLevel[3]);
        assertEquals(0, game.unlockedLevel[4]);
        assertTrue(game.j_sUnlockPER[0]);
        assertFalse(game.j_sUnlockPER[1]);
        assertTrue(game.j_sUnlockPER[2]);
    }

    @Test
    public void outboxKeepsUnsentAccomplishmentsAcrossSaveAndLoad() {
        Services game = Robolectric.buildActivity(Services.class).create().get();
        GameServices.AccomplishmentsOutbox outbox = ((GameServices) game).mOutbox;
        outbox.achieveMents[3] = true;
        outbox.leaderboardScore[5] = 120;
        outbox.multi10_AchievementSteps[0] = 2;
        // Signed out: nothing is sent, the outbox is kept on the device.
        game.pushAccomplishments();

        GameServices.AccomplishmentsOutbox loaded = game.new AccomplishmentsOutbox();
        assertTrue(loaded.isEmpty());
        loaded.loadLocal(game);
        assertTrue(loaded.savedAchieveMents[3]);
        assertFalse(loaded.savedAchieveMents[4]);
        assertEquals(120, loaded.savedLeaderboardScore[5]);
        assertEquals(-1, loaded.savedLeaderboardScore[6]);
        assertEquals(2, loaded.multi10_AchievementSteps[0]);
        assertFalse(loaded.isEmpty());
    }
}
