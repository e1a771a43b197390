/*
 * Shows StatisticsItemBean records as RecyclerView rows built from item_statistics_ly, and opens
 * StatisticsDetailActivity when a row is tapped. onBindViewHolder fills each row from the bean at
 * its position: the avatar, user name, status text and colour, signed amount, merchant name and a
 * shortened update time. The holder stores the bound position in index. Its click listener reads
 * index back to fetch the same bean from the list the adapter shares with its caller.
 */
package cn.lorvedex.ui_business.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.housing.StatisticsItemBean;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui_business.activity.StatisticsDetailActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class StatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as passed in, not copied. getItemCount, onBindViewHolder and the row click listener all
     * index into this same list.
     */
    private List<StatisticsItemBean> list;
    Context mContext;

    public StatisticsAdapter(List<StatisticsItemBean> list, Context context) {
        this.list = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false, so RecyclerView adds the row to parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_statistics_ly, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        StatisticsItemBean bean = list.get(position);
        // Recorded so the row's click listener can look the bean up again. It is overwritten each
        // time the holder is rebound to another position.
        viewHolder.index = position;
        // A resize query with width and height 400 is appended to the avatar URL. The image is
        // then center-cropped and rounded with radius 90, and the placeholder avatar is shown if
        // loading fails.
        Glide.with(mContext).load(bean.getUser().getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 90)})
                .crossFade()
                .error(R.mipmap.global_img_avatar_null)
                .into(viewHolder.iv_face);
        viewHolder.tv_user_name.setText(bean.getUser().getUserName());
        viewHolder.tv_state.setText(bean.getOrderStatistiscStatusDesc());
        // Reset to T3 on every bind because holders are reused. Without this, the T5 colour set
        // for a status-1 row would stay on a recycled row.
        viewHolder.tv_state.setTextColor(mContext.getResources().getColor(R.color.T3));
        // Stays empty for statuses outside 1 to 4, so the amount is shown unsigned. With an amount
        // of 12.5, status 4 shows -12.5, and status 2 or 3 shows +12.5.
        String symbol = "";
        switch (bean.getOrderStatistiscStatus()) {
            case 1:
                viewHolder.tv_type.setText(R.string.housing_txt146);
                viewHolder.tv_state.setTextColor(mContext.getResources().getColor(R.color.T5));
                // falls through: status 1 is shown as income like status 2
            case 2:
                viewHolder.tv_type.setText(R.string.housing_txt146);
                symbol = "+";
                break;
            case 3:
                viewHolder.tv_type.setText(R.string.housing_txt146);
                symbol = "+";
                break;
            case 4:
                viewHolder.tv_type.setText(R.string.housing_txt147);
                symbol = "-";
                break;

            default:
                break;
        }
        viewHolder.tv_income.setText(symbol + bean.getSattlementMerchantAmount());
        viewHolder.tv_housing_name.setText(bean.getMerchant().getName());
        try {
            // updatedTime is read as yyyy-MM-dd HH:mm:ss in Shanghai time and printed as MM-dd
            // HH:mm in the device's default zone. For example, 09:30 in Shanghai shows as 01:30 on
            // a device set to UTC.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Date date = sdf.parse(bean.getUpdatedTime());
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");

            TimeZone mTimeZone = TimeZone.getDefault();
            String tid = mTimeZone.getID();

            formatter.setTimeZone(TimeZone.getTimeZone(tid));
            viewHolder.tv_time.setText(formatter.format(date));
        } catch (ParseException e) {
            // A value that fails to parse is logged, and tv_time is cleared for this bind.
            viewHolder.tv_time.setText("");
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife fills the annotated fields in the constructor. That must happen before ll_item
     * is used to attach the listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        int index;
        @BindView(R.id.ll_item) View ll_item;
        @BindView(R.id.iv_face) ImageView iv_face;
        @BindView(R.id.tv_user_name) TextView tv_user_name;
        @BindView(R.id.tv_income) TextView tv_income;
        @BindView(R.id.tv_housing_name) TextView tv_housing_name;
        @BindView(R.id.tv_state) TextView tv_state;
        @BindView(R.id.tv_type) TextView tv_type;
        @BindView(R.id.tv_time) TextView tv_time;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ll_item.setOnClickListener(click);
        }

        /**
         * Field initializers run before the constructor body, so click is already assigned when
         * setOnClickListener receives it.
         */
        public View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsItemBean bean = list.get(index);
                Intent intent = new Intent(mContext, StatisticsDetailActivity.class);
                // Sends the order id, the merchant settlement amount and the status text under the
                // keys orderId, InCome and status_txt.
                intent.putExtra("orderId", bean.getId());
                intent.putExtra("InCome", bean.getSattlementMerchantAmount());
                intent.putExtra("status_txt",bean.getOrderStatistiscStatusDesc());
                mContext.startActivity(intent);
            }
        };
    }
}
