/*
 * Sets a pattern lock from two draws. The first drawn pattern is stored in mPassword and the state
 * moves to CONFIRM. The second draw must match it. On a match the pattern is saved, pattern
 * locking is selected, and then either the permission screen opens or an interstitial ad shows. On
 * a mismatch a message appears, and one second later the state returns to NEW_PASSWORD so both
 * draws start over. A button switches to password setup.
 */
package com.zennolix.whatslock.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennolix.whatslock.R;
import com.zennolix.whatslock.util.AdUtil;
import com.zennolix.whatslock.util.LaunchIntent;
import com.zennolix.whatslock.util.UStats;
import com.reginald.patternlockview.PatternLockView;

public class PatternActivity extends BaseActivity {

    @BindView(R.id.view_lock_pattern)
    PatternLockView mPatternLockView;
    @BindView(R.id.textview_info)
    TextView mTextInfo;
    @BindView(R.id.layoutAdmob)
    LinearLayout mLayoutAdmob;

    /**
     * Holds the first draw's string; it is null until that draw and emptied when a mismatch resets
     * the flow.
     */
    private String mPassword;

    /**
     * The state starts at NEW_PASSWORD, so the first completed draw is always taken as the new
     * pattern.
     */
    private PassWordStatus mStatus = PassWordStatus.NEW_PASSWORD;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pattern);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        // 10 * 1000 gives the value 10000, which is passed to the library's finish timeout.
        mPatternLockView.setFinishTimeout(10 * 1000);
        // Every completed draw goes to setPattern, and the callback returns 1 whatever the
        // outcome.
        mPatternLockView.setCallBack(new PatternLockView.CallBack() {
            @Override
            public int onFinish(PatternLockView.Password pwd) {
                setPattern(pwd);

                return 1;
            }
        });

        AdUtil.showBanner(this, mLayoutAdmob, false);

        trackEvent(getResources().getString(R.string.app_name), getResources().getString(R.string.set_pattern_screen), "");
    }

    @Override
    protected void onResume() {
        trackView(getResources().getString(R.string.set_pattern_screen));
        super.onResume();
    }


    @OnClick(R.id.btn_password)
    public void clickBtnPassword(View v) {
        LaunchIntent.startWithAnimation(this, PasswordActivity.class);
        finish();
    }

    private void setPattern(PatternLockView.Password password) {
        // On the first draw the view is reset and the prompt changed so the user can draw the same
        // pattern again.
        if (mStatus == PassWordStatus.NEW_PASSWORD) {
            mPassword = password.string;
            mStatus = PassWordStatus.CONFIRM;
            mPatternLockView.reset();
            mTextInfo.setText(getString(R.string.pattern_redraw));
        } else {
            // mPassword is non-null here, because the state only becomes CONFIRM after it has been
            // assigned.
            if (mPassword.equals(password.string)) {
                mSharedPrefManager.setPattern(mPassword);
                mSharedPrefManager.setLockPattern(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !UStats.isActive(this)) {
                    LaunchIntent.startWithAnimation(this, PermissionActivity.class);
                    finish();
                } else {
                    AdUtil.showInterstitialAd(this, true);
                }
            } else {
                mTextInfo.setText(getString(R.string.pattern_not_match));
                // The reset waits 1000 on a Handler created on the callback's thread, so the
                // mismatch message stays visible before the prompt changes back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPassword = "";
                        mStatus = PassWordStatus.NEW_PASSWORD;
                        mPatternLockView.reset();
                        mTextInfo.setText(getString(R.string.pattern_draw_new));
                    }
                }, 1000);
            }
        }
    }

    /**
     * Two states are enough, because a confirmed match leaves this screen's flow, and the state
     * only moves from NEW_PASSWORD to CONFIRM and back.
     */
    private enum PassWordStatus {
        NEW_PASSWORD, CONFIRM
    }
}
