/*
 * Lets the user write a comment of up to 200 characters and post it with postExperienceComment.
 * init reads the target id, an optional name shown as an "@name" hint and a uid from the intent,
 * then attaches a watcher that updates a character counter and turns the confirm button on or off.
 * Tapping confirm shows a loading dialog and blocks further taps until the callback answers. On
 * success it posts a CommentUpdateEvent on the default EventBus, shows the server's message and
 * closes the screen.
 */
package cn.lorvedex.ui.activity.experiences;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.event.CommentUpdateEvent;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

public class WriteCommentActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.editText)
    EditText vEditText;
    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    @BindView(R.id.tv_edit_count)
    TextView vTvEditCount;
    @BindView(R.id.tv_confirm)
    TextView vTvConfirm;
    private int mId;
    private Long mUid;
    private String mName;
    private LoadDialogView mLoadDialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_comment);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        mLoadDialogView = new LoadDialogView(this);
        // Missing extras default to 0 for id and uid and to null for name; the values are sent
        // with the comment unchanged.
        mId = getIntent().getIntExtra("id", 0);
        mName = getIntent().getStringExtra("name");
        mUid = getIntent().getLongExtra("uid", 0);
        if (mName != null) {
            vEditText.setHint("@" + mName);
        }
        vEditText.addTextChangedListener(watcher);
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter shows the current length over the limit, for example "5/200" for 5
            // characters and "230/200" for 230.
            vTvEditCount.setText(vEditText.getText().length() + "/200");
            // Submitting is enabled only for lengths 1 to 200. Beyond 200 the button is
            // disabled and its listener removed, so taps do nothing.
            if (vEditText.getText().length() > 0 && vEditText.getText().length() <= 200) {

                {
                    vRelaConfirm.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                    vTvConfirm.setTextColor(getResources().getColor(R.color.T1));
                    // setOnClickListener also makes the view clickable again, even while a post
                    // started earlier is still pending.
                    vRelaConfirm.setOnClickListener(WriteCommentActivity.this);
                }
            } else {
                vRelaConfirm.setBackgroundResource(R.drawable.shape_4dp_b3);
                vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
                vRelaConfirm.setOnClickListener(null);
            }
        }
    };

    /*切换Activity*/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.rela_confirm:
                mLoadDialogView.ShowLoadDialogView();
                // Made unclickable so repeated taps cannot send the same comment again while the
                // request runs.
                vRelaConfirm.setClickable(false);
                // The text is sent as typed, without trimming.
                addCall(ApiClient.getService().postExperienceComment(mId, vEditText.getText().toString(), mUid)).enqueue(mPostCommentCallback);
                break;
        }
    }

    private ApiCallback<BaseResponse> mPostCommentCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            vRelaConfirm.setClickable(true);
            // Notifies EventBus subscribers that a comment was added before this screen closes.
            EventBus.getDefault().post(new CommentUpdateEvent());
            Toast.makeText(WriteCommentActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            mLoadDialogView.DismissLoadDialogView();
            WriteCommentActivity.this.finish();
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // On failure the screen stays open with the text kept, and the button is made
            // clickable again so the user can retry.
            mLoadDialogView.DismissLoadDialogView();
            vRelaConfirm.setClickable(true);
        }
    };
}
