/*
 * Form for adding a check-in person: name, country, identity document type and number, and phone.
 * The country comes back from GeoCountryListActivity through onActivityResult. Text changes and a
 * country pick both call initButton, which makes save clickable only once a country, name and id
 * number are all set. Saving sends addCheckinUser; on success it returns the entered data plus the
 * server-assigned id to the caller with result code 2 and finishes.
 */
package cn.lorvedex.ui.activity.book;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.book.CheckinUserBase;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.db.GeoCountry;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.GeoCountryListActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import retrofit2.Response;

public class AddOccupancyPeopleInfoActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    @BindView(R.id.ed_phone)
    EditText vEdPhone;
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
    @BindView(R.id.tv_country_code)
    TextView vTvCountryCode;
    @BindView(R.id.tv_save)
    TextView vTvSave;
    @BindView(R.id.ed_id_card)
    EditText vEdIdCard;
    LoadDialogView mLoadDialogView;
    /**
     * Null until a country is picked; initButton relies on that to keep saving disabled, and the
     * save path reads its country code.
     */
    private GeoCountry mGeoCountry;
    /**
     * Set from the radio group: rb_1 gives 1 and any other checked button gives 2; starts at 1.
     */
    int identityCardType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_occupancy_people_info);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        mLoadDialogView = new LoadDialogView(this);
        vTvCuntry.setOnClickListener(this);
        // Only name and id number are watched, so phone edits never change the save button's
        // state.
        vEdName.addTextChangedListener(this);
        vEdIdCard.addTextChangedListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Switching type changes only the hint and the value that is sent; it does not
                // call initButton again.
                if (R.id.rb_1 == checkedId) {
                    identityCardType = 1;
                    vEdIdCard.setHint(getResources().getString(R.string.id_card_txt1));
                } else {
                    identityCardType = 2;
                    vEdIdCard.setHint(getResources().getString(R.string.id_card_txt2));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                onBackPressed();
                break;
            case R.id.tv_save:
                mLoadDialogView.ShowLoadDialogView();
                // Strips the plus sign shown before the prefix, so "+44" is sent as "44".
                String mobilPrefix = vTvCountryCode.getText().toString().replace("+", "");
                // Reachable only while initButton has set the listener, so mGeoCountry is non-null
                // here; the request carries the picked country's code, not the name that is
                // displayed.
                addCall(ApiClient.getService().addCheckinUser(vEdName.getText().toString(), mGeoCountry.getCountryCode(), vEdIdCard.getText().toString(), identityCardType, vEdPhone.getText().toString(), mobilPrefix)).enqueue(mSetCheckinUser);
                break;
            case R.id.tv_cuntry:

                Intent intent = new Intent(this, GeoCountryListActivity.class);
                intent.putExtra("Actitity", "BasicInfoCompleteDataActivity");
                // The picker is expected to answer with result code 999, which is what
                // onActivityResult compares; the request code is never checked.
                startActivityForResult(intent, 999);

                break;
        }
    }

    /**
     * Handles the addCheckinUser reply, taking res.getResult() as the new person's id.
     */
    private ApiCallback<BaseResponse<Integer>> mSetCheckinUser = new ApiCallback<BaseResponse<Integer>>(this) {

        @Override
        public void onSuccess(BaseResponse<Integer> res) {

            mLoadDialogView.DismissLoadDialogView();

            Intent intent = new Intent();
            intent.putExtra("code", "ok");
            // Built from the form fields rather than from server data, so the caller receives
            // exactly what was sent plus the new id.
            CheckinUserBase checkinUserBase = new CheckinUserBase();
            checkinUserBase.setId(res.getResult());
            checkinUserBase.setCountry(vTvCuntry.getText().toString());
            checkinUserBase.setCountryCode(mGeoCountry.getCountryCode());
            checkinUserBase.setIdentificationNumber(vEdIdCard.getText().toString());
            checkinUserBase.setName(vEdName.getText().toString());
            checkinUserBase.setTelephone(vEdPhone.getText().toString());
            checkinUserBase.setIdentityCardType(identityCardType);
            intent.putExtra("CheckinUserBase", checkinUserBase);
            // Result code 2 with extra code=ok marks success for the caller; on failure only the
            // dialog closes and the form stays open.
            setResult(2, intent);
            finish();
        }

        @Override
        public void onFailure(Response<BaseResponse<Integer>> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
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

    /**
     * Checks the country, then the name, then the id number; the first one missing greys the
     * button (T3) and removes its listener so taps do nothing. With all three set, it turns T1 and
     * clickable. Text made only of spaces counts as filled.
     */
    private void initButton() {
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
        // Rebuilds a GeoCountry from the extras, with id defaulting to 0 when absent, shows the
        // name and "+" plus the prefix (prefix 44 shows as +44), then checks the button again
        // because a country is now set.
        if (resultCode == 999) {
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            String mobilPrefix = data.getStringExtra("mobilPrefix");
            data.getStringExtra("continent");
            int id = data.getIntExtra("id", 0);
            mGeoCountry = new GeoCountry();
            mGeoCountry.setCountryCode(code);
            mGeoCountry.setCountryName(name);
            mGeoCountry.setMobilPrefix(mobilPrefix);
            mGeoCountry.setId(id);
            vTvCuntry.setText(name);
            vTvCountryCode.setText("+" + mobilPrefix);
            initButton();

        }
    }
}
