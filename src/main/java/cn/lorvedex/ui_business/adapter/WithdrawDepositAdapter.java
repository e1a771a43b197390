/*
 * Shows WithdrawDepositBean withdrawal records as RecyclerView rows built from
 * item_withdraw_deposit_ly, and opens WithdrawDepositDetailsActivity with the whole bean when a
 * row is tapped. Binding writes a title from the bank name and card number, the amount, a status
 * line whose text and colour depend on status, and the apply time shortened to minutes. The bound
 * position is kept in index so the click listener can fetch the bean from the shared list.
 */
package cn.lorvedex.ui_business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.statistics.WithdrawDepositBean;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.DateUtil;
import cn.lorvedex.ui_business.activity.WithdrawDepositDetailsActivity;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

public class WithdrawDepositAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<WithdrawDepositBean> list;
    Context mContext;
    public WithdrawDepositAdapter(List<WithdrawDepositBean> list, Context context) {
        this.list = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_withdraw_deposit_ly, parent, false));
    }

    /**
     * Suppresses the lint check on format arguments for the statistics_txt8 String.format call
     * below.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WithdrawDepositBean bean = list.get(position);
        viewHolder.index = position;
        // The title is the withdraw_deposit string, a dash, then the bank name followed by the
        // card number in brackets.
        viewHolder.tv_name.setText(mContext.getResources().getString(R.string.withdraw_deposit) + " - " + bean.getBankName() + "(" + bean.getBankCardNum() + ")");
        // Appending an empty string turns the amount into text, so setText receives a CharSequence
        // rather than a value it would treat as a resource id.
        viewHolder.tv_money.setText(bean.getMoney()+"");

        try {
            Calendar c = null;
            c = DateUtil.parseCalendar(bean.getApplyTime(), "yyyy-MM-dd HH:mm:ss");
            DateUtil.formatDaysLater(c, 3, mContext);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Status 1 shows the arrival month and day inside the statistics_txt8 text in T5. Statuses
        // 2 and 3 show the bean's own status description in T3. Any other status leaves tv_status
        // untouched.
        switch (bean.getStatus()){
            case 1:  viewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.T5));
                try {
                    Calendar c = null;
                    c = DateUtil.parseCalendar(bean.getArriveTime(), "yyyy-MM-dd HH:mm:ss");
                    Calendar cl = Calendar.getInstance();
                    cl.setTime(c.getTime());
                    // Calendar.MONTH is zero-based, so 1 is added. An arrival in March passes
                    // month 3 and its day of month to formatMonthDay.
                    viewHolder.tv_status.setText(String.format(mContext.getResources().getString(R.string.statistics_txt8), DateFormatUtils.formatMonthDay(cl.get(Calendar.MONTH)+1, cl.get(Calendar.DAY_OF_MONTH), mContext)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
            case 2: viewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.T3));
                viewHolder.tv_status.setText(bean.getStatusDesc());
                break;
            default:
                break;
        }
        try {

            // Parses applyTime as yyyy-MM-dd HH:mm:ss and shows it without seconds. On a parse
            // failure the stack trace is printed and tv_time keeps its previous text.
            viewHolder.tv_time.setText(DateUtil.format(DateUtil.parseCalendar(bean.getApplyTime(),"yyyy-MM-dd HH:mm:ss").getTime(),
                    "yyyy-MM-dd HH:mm"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        int index;
        @BindView(R.id.ll_item) View ll_item;
        @BindView(R.id.tv_name) TextView tv_name;
        @BindView(R.id.tv_money) TextView tv_money;
        @BindView(R.id.tv_time) TextView tv_time;
        @BindView(R.id.tv_status) TextView tv_status;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ll_item.setOnClickListener(click);
        }

        /**
         * index is read at tap time, so the bean opened is the one last bound to this holder. The
         * bean goes into the intent as an extra under the key DATA.
         */
        public View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawDepositBean bean = list.get(index);
                Intent intent = new Intent(mContext, WithdrawDepositDetailsActivity.class);
                intent.putExtra("DATA", bean);
                mContext.startActivity(intent);
            }
        };

    }
}
