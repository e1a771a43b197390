package cn.lorvedex.ui.activity.me;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.db.User;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.TextViewTypeface;
import cn.lorvedex.util.UserSession;

import retrofit2.Response;

import java.net.URLEncoder;
import java.util.List;

public class ZMXYActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_point)
    TextView vTvPoint;
    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    @BindView(R.id.tv_zmxy_level)
    TextView vTvZmxyLevel;
    @BindView(R.id.tv_not_authorized)
    TextView vTvNotAuthorized;
    //加载Dialog显示类
    private LoadDialogView mLoadDialogView;
    /**
     * Read from UserSession on each onResume and re-read on a successful fetch; null means no
     * session, and then no fetch is made.
     */
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmxy);

        init();
    }

    private void init() {
        ButterKnife.bind(this);
        mLoadDialogView = new LoadDialogView(this);
        // Applies the font asset to the point text; binding must already have run because vTvPoint
        // is used here.
        TextViewTypeface.setTextViewTypeface(vTvPoint, this, "fonts/DIN-Bold.otf");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);    //强制隐藏键盘
                onBackPressed();
                break;
            case R.id.rela_confirm:
                // Only logged-in users request the URL; anyone else is sent to registration.
                if (UserSession.isLoggedIn()) {
                    // The argument is a return scheme handed to the server with the request; the
                    // resulting URL is handled in mBaseCallback.
                    addCall(ApiClient.getService().getZhimaCreditScoreUrl("toushortrent://zhima")).enqueue(mBaseCallback);
                } else {
                    startActivity(new Intent(ZMXYActivity.this, RegisterActivity.class));
                }
                break;
        }
    }

    @java.lang.Override
    protected void onResume() {
        super.onResume();
        // Fetching here, not in onCreate, reloads the point each time the screen returns to the
        // foreground, for example after the external flow or registration.
        mUser = UserSession.getCurrentUser();
        if (mUser != null) {
            addCall(ApiClient.getService().getZhimaCreditPoint()).enqueue(baseUserCallback);
        }
    }

    /**
     * The result is turned into a String with "" + result and handed to doVerify; a null result
     * opens nothing, and the loading dialog is dismissed in both outcomes.
     */
    private ApiCallback<BaseResponse<String>> mBaseCallback = new ApiCallback<BaseResponse<String>>(this) {

        @Override
        public void onSuccess(BaseResponse response) {
            mLoadDialogView.DismissLoadDialogView();
            if (response.getResult() != null) {
                doVerify("" + response.getResult());
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<String>> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };
    private ApiCallback<BaseResponse<User>> baseUserCallback = new ApiCallback<BaseResponse<User>>(this) {

        @Override
        public void onSuccess(BaseResponse<User> response) {
            // Requires both code 0 and a non-null result; anything else, like an empty onFailure,
            // leaves the views as they are.
            if (response.getCode() == 0 && response.getResult() != null) {

                mUser = UserSession.getCurrentUser();

                // -1 means no point is available yet, so the authorize button and notice are shown
                // and the old number is kept.
                if (response.getResult().getZhimaCreditPoint() == -1) {
                    vRelaConfirm.setVisibility(View.VISIBLE);
                    vTvNotAuthorized.setVisibility(View.VISIBLE);
                } else {
                    vRelaConfirm.setVisibility(View.GONE);
                    vTvNotAuthorized.setVisibility(View.GONE);
                    vTvPoint.setText("" + response.getResult().getZhimaCreditPoint());
                    mUser.setZhimaCreditPoint(response.getResult().getZhimaCreditPoint());

                    // Half-open bands: 350 to 549 gives znxt_1, 550 to 599 znxt_2, 600 to 649
                    // znxt_3, 650 to 699 znxt_4, and 700 and up znxt_5; for example, 620 falls in
                    // the third band, and a value under 350 other than -1 leaves the level text
                    // unchanged.
                    if (response.getResult().getZhimaCreditPoint() >= 350 && response.getResult().getZhimaCreditPoint() < 550) {
                        vTvZmxyLevel.setText(getText(R.string.znxt_1));
                    } else if (response.getResult().getZhimaCreditPoint() >= 550 && response.getResult().getZhimaCreditPoint() < 600) {
                        vTvZmxyLevel.setText(getText(R.string.znxt_2));
                    } else if (response.getResult().getZhimaCreditPoint() >= 600 && response.getResult().getZhimaCreditPoint() < 650) {
                        vTvZmxyLevel.setText(getText(R.string.znxt_3));
                    } else if (response.getResult().getZhimaCreditPoint() >= 650 && response.getResult().getZhimaCreditPoint() < 700) {
                        vTvZmxyLevel.setText(getText(R.string.znxt_4));
                    } else if (response.getResult().getZhimaCreditPoint() >= 700) {
                        vTvZmxyLevel.setText(getText(R.string.znxt_5));
                    }
                }
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<User>> call, Throwable t) {
        }
    };

    private void doVerify(String url) {
        if (hasApplication()) {
            Intent action = new Intent(Intent.ACTION_VIEW);
            StringBuilder builder = new StringBuilder();
            builder.append("alipays://platformapi/startapp?");
            builder.append("appId=20000067&");
            builder.append("url=");
            // Percent-encodes the server URL so its own "?" and "&" become %3F and %26 and do not
            // split the outer query string.
            builder.append(URLEncoder.encode(url));
            action.setData(Uri.parse(builder.toString()));
            startActivity(action);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.install_alipay))
                    .setPositiveButton(getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Intent action = new Intent(Intent.ACTION_VIEW);
                                    action.setData(Uri.parse("https://m.alipay.com"));
                                    startActivity(action);
                                }
                            })
                    .setNegativeButton(getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).show();
        }
    }

    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager
                .queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }
}
