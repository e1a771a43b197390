/*
 * Settings menu that opens the security center, notification, language and about screens, sending
 * signed-out users to RegisterActivity for the first two. Sign-out asks for confirmation, calls
 * logout, then clears local account data. The reply path also removes the push alias and opens
 * IndexActivity, while the failure path does the same local clearing without those two steps.
 * Sign-in state is checked through UserSession at each click rather than cached.
 */
package cn.lorvedex.ui.activity.me;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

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
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import retrofit2.Response;

public class SettingActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "SettingActivity";
    /**
     * Set only when a session exists. The sign-out code dereferences it, which is why the sign-out
     * row is hidden and its click guarded when no one is signed in.
     */
    User mUser;
    @BindView(R.id.rela_sign_out)
    View rela_sign_out;
    LoadDialogView mLoadDialogView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        if (!UserSession.isLoggedIn()) {
            // Without a session the sign-out row is removed from the layout and mUser stays null.
            rela_sign_out.setVisibility(View.GONE);
        } else {
            mUser = UserSession.getCurrentUser();
        }
        mLoadDialogView = new LoadDialogView(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.rela_security_center:
                if (UserSession.isLoggedIn()) {
                    startActivity(new Intent(this, SecurityCenterActivity.class));
                } else {
                    startActivity(new Intent(this, RegisterActivity.class));
                }
                break;
            case R.id.rela_notification_management:
                if (UserSession.isLoggedIn()) {
                    startActivity(new Intent(this, NoticeSettingActivity.class));
                } else {
                    startActivity(new Intent(this, RegisterActivity.class));
                }
                break;
            case R.id.rela_multi_language:
                startActivity(new Intent(this, MultiLanguageActivity.class));
                break;
            case R.id.rela_about:
                startActivity(new Intent(this, AboutToUActivity.class));
                break;
            case R.id.rela_sign_out:
                if (UserSession.isLoggedIn()) {
                    AlertDialog dialog = new AlertDialog.Builder(this).setMessage(this.getText(R.string.sign_out_txt))
                            .setPositiveButton(this.getText(R.string.sign_out), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Shown before the request and dismissed by either branch of
                                    // mLogoutCallback.
                                    mLoadDialogView.ShowLoadDialogView();
                                    addCall(ApiClient.getService().logout(mUser.getUserId())).enqueue(
                                            mLogoutCallback);
                                    }
                            }).setNegativeButton(this.getText(R.string.cancel), null).create();
                    dialog.show();
                    // Buttons are recolored after show(), once the dialog has created them.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(this.getResources().getColor(R.color.T1));
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(this.getResources().getColor(R.color.T1));
                }
                break;
        }
    }

    /**
     * Both branches delete every User row and empty the per-user preference file, so local
     * sign-out happens even when the request fails.
     */
    private ApiCallback<BaseResponse> mLogoutCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            mLoadDialogView.DismissLoadDialogView();
            // Runs asynchronously with empty callbacks, so sign-out continues whatever the push
            // service answers.
            PushServiceFactory.getCloudPushService().removeAlias(null, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onFailed(String s, String s1) {
                }
            });
            TouApplication.getDaoSession().getUserDao().deleteAll();
            // This file is named from getId(), while clear() below names its file from
            // getUserId().
            SharedPreferences sharedPreferences1 = getSharedPreferences("sp_name" + mUser.getId(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("ismerchant", false);
            editor1.commit();
            // Must run before mUser is set to null, because clear reads mUser.
            clear(SettingActivity.this);
            mUser = null;
            Toast.makeText(SettingActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            // Opens IndexActivity; this screen itself is not finished here.
            startActivity(new Intent(SettingActivity.this, IndexActivity.class));
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
            TouApplication.getDaoSession().getUserDao().deleteAll();
            clear(SettingActivity.this);
            mUser = null;
            Toast.makeText(SettingActivity.this,  SettingActivity.this.getResources().getText(R.string.sign_out_success), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Empties the preference file named "sp_name" plus the user id. mUser must be non-null when
     * this is called.
     */
    public void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences("sp_name" + mUser.getUserId(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }
}
