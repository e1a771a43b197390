/*
 * Lets the user switch three notification preferences on and off: IM push, inner messages and
 * system messages, each stored as 0 or 1 on the session user. init copies the stored values into
 * the fields and the switches before attaching the change listener, so the first setChecked calls
 * send no request. Each toggle updates its own field and submits all three values together. On
 * success the values are written back to the user and saved through the DAO session; on failure
 * the fields are reloaded from the user and the switches reset without firing the listener.
 */
package cn.lorvedex.ui.activity.me;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.TouApplication;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.db.User;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;

import retrofit2.Response;

/**
 * 通知设置
 */

public class NoticeSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_push_notice)
    Switch vSwitchPushNotice;
    @BindView(R.id.switch_internal_message)
    Switch vSwitchInternalMessage;
    @BindView(R.id.switch_system)
    Switch vSwitchSystem;
    /**
     * Pending values sent to the server; until a request succeeds they can differ from the values
     * stored on mUser.
     */
    private int mPushNotice;
    private int mInternalMessage;
    private int mSystem;
    User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        mUser = UserSession.getCurrentUser();
        // Stored values are read as on or off: 0 means off and any other value means on.
        mPushNotice = mUser.getNotificationImPush();
        mInternalMessage = mUser.getNotificationInnerMsg();
        mSystem = mUser.getNotificationSystemMsg();
        if (mPushNotice == 0) {
            vSwitchPushNotice.setChecked(false);
        } else {
            vSwitchPushNotice.setChecked(true);
        }
        if (mInternalMessage == 0) {
            vSwitchInternalMessage.setChecked(false);
        } else {
            vSwitchInternalMessage.setChecked(true);
        }
        if (mSystem == 0) {
            vSwitchSystem.setChecked(false);
        } else {
            vSwitchSystem.setChecked(true);
        }
        // Listeners are attached only after the switches are set, so loading the screen triggers
        // no submission.
        vSwitchPushNotice.setOnCheckedChangeListener(this);
        vSwitchInternalMessage.setOnCheckedChangeListener(this);
        vSwitchSystem.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                // The soft keyboard is requested for the clicked view and then hidden from its
                // window, so it is closed before the screen goes back.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_push_notice:
                if (isChecked) {
                    mPushNotice = 1;
                } else {
                    mPushNotice = 0;
                }
                addCall(ApiClient.getService().submitNotificationSetting(mPushNotice, mInternalMessage, mSystem)).enqueue(mNotificationSettingCallback);
                break;
            case R.id.switch_internal_message:
                if (isChecked) {
                    mInternalMessage = 1;
                } else {
                    mInternalMessage = 0;
                }
                addCall(ApiClient.getService().submitNotificationSetting(mPushNotice, mInternalMessage, mSystem)).enqueue(mNotificationSettingCallback);
                break;
            case R.id.switch_system:
                if (isChecked) {
                    mSystem = 1;
                } else {
                    mSystem = 0;
                }
                addCall(ApiClient.getService().submitNotificationSetting(mPushNotice, mInternalMessage, mSystem)).enqueue(mNotificationSettingCallback);
                break;
        }
    }

    private ApiCallback<BaseResponse> mNotificationSettingCallback = new ApiCallback<BaseResponse>(this) {

        @Override
        public void onSuccess(BaseResponse result) {
            // Only after the server accepts the change are the values copied to the user and saved
            // locally, so a later screen sees the confirmed state.
            mUser.setNotificationImPush(mPushNotice);
            mUser.setNotificationInnerMsg(mInternalMessage);
            mUser.setNotificationSystemMsg(mSystem);
            TouApplication.getDaoSession().update(mUser);
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable e) {
            // On failure the fields and switches go back to the last saved values, so every
            // pending change is dropped, not only the last toggle.
            mPushNotice = mUser.getNotificationImPush();
            mInternalMessage = mUser.getNotificationInnerMsg();
            mSystem = mUser.getNotificationSystemMsg();
            restoreSwitch(vSwitchPushNotice, mPushNotice);
            restoreSwitch(vSwitchInternalMessage, mInternalMessage);
            restoreSwitch(vSwitchSystem, mSystem);
        }
    };

    /**
     * Sets a switch without sending a request. The listener is removed while setChecked runs, so
     * onCheckedChanged does not fire and submit again, then it is attached again.
     */
    private void restoreSwitch(Switch view, int value) {
        view.setOnCheckedChangeListener(null);
        view.setChecked(value != 0);
        view.setOnCheckedChangeListener(this);
    }
}
