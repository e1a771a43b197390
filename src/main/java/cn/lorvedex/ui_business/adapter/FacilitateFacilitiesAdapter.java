/*
 * Lists facilities, each with a name, a description and an on/off switch, and reports every switch
 * change to a FacilitiesSwitchListener with the row's position. The beans' supply status is only
 * read here to set the switch. Changing the stored state is left to the listener.
 */
package cn.lorvedex.ui_business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.housing.FacilitiesBean;
import cn.lorvedex.ui_business.Interface.FacilitiesSwitchListener;

import java.util.List;

public class FacilitateFacilitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    private List<FacilitiesBean> list;
    private FacilitiesSwitchListener mlistene;

    public FacilitateFacilitiesAdapter(List<FacilitiesBean> list, Context mContext,FacilitiesSwitchListener mlistene) {
        this.list = list;
        this.mContext = mContext;
        this.mlistene=mlistene;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_facilities_list, parent, false);
        return new FacilitateFacilitiesAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        FacilitiesBean base = list.get(position);
        viewHolder.tv_name.setText(base.getFacilityName());
        // Unlike the defect list, this adapter keeps the explanation view visible and fills it
        // with the facility description.
        viewHolder.tv_explain.setText(base.getFacilityDesc());
        // The old listener is removed before setChecked. Otherwise, restoring a reused switch to
        // this bean's state would report a change for the row it showed before.
        viewHolder.st.setOnCheckedChangeListener(null);
        viewHolder.st.setChecked(base.isSupplyStatus());
        viewHolder.st.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is captured at bind time, so it stays correct only until the list
                // changes without a rebind.
                mlistene.changSwitch(position,isChecked);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;//名字
        @BindView(R.id.tv_explain)
        TextView tv_explain;//描述
        @BindView(R.id.st)
        Switch st;

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
