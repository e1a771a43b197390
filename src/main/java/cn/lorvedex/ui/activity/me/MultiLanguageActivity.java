/*
 * Shows a fixed list of seven language choices in a RecyclerView, with the saved choice passed to
 * LanguageAdapter. init builds the list and reads the saved code from the "sp_name" preferences
 * under "sys_language". The Callback field handles a language-list response: it rebuilds the
 * adapter from the server's list when the result is not empty. In every case it dismisses the
 * loading dialog.
 */
package cn.lorvedex.ui.activity.me;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.LanguageInfo;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.LanguageAdapter;
import cn.lorvedex.ui.fragment.MyOrderListFragemt;
import cn.lorvedex.ui.widget.LoadDialogView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 *  Lets the user pick the app language
 */
public class MultiLanguageActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = "SettingActivity";

    @BindView(R.id.v_rclv)
    RecyclerView v_rclv;


    /**
     * Created in init; Callback dismisses it on both success and failure.
     */
    LoadDialogView mLoadDialogView;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_language);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        mLoadDialogView = new LoadDialogView(this);
        v_rclv.setNestedScrollingEnabled(false);
        v_rclv.setLayoutManager(new MyOrderListFragemt.WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        v_rclv.setItemAnimator(new DefaultItemAnimator());
        List<LanguageInfo> mLanguageInfolist = new ArrayList<>();
        // "-1" is the "follow system" entry and also the default when no language has been saved.
        LanguageInfo l0 = new LanguageInfo("-1", getResources().getString(R.string.follow_system));
        LanguageInfo l1 = new LanguageInfo("zh", getResources().getString(R.string.simplified_Chinese));
        LanguageInfo l11 = new LanguageInfo("en", getResources().getString(R.string.simplified_English));
        LanguageInfo l2 = new LanguageInfo("ja", getResources().getString(R.string.simplified_Japanese));
        LanguageInfo l3= new LanguageInfo("ko", getResources().getString(R.string.simplified_Korean));
        LanguageInfo l4 = new LanguageInfo("th", getResources().getString(R.string.simplified_Thai));
        // "in" is the code that InviteFriendsActivity maps to "id" when building the rules page
        // URL.
        LanguageInfo l5= new LanguageInfo("in", getResources().getString(R.string.simplified_Indonesian));
        mLanguageInfolist.add(l0);
        mLanguageInfolist.add(l1);
            mLanguageInfolist.add(l11);
        mLanguageInfolist.add(l2);
        mLanguageInfolist.add(l3);
        mLanguageInfolist.add(l4);
        mLanguageInfolist.add(l5);
        String languages="-1";
        // Reads the app-wide "sp_name" file, not the per-user "sp_name" plus id file; "-1" when
        // nothing has been saved.
        SharedPreferences sp = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        languages = sp.getString("sys_language", "-1");
        LanguageAdapter mLanguageAdapter = new LanguageAdapter(mLanguageInfolist, this, this,languages);
        v_rclv.setAdapter(mLanguageAdapter);
    }
    private ApiCallback<BaseResponse<List<LanguageInfo>>> Callback = new ApiCallback<BaseResponse<List<LanguageInfo>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<LanguageInfo>> res) {
            mLoadDialogView.DismissLoadDialogView();
            // A null response, null result or empty list leaves the adapter unchanged; otherwise
            // the server's list replaces it, with the same saved selection.
            if(res!=null&&res.getResult()!=null&&res.getResult().size()>0){
                String languages="-1";
                SharedPreferences sp = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
                languages = sp.getString("sys_language", "-1");
                LanguageAdapter mLanguageAdapter = new LanguageAdapter(res.getResult(), MultiLanguageActivity.this,MultiLanguageActivity.this,languages);
                v_rclv.setAdapter(mLanguageAdapter);
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<List<LanguageInfo>>> call, Throwable t) {
            // A failure only closes the dialog and shows a short toast; the list on screen stays.
            mLoadDialogView.DismissLoadDialogView();
            Toast.makeText(MultiLanguageActivity.this, getResources().getText(R.string.sign_out_success), Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                // Shows and then hides the soft keyboard for the back button's window, then goes
                // back.
                InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                m.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();

                break;
        }
    }


}
