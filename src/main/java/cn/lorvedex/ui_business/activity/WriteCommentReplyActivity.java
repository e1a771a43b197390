/*
 * Lets the user write a reply to a review and send it. init binds the views, reads order_id and
 * comment_id from the intent and attaches watcher, which keeps the confirm area enabled only for
 * valid text. A tap on confirm sends replyComment with both ids and the text. Callback then either
 * posts CommentUpdateEvent, shows the server message and closes the screen, or just closes the
 * loading dialog so the user can try again.
 */
package cn.lorvedex.ui_business.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.event.CommentUpdateEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 回复评论
 */

public class WriteCommentReplyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_break)
    ImageButton vImageButton;
    @BindView(R.id.editText)
    EditText vEditText;
    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    @BindView(R.id.tv_title)
    TextView vTvTitle;
    @BindView(R.id.tv_confirm)
    TextView vTvConfirm;
    @BindView(R.id.tv_edit_count)
    TextView vTvEditCount;
    private LoadDialogView mLoadDialogView;
    private int mOrderId;
    private int mCommentId;

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter shows the current length against the 200 limit. For example, 12
            // characters read "12/200". It is updated on every edit, even past the limit, such as
            // "205/200".
            vTvEditCount.setText(vEditText.getText().length() + "/" + "200");
            // Submitting is allowed only for 1 to 200 characters. An empty text, or one of more
            // than 200, greys the button and removes its listener, so a tap does nothing.
            if (vEditText.getText().length() > 0 && vEditText.getText().length() <= 200) {
                vRelaConfirm.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                vTvConfirm.setTextColor(getResources().getColor(R.color.T1));
                vRelaConfirm.setOnClickListener(WriteCommentReplyActivity.this);
            } else {
                vRelaConfirm.setBackgroundResource(R.drawable.shape_4dp_b3);
                vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
                vRelaConfirm.setOnClickListener(null);
            }
        }
    };

    /**
     * Handles the reply request's result. On success the button is made clickable again,
     * CommentUpdateEvent is posted on the default EventBus for its subscribers, the response
     * message is shown and the activity finishes. On failure only the dialog is closed and the
     * button re-enabled, and the typed text stays.
     */
    private ApiCallback<BaseResponse> Callback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse bean) {
            vRelaConfirm.setClickable(true);
            EventBus.getDefault().post(new CommentUpdateEvent());
            Toast.makeText(WriteCommentReplyActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            mLoadDialogView.DismissLoadDialogView();
            finish();
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
            vRelaConfirm.setClickable(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_comment);
        // init runs after setContentView, because binding searches the window's views.
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        mLoadDialogView = new LoadDialogView(this);
        // Both ids fall back to 0 when the starting intent carries no such extra.
        mOrderId = getIntent().getIntExtra("order_id", 0);
        mCommentId = getIntent().getIntExtra("comment_id", 0);
        vTvTitle.setText(getResources().getString(R.string.reply_to_review));
        vImageButton.setImageResource(R.mipmap.nav_icon_close_nor);
        vEditText.setHint(R.string.reply_to_review_hint);
        // The watcher is added last. Until the first edit, the confirm area has no click listener
        // from this code, so a tap on it does nothing.
        vEditText.addTextChangedListener(watcher);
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
            case R.id.rela_confirm:
                mLoadDialogView.ShowLoadDialogView();
                // Clicks are turned off while the request runs, to block repeated sends. Callback
                // turns them back on in both outcomes.
                vRelaConfirm.setClickable(false);
                // The call returned by addCall from BaseActivity is the one enqueued, and the text
                // is sent as it stands at the tap.
                addCall(ApiClient.getService()
                        .replyComment(mOrderId, vEditText.getText().toString(), mCommentId))
                        .enqueue(Callback);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
