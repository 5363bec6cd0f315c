package com.zalvedor.common.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The "get code" button: start() disables it and counts 60 seconds down on it, reset() (or the
 * end of the count) enables it again with its own text.
 */
public class CountdownButton extends AppCompatButton {
    private CharSequence label;
    private CountDownTimer timer;

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        reset();
        label = getText();
        setEnabled(false);
        timer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(label);
        }
        setEnabled(true);
    }
}
