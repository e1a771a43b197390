/*
 * Screen where the user picks a property kind (hotel or backlog housing) and a cooperation mode in
 * two radio groups; the next-step button stays disabled until both are chosen. Both groups share
 * one onCheckedChanged, which records each pick as 1 to 3 in housing_type or cooperation_type and
 * enables the button once neither is 0. Tapping next step shows the load dialog and maps the pair
 * to housingType: hotel picks give 1 to 3 and backlog picks give 4 to 6.
 */
package cn.lorvedex.ui_business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

/**
 * 酒店 积壓房源 选择提示
 */

public class HousingSelectActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.tv_about)
    View tv_about;
    @BindView(R.id.ib_break)
    ImageButton ib_break;//返回
    @BindView(R.id.rg_housing_type)
    RadioGroup rg_housing_type;//房型种类
    @BindView(R.id.rg_cooperation_type)
    RadioGroup rg_cooperation_type;//合作方式

    /**
     * Read from the HOUSING_STATE extra; the value is -1 when the extra is absent.
     */
    private int state;
    private int housing_type = 0;  // 0 为未选择 1 为酒店 2 为积压房
    private int cooperation_type = 0;  // 0 为未选择 1 为自主管理 2 为工頭代管 3 为与平台合作

    LoadDialogView mLoadDialogView;
    private int housingType;//合作类型 1：酒店自主管理 2:酒店房残房包销 ，3: 酒店与平台共同管理
                            // (以上给酒店用) 4：房东与积压房合作 5：房东与工长包销合作  6：房东与平台共同管理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_housing_information_01);
        ButterKnife.bind(this);
        // initdate runs before init, so state is set before any listener is attached.
        initdate();
        init();
    }

    private void initdate() {
        state = getIntent().getIntExtra("HOUSING_STATE",-1);
    }

    private void init() {
        mLoadDialogView = new LoadDialogView(this);


        // Both groups report to the same handler, which tells them apart only by the checked
        // button id, not by the group.
        rg_housing_type.setOnCheckedChangeListener(this);
        rg_cooperation_type.setOnCheckedChangeListener(this);

        //介绍入口，点击暂无操作
        tv_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //下一步
        btn_next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadDialogView.ShowLoadDialogView();
                // If either choice is still 0, no case matches and housingType keeps its previous
                // value.
                if (housing_type == 1){
                    // Hotel picks map straight across: cooperation_type 3 gives housingType 3.
                    switch (cooperation_type){
                        case 1:
                            housingType = 1;
                            break;
                        case 2:
                            housingType = 2;
                            break;
                        case 3:
                            housingType = 3;
                            break;
                    }
                }else  if (housing_type == 2){
                    // Backlog housing shifts the same three modes up by 3: cooperation_type 2
                    // gives housingType 5.
                    switch (cooperation_type){
                        case 1:
                            housingType = 4;
                            break;
                        case 2:
                            housingType = 5;
                            break;
                        case 3:
                            housingType = 6;
                            break;
                    }
                }


            }
        });
        //返回
        ib_break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts disabled; only onCheckedChanged enables it again.
        btn_next_step.setEnabled(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int i) {
        // Button ids from either group land in the same switch, and an unknown id changes neither
        // value.
        switch (i){

            case R.id.rb_hotel://酒店
                housing_type = 1;
                break;
            case R.id.rb_houses://积压房
                housing_type = 2;
                break;
            case R.id.rb_self_management://自主管理
                cooperation_type = 1;
                break;
            case R.id.rb_self_support://工頭代管
                cooperation_type = 2;
                break;
            case R.id.rb_pool://与平台合作
                cooperation_type = 3;
                break;
        }
        // Runs after every pick, so the background and enabled state are set again each time both
        // choices are non-zero.
        if (housing_type != 0 && cooperation_type != 0){
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_next_step.setEnabled(true);
        }
    }
}
