/*
 * Stand-in for the Aliyun player (the SDK is native and served by no registry), over
 * android.media.MediaPlayer: prepare is synchronous, the state listener gets the SDK's state
 * numbers, and while playing the position is reported as InfoCode.CurrentPosition every 500 ms.
 */
package com.aliyun.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String uri;
    private boolean hasSource;
    private boolean isPrepared;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnInfoListener infoListener;
    private OnStateChangedListener stateChangedListener;

    private final Runnable positionTicker = new Runnable() {
        @Override
        public void run() {
            if (infoListener != null) {
                infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, mediaPlayer.getCurrentPosition()));
            }
            handler.postDelayed(this, 500);
        }
    };

    AliPlayer() {
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(positionTicker);
                setState(completion);
                if (completionListener != null) completionListener.onCompletion();
            }
        });
    }

    public void setDataSource(UrlSource source) {
        handler.removeCallbacks(positionTicker);
        mediaPlayer.reset();
        isPrepared = false;
        uri = source.getUri();
        try {
            mediaPlayer.setDataSource(uri);
            hasSource = true;
            setState(initalized);
        } catch (Exception e) {
            fail(e);
        }
    }

    /** Without a source (the app prepares once right after creating the player) nothing happens. */
    @Override
    public void prepare() {
        if (!hasSource) return;
        // If this fails, fail() clears hasSource, so a later prepare() returns at once until
        // setDataSource succeeds again.
        try {
            mediaPlayer.prepare();
            isPrepared = true;
            setState(prepared);
            if (preparedListener != null) preparedListener.onPrepared();
        } catch (Exception e) {
            fail(e);
        }
    }

    @Override
    public void start() {
        if (!isPrepared) return;
        mediaPlayer.start();
        setState(started);
        handler.removeCallbacks(positionTicker);
        handler.post(positionTicker);
    }

    @Override
    public void pause() {
        if (!isPrepared) return;
        mediaPlayer.pause();
        handler.removeCallbacks(positionTicker);
        setState(paused);
    }

    @Override
    public void stop() {
        if (!isPrepared) return;
        mediaPlayer.stop();
        isPrepared = false;
        handler.removeCallbacks(positionTicker);
        setState(stopped);
    }

    @Override
    public void release() {
        handler.removeCallbacks(positionTicker);
        mediaPlayer.release();
        isPrepared = false;
        hasSource = false;
        setState(idle);
    }

    @Override
    public void seekTo(long position) {
        if (isPrepared) mediaPlayer.seekTo((int) position);
    }

    @Override
    public long getDuration() {
        return isPrepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    private void setState(int state) {
        if (stateChangedListener != null) stateChangedListener.onStateChanged(state);
    }

    private void fail(Exception e) {
        Log.e("AliPlayer", "cannot play " + uri, e);
        hasSource = false;
        isPrepared = false;
        setState(error);
    }
}
