/*
 * Shows check-in protocol rows, each with a name and a switch set from the bean's required status.
 * Every user toggle is reported to a FacilitiesSwitchListener with the row position and the new
 * state. The adapter never writes the state back to the beans, so a rebind shows isRequireStatus
 * as it stands in the list.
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
import cn.lorvedex.bean.housing.CheckinProtocolBean;
import cn.lorvedex.ui_business.Interface.FacilitiesSwitchListener;

import java.util.List;

public class CheckinProtocolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CheckinProtocolBean> list;
    Context mContext;
    private FacilitiesSwitchListener mlistene;

    public CheckinProtocolAdapter(List<CheckinProtocolBean> list, Context context, FacilitiesSwitchListener listener) {
        this.list = list;
        mContext = context;
        mlistene = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_facilities_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewholder = (ViewHolder) holder;
        CheckinProtocolBean bean = list.get(position);
        viewholder.tv_name.setText(bean.getProtocolName());
        // The row's explanation text is always hidden here.
        viewholder.tv_explain.setVisibility(View.GONE);
        // Removing the listener before setChecked stops a recycled row's old listener from
        // reporting the bound state as a user toggle for another position.
        viewholder.st.setOnCheckedChangeListener(null);
        viewholder.st.setChecked(bean.isRequireStatus());
        viewholder.st.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is the one bound. A listener must be passed in, as it is called
                // without a null check.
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
        TextView tv_name;
        @BindView(R.id.tv_explain)
        TextView tv_explain;
        @BindView(R.id.st)
        Switch st;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
