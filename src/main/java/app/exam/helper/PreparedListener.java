/*
 * Runs when AudioPlayer's asynchronous prepare completes and decides when playback starts. If the
 * proxy already holds the whole file for the original url, playback starts at once. Otherwise it
 * registers a CacheCallback for that url, so playback begins at the first cache report. It keeps
 * the player and the url so CacheCallback can reach both.
 */
package app.exam.helper;

import static app.exam.helper.AudioPlayer.TAG;

import android.media.MediaPlayer;
import android.util.Log;

import com.zalvedor.base.base.BaseApplication;

public class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final AudioPlayer audioPlayer;
    public final String path;

    public PreparedListener(AudioPlayer player, String url) {
        this.audioPlayer = player;
        this.path = url;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d(TAG, "准备好了。。");
        Log.e(TAG, "mediaPlayer.getCurrentPosition()：" + audioPlayer.mediaPlayer.getCurrentPosition());
        Log.e(TAG, "mediaPlayer.getDuration()：" + audioPlayer.mediaPlayer.getDuration());
        boolean isFullyCached = BaseApplication.self.getProxy().isCached(path);
        if (isFullyCached) {
            Log.d(TAG, "percentsAvailable。。有缓存");
            audioPlayer.startPlayback(path);
        } else {
            BaseApplication.self.getProxy().registerCacheListener(new CacheCallback(PreparedListener.this), path);
        }
    }
}
