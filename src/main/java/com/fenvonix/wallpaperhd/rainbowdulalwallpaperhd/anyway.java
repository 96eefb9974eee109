package com.fenvonix.wallpaperhd.rainbowdulalwallpaperhd;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The countdown page shown before an interstitial. It shows the "organizing" text with the
 * seconds left of "willie", then finishes with RESULT_OK so that the caller shows the ad. Left
 * early, it finishes without RESULT_OK.
 */
public class anyway extends Activity {
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(24);
        setContentView(text);

        final String message = getIntent().getStringExtra("organizing");
        long seconds = getIntent().getLongExtra("willie", 0);
        text.setText(message + " " + seconds);
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                text.setText(message + " " + (millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                setResult(RESULT_OK);
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
