/*
 * The game's activity: onCreate reads the saved settings, starts loading the interstitial,
 * rewarded-video and banner ads, and lays a hidden chat panel (a message list above a one-line
 * send field) over the GL view. The screens then call back through the BannerListener and
 * MyInterstitialListener methods to save settings and best times, share a PNG through a
 * FileProvider URI, show ads and swap chat adapters. Ad calls post their work to the UI thread.
 * Their results come back only through fields inherited from GLGame, such as interstitialLoaded,
 * readyBNN, coinsAmount and showVideoNotReady, which the game side then reads.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.fantasygames.framework.BannerListener;
import com.ixtevo.fantasygames.framework.MyInterstitialListener;
import com.ixtevo.fantasygames.framework.Screen;
import com.ixtevo.fantasygames.framework.impl.AndroidAudio;
import com.ixtevo.fantasygames.framework.impl.GLGame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.microedition.khronos.opengles.GL10;

import standin.ads.StandInAds;

/**
 * The launcher activity: the game itself, its settings and high scores, sharing, the chat box
 * over the GL view, and the ads (through the ads stand-in).
 */
public class AetherSurfer extends GLGame implements BannerListener, MyInterstitialListener {
    /**
     * Each ad object is loaded once in onCreate and loaded again from its own close callback, so a
     * shown ad is followed by a fresh load.
     */
    final StandInAds interstitial = new StandInAds();
    final StandInAds rewardedVideo = new StandInAds();
    final StandInAds banner = new StandInAds();
    LinearLayout chatBox;
    RecyclerView chatView;
    EditText chatEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys missing from the preferences give sound and music on and every time slot 0.
        Settings.load(prefs());
        transitionsLimit = 5;
        interstitial.load(() -> interstitialLoaded = true);
        rewardedVideo.load(null);
        banner.load(() -> readyBNN = true);

