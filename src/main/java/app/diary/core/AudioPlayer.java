/*
 * Wraps one native audio player behind a lazily created shared instance. init creates the player
 * and registers a PlayerStateListener that copies each state change into state. Until init runs,
 * every playback and listener method returns without doing anything. play either resumes the
 * current track or loads a new one, and it prefers a copy under the app's audio directory over the
 * remote address.
 */
package app.diary.core;

import app.net.ServerHost;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.R;

import java.io.File;

public class AudioPlayer {
    public static volatile AudioPlayer instance;

    /**
     * Double-checked locking on the volatile field creates at most one instance. The constructor
     * ignores its context, so the player exists only after a separate init call.
     */
    public static AudioPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer(context);
                }
            }
        }
        return instance;
    }

    public AliPlayer player;

    public String currentUrl;

    public int state;

    public AudioPlayer(Context context) {
    }

    public void init(Context context) {
        if (player == null) {
            player = AliPlayerFactory.createAliListPlayer(context);
            player.prepare();
            if (player != null) {
                player.setOnStateChangedListener(new PlayerStateListener(this));
            }
        }
    }

    /**
     * When url equals currentUrl (TextUtils.equals treats two nulls as equal), the track resumes.
     * Otherwise url is recorded and a new source is loaded. Either way the method then seeks to
     * time.
     */
    public void play(String url, int time) {
        if (player == null) {
            return;
        }
        if (TextUtils.equals(currentUrl, url)) {
            if (player != null) {
                player.start();
            }
        } else {
            currentUrl = url;
            UrlSource urlSource = new UrlSource();
            // Prefer the locally cached file, otherwise use the remote address
            File cacheFile = new File(MyApplication.instance.getFilesDir() + "/audio", currentUrl);
            // url doubles as the cache file name, so a track stored as audio/<url> in the files
            // directory plays without network access.
            if (cacheFile.exists() && cacheFile.isFile()) {
                urlSource.setUri(cacheFile.getPath());
            } else {
                urlSource.setUri(ServerHost.url(MyApplication.appContext.getString(R.string.oss_audio_url_fmt, currentUrl)));
            }
            player.setDataSource(urlSource);
            player.prepare();
            if (player != null) {
                player.start();
            }
        }
        seekTo(time);
    }


    public long getDuration() {
        if (player == null) {
            return 0;
        }
        return player.getDuration();
    }

    public void pause() {
        if (player == null) {
            return;
        }
        player.pause();
    }

    public void seekTo(long time) {
        if (player == null) {
            return;
        }
        player.seekTo(time);
    }


    /**
     * Each setter clears the old listener before installing the new one, so only the latest caller
     * gets events. Calls made before init are dropped.
     */
    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(null);
        player.setOnCompletionListener(listener);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener l) {
        if (player == null) {
            return;
        }
        player.setOnInfoListener(null);
        player.setOnInfoListener(l); // l为OnInfoListener回调
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener l) {
        if (player == null) {
            return;
        }
        player.setOnPreparedListener(null);
        player.setOnPreparedListener(l);
    }
}
