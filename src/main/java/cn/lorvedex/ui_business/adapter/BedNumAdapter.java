/*
 * Lists bed types with a count the user raises or lowers on each row. The constructor copies each
 * bean's total into nums, and the plus and minus handlers change nums at the row's position.
 * getNums hands that same list to the caller, so it reflects the edits made so far. The minus icon
 * is shown disabled whenever a count is zero.
 */
package cn.lorvedex.ui_business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.housing.HotelRoomBedTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 床型数量编辑
 */

public class BedNumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HotelRoomBedTypeBean> list;
    Context mContext;
    /**
     * Edited counts, one per bean in the same order. The beans themselves are never updated.
     */
    private List<Integer> nums;

    public BedNumAdapter(List<HotelRoomBedTypeBean> list, Context context) {
        this.list = list;
        mContext = context;
        nums = new ArrayList<>();
        for (HotelRoomBedTypeBean bean:list){
            nums.add(bean.getTotalNum());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_ben, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewholder = (ViewHolder) holder;
        viewholder.tv_bed_name.setText(list.get(position).getName());
        viewholder.iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current count is parsed back from the row's text, so it follows what the row
                // shows.
                int num = Integer.parseInt(viewholder.tv_num.getText().toString());
                // The count never goes below zero. At 0 a tap leaves it at 0, still writes 0 to
                // nums and keeps the minus icon disabled. From 1 it drops to 0 and disables the
                // icon.
                if (num > 0) {
                    num--;
                    viewholder.tv_num.setText(num + "");
                }
                if (num == 0) {
                    viewholder.iv_minus.setImageResource(R.mipmap.global_icon_minus_dis);
                }
                nums.set(position,num);
            }
        });
        viewholder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(viewholder.tv_num.getText().toString());
                // There is no upper bound. Going from 0 to 1 switches the minus icon back to its
                // normal look.
                num++;
                viewholder.tv_num.setText(num + "");
                viewholder.iv_minus.setImageResource(R.mipmap.global_icon_minus_nor);
                nums.set(position,num);
            }
        });
        // The start value and the minus icon state both come from the edited count in nums.
        viewholder.tv_num.setText(nums.get(position)+"");
        if (nums.get(position) == 0){
            viewholder.iv_minus.setImageResource(R.mipmap.global_icon_minus_dis);
        }else {
            viewholder.iv_minus.setImageResource(R.mipmap.global_icon_minus_nor);
        }
    }

    @Override

    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<Integer> getNums() {
        return nums;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bed_name)
        TextView tv_bed_name;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.iv_minus)
        ImageView iv_minus;
        @BindView(R.id.iv_add)
        ImageView iv_add;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public static void main(String[] args){}
}
