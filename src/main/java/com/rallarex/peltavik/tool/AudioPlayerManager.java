/*
 * Plays one audio clip at a time through a single shared MediaPlayer, taking either a recorded
 * file under the app's files/audio folder or a stream from a server URL built from the clip name.
 * getInstance lazily creates the instance and the player together under double-checked locking, so
 * it must run before start, pause, stop or setProgress touch the static player. The audioName
 * field remembers the current clip: start with the same name resumes, a different name resets the
 * player and loads the new source, and setProgress seeks within the current clip or starts another
 * one at the given position.
 */
package com.rallarex.peltavik.tool;

import app.net.ServerHost;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.job.MyJobManager;

import java.io.File;
import java.io.IOException;

public class AudioPlayerManager {
    private static volatile AudioPlayerManager INSTANCE;
    /**
     * Name of the clip loaded in the player; reset to null when loading fails, so a retry with
     * that name loads again instead of resuming.
     */
    private String audioName;
    private static MediaPlayer mediaPlayer;
    public static AudioPlayerManager getInstance(){
        if (INSTANCE == null){
            synchronized(MyJobManager.class){
                if (INSTANCE == null){
                    INSTANCE = new AudioPlayerManager();
                    mediaPlayer = new MediaPlayer();
                }
            }
        }
        return INSTANCE;
    }

    public void start(String audioName){
        start(audioName,0);
    }
    public void start(String audioName, int progressSize) {
        // Starting a different clip while one is playing pauses and stops it first; the reset
        // below then returns the player to idle so a new source can be set.
        if (mediaPlayer.isPlaying() && !TextUtils.equals(this.audioName,audioName)){
            pause();
            stop();
        }
        // The same name means the source is already loaded, so playback resumes where it paused.
        if (TextUtils.equals(this.audioName,audioName)){
            mediaPlayer.start();
        }else {
            this.audioName = audioName;
            String path = MyApplication.getInstance().getFilesDir() + "/audio";
            File file = new File(path,this.audioName);
            // Copied into a final local so the prepared listener below can read it.
            final int position = progressSize;
            boolean streaming = false;
            try {
                // 切换音频前回到空闲状态，才能重新设置数据源
                mediaPlayer.reset();
                // A local file is prepared synchronously, with any earlier listener cleared so it
                // can't fire; a stream is prepared asynchronously, and its listener starts and
                // seeks once the stream is ready, then removes itself.
                if (file.exists() && file.isFile()){
                    mediaPlayer.setOnPreparedListener(null);
                    mediaPlayer.setDataSource(file.getPath());
                    mediaPlayer.prepare();
                }else{
                    streaming = true;
                    mediaPlayer.setDataSource(ServerHost.url(MyApplication.getContext().getString(R.string.url_prefix_,this.audioName)));
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.setOnPreparedListener(null);
                            mp.start();
                            mp.seekTo(position);
                        }
                    });
                    mediaPlayer.prepareAsync();
                }
                //不循环播放
                mediaPlayer.setLooping(false);
            } catch (IOException e) {
                e.printStackTrace();
                this.audioName = null;
                return;
            }
            // For streams, start and seek wait for onPrepared, because MediaPlayer can't start
            // before asynchronous preparation finishes.
            if (!streaming) {
                mediaPlayer.start();
                mediaPlayer.seekTo(progressSize);
            }
        }
    }

    public void stop(){
        mediaPlayer.stop();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void setProgress(String audioName,int progressSize) {
        // Seeks only when the named clip is the current one; otherwise it loads that clip and
        // starts it at progressSize, in milliseconds as seekTo takes.
        if (TextUtils.equals(this.audioName,audioName)) {
            mediaPlayer.seekTo(progressSize);
        }else {
            start(audioName,progressSize);
        }
    }
}
