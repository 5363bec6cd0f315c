/*
 * Plays one audio URL at a time through a singleton holding one MediaPlayer, whose source is the
 * media cache proxy's URL. play stops any current playback, resets the player and prepares it
 * asynchronously. PreparedListener then starts playback at once if the proxy has the file cached;
 * otherwise it waits for CacheCallback's cache reports. startPlayback starts the player, fires the
 * start and duration callbacks and starts a 200 ms progress timer, which stops playback when
 * position reaches duration. The completion listener reports a normal finish. play, stop and the
 * timer task synchronize on the instance because the timer calls back from its own thread.
 */
package app.exam.helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.zalvedor.base.base.BaseApplication;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer {

    /**
     * Log tag.
     */
    public static final String TAG = "b";

    public MediaPlayer mediaPlayer;

    public Timer progressTimer;
    public TimerTask progressTask;

    /**
     * The single listener for duration, progress and finish events. Replacing it through
     * setCallback tells the old listener it was force-finished.
     */
    public PlayerCallback callback;
    public StartCallback startCallback;

    public static AudioPlayer instance;

    public AudioPlayer() {
        AudioManager audioManager = (AudioManager) BaseApplication.context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 单例
     */
    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    public void setCallback(PlayerCallback callback) {
        // The previous callback gets onFinish(true) before it is replaced, so its owner can reset
        // its own playback state.
        clearCallback();
        this.callback = callback;
    }

    /**
     * 判断是否正在播放
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            // Cancelling the timer stops progress reports while paused; resume starts a new timer.
            cancelTimers();
        }
    }

    /**
     * 开始播放
     */
    public synchronized void play(final String url, final boolean local) {
        // This stops only when isPlaying is true. A paused player is therefore not stopped here
        // and sends no finish callback, although the reset below still drops its source.
        stopIfPlaying();

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();

            // The proxy URL lets playback read from, and fill, the local cache. PreparedListener
            // keeps the original url because the cache checks use it.
            String finalPath = BaseApplication.self.getProxy().getProxyUrl(url);
            mediaPlayer.setDataSource(finalPath);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation is asynchronous, so playback begins only from PreparedListener's
            // onPrepared.
            mediaPlayer.prepareAsync();
            /**
             * OnPrepared 准备好了。
             */
            mediaPlayer.setOnPreparedListener(new PreparedListener(this, url));
            mediaPlayer.setOnCompletionListener(new CompletionListener());
        } catch (IOException e) {
            Log.d(TAG, "异常_" + e.getMessage());
            // A data-source failure reports a forced finish, so the callback does not wait for
            // playback that never starts.
            dispatchFinish(true);
        }
    }

    /**
     * 清除回调
     */
    public void clearCallback() {
        if (callback != null) {
            callback.onFinish(true);
        }
        callback = null;
    }

    public interface PlayerCallback {
        /**
         * 当前音频文件时长
         */
        void onDuration(int duration);

        /**
         * 音频播放回调
         *
         * @param currentPosition 当前进度条位置
         * @param total 当前音频总长度
         */
        void onProgress(int currentPosition, int total);

        /**
         * 音频播放完成回调
         *
         * @param isForceStop 是否强制停止
         */
        void onFinish(boolean isForceStop);
    }

    public interface StartCallback {
        void onStarted();
    }

    /**
     * 继续播放
     */
    public void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            startProgressTimer();
        }
    }

    public final void invokeStartCallback() {
        if (startCallback != null) {
            startCallback.onStarted();
        }
    }

    public final void startPlayback(String url) {
        try {
            // mediaPlayer is null when stop ran between preparing and this call; in that case play
            // re-creates and re-prepares it. This method can run more than once per preparation,
            // because CacheCallback calls it on every cache report, and each call restarts the
            // timer.
            if (mediaPlayer != null) {
                mediaPlayer.start();
                invokeStartCallback();
                if (callback != null) {
                    callback.onDuration(mediaPlayer.getDuration());
                }
                startProgressTimer();
            } else {
                play(url, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            dispatchFinish(true);
        }
    }

    /**
     * 开始播放之后就开启进度条
     */
    public final void startProgressTimer() {
        cancelTimers();

        // A new Timer is needed each time because cancelTimers cancels the old one, and a
        // cancelled Timer cannot schedule again. Ticks start at once and repeat every 200 ms on
        // the timer's background thread, so onProgress runs off the main thread.
        progressTimer = new Timer();
        progressTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    synchronized (AudioPlayer.this) {
                        if (callback != null && mediaPlayer != null) {
                            callback.onProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                            Log.e(TAG, "mediaPlayer.getCurrentPosition()：" + mediaPlayer.getCurrentPosition());
                            Log.e(TAG, "mediaPlayer.getDuration()：" + mediaPlayer.getDuration());
                            // When position equals duration, stop reports a forced finish,
                            // releases the player and cancels this timer.
                            if (mediaPlayer.getCurrentPosition() == mediaPlayer.getDuration()) {
                                stop(true);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        progressTimer.schedule(progressTask, 0, 200);
    }

    /**
     * 停止播放
     */
    public synchronized void stop(boolean isForceStop) {
        Log.e("ChatMessageAdapter", "stopPlayer=======================");
        // The player is released and nulled, so the next play builds a new one. With isForceStop
        // false, it releases without notifying the callback.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        cancelTimers();
        if (isForceStop) {
            dispatchFinish(true);
        }
    }

    public final void stopIfPlaying() {
        if (isPlaying()) {
            stop(true);
        }
    }

    /**
     * 取消定时任务
     */
    public final void cancelTimers() {
        if (progressTask != null) {
            progressTask.cancel();
        }

        if (progressTimer != null) {
            progressTimer.cancel();
        }

        progressTask = null;
        progressTimer = null;
    }

    public final void dispatchFinish(boolean isForceStop) {
        if (callback != null) {
            callback.onFinish(isForceStop);
        }
    }

    /**
     * A natural end of the audio reports finish(false) and stops the progress ticks. The player is
     * kept, so the next play can reuse it.
     */
    public class CompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            Log.d(TAG, "播放完成");
            dispatchFinish(false);
            cancelTimers();
        }
    }

}
