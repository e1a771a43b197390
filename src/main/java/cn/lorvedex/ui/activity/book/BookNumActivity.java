/*
 * Lets the user set how many adults, children and babies a booking covers and whether a pet comes,
 * then returns the choice to the caller. The caller passes the starting counts, the pet flag,
 * whether pets are allowed and a guest cap as intent extras, and the counts appear in three
 * counter text views. The plus and minus handlers change one counter's text, then read all three
 * texts back into the count fields, so the fields always copy the text views. Confirm checks the
 * cap and finishes with result code 4 carrying the four values.
 */
package cn.lorvedex.ui.activity.book;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.ui.BaseActivity;

public class BookNumActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_adult)
    TextView vTvAdult;
    @BindView(R.id.tv_kid)
    TextView vTvKid;
    @BindView(R.id.tv_baby)
    TextView vTvBaby;
    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    @BindView(R.id.btn_confirm)
    TextView vTvConfirm;
    @BindView(R.id.tv_pet_txt)
    TextView vTvPetTxt;
    @BindView(R.id.switch_pet)
    Switch vSwitcPet;
    /**
     * The four selection fields are what confirm sends back; add and minus reload the counts from
     * the text views after every change.
     */
    int adultsNum;//成人数
    int childrenNum;//儿童数
    int babiesNum;//婴儿数
    boolean pet; //宠物
    /**
     * Guest cap from the caller; -1, the default when the extra is missing, turns the cap check
     * off.
     */
    int maxCustomers;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_num);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        Typeface typeFace = Typeface.createFromAsset(getAssets(),"fonts/DIN-Bold.otf");
        vTvAdult.setTypeface(typeFace);
        vTvKid.setTypeface(typeFace);
        vTvBaby.setTypeface(typeFace);

        // Defaults apply when an extra is missing: one adult, no children, no babies, no pet.
        adultsNum = getIntent().getIntExtra("adultsNum", 1);
        childrenNum = getIntent().getIntExtra("childrenNum", 0);
        babiesNum = getIntent().getIntExtra("babiesNum", 0);
        pet = getIntent().getBooleanExtra("pet", false);
        boolean acceptPet=getIntent().getBooleanExtra("acceptPet", false);
        maxCustomers=getIntent().getIntExtra("maxCustomers", -1);
        // An incoming 0 adults becomes 1 so the screen opens with an adult selected; a negative
        // value is kept as is.
        if (adultsNum==0){
            adultsNum=1;
        }
        vTvAdult.setText(adultsNum+"");
        vTvKid.setText(childrenNum+"");
        vTvBaby.setText(babiesNum+"");
        // When pets are not accepted the switch is hidden and a text is shown instead, but the
        // switch is still set from pet below and pet is still returned on confirm.
        if (acceptPet){
            vTvPetTxt.setVisibility(View.GONE);
            vSwitcPet.setVisibility(View.VISIBLE);
        }else {
            vTvPetTxt.setVisibility(View.VISIBLE);
            vSwitcPet.setVisibility(View.GONE);
        }

        if (pet){
            vSwitcPet.setChecked(true);
        }else {
            vSwitcPet.setChecked(false);
        }

        // Keeps pet in step with the switch so confirm returns the latest state.
        vSwitcPet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pet=isChecked;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back button: hides the soft keyboard for this window before leaving.
            case R.id.ib_break:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.rela_confirm:
                // Only adults and children count toward the cap, and babies are left out. Example:
                // cap 4, 3 adults and 2 children gives 5 > 4, so a toast shows the cap and the
                // screen stays open.
                if (maxCustomers!=-1&&maxCustomers<adultsNum+childrenNum){
                    Toast.makeText(this,getString(R.string.room_txt)+maxCustomers+getString(R.string.people_1),Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("adultsNum",adultsNum);
                intent.putExtra("childrenNum", childrenNum);
                intent.putExtra("babiesNum", babiesNum);
                intent.putExtra("pet",pet);
                // The caller must test for result code 4 to read these four extras.
                setResult(4, intent);
                finish();
                break;
            case R.id.ib_adult_add:
                add(vTvAdult);
                break;
            case R.id.ib_adult_minus:
                minus(vTvAdult);
                break;
            case R.id.ib_kid_add:
                add(vTvKid);
                break;
            // Children's minus button, under the id ib_kid_adult.
            case R.id.ib_kid_adult:
                minus(vTvKid);
                break;
            case R.id.ib_baby_add:
                add(vTvBaby);
                break;
            case R.id.ib_baby_minus:
                minus(vTvBaby);
                break;
        }
    }

    /**
     * Lowers the counter by one but not below zero, then reloads all counts from the texts and
     * sets the confirm button's look and listener. In this class the confirm listener is attached
     * only here and in add.
     */
    private void minus(TextView iv) {
        int j = Integer.parseInt(iv.getText().toString());
        if (j != 0) {
            j--;
            iv.setText(j + "");
        }
        adultsNum=Integer.parseInt(vTvAdult.getText().toString());
        childrenNum=Integer.parseInt(vTvKid.getText().toString());
        babiesNum=Integer.parseInt(vTvBaby.getText().toString());
        // Zero adults greys out confirm and removes its listener, so a booking cannot be confirmed
        // without an adult.
        if (adultsNum>0) {
            vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
            vTvConfirm.setTextColor(getResources().getColor(R.color.T1));
            vRelaConfirm.setOnClickListener(this);
        } else {
            vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
            vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
            vRelaConfirm.setOnClickListener(null);
        }
    }

    /**
     * Raises the counter by one with no upper limit, because the guest cap is only checked on
     * confirm. The count reload and confirm state follow the same rule as in minus.
     */
    private void add(TextView iv) {
        int j = Integer.parseInt(iv.getText().toString());
        j++;
        iv.setText(j + "");
        adultsNum=Integer.parseInt(vTvAdult.getText().toString());
        childrenNum=Integer.parseInt(vTvKid.getText().toString());
        babiesNum=Integer.parseInt(vTvBaby.getText().toString());
        if (adultsNum>0) {
            vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
            vTvConfirm.setTextColor(getResources().getColor(R.color.T1));
            vRelaConfirm.setOnClickListener(this);
        } else {
            vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
            vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
            vRelaConfirm.setOnClickListener(null);
        }
    }
}