        chatView = new RecyclerView(this);
        chatView.setLayoutManager(new LinearLayoutManager(this));
        chatEdit = new EditText(this);
        chatEdit.setSingleLine();
        chatEdit.setTextColor(Color.WHITE);
        chatEdit.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Blank or all-space input sends nothing. A message carries the current room number, a
        // short local time string, the epoch millis and a random UUID as its id. The handler
        // returns true for every editor action, so the keyboard's send is always consumed.
        chatEdit.setOnEditorActionListener((v, actionId, event) -> {
            String text = chatEdit.getText().toString().trim();
            if (text.length() > 0) {
                long now = System.currentTimeMillis();
                broadcastChatMessage(showChatroomNum, text, DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(now)),
                        now, UUID.randomUUID().toString());
                chatEdit.setText("");
            }
            return true;
        });
        chatBox = new LinearLayout(this);
        chatBox.setOrientation(LinearLayout.VERTICAL);
        chatBox.setBackgroundColor(Color.argb(200, 0, 0, 0));
        // Height 0 with weight 1 gives the list all the height the edit field leaves free.
        chatBox.addView(chatView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        chatBox.addView(chatEdit);
        chatBox.setVisibility(View.GONE);
        // Added on top of the GL content and kept GONE until showEditBox makes it visible.
        addContentView(chatBox, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.BOTTOM));
    }

    @Override
    public Screen getStartScreen() {
        return new LoadingScreen(this);
    }

    // The main menu marks the banner shown once it is ready; the stand-in shows nothing.
    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
        // Runs on every frame, so adBNNvisible stays true while shownBNN is set; hideBanner clears
        // both.
        if (shownBNN && !removeAds) adBNNvisible = true;
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    public void settingsSave() {
        Settings.save(prefs());
    }

    // Enters the last finished level's time into its jet surf's table: the best five, lowest first.
    @Override
    public void settingsAddScoreSave() {
        // Chooser values 1, 2 and 3 pick hScJS1..3; any other value falls to hScS.
        int[][] table = addScorejetSurfChooser == 1 ? Settings.hScJS1 : addScorejetSurfChooser == 2 ? Settings.hScJS2
                : addScorejetSurfChooser == 3 ? Settings.hScJS3 : Settings.hScS;
        // addScoreLevel is 1-based and must be 1..10, since each table has 10 level columns.
        int level = addScoreLevel - 1;
        int time = addScoreLevelT;
        // Ordered insertion into one level column, carrying the displaced time down a rank until
        // an empty slot takes it. Example: [50, 70, 90, 0, 0] with time 60 gives [50, 60, 70, 90,
        // 0]. A tie goes after the equal time, and a time worse than five full ranks is dropped.
        for (int rank = 0; rank < 5; rank++) {
            if (table[rank][level] == 0 || time < table[rank][level]) {
                int moved = table[rank][level];
                table[rank][level] = time;
                time = moved;
                if (time == 0) break;
            }
        }
        // Writes all settings, not only this table.
        settingsSave();
    }

    @Override
    public void onSoundButton() {
        ((AndroidAudio) getAudio()).pauseSounds();
    }

    @Override
    public void onLoadingReloadSound() {
        Assets.loadSound(this);
    }

    @Override
    public void saveImageGame() {
        // Shares only when the PNG was written; a failed write shows nothing.
        File file = writePng(inBitmapGame, "aethersurfer_game.png");
        if (file != null) share(file);
    }

    @Override
    public void saveImageMainMenu() {
        // If the bundled logo can't be opened, the method returns before anything is written or
        // shared.
        try (InputStream in = getAssets().open("atlaslogos.png")) {
            aetherIcon = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return;
        }
        File file = writePng(aetherIcon, "aethersurfer.png");
        if (file == null) return;
        // The path is kept so executeSharingMM can share the same file again later without
        // rewriting it.
        externalStoragePathMM = file.getPath();
        executeSharingMM();
    }

    @Override
    public void executeSharingMM() {
        if (externalStoragePathMM != null) share(new File(externalStoragePathMM));
    }

    /**
     * Writes into the app cache under images/, creating the folder if needed and overwriting any
     * file of the same name. PNG is lossless, so the quality value 100 has no effect. Returns null
     * on any write error.
     */
    File writePng(Bitmap bitmap, String name) {
        File dir = new File(getCacheDir(), "images");
        File file = new File(dir, name);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    void share(File file) {
        // The authority is the package name plus ".images"; FileProvider needs a matching provider
        // declaration whose paths cover the cache images folder.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".images", file);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app couldn't read the content URI.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, null));
    }

    @Override
    public void showInterstitial() {
        // Called from the GL thread but run on the UI thread. The loaded flag and the transitions
        // count are reset only when show reports that the ad was actually shown.
        runOnUiThread(() -> {
            if (interstitial.show(rewarded -> interstitial.load(() -> interstitialLoaded = true), false)) {
                interstitialLoaded = false;
                transitions = 0;
            }
        });
    }

    @Override
    public void hideBanner() {
        // Both flags must be cleared; otherwise onDrawFrame would set adBNNvisible again on the
        // next frame.
        adBNNvisible = false;
        // Until the main menu marks it shown again: after the promo closes, or on its return.
        shownBNN = false;
    }

    @Override
    public void showRewVideo() {
        runOnUiThread(() -> {
            // A video watched to its end earns 4000 coins; one not loaded yet shows the not-ready
            // notice.
            // The screen pauses under the video and resumes after it, as under a real video's
            // activity: its resume shows the new coins and ends the multiplayer video's hold.
            boolean shown = rewardedVideo.show(rewarded -> {
                if (rewarded) {
                    // The coins are saved at once. showVideoNotReady becomes 1 on a reward and -1
                    // when no video could be shown.
                    coinsAmount += 4000;
                    saveCoinsData();
                    showVideoNotReady = 1;
                }
                rewardedVideo.load(null);
                // Screen pause and resume run under the activity's lock, so they don't overlap
                // other code synchronized on the same activity.
                synchronized (this) {
                    getCurrentScreen().resume();
                }
            }, true);
            if (!shown) {
                showVideoNotReady = -1;
            } else {
                synchronized (this) {
                    getCurrentScreen().pause();
                }
            }
        });
    }

    @Override
    public void showMultiRewVideo() {
        // Set before the shared rewarded path, so the flag is already up when the video's
        // callbacks run.
        multiRewVideoPR = true;
        showRewVideo();
    }

    @Override
    public void showEditBox() {
        runOnUiThread(() -> {
            chatBox.setVisibility(View.VISIBLE);
            chatEdit.requestFocus();
        });
    }

    @Override
    public void initializeChatroom() {
        // Starts the chat with an empty list; later updates replace the adapter rather than
        // editing it.
        runOnUiThread(() -> chatView.setAdapter(new ChatAppMsgAdapter(new ArrayList<ChatMessage>())));
    }

    @Override
    public void updateChatMessageAdapter(List<ChatMessage> messageList) {
        runOnUiThread(() -> {
            // Builds a new adapter on each update and then scrolls to the newest, last message.
            chatView.setAdapter(new ChatAppMsgAdapter(messageList));
            chatView.scrollToPosition(messageList.size() - 1);
        });
    }

    @Override
    public void chatMessageReveived(List<ChatMessage> chatMessageList) {
        // Incoming messages take the same UI-thread adapter swap as local updates.
        updateChatMessageAdapter(chatMessageList);
    }

    // Back closes the chat box; otherwise it reaches the screens through the GL view's key input.
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back alone never finishes the activity.
        if (chatBox.getVisibility() == View.VISIBLE) {
            chatBox.setVisibility(View.GONE);
            // Closing the panel also stops listening to the room and sets the room number back to
            // 0.
            removeChatroomListener();
            showChatroomNum = 0;
        }
    }
}
