package com.ixtevo.fantasygames.aethersurfer;

import static com.ixtevo.fantasygames.aethersurfer.GameRun.PACK;
import static com.ixtevo.fantasygames.aethersurfer.GameRun.ageAnswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.android.billingclient.api.StandInPlayStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.NumberFormat;

/** The coin shops, purchases, the rewarded video, the ads and sharing. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    @After
    public void unpaid() {
        StandInPlayStore.reset();
    }

    /** The main menu, the age gate answered (under 13), with these coins saved. */
    static GameRun menu(int coins) {
        ageAnswered(false).putInt(PACK + "coinsAmount", coins).commit();
        return GameRun.toMainMenu();
    }

    static GameScreen play(GameRun run) {
        run.tap(400, 800);
        return (GameScreen) run.screen();
    }

    @Test
    public void shopsSellJetSurfChargesAndLevelsForCoinsKeptAfterARestart() {
        GameRun run = menu(100000);
        GameScreen gs = play(run);
        run.tap(595, 630);                  // jet surf 3, locked: its shop
        assertTrue(gs.showJetSerf3Shop);
        run.tap(400, 415);                  // the permanent unlock, 6,000,000: too dear
        assertTrue(gs.showNotEnoughDialog);
        assertFalse(gs.showPurcaseDialog);
        run.frames(21, 0.1f);               // 2.1 s: notices stay 2 s
        run.tap(400, 555);                  // 5 charges for 60,000, yes
        run.tap(200, 590);
        assertEquals(5, run.game.jetSurf3);
        assertEquals(40000, run.game.coinsAmount);
        assertEquals(3, gs.world.jetSurfChooser);
        run.frames(21, 0.1f);
        run.tap(700, 875);                  // close; level 2 is locked: its shop, 16,000, yes
        run.tap(325, 320);
        assertEquals(2, gs.showLevelsShop);
        run.tap(400, 410);
        run.tap(200, 590);
        assertEquals(1, run.game.unlockedLevel[1]);
        assertEquals(24000, run.game.coinsAmount);

        GameRun again = run.restart();
        play(again);
        assertEquals(24000, again.game.coinsAmount);
        assertEquals(5, again.game.jetSurf3);
        assertEquals(1, again.game.unlockedLevel[1]);
    }

    @Test
    public void theCheckoutLaunchesThePurchaseThatTheUnpaidStoreFails() {
        GameRun run = menu(1000);
        GameScreen gs = play(run);
        run.tap(742, 57);                   // the cart, with the 8 prices in: the tags slide in
        assertTrue(gs.showCheckoutScreen);
        run.frames(20);
        assertEquals(1110, gs.y1);
        assertEquals(210, gs.y4);
        run.tap(230, 1110);                 // 100,000 coins
        assertEquals(2, run.game.screenstate);  // PURCHASE FAILED
        run.frames(21, 0.1f);
        assertEquals(0, run.game.screenstate);
        assertEquals(1000, run.game.coinsAmount);
    }

    @Test
    public void paidCoinPacksAreCreditedAndTheDoublerDoublesRaceCoins() {
        GameRun run = menu(0);
        GameScreen gs = play(run);
        StandInPlayStore.purchasesPaid = true;
        run.tap(742, 57);
        run.frames(20);
        run.tap(230, 1110);                 // 100,000 coins: acknowledged, consumed, credited
        assertEquals(1, run.game.screenstate);  // PURCHASE SUCCESSFUL
        assertEquals(100000, run.game.coinsAmount);
        run.frames(21, 0.1f);
        run.tap(230, 1110);                 // consumed, so the store sells it again
        assertEquals(200000, run.game.coinsAmount);
        run.frames(21, 0.1f);
        run.tap(230, 210);                  // the doubler
        assertTrue(run.game.coinsDoubler);
        run.frames(21, 0.1f);
        run.tap(760, 1240);                 // back: the tags slide out
        run.frames(20);
        assertFalse(gs.showCheckoutScreen);
        run.tap(400, 495);                  // a level-1 race: 3 coins picked up earn 2 each
        gs.world.coins = 3;
        run.frames(1);
        assertEquals(200006, run.game.coinsAmount);
    }

    /** A level-1 race left to itself until it is lost: the game-over panel. */
    static void raceToGameOver(GameRun run, GameScreen gs) {
        run.tap(400, 495);
        for (int i = 0; i < 3000 && gs.state == 1; i++) {
            run.frames(1, 1 / 30f);
        }
        assertEquals(4, gs.state);
        run.frames(30);
    }

    @Test
    public void theRewardedVideoCreditsFourThousandCoinsOrIsNotReady() {
        GameRun run = menu(0);
        GameScreen gs = play(run);
        run.tap(400, 180);                  // the video button
        assertEquals(1, run.game.showVideoNotReady);    // "You have earned 4000"
        assertEquals(4000, run.game.coinsAmount);
        assertEquals(NumberFormat.getInstance().format(4000), gs.coinsAmount);  // the coins bar
        run.frames(21, 0.1f);
        raceToGameOver(run, gs);
        int coins = run.game.coinsAmount;
        run.tap(400, 765);                  // the game-over panel's video
        assertEquals(1, run.game.showVideoNotReady);
        assertEquals(coins + 4000, run.game.coinsAmount);
        run.frames(21, 0.1f);
        run.game.rewardedVideo.show(rewarded -> { }, true);  // the one loaded video is used up elsewhere
        run.tap(400, 765);
        assertEquals(-1, run.game.showVideoNotReady);   // "VIDEO is not ready yet"
        assertEquals(coins + 4000, run.game.coinsAmount);
    }

    /** Three trips to the high scores and back: six screen changes. */
    static void sixTransitions(GameRun run) {
        for (int i = 0; i < 3; i++) {
            run.tap(56, 398);
            run.tap(50, 56);
        }
    }

    @Test
    public void bannerAndInterstitialsShowUntilRemoveAdsIsBought() {
        GameRun run = menu(0);
        assertTrue(run.game.adBNNvisible);  // the ready banner on the main menu
        run.tap(710, 370);                  // the promo hides it, closing it shows it again
        run.frames(2);
        assertFalse(run.game.adBNNvisible);
        run.tap(760, 1240);
        assertTrue(run.game.adBNNvisible);
        run.tap(56, 56);                    // the side panel, then more than 5 screen changes: an interstitial
        sixTransitions(run);
        assertEquals(0, run.game.transitions);

        StandInPlayStore.purchasesPaid = true;
        run.tap(540, 315);                  // remove ads, yes
        run.tap(200, 48);
        assertTrue(run.game.removeAds);
        run.frames(21, 0.1f);
        run.frames(2);
        assertFalse(run.game.adBNNvisible);
        sixTransitions(run);
        assertEquals(6, run.game.transitions);
        assertFalse(run.game.adBNNvisible);
    }

    static void assertSharedPng(GameRun run, String name) {
        Intent chooser = shadowOf(run.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(PACK + ".images", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(name));
        assertTrue(new File(run.game.getCacheDir(), "images/" + name).length() > 0);
    }

    @Test
    public void shareButtonsWriteAPngAndStartAShareChooser() {
        GameRun run = menu(0);
        run.tap(744, 56);                   // the main menu's share
        assertSharedPng(run, "aethersurfer.png");
        run.tap(56, 56);                    // the high scores' share captures the GL surface
        run.tap(56, 398);
        run.tap(735, 56);
        assertNotNull(run.game.inBitmapGame);
        assertSharedPng(run, "aethersurfer_game.png");
        run.tap(50, 56);                    // back; the game-over panel's share does the same
        GameScreen gs = play(run);
        raceToGameOver(run, gs);
        run.tap(743, 57);
        assertNotNull(run.game.inBitmapGame);
        assertSharedPng(run, "aethersurfer_game.png");
    }
}
