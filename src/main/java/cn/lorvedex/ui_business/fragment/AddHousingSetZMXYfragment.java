/*
 * Loads a list of levels from the server and shows their names in two MutiProgress rows, mp_1 and
 * mp_2, each with a switch that shows or hides it. Tapping a node stores that level's id in myj_id
 * (mp_1) or sd_id (mp_2), and the next-step button hands both ids to the listener's saveZMXY. When
 * the list arrives, the rows are preselected either from ids passed earlier to setZMXY or from the
 * host activity's MerchantDataBean. setZMXY only affects this if it runs before the level
 * response, because the callback reads isModify once.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.ZMXYLevelBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.widget.MutiProgress;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class AddHousingSetZMXYfragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener{
    public static final int index = 10;
    private AddHousingListener mlistener;
    private int position;
    private int type;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.switch_1)
    Switch switch_1;
    @BindView(R.id.switch_2)
    Switch switch_2;
    @BindView(R.id.mp_1)
    MutiProgress mp_1;
    @BindView(R.id.mp_2)
    MutiProgress mp_2;
    private List<String> levelNames;
    private List<Integer> ids;
    private List<ZMXYLevelBean> levels;
    private LoadDialogView mloadDialogView;
    private int merchantId;
    /**
     * Id sent as the first argument of saveZMXY: -1 until a level is picked or restored by
     * setZMXY, and 0 after switch_1 is turned off.
     */
    private int myj_id = -1;
    /**
     * Id sent as the second argument of saveZMXY, with the same -1 and 0 rules tied to mp_2 and
     * switch_2.
     */
    private int sd_id = -1;
    private MerchantDataBean merchantDataBean;
    /**
     * Set only by setZMXY; the level callback then takes myj_id and sd_id as the preselection
     * instead of the activity's merchant data.
     */
    private boolean isModify = false;

    public AddHousingSetZMXYfragment() {
    }

    /**
     * The listener arrives through this constructor, so a copy rebuilt through the no-argument
     * constructor starts with a null mlistener and relies on the fallback in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public AddHousingSetZMXYfragment(AddHousingListener mlistener, int type) {
        this.mlistener = mlistener;
        this.type = type;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zmxy_set, null);
        ButterKnife.bind(this, view);
        // Falls back to the host activity as listener when none was passed in; if neither applies,
        // the next-step button does nothing.
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        init();
        // The rows are filled only when this asynchronous call succeeds, so until then levels is
        // null and no node has a title.
        addCall(ApiClient.getService().getZhimaCreditLevels()).enqueue(ZMXYlEVELBaseCallback);
        return view;
    }

    private void init() {
        // The host must be an AddHousingdetailsActivity, or these casts throw ClassCastException.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        merchantDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
        mloadDialogView = new LoadDialogView(getActivity());
        // An empty listener makes ll_all clickable, so taps on its background are consumed here
        // instead of passing to views behind it.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        switch_1.setOnCheckedChangeListener(this);
        switch_2.setOnCheckedChangeListener(this);

        btn_next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存并切换界面
                if (mlistener != null) {
                    // Sends whatever the ids hold at the moment of the tap, including -1 or 0 when
                    // a row was never picked or was switched off.
                    mlistener.saveZMXY(myj_id,sd_id);
                }
            }
        });


        mp_1.setOnClickListener(new MutiProgress.OnClickListener() {
            @Override
            public void onClick(int position, String text) {
                // The position indexes levels, the same list both rows were built from. The same
                // position therefore means the same level in mp_1 and mp_2.
                ZMXYLevelBean bean = levels.get(position);
                myj_id = bean.getId();
            }
        });
        mp_2.setOnClickListener(new MutiProgress.OnClickListener() {
            @Override
            public void onClick(int position, String text) {
                ZMXYLevelBean bean = levels.get(position);
                sd_id = bean.getId();
            }
        });

    }

    public void initdate(int position) {
        this.position = position;
    }

    /**
     * Takes "a,b" as two level ids: "3,7" sets isModify, myj_id 3 and sd_id 7, while "3" or
     * "3,7,9" leave all three unchanged.
     */
    public void setZMXY(Object o) {
        if(o.toString().contains(",")){
            String[] ss = o.toString().split(",");
            if(ss.length == 2){
                isModify = true;
                myj_id = Integer.parseInt(ss[0]);
                sd_id = Integer.parseInt(ss[1]);
            }
        }

    }

    /**
     * Turning a switch on only shows its row and leaves the id as it was, so after off then on the
     * id stays 0 until a node is tapped again.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_1:
                if(isChecked){
                    mp_1.setVisibility(View.VISIBLE);
                }else{
                    // INVISIBLE rather than GONE keeps the row's space in the layout while it is
                    // hidden.
                    mp_1.setVisibility(View.INVISIBLE);
                    // -1 clears the highlighted node, the same value used for "nothing selected"
                    // when the rows are built.
                    mp_1.setCurrNodeNO(-1);
                    myj_id = 0;
                }
                break;
            case R.id.switch_2:
                if(isChecked){
                    mp_2.setVisibility(View.VISIBLE);
                }else{
                    mp_2.setVisibility(View.INVISIBLE);
                    mp_2.setCurrNodeNO(-1);
                    sd_id = 0;
                }
                break;
        }
    }


    private ApiCallback<BaseResponse<List<ZMXYLevelBean>>> ZMXYlEVELBaseCallback = new ApiCallback<BaseResponse<List<ZMXYLevelBean>>>(this) {

        @Override
        public void onSuccess(BaseResponse<List<ZMXYLevelBean>> response) {
            Log.i("ZMXYfragment", "麻信用级别列表result : " + response);
            levels = response.getResult();
            if (levels != null && levels.size() > 0) {
                levelNames = new ArrayList<>();
                ids = new ArrayList<>();
                // ids is kept index-aligned with levels, so ids.indexOf turns a stored level id
                // back into a node position.
                for (ZMXYLevelBean bean : levels) {
                    levelNames.add(bean.getName());
                    ids.add(bean.getId());
                }
                mp_1.setNodesNum(levels.size());
                mp_1.setCurrNodeNO(-1);
                mp_1.setTitle(levelNames);
                mp_2.setNodesNum(levels.size());
                mp_2.setCurrNodeNO(-1);
                mp_2.setTitle(levelNames);
                // The switches are enabled only once there is at least one level to pick from; an
                // empty or null result disables both.
                switch_1.setEnabled(true);
                switch_2.setEnabled(true);
                // Example with ids [3, 5, 8]: myj_id 5 gives index 1, so switch_1 is checked and
                // node 1 is marked; myj_id 9 gives -1, so the switch is left alone and no node is
                // marked.
                if(isModify){
                    //设置为修改界面
                    if(ids.indexOf(myj_id)>=0){
                        // setChecked calls onCheckedChanged when the state changes, which makes
                        // the row visible before its node is set below.
                        switch_1.setChecked(true);
                    }
                    if(ids.indexOf(sd_id)>=0){
                        switch_2.setChecked(true);
                    }
                    mp_1.setCurrNodeNO(ids.indexOf(myj_id));
                    mp_2.setCurrNodeNO(ids.indexOf(sd_id));

                }else if(merchantDataBean!=null&&merchantDataBean.getBaseInfo()!=null){
                    //如果是编辑，或者已经填写过该怎么办
                    //先获取可否极速预定，
                    switch_2.setChecked(merchantDataBean.getBaseInfo().isAcceptQuickBooking());
                    if(ids.indexOf(merchantDataBean.getBaseInfo().getZhimaCreditDepositFree())>=0){
                        switch_1.setChecked(true);
                    }
                    if(ids.indexOf(merchantDataBean.getBaseInfo().getZhimaCreditQuickBooking())>=0){
                        switch_2.setChecked(true);
                    }
                    mp_1.setCurrNodeNO(ids.indexOf(merchantDataBean.getBaseInfo().getZhimaCreditDepositFree()));
                    mp_2.setCurrNodeNO(ids.indexOf(merchantDataBean.getBaseInfo().getZhimaCreditQuickBooking()));
                }



            } else {
                switch_1.setEnabled(false);
                switch_2.setEnabled(false);
            }
        }

        // On failure levels stays null, and the rows and switches are left as the layout set
        // them.
        @Override
        public void onFailure(Response<BaseResponse<List<ZMXYLevelBean>>> call, Throwable t) {

        }
    };

}
