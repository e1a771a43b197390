/*
 * Binds chargeable-service rows in a RecyclerView. Each bind writes the service name, description,
 * unit and price, and attaches a new click listener that captures that row's position and bean.
 * The list and listener come from the constructor.
 */
package cn.lorvedex.ui_business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.housing.ChargeableServiceBean;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.fragment.AddPaidServicefragment;

import java.util.List;

/**
 * Lists the chargeable services. Tapping a row reports the add-paid-service step
 * (AddPaidServicefragment.index), the row position and its bean to the AddHousingListener.
 */
public class HousingAddPaidServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<ChargeableServiceBean> list;
    Context mContext;
    private AddHousingListener mlistener;
    private int index;

    /**
     * The list is held by reference. mlistener is invoked without a null check, so it must be
     * non-null by the time a row is tapped.
     */
    public HousingAddPaidServiceAdapter(int type, List<ChargeableServiceBean> list, Context context, AddHousingListener listener) {
        this.list = list;
        this.mContext = context;
        this.mlistener = listener;
        this.index = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so its root gets no layout params from the
        // RecyclerView at inflate time.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_paid_servicr, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        final ChargeableServiceBean bean = list.get(position);


        viewHolder.tv_name.setText(bean.getServiceName());
        viewHolder.tv_desc.setText(bean.getServiceDesc());
        // Example: unit name "night" shows "/night", and a unit price of 50 shows the price_symbol
        // text followed by "50".
        viewHolder.tv_unitPrice.setText("/" + bean.getUnitName());
        viewHolder.tv_price.setText(mContext.getResources().getString(R.string.price_symbol) + bean.getUnitPrice());
        // The listener is replaced on every bind, so a recycled row reports its current position
        // and bean. position is the value at bind time, captured as final.
        viewHolder.vLinearOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The step passed is the static AddPaidServicefragment.index, not this adapter's
                // index field.
                mlistener.nextAddPaidService(AddPaidServicefragment.index, position, bean);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onClick(View v) {
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_order)
        LinearLayout vLinearOrder;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_desc)
        TextView tv_desc;

        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.tv_unitPrice)
        TextView tv_unitPrice;


        public ViewHolder(View itemView) {
            super(itemView);
            // Bind must run here before any onBindViewHolder call, because that method writes
            // straight into these fields.
            ButterKnife.bind(this, itemView);

        }
    }
}
