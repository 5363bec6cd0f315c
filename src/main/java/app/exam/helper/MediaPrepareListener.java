/*
 * Implements the MediaPlayer prepared callback with an empty body, so attaching it does nothing
 * when preparation ends.
 */
package app.exam.helper;

import android.media.MediaPlayer;

public class MediaPrepareListener implements MediaPlayer.OnPreparedListener {
    /**
     * onPrepared()方法在MediaPlayer准备工作完成以后就会被调用到。
     */
    @Override
    public void onPrepared(MediaPlayer mp) {

    }
}
