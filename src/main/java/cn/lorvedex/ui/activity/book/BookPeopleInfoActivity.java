/*
 * Shows and collects the user's real-name details (name, country, ID type and ID number) for a
 * booking. On open it fetches any saved record. If one exists, the form is filled and locked; if
 * the server answers with code 20040, the empty form is left for input; other failures show an
 * error state that retries on tap. The country comes from GeoCountryListActivity through
 * onActivityResult, and edits to the name and ID fields rerun initButton, which enables confirm
 * only when a country is picked and both fields have text. Confirm submits the form and on success
 * finishes with result code 2, and Type "see" makes the screen read-only.
 */
package cn.lorvedex.ui.activity.book;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.book.UserRealNameBase;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.db.GeoCountry;
import cn.lorvedex.db.User;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.GeoCountryListActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.net.HttpURLConnection;

public class BookPeopleInfoActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    @BindView(R.id.ed_phone)
    TextView vEdPhone;
    @BindView(R.id.tv_cuntry)
    TextView vTvCuntry;
    @BindView(R.id.ed_name)
    EditText vEdName;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;
    @BindView(R.id.ed_id_card)
    EditText vEdIdCard;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.btn_confirm)
    TextView vTvConfirm;
    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    /**
     * Set only from the country picker result. The saved record fills the country text but not
     * this field, so confirm stays off until a country is picked here.
     */
    private GeoCountry mGeoCountry;
    User mUser;
    LoadDialogView mLoadDialogView;
    /**
     * Extra "Type"; the value "see" means view-only.
     */
    private String type;
    /**
     * 1 when rb_1 is checked, 2 for any other button; sent with the form.
     */
    int identityCardType=1;//証件类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_people_info);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("Type");
        // The phone field is filled from the current user session and is not part of the submitted
        // form.
        mUser = UserSession.getCurrentUser();
        mLoadDialogView=new LoadDialogView(this);
        vEdPhone.setText(mUser.getTelephone());
        vTvCuntry.setOnClickListener(this);
        // Both fields share this activity as watcher, so any edit reruns initButton through
        // afterTextChanged.
        vEdName.addTextChangedListener(this);
        vEdIdCard.addTextChangedListener(this);

        // Also fires when the loaded record checks a radio button, so identityCardType follows
        // loaded data too.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (R.id.rb_1==i){
                    identityCardType=1;
                }else {
                    identityCardType=2;
                }
            }
        });

        // View-only mode disables every input, while onClick and initButton block the country
        // picker and confirm separately.
        if (!TextUtils.isEmpty(type)&&type.equals("see")){
            vEdName.setEnabled(false);
            radioGroup.setEnabled(false);
            rb_1.setEnabled(false);
            rb_2.setEnabled(false);
            vEdIdCard.setEnabled(false);
            vEdPhone.setEnabled(false);
        }

        // Loads the saved record right away, and mGetRealName chooses between the filled, empty
        // and error states.
        addCall(ApiClient.getService().getRealName())

                .enqueue(mGetRealName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                onBackPressed();
                break;
            case R.id.tv_cuntry:
                // The picker opens with request code 999 unless in view-only mode;
                // onActivityResult tests the result code, not the request code.
                if (TextUtils.isEmpty(type)||!type.equals("see")) {
                    Intent intent = new Intent(this, GeoCountryListActivity.class);
                    intent.putExtra("Actitity", "BasicInfoCompleteDataActivity");
                    startActivityForResult(intent, 999);
                }
                break;
            case R.id.ms_view:
                // Switches to loading while retrying; the callbacks move it to content or error.
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                addCall(ApiClient.getService().getRealName())

                        .enqueue(mGetRealName);
                break;
            case R.id.rela_confirm:
                // The load dialog stays up until mSetaddRealName dismisses it on success or
                // failure. Confirm is only clickable after initButton saw a chosen country, which
                // the mGeoCountry call here relies on.
                mLoadDialogView.ShowLoadDialogView();
                addCall(ApiClient.getService().addRealName(vEdName.getText().toString(), mGeoCountry.getCountryCode(), vEdIdCard.getText().toString(),identityCardType))

                        .enqueue(mSetaddRealName);
                break;
        }
    }

    /**
     * Submit callback: success hands back result code 2 with code "ok" and closes, while failure
     * only closes the dialog and leaves the form for another try.
     */
    private ApiCallback<BaseResponse> mSetaddRealName =new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse data) {
            mLoadDialogView.DismissLoadDialogView();
            Intent intent=new Intent();
            intent.putExtra("code","ok");
            setResult(2,intent);
            finish();
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Fetch callback. On success the record is shown and the form locked: country, name and ID can
     * no longer be focused, the picker and retry listeners are removed and confirm is disabled.
     */
    private ApiCallback<BaseResponse<UserRealNameBase>> mGetRealName=new ApiCallback<BaseResponse<UserRealNameBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<UserRealNameBase> data) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            vTvCuntry.setText(data.getResult().getCountry());
            // Setting text here fires afterTextChanged and so initButton; the explicit disable
            // below runs after that, so confirm ends up off whatever initButton chose.
            vEdName.setText(data.getResult().getRealName());
            vEdIdCard.setText(data.getResult().getIdNo());

            if (data.getResult().getIdentityCardType()==1){
                rb_1.setChecked(true);
            }else {
                rb_2.setChecked(true);
            }

            vTvCuntry.setFocusable(false);
            vTvCuntry.setOnClickListener(null);
            vEdName.setFocusable(false);
            vEdIdCard.setFocusable(false);

            vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
            vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
            vRelaConfirm.setOnClickListener(null);
            vMsView.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse<UserRealNameBase>> call, Throwable t) {
            // A call.code() value other than 200 shows the error state with tap-to-retry. A body
            // code of 20040 shows the empty form with confirm disabled until the fields are filled
            // in. Any other failure, including a null call, also allows retry.
            if (call!=null&&call.code()!=HttpURLConnection.HTTP_OK){
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(BookPeopleInfoActivity.this);
            }else if (call!=null&&call.body().getCode()==20040){
                vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
                vRelaConfirm.setOnClickListener(null);
                vMsView.setOnClickListener(null);
            }else {
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(BookPeopleInfoActivity.this);
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        initButton();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 999 counts, so any other result, such as backing out of the picker,
        // keeps the previous country.
        if (resultCode == 999) {
            String countryName = data.getStringExtra("name"); //国家名
            String countryCode = data.getStringExtra("code");//国家代码
            String mobilPrefix = data.getStringExtra("mobilPrefix");//前缀
            String continent = data.getStringExtra("continent");//所属大洲
            // id defaults to 0 when the picker sends none.
            int id = data.getIntExtra("id", 0);
            mGeoCountry = new GeoCountry();
            mGeoCountry.setCountryCode(countryCode);
            mGeoCountry.setCountryName(countryName);
            mGeoCountry.setMobilPrefix(mobilPrefix);
            mGeoCountry.setId(id);
            vTvCuntry.setText(countryName);
            // Rechecks confirm, since the country may have been the only missing piece once both
            // fields had text.
            initButton();
        }
    }

    /**
     * Checks in order: view-only mode, no country, empty name, empty ID. The first match greys out
     * confirm and drops its listener; only when all pass is confirm styled active and wired to
     * onClick. Example: country picked, name filled and ID empty stops at the fourth check, so
     * confirm stays off. Text of only spaces counts as filled.
     */
    private void initButton() {
        if (!TextUtils.isEmpty(type)&&type.equals("see")){
            vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
            vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
            vRelaConfirm.setOnClickListener(null);
        }else if (mGeoCountry == null) {
            vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
            vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
            vRelaConfirm.setOnClickListener(null);
        } else if (vEdName.getText().toString().equals("")) {
            vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
            vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
            vRelaConfirm.setOnClickListener(null);
        } else if (vEdIdCard.getText().toString().equals("")) {
            vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
            vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
            vRelaConfirm.setOnClickListener(null);
        } else {
            vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
            vTvConfirm.setTextColor(getResources().getColor(R.color.T1));
            vRelaConfirm.setOnClickListener(this);
        }
    }
}
