/*
 * Shows a list of notice messages in a RecyclerView, one row per message with its title, creation
 * time and body. onBindViewHolder reads the time text as Shanghai time and rewrites it in the
 * device's default time zone, then stores the row position in the holder. A tap on a row reads
 * that stored position back. For messages with reference type 5, the tap opens the order detail
 * screen with a merchant flag and, when present, an order id. The adapter's own onClick is empty,
 * so taps are handled only by each holder's listener.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.comments.NoticeMessages;
import cn.lorvedex.ui.activity.order.OrderDetailActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 系统通知适配器
 */

public class SystemNotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Held by reference. The holder's click listener reads it by the stored index at tap time, so
     * it must still match the list that was bound.
     */
    private List<NoticeMessages> list;
    Context mContext;


    /**
     * @param list 通知消息列表
     */
    public SystemNotificationListAdapter(List<NoticeMessages> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemNotificationListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_notification_ly, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        NoticeMessages noticeMessages = list.get(position);

        vh.tv_title.setText(noticeMessages.getTitle());

        String time = noticeMessages.getCreatedAt();
        // The stored creation time uses pattern yyyy-MM-dd HH:mm:ss in Shanghai time (UTC+8). On a
        // device set to UTC, a stored 12:00:00 is shown as 04:00:00.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format1.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date date = null;
        try {
            date = format1.parse(time);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //设置时区
            TimeZone tz = TimeZone.getDefault();
            // Rebuilding the zone from its id gives the device default zone, so the output keeps
            // the input pattern and only shifts the clock.
            format.setTimeZone(TimeZone.getTimeZone(tz.getID()));
            time = format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        vh.tv_time.setText(time);
        vh.tv_content.setText(noticeMessages.getBody());

        // The click listener uses this position to find its message. Binding a recycled holder
        // overwrites it with the new row's position.
        vh.index = position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onClick(View view) {

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.ll_all)
        LinearLayout ll_all;

        int index;

        public View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only messages with reference type 5 open a screen; a tap on any other message
                // does nothing.
                if (list.get(index).getReferencType() == 5) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    if (list.get(index).isForMerchant()) {
                        intent.putExtra("isMerchant", 1);
                    } else {
                        intent.putExtra("isMerchant", 0);
                    }
                    // The orderId extra is added only when the action param is non-empty. The
                    // param must be a decimal integer, or parseInt throws NumberFormatException.
                    if (!TextUtils.isEmpty(list.get(index).getActionParam())) {
                        intent.putExtra("orderId", Integer.parseInt(list.get(index).getActionParam()));
                    }
                    mContext.startActivity(intent);
                }
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder and reads index at tap time, so it follows
            // whichever row the holder currently shows.
            ll_all.setOnClickListener(click);
        }


    }

}
