/*
 * Creates Music and Sound objects from asset files: each music file gets its own prepared
 * MediaPlayer, and all sounds share one SoundPool of up to 20 simultaneous streams.
 */
package com.ixtevo.fantasygames.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.ixtevo.fantasygames.framework.Audio;
import com.ixtevo.fantasygames.framework.Music;
import com.ixtevo.fantasygames.framework.Sound;

// Music streams through a MediaPlayer, sounds are held in one SoundPool; both from assets/.
public class AndroidAudio implements Audio {
    final AssetManager assets;
    final SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // Hardware volume keys then change the music stream while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    @Override
    public Music newMusic(String fileName) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        // openFd works only for assets stored uncompressed in the package.
        try (AssetFileDescriptor afd = assets.openFd(fileName)) {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // prepare is synchronous, so the returned music is ready to play.
            mediaPlayer.prepare();
        } catch (Exception e) {
            // Any failure frees the player and is rethrown as NullPointerException with the
            // cause's text.
            mediaPlayer.release();
            throw new NullPointerException("Couldn't load music '" + fileName + "': " + e);
        }
        return new AndroidMusic(mediaPlayer);
    }

    @Override
    public Sound newSound(String fileName) {
        try (AssetFileDescriptor afd = assets.openFd(fileName)) {
            // load returns the id at once while decoding goes on in the background.
            return new AndroidSound(soundPool, soundPool.load(afd, 0));
        } catch (Exception e) {
            throw new NullPointerException("Couldn't load sound '" + fileName + "': " + e);
        }
    }

    // Stops the sounds still playing, when sound is turned off.
    public void pauseSounds() {
        soundPool.autoPause();
    }
}
