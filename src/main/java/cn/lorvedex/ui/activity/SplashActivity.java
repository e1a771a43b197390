/*
 * Shows the splash layout, then after SPLASH_DELAY milliseconds starts MainActivity and finishes
 * itself. The launch is a Runnable posted to a Handler in onCreate and removed in onDestroy, so
 * leaving the splash early cancels the pending start.
 */
package cn.lorvedex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.MainActivity;

/**
 * Launcher: shows the splash image for a moment, then hands over to MainActivity and closes.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Wait in milliseconds before moving to the next screen.
     */
    private static final long SPLASH_DELAY = 1500;

    @BindView(R.id.iv)
    ImageView iv;

    private Handler mHandler = new Handler();

    private Runnable mStartMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        mHandler.postDelayed(mStartMain, SPLASH_DELAY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without removing the callback, a splash that was already destroyed would still open
        // MainActivity when the delay ran out.
        mHandler.removeCallbacks(mStartMain);
    }
}
