/*
 * Lets the user set, for each weekday, the minimum number of nights a stay must last, and hands
 * the seven values to a listener. A pipe-separated string given to the constructor seeds the list
 * days and the seven text fields in init, which runs from onCreateView after the views are bound.
 * Pressing save reads every field back into days, replacing blank or non-positive entries with 1.
 * It then reports the list to the listener method chosen by type.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui_business.Interface.AddHousingListener;

import java.util.ArrayList;
import java.util.List;

//民宿按星期几设置最少入住天数
public class HousingLeastCheckToWeekfragment extends BaseFragment implements TextWatcher,View.OnClickListener {
    public static final int index=17;
    /**
     * Set by the constructor or, when absent, taken from the host activity in onCreateView;
     * onClick calls it with no null check, so one of the two must supply it.
     */
    private AddHousingListener mlistener;
    private int type;         //0 整个公寓 1 单个房间
    /**
     * Seven strings from the constructor argument, Sunday first, or null when that argument is
     * empty or has no pipe.
     */
    private String[] day;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.et_Sunday)
    EditText et_Sunday;
    @BindView(R.id.et_Monday)
    EditText et_Monday;
    @BindView(R.id.et_Tuesday)
    EditText et_Tuesday;
    @BindView(R.id.et_Wednesday)
    EditText et_Wednesday;
    @BindView(R.id.et_Thursday)
    EditText et_Thursday;
    @BindView(R.id.et_Friday)
    EditText et_Friday;
    @BindView(R.id.et_Saturday)
    EditText et_Saturday;
    @BindView(R.id.btn_save)
    Button btn_save;
    /**
     * Holds seven entries indexed Sunday (0) to Saturday (6); the same list instance is rewritten
     * and passed to the listener on every save.
     */
    private List<Integer>days;

    public HousingLeastCheckToWeekfragment(){

    }
    @SuppressLint("ValidFragment")
    public HousingLeastCheckToWeekfragment(AddHousingListener listener,int type,Object leastCheckToWeek) {
        this.mlistener=listener;
        this.type=type;
        // The cast requires the argument to be a String or null.
        String s= (String) leastCheckToWeek;
        // The pipe is escaped because split takes a regex in which a bare | means alternation; for
        // example "2|1|1|1|1|3|3" yields seven parts, with Sunday 2 and Friday and Saturday 3.
        if (!TextUtils.isEmpty(s)&&s.contains("|"))
            day=s.split("\\|");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_least_check_to_week, null);
        ButterKnife.bind(this,v);
        // Covers the no-argument constructor path, where no listener was passed in.
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        init();
        return v;
    }

    private void init() {
        // Starts every weekday at one night so that days is complete even when no stored value is
        // loaded.
        days=new ArrayList<>();
        days.add(1);
        days.add(1);
        days.add(1);
        days.add(1);
        days.add(1);
        days.add(1);
        days.add(1);
        //拦截点击，避免穿透到下层视图
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        btn_save.setOnClickListener(this);
        et_Sunday.addTextChangedListener(this);
        et_Monday.addTextChangedListener(this);
        et_Tuesday.addTextChangedListener(this);
        et_Wednesday.addTextChangedListener(this);
        et_Thursday.addTextChangedListener(this);
        et_Friday.addTextChangedListener(this);
        et_Saturday.addTextChangedListener(this);
        // A split with any count other than seven is ignored and the defaults stay; each part must
        // be a plain integer string, since Integer.parseInt throws otherwise.
        if (day!=null&&day.length==7){
            days.set(0,Integer.parseInt(day[0]));
            days.set(1,Integer.parseInt(day[1]));
            days.set(2,Integer.parseInt(day[2]));
            days.set(3,Integer.parseInt(day[3]));
            days.set(4,Integer.parseInt(day[4]));
            days.set(5,Integer.parseInt(day[5]));
            days.set(6,Integer.parseInt(day[6]));
            et_Sunday.setText(day[0]);
            et_Monday.setText(day[1]);
            et_Tuesday.setText(day[2]);
            et_Wednesday.setText(day[3]);
            et_Thursday.setText(day[4]);
            et_Friday.setText(day[5]);
            et_Saturday.setText(day[6]);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_save:
                String sunday=et_Sunday.getText().toString();
                String monday=et_Monday.getText().toString();
                String tuesday=et_Tuesday.getText().toString();
                String wednesday=et_Wednesday.getText().toString();
                String thursday=et_Thursday.getText().toString();
                String friday=et_Friday.getText().toString();
                String saturday=et_Saturday.getText().toString();
                // Blank or non-positive input is stored as 1, so "" and "0" both become 1 while
                // "5" stays 5; text that is not an integer makes parseInt throw.
                if (TextUtils.isEmpty(sunday)||Integer.parseInt(sunday)<=0)
                    days.set(0,1);
                else
                    days.set(0,Integer.parseInt(sunday));
                if (TextUtils.isEmpty(monday)||Integer.parseInt(monday)<=0)
                    days.set(1,1);
                else
                    days.set(1,Integer.parseInt(monday));
                if (TextUtils.isEmpty(tuesday)||Integer.parseInt(tuesday)<=0)
                    days.set(2,1);
                else
                    days.set(2,Integer.parseInt(tuesday));
                if (TextUtils.isEmpty(wednesday)||Integer.parseInt(wednesday)<=0)
                    days.set(3,1);
                else
                    days.set(3,Integer.parseInt(wednesday));
                if (TextUtils.isEmpty(thursday)||Integer.parseInt(thursday)<=0)
                    days.set(4,1);
                else
                    days.set(4,Integer.parseInt(thursday));
                if (TextUtils.isEmpty(friday)||Integer.parseInt(friday)<=0)
                    days.set(5,1);
                else
                    days.set(5,Integer.parseInt(friday));
                if (TextUtils.isEmpty(saturday)||Integer.parseInt(saturday)<=0)
                    days.set(6,1);
                else
                    days.set(6,Integer.parseInt(saturday));
                // Type 1 goes to the room-level save; 0 and any other value go to the
                // whole-property save.
                if (type!=1)
                    mlistener.saveLeastCheckToWeek(days);
                else
                    mlistener.saveRoomLeastCheckToWeek(days);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
