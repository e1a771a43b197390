/*
 * Shows a user's coupons in a RecyclerView in one of two modes fixed at construction. In type 1 it
 * lists them and opens a coupon detail screen on tap. In type 2 it lets the user pick one and
 * hands it back to the calling activity. onBindViewHolder fills the name, the description, the
 * validity dates and a price area that depends on whether the coupon is a discount or a fixed
 * reduction. In picking mode, initCheck stores which user coupon id is marked as chosen. Each
 * holder's click listener returns the coupon at the position recorded during binding.
 */
package cn.lorvedex.ui_business.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.coupon.CouponBase;
import cn.lorvedex.ui.activity.me.CouponDetailActivity;
import cn.lorvedex.util.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CouponBase> list;
    Activity mContext;
    private List<CheckBox> boxs;
    /**
     * Set once in the constructor. It decides both the bind-time layout and which click behaviour
     * each holder gets.
     */
    int type = 1;//1查看 2选择
    /**
     * Holds the user coupon id that is marked with the selected icon in picking mode. It stays 0
     * until initCheck sets it.
     */
    int userCouponId;
    public CouponAdapter(List<CouponBase> list, Activity mContext, int type) {
        this.list = list;
        this.mContext = mContext;
        this.type = type;
        boxs = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coupon_list, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final CouponBase base = list.get(position);
        viewHolder.tv_name.setText(base.getCouponName());
        viewHolder.tv_describe.setText(base.getIntro());
        // Without an end time, the range runs from the begin date to the long-term label instead
        // of to a second date.
        if (base.getCouponEndTime() != null) {
            viewHolder.tv_time.setText(mContext.getString(R.string.coupon_txt1) + DateUtil.format(base.getCouponBeginTime(), "yyyy.MM.dd") + " - " + DateUtil.format(base.getCouponEndTime(), "yyyy.MM.dd"));
        } else {
            viewHolder.tv_time.setText(mContext.getString(R.string.coupon_txt1) + DateUtil.format(base.getCouponBeginTime(), "yyyy.MM.dd") + " - " + mContext.getText(R.string.long_term));
        }
        switch (base.getCouponType()) {
            case 1://1折扣
                viewHolder.tv_price1.setVisibility(View.VISIBLE);
                viewHolder.tv_price3.setVisibility(View.GONE);
                // The discount is rounded to two places half-down, multiplied by ten, and stripped
                // of trailing zeros. For example, 0.85 becomes 8.50, then "8.5", shown as "8" and
                // ".5". A value of 0.9 becomes 9.00, then "9", shown alone. A value of 0.125
                // rounds to 0.12 before the multiply.
                String Discount = base.getDiscount().setScale(2, BigDecimal.ROUND_HALF_DOWN).multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString();
                if ((Discount + "").contains(".")) {
                    String[] Amounts = (Discount + "").split("\\.");
                    viewHolder.tv_price2.setVisibility(View.VISIBLE);
                    viewHolder.tv_price1.setText(Amounts[0]);
                    viewHolder.tv_price2.setText("." + Amounts[1]);
                } else {
                    // A string with no point is a whole number, so it goes into the first price
                    // view and the decimal view is hidden.
                    viewHolder.tv_price1.setText(Integer.parseInt(Discount + "") + "");
                    viewHolder.tv_price2.setVisibility(View.GONE);
                }
                viewHolder.tv_unit.setText(mContext.getString(R.string.coupon_txt2));
                break;
            case 2://2立减
                viewHolder.tv_price1.setVisibility(View.GONE);
                viewHolder.tv_price2.setVisibility(View.GONE);
                viewHolder.tv_price3.setVisibility(View.VISIBLE);
                // A fixed reduction shows only its integer part, in its own view. intValue drops
                // any fraction, so 5.8 shows as 5.
                viewHolder.tv_price3.setText(base.getDiscount().intValue() + "");
                viewHolder.tv_unit.setText(mContext.getString(R.string.coupon_txt3));
                break;
        }
        if (type == 1) {
            //查看
            viewHolder.iv_icon.setVisibility(View.GONE);
            // The listener is set on every bind so that it refers to this row's coupon, which is
            // passed to the detail screen as the "DATA" extra.
            viewHolder.rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CouponDetailActivity.class);
                    intent.putExtra("DATA", base);
                    mContext.startActivity(intent);
                }
            });
        } else {
            //选择
            viewHolder.iv_icon.setVisibility(View.VISIBLE);
            // Only the row whose user coupon id equals the one from initCheck gets the selected
            // image. Every other row gets the unselected one, which also resets a reused holder.
            if (userCouponId == base.getUserCouponId()) {
                viewHolder.iv_icon.setImageResource(R.mipmap.global_checkbox_radior_sle);
            } else {
                viewHolder.iv_icon.setImageResource(R.mipmap.global_checkbox_radior_nor);
            }
        }
        // Records the bound position for the picking click listener, which reads the coupon from
        // the list at click time.
        viewHolder.position = position;
    }

    /**
     * Only stores the id. Rows already on screen keep their icon until they are bound again.
     */
    public void initCheck(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<CouponBase> getList() {
        return list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rela)
        RelativeLayout rela;
        @BindView(R.id.tv_title)
        TextView tv_name;//名字
        @BindView(R.id.tv_describe)
        TextView tv_describe;//描述
        @BindView(R.id.tv_time)
        TextView tv_time;//时间
        @BindView(R.id.tv_price_1)
        TextView tv_price1;//金额第一位
        @BindView(R.id.tv_price_2)
        TextView tv_price2;//金额第二位
        @BindView(R.id.tv_price_3)
        TextView tv_price3;//立减金额
        @BindView(R.id.tv_unit)
        TextView tv_unit;//单位
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        int position;

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
            // Picking mode attaches its click listener once per holder here. Viewing mode instead
            // sets one in onBindViewHolder.
            if(type==2){
                rela.setOnClickListener(click);
            }
        }

        /**
         * Returns the coupon at the recorded position to the calling activity with result code 7.
         * It adds a "code" extra of "ok" and puts the coupon under "CouponBase", then closes that
         * activity.
         */
        View.OnClickListener click=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("code","ok");
                intent.putExtra("CouponBase", list.get(position));
                mContext.setResult(7,intent);
                mContext.finish();
            }
        };
    }
}
