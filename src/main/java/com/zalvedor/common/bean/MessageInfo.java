/*
 * A message's title, body text, time string and read flag, with getters and setters; MessageItem
 * extends it with a per-user id.
 */
package com.zalvedor.common.bean;

public class MessageInfo {

    private String title;
    private String message;
    private String times;
    /**
     * An int, not a boolean; this class gives its values no meaning, and it is 0 until set.
     */
    private int isread;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }
}
