/*
 * Shows three facility lists (basic, additional and security) in one RecyclerView; the lists
 * arrive as Serializable Intent extras. onCreate sets the layout, and init then binds the views
 * and reads the extras. It replaces any absent list with an empty one and hands all three to a
 * single adapter behind a vertical linear layout. The only click handled is the back button.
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
import cn.lorvedex.bean.comments.Facility;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.FaciltiesAdapter;

import java.util.ArrayList;
import java.util.List;

public class FacilitiesActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;

    private LinearLayoutManager layoutManager;
    private FaciltiesAdapter mFaciltiesAdapter;

    List<Facility> BasicFacilities;
    List<Facility> AdditionalFacilities;
    List<Facility> SecurityFacilities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilities);
        init();
    }


    private void init() {
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);

        // Turns off nested scrolling, so the list does not take part in a parent's nested scroll.
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.setNestedScrollingEnabled(false);

        BasicFacilities = (List<Facility>) getIntent().getSerializableExtra("BasicFacilities");
        AdditionalFacilities = (List<Facility>) getIntent().getSerializableExtra("AdditionalFacilities");
        SecurityFacilities = (List<Facility>) getIntent().getSerializableExtra("SecurityFacilities");
        // Each missing extra becomes an empty list, so the adapter never receives null; with no
        // extras at all it gets three empty lists.
        if (BasicFacilities == null) BasicFacilities = new ArrayList<Facility>();
        if (AdditionalFacilities == null) AdditionalFacilities = new ArrayList<Facility>();
        if (SecurityFacilities == null) SecurityFacilities = new ArrayList<Facility>();

        mFaciltiesAdapter = new FaciltiesAdapter(BasicFacilities, AdditionalFacilities, SecurityFacilities, this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mFaciltiesAdapter);
    }


    @Override
    public void onClick(View v) {
        // Only ib_break is handled; any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.ib_break:
                onBackPressed();
                break;
        }
    }
}
