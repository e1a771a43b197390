/*
 * Edits one stored guest's name, phone, country and identity document and sends the changes to the
 * server. init reads the CheckinUserBase passed in the intent, fills the form from it and wires
 * the listeners. The save button stays inactive until initButton sees a country chosen through
 * GeoCountryListActivity, a name and an ID number. A save enqueues editCheckinUser, and on success
 * the callback copies the form back into the same CheckinUserBase and returns it with result code
 * 3. mGeoCountry, set in onActivityResult, both allows saving and supplies the country sent to the
 * server.
 */
package cn.lorvedex.ui.activity.book;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.book.CheckinUserBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.db.GeoCountry;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.GeoCountryListActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import retrofit2.Response;

public class EditOccupancyPeopleInfoActivity extends BaseActivity implements
        TextWatcher,
        View.OnClickListener{

    /**
     * Comes from the intent extra "CheckinUserBase", and init uses it at once, so the activity
     * depends on that extra being present.
     */
    public CheckinUserBase mCheckinUserBase;
    @BindView(R.id.ed_phone)
    EditText vEdPhone;
    @BindView(R.id.tv_cuntry)
    TextView vTvCuntry;
    @BindView(R.id.ed_name)
    EditText vEdName;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * 1 while rb_1 is checked and 2 otherwise; the radio group listener keeps it in step, and it
     * is sent as the document type.
     */
    int identityCardType=1;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;
    @BindView(R.id.tv_country_code)
    TextView vTvCountryCode;
    @BindView(R.id.tv_save)
    TextView vTvSave;
    @BindView(R.id.ed_id_card)
    EditText vEdIdCard;

    /**
     * Stays null until a country is picked, and while null, initButton keeps saving inactive.
     */
    private GeoCountry mGeoCountry;
    LoadDialogView mLoadDialogView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_occupancy_people_info);
        init();
    }

    private void init() {
        ButterKnife.bind(this);

        mCheckinUserBase= (CheckinUserBase) getIntent().getSerializableExtra("CheckinUserBase");

        mLoadDialogView=new LoadDialogView(this);

        vTvCuntry.setOnClickListener(this);
        vEdName.addTextChangedListener(this);
        vEdIdCard.addTextChangedListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                if (R.id.rb_1 == checkedId)
                {
                    identityCardType = 1;
                }
                else
                    {
                    identityCardType = 2;
                }
            }
        });

        vEdPhone.setText(mCheckinUserBase.getTelephone());//手机号码

        vTvCuntry.setText(mCheckinUserBase.getCountry());//国家

        // Any stored type other than 1 checks rb_2. Checking a button fires the radio listener, so
        // identityCardType matches the stored type from here on.
        if (mCheckinUserBase.getIdentityCardType()==1){
            rb_1.setChecked(true);
        }else rb_2.setChecked(true);

        vEdName.setText(mCheckinUserBase.getName());//姓名

        if (mCheckinUserBase.getIdentificationNumber()!=null){
            vTvCountryCode.setText(mCheckinUserBase.getTelephoneCountryPrefix());//手机前缀
        }

        vEdIdCard.setText(mCheckinUserBase.getIdentificationNumber());//证件号

        // Saving starts inactive, and only initButton attaches the click listener.
        vTvSave.setOnClickListener(null);
        // Clear the prefilled ID number on the first delete key press
        vEdIdCard.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // When the field still equals the stored number, the first delete press empties it
                // entirely, so a stored number is typed again in full rather than edited.
                // Returning false still passes the key on to the field.
                if (keyCode == KeyEvent.KEYCODE_DEL&&vEdIdCard.getText().toString().equals(mCheckinUserBase.getIdentificationNumber())) {
                    vEdIdCard.setText("");
                }

                return false;
            }
        });

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                mLoadDialogView.ShowLoadDialogView();
                // The "+" shown before the prefix is stripped, so a label of "+44" is sent as
                // "44".
                String countryCode=vTvCountryCode.getText().toString().replace("+","");
                // While the field still holds the stored number, an empty string is sent in its
                // place; any other text is sent as typed.
                if(vEdIdCard.getText().toString().equals(mCheckinUserBase.getIdentificationNumber())){
                    addCall(ApiClient.getService().editCheckinUser(
                            mCheckinUserBase.getId(),
                            vEdName.getText().toString(),
                            mGeoCountry.getCountryCode(),
                            "",
                            identityCardType,
                            vEdPhone.getText().toString(),
                            countryCode)).enqueue(mSetCheckinUser);
                }else {
                    addCall(ApiClient.getService().editCheckinUser(
                            mCheckinUserBase.getId(),
                            vEdName.getText().toString(),
                            mGeoCountry.getCountryCode(),
                            vEdIdCard.getText().toString(),
                            identityCardType,
                            vEdPhone.getText().toString(),
                            countryCode)).enqueue(mSetCheckinUser);
                }
                break;
            case R.id.ib_break:
                // Hides the keyboard for this window before leaving.
                InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.tv_cuntry:
                // Request code 999 is sent, but onActivityResult tests resultCode against 999, so
                // the picker has to finish with result code 999 for the choice to be applied.
                Intent intent = new Intent(EditOccupancyPeopleInfoActivity.this, GeoCountryListActivity.class);
                intent.putExtra("Actitity","BasicInfoCompleteDataActivity");
                startActivityForResult(intent, 999);
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit of the name or ID number checks again whether saving may be enabled.
        initButton();
}

    /**
     * Checks the country, then the name, then the ID number. The first one missing greys the
     * button with color T3 and detaches its listener. Only when all three pass does it turn T1 and
     * become clickable.
     */
    private void initButton(){
            if (mGeoCountry == null) {
                vTvSave.setTextColor(getResources().getColor(R.color.T3));
                vTvSave.setOnClickListener(null);
                return;
            }

            if (vEdName.getText().toString().equals("")) {
                vTvSave.setTextColor(getResources().getColor(R.color.T3));
                vTvSave.setOnClickListener(null);
                return;
            }

            //证件号码
            if (vEdIdCard.getText().toString().equals("")) {
                vTvSave.setTextColor(getResources().getColor(R.color.T3));
                vTvSave.setOnClickListener(null);
                return;
            }

        vTvSave.setTextColor(getResources().getColor(R.color.T1));
        vTvSave.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Builds a fresh GeoCountry from the extras "name", "code", "mobilPrefix" and "id" (0 when
        // absent). The prefix is shown with a leading "+", which the save handler strips again.
        if (resultCode == 999) {
            String cuntryName = data.getStringExtra("name");
            String countryCode = data.getStringExtra("code");
            String mobilPrefix = data.getStringExtra("mobilPrefix");
            String continent = data.getStringExtra("continent");
            int geoCountryId = data.getIntExtra("id", 0);

            mGeoCountry = new GeoCountry();
            mGeoCountry.setCountryCode(countryCode);
            mGeoCountry.setCountryName(cuntryName);
            mGeoCountry.setMobilPrefix(mobilPrefix);
            mGeoCountry.setId(geoCountryId);

            vTvCuntry.setText(cuntryName);
            vTvCountryCode.setText("+" + mobilPrefix);
            initButton();
        }
    }

    /**
     * On success the returned Integer is not read. The edited values are written into the object
     * that was passed in, so the caller receives the updated guest under "CheckinUserBase" with
     * result code 3. On failure only the loading dialog is dismissed, and the form stays open for
     * another try.
     */
    private ApiCallback<BaseResponse<Integer>> mSetCheckinUser=new ApiCallback<BaseResponse<Integer>>(this) {
        @Override
        public void onSuccess(BaseResponse<Integer> mResult) {
            mLoadDialogView.DismissLoadDialogView();
            Intent intent=new Intent();
            intent.putExtra("code","ok");
            mCheckinUserBase.setCountry(mGeoCountry.getCountryName());
            mCheckinUserBase.setCountryCode(mGeoCountry.getCountryCode());
            mCheckinUserBase.setIdentificationNumber(vEdIdCard.getText().toString());
            mCheckinUserBase.setName(vEdName.getText().toString());
            mCheckinUserBase.setTelephone(vEdPhone.getText().toString());
            mCheckinUserBase.setIdentityCardType(identityCardType);
            intent.putExtra("CheckinUserBase",mCheckinUserBase);
            setResult(3, intent);
            finish();
        }

        @Override
        public void onFailure(Response<BaseResponse<Integer>> call, Throwable tr) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };
}
