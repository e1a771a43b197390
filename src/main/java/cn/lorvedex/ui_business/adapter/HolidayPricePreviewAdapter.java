/*
 * Shows holiday fees read-only, one row per HolidayBase, as the holiday name with a colon followed
 * by the price symbol and the fee. It sets no listeners and never changes the list.
 */
package cn.lorvedex.ui_business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.housing.HolidayBase;

import java.util.List;

/**
 * 假日定价 预览模式
 */
public class HolidayPricePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HolidayBase> list;
    Context mContext;

    /**
     * Takes the context first and the list second, the opposite order from HolidayPriceAdapter.
     */
    public HolidayPricePreviewAdapter(Context mContext, List<HolidayBase> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_holiday_price_preview, parent, false);
        return new HolidayPricePreviewAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        HolidayBase base = list.get(position);
        holder1.tv_name.setText(base.getHolidayName() + ":");
        // The fee is appended with Java's default number-to-string conversion, with no rounding or
        // formatting applied.
        holder1.tv_price.setText(mContext.getResources().getString(R.string.price_symbol) + base.getFee());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the list passed to the constructor itself.
     */
    public List<HolidayBase> getList() {
        return list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;//假日名字
        @BindView(R.id.tv_price)
        TextView tv_price;//价格

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
