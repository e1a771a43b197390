/*
 * Shows a list of priced days, one row per CalendarDay in list order, each with a formatted
 * month-day followed by ":" and the price after the currency symbol. The list is kept as the same
 * object the caller passed in, so later changes to it show only after the usual RecyclerView
 * notify calls.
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
import cn.lorvedex.util.DateFormatUtils;

import com.henry.calendarview.HousingSimpleMonthAdapter;

import java.util.List;

/**
 * 自定义价格 预览模式：每个日子一格，显示日期和价格
 */
public class HolidayUserPricePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A read-only list of priced days; nothing here edits the prices.
     */
    private List<HousingSimpleMonthAdapter.CalendarDay> list;
    /**
     * Used to format the month-day text and to read the price symbol string.
     */
    Context mContext;

    public HolidayUserPricePreviewAdapter(Context mContext, List<HousingSimpleMonthAdapter.CalendarDay> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_holiday_price_preview, parent, false);
        return new HolidayUserPricePreviewAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // position indexes list directly, so it must stay below list.size().
        HousingSimpleMonthAdapter.CalendarDay day = list.get(position);
        // CalendarDay.month counts from 0, formatMonthDay from 1.
        holder1.tv_name.setText(DateFormatUtils.formatMonthDay(day.month + 1, day.day, mContext) + ":");
        // The price is joined to the symbol by string concatenation with no rounding or grouping;
        // e.g. a price of 268 shows the symbol followed by "268".
        holder1.tv_price.setText(mContext.getResources().getString(R.string.price_symbol) + day.price);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor, so they are set before
     * any onBindViewHolder call.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;//日期
        @BindView(R.id.tv_price)
        TextView tv_price;//价格

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
