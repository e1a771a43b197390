/*
 * Shows a list of purchased services, one row per item. Each row gives the service name with its
 * unit price, unit and quantity, and the total fee for that item. The adapter reads the list
 * passed to its constructor, so the row count follows that list's size.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.hotel.MerchantService;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<MerchantService> datas;
    Context mContext;

    public ServiceAdapter(List<MerchantService> list, Context context) {
        datas = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The name line reads like Room(20/night x 3). The fee is the unit price as a double times
        // the quantity, so 12.5 x 2 shows as 25.0 after the price symbol.
        MerchantService service=datas.get(position);
        ((ViewHolder) holder).tv_service.setText(service.getServiceName()+"("+service.getUnitPrice()+"/"+service.getUnitName()+" x "+service.getPurchasingQuantity()+")");
        ((ViewHolder) holder).tv_service_item_fee.setText(mContext.getResources().getString(R.string.price_symbol)+service.getUnitPrice().doubleValue()*service.getPurchasingQuantity());
        ((ViewHolder) holder).index=position;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        int index;

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
        @BindView(R.id.rela_all)
        View rela_all;
        @BindView(R.id.tv_service)
        TextView tv_service;
        @BindView(R.id.tv_service_item_fee)
        TextView tv_service_item_fee;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder, when the row view is created, not on each bind.
            rela_all.setOnClickListener(click);
        }
    }
}
