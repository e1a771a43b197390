/*
 * Lists the merchant services handed in through the launching Intent and returns the user's choice
 * to whoever listens on EventBus. onCreate sets the layout before init, because init binds views
 * from it and then wires the RecyclerView with a vertical linear layout and the adapter. Clicks go
 * through onClick: back just leaves, while confirm first posts a ChargeableServicesEvent built
 * from the adapter and then leaves.
 */
package cn.lorvedex.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.hotel.MerchantService;
import cn.lorvedex.event.ChargeableServicesEvent;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.ExtraServicesAndCostsAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExtraServicesAndCostsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;

    private LinearLayoutManager layoutManager;
    private ExtraServicesAndCostsAdapter mExtraServicesAndCostsAdapter;
    List<MerchantService> chargeableServicesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_services_and_costs);
        init();
    }


    private void init() {
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);

        mRecyclerView.setNestedScrollingEnabled(false);

        // This is an unchecked cast of the Serializable extra under "ChargeableServices"; with no
        // such extra the adapter receives null.
        chargeableServicesList = (List<MerchantService>) getIntent().getSerializableExtra("ChargeableServices");
        mExtraServicesAndCostsAdapter = new ExtraServicesAndCostsAdapter(chargeableServicesList, this);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mExtraServicesAndCostsAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                onBackPressed();
                break;

            case R.id.rela_confirm:
                // The event holds the adapter's list field and the result of
                // getChargeableServices(), both read at click time.
                EventBus.getDefault().post(new ChargeableServicesEvent(mExtraServicesAndCostsAdapter.list,mExtraServicesAndCostsAdapter.getChargeableServices()));
                onBackPressed();
                break;
        }
    }
}
