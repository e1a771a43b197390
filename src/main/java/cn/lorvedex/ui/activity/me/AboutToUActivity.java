/*
 * Shows the app version and routes taps from the about screen. The back action hides the keyboard
 * and leaves. Feedback opens for a logged-in user and registration otherwise. The help and
 * service-agreement pages open in MyWebActivity, and an external page opens through a VIEW intent.
 * An update check asks the server for the current version. Page paths use the saved language, with
 * "in" turned into "id". A loading dialog stays up while the version request runs, and its
 * callback closes it.
 */
package cn.lorvedex.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.net.ApiConfig;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.Version;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.util.AppInfoUtil;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.MyWebActivity;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.activity.update.UpdateActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import retrofit2.Response;

public class AboutToUActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.rela_update)
    RelativeLayout rl_update;
    private LoadDialogView mLoadDialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_to_u);
        ButterKnife.bind(this);
        // Created before any click so the update branch can show it and both callback paths can
        // dismiss it.
        mLoadDialogView = new LoadDialogView(this);
        // The label is "V " followed by the installed version name.
        tv_version.setText("V " + AppInfoUtil.getVersionName(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                // Shows and then hides the soft keyboard for the tapped view before going back.
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.rela_suggestion_feedback:
                // Only logged-in users reach the feedback screen; anyone else is sent to
                // RegisterActivity.
                if (UserSession.isLoggedIn())
                    startActivity(new Intent(AboutToUActivity.this, SuggestionFeedbackActivity.class));
                else
                    startActivity(new Intent(AboutToUActivity.this, RegisterActivity.class));
                break;
            case R.id.rela_help:
                Intent intent2 = new Intent(AboutToUActivity.this, MyWebActivity.class);
                // A saved language of "in" becomes the path segment "id", and any other value is
                // used as is. "in" gives baseUrl + "id/toHelp.html", and "en" gives baseUrl +
                // "en/toHelp.html".
                intent2.putExtra("URL", ApiConfig.baseUrl + (AppHelper.getSavedLanguage().equals("in") ? "id" : AppHelper.getSavedLanguage()) + "/toHelp.html");
                startActivity(intent2);
                break;
            case R.id.textView95:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Handled by whatever app resolves ACTION_VIEW for the URI, so the page opens
                // outside this app.
                intent.setData(Uri.parse("http://www.company.example/index/" + (AppHelper.getSavedLanguage().equals("in") ? "id" : AppHelper.getSavedLanguage()) + ".html"));
                startActivity(intent);
                break;
            case R.id.rela_update:
                // The dialog is shown before the request, which sends 1 and the installed version
                // code.
                mLoadDialogView.ShowLoadDialogView();
                addCall(ApiClient.getService().getSystemVersion(1, AppInfoUtil.getVersionCode(this))).enqueue(Callback_Version);
                break;
            case R.id.textView96:
                Intent intent1 = new Intent(AboutToUActivity.this, MyWebActivity.class);
                intent1.putExtra("URL", ApiConfig.baseUrl + (AppHelper.getSavedLanguage().equals("in") ? "id" : AppHelper.getSavedLanguage()) + "/toServiceAgreement.html");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Handles the version reply: the dialog is closed first, then any difference in version name
     * leads to UpdateActivity.
     */
    private ApiCallback<BaseResponse<Version>> Callback_Version = new ApiCallback<BaseResponse<Version>>(this) {
        @Override
        public void onSuccess(BaseResponse<Version> entity) {
            mLoadDialogView.DismissLoadDialogView();
            Log.i("HotelAuthentication", "成功");
            if (entity != null && entity.getCode() == 0) {
                // Plain string equality, so any difference opens UpdateActivity, whether the
                // server's version is newer or older. An equal name does nothing visible.
                if (!AppInfoUtil.getVersionName(AboutToUActivity.this).equals(entity.getResult().getVersionNo())) {
                    Intent intent = new Intent(AboutToUActivity.this, UpdateActivity.class);
                    // The Version object travels as an intent extra under the key "verNode" for
                    // UpdateActivity to read.
                    intent.putExtra("verNode", entity.getResult());
                    startActivity(intent);
                }
            } else Toast.makeText(AboutToUActivity.this, entity.getMsg(), Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onFailure(Response<BaseResponse<Version>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");

            mLoadDialogView.DismissLoadDialogView();
            // A message is shown only when call.body() is non-null and its code is 20089. Every other
            // failure just closes the dialog.
            if (call != null && call.body() != null) {
                if (call.body().getCode() == 20089) {
                    Toast.makeText(AboutToUActivity.this, call.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


}
