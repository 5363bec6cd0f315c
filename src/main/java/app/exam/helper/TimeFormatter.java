/*
 * Converts between second counts and clock-style strings.
 */
package app.exam.helper;

import android.widget.Chronometer;

public class TimeFormatter {

    /**
     * 以妙为单位的字符串
     * @param time 秒
     */
    public static String formatSeconds(String time) {
        // Minutes are not wrapped into hours: "3725" gives 62 minutes and 5 seconds, shown as
        // "62:05". Text that is not an integer throws.
        int always = Integer.parseInt(time);
        StringBuffer timeBuffer = new StringBuffer();
        int minutes = (always / 60);
        // 分
        timeBuffer.append(minutes < 10 ? "0" + minutes : "" + minutes).append(":");

        int seconds = (always % 60) % 60;
        // 秒
        timeBuffer.append(seconds < 10 ? "0" + seconds : "" + seconds);
        return timeBuffer.toString();
    }

    /**
     * 以妙为单位的时间
     */
    public static String getElapsedSeconds(Chronometer timer) {
        String timerText = timer.getText().toString();
        // Text of length 7 is read as H:MM:SS, so "1:02:03" gives 3723; length 5 is read as MM:SS,
        // so "12:34" gives 754. Any other length, such as "10:00:00", returns "0".
        if (timerText.length() == 7) {
            String[] hnsArr = timerText.split(":");
            int hours = Integer.parseInt(hnsArr[0]);
            int minutes = Integer.parseInt(hnsArr[1]);
            int seconds = Integer.parseInt(hnsArr[2]);
            return String.valueOf(hours * 60 * 60 + minutes * 60 + seconds);
        } else if (timerText.length() == 5) {
            String[] msArr = timerText.split(":");
            int minutes = Integer.parseInt(msArr[0]);
            int seconds = Integer.parseInt(msArr[1]);
            return String.valueOf(minutes * 60 + seconds);
        }
        return String.valueOf(0);
    }
}
