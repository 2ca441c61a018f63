/*
 * Checks that accomplishments queued while signed out are kept on the device and read back by a
 * fresh outbox. The test marks one achievement, one leaderboard score and some incremental steps,
 * then pushes them while signed out. A new outbox loads them, and slots that were never set still
 * hold their defaults.
 */
package com.ixtevo.fantasygames.aethersurfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixtevo.fantasygames.framework.impl.InnAppBill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
    public void outboxKeepsUnsentAccomplishmentsAcrossSaveAndLoad() {
        // Only create() is run, so the activity never resumes and the push below happens signed
        // out.
        Services game = Robolectric.buildActivity(Services.class).create().get();
        // mOutbox is reached through the GameServices type, as with other package members of
        // GameServices.
        GameServices.AccomplishmentsOutbox outbox = ((GameServices) game).mOutbox;
        outbox.achieveMents[3] = true;
        outbox.leaderboardScore[5] = 120;
        outbox.multi10_AchievementSteps[0] = 2;
        // Signed out: nothing is sent, the outbox is kept on the device.
        game.pushAccomplishments();

        // AccomplishmentsOutbox is an inner class, so it is built on the game instance; it stays
        // empty until loadLocal reads what the push stored.
        GameServices.AccomplishmentsOutbox loaded = game.new AccomplishmentsOutbox();
        assertTrue(loaded.isEmpty());
        loaded.loadLocal(game);
        assertTrue(loaded.savedAchieveMents[3]);
        assertFalse(loaded.savedAchieveMents[4]);
        assertEquals(120, loaded.savedLeaderboardScore[5]);
        // Slot 6 was never set, so it loads as -1, the value for no score.
        assertEquals(-1, loaded.savedLeaderboardScore[6]);
        assertEquals(2, loaded.multi10_AchievementSteps[0]);
        assertFalse(loaded.isEmpty());
    }
}
