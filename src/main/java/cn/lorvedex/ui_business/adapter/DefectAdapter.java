/*
 * Lists defect entries, each with a name and an on/off switch, and reports every switch change to
 * a FacilitiesSwitchListener along with the row's position. The adapter never writes the new state
 * into its beans itself. The listener receives the position and the checked value and decides what
 * to do with them.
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
import cn.lorvedex.bean.housing.DefectBean;
import cn.lorvedex.ui_business.Interface.FacilitiesSwitchListener;

import java.util.List;

public class DefectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    private List<DefectBean> list;
    private FacilitiesSwitchListener mlistene;

    public DefectAdapter(List<DefectBean> list, Context mContext,FacilitiesSwitchListener mlistene) {
        this.list = list;
        this.mContext = mContext;
        this.mlistene=mlistene;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_facilities_list, parent, false);
        return new DefectAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        DefectBean base = list.get(position);
        viewHolder.tv_name.setText(base.getDefectName());
        // The explanation view from the shared item layout is hidden for defects.
        viewHolder.tv_explain.setVisibility(View.GONE);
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
