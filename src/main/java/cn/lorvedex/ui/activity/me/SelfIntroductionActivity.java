/*
 * Lets the signed-in user edit their self introduction, with the field prefilled from the session
 * user. Saving sends text under 120 characters to modifyIntroduction. Only when the server replies
 * does the callback copy the text into the local user row and close the screen. A network failure
 * just hides the loading dialog and leaves the edit in place.
 */
package cn.lorvedex.ui.activity.me;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import cn.lorvedex.ui.widget.LoadDialogView;

import retrofit2.Response;

public class SelfIntroductionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.editText)
    EditText vEdText;
    LoadDialogView mLoadDialogView;
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_introduction);
        init();
    }

    private void init() {
        // mUser must be non-null, because it is read right away below.
        mUser = UserSession.getCurrentUser();
        ButterKnife.bind(this);
        mLoadDialogView=new LoadDialogView(this);
        if(mUser.getSelfIntroduction()!=null){
            vEdText.setText(mUser.getSelfIntroduction());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                // Hides the soft keyboard through the clicked view's window token before going
                // back.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.tv_save:
                // Strict limit: 119 characters are sent, while 120 or more only show the message.
                if(vEdText.getText().toString().length()<120){
                    mLoadDialogView.ShowLoadDialogView();
                    addCall(ApiClient.getService().modifyIntroduction(mUser.getUserId(),vEdText.getText().toString())).enqueue(baseResponseBaseCallback);
                }else {
                    Toast.makeText(this, this.getResources().getString(R.string.info_txt1),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * On success it shows the server's message, saves the field's current text to the user row
     * through the DAO session and finishes. The local copy is never changed before the reply.
     */
    private ApiCallback<BaseResponse> baseResponseBaseCallback=new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse  response) {
            Toast.makeText(SelfIntroductionActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
            mLoadDialogView.DismissLoadDialogView();
            mUser.setSelfIntroduction(vEdText.getText().toString());
            TouApplication.getDaoSession().update(mUser);
            SelfIntroductionActivity.this.finish();
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };
}
