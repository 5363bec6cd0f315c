/*
 * Forwards each cache-progress report from the media proxy to the player by calling startPlayback
 * with the original url. It does this on every report, whatever the percentage, so playback starts
 * at the first report.
 */
package app.exam.helper;

import static app.exam.helper.AudioPlayer.TAG;

import android.util.Log;

import com.danikula.videocache.CacheListener;

import java.io.File;

public class CacheCallback implements CacheListener {

    public final PreparedListener preparedListener;

    public CacheCallback(PreparedListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        Log.d(TAG, "percentsAvailable。。" + percentsAvailable);
        preparedListener.audioPlayer.startPlayback(preparedListener.path);
    }
}
