/*
 * Binds each HotelRoomtTypeBean to a row showing its name with room count, a size-and-layout line,
 * a completion bar with its percent, and the first banner image. Each row holder keeps the
 * position it was last bound to in index. Its click listener reads list at that index and starts
 * AddHousingdetailsActivity, using the merchant id and cooperation type given to the constructor.
 * The list is read directly, so changes to it show after the usual RecyclerView notify calls.
 */
package cn.lorvedex.ui_business.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.housing.HotelRoomtTypeBean;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * Lists a hotel's room types that are still being filled in, with how far each one is complete.
 * Tapping a row reopens AddHousingdetailsActivity on that room type (room type stage, state 3)
 * of the given merchant. The hotel's cooperation type (1 to 3) is its housing type.
 */
public class HotelInHandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HotelRoomtTypeBean> list;
    Context mContext;
    /**
     * The same for every row; sent as MERCHANT_ID on each click.
     */
    private int merchantId;
    /**
     * Sent unchanged as HOUSING_TYPE on each click.
     */
    private int cooperationType;

    public HotelInHandAdapter(List<HotelRoomtTypeBean> list, int merchantId, int cooperationType, Context context) {
        this.list = list;
        this.merchantId = merchantId;
        this.cooperationType = cooperationType;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_housing_in_hand, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        HotelRoomtTypeBean bean = list.get(position);
        // A null name leaves the title empty. Otherwise, e.g. name "A" with 5 rooms in total gives
        // "A(5", then the room_3 string, then ")".
        viewHolder.tv_title.setText(bean.getName() == null ? "" :
                bean.getName() + "(" + bean.getTotalNum() + mContext.getResources().getString(R.string.room_3) + ")");
        // The holder's listener is created once per holder, so this stored position is how a tap
        // finds the room type the holder shows now; recycled holders get a new index on each bind.
        viewHolder.index = position;

        // 面积，房间、厅、卫的数量；还没填的部分不显示
        String desc = bean.getArea() > 0 ? bean.getArea() + "m²" : "";
        // Each added part starts with a space, and the trim below drops the leading one when area
        // is 0. E.g. area 0, 2 living rooms, 1 drawing room and toilet -1 give "2"+room+"
        // 1"+drawingroom+" "+public_toilet.
        if (bean.getLivingRoomNum() > 0) desc += " " + bean.getLivingRoomNum() + mContext.getResources().getString(R.string.room);
        if (bean.getDrawingRoomNum() > 0) desc += " " + bean.getDrawingRoomNum() + mContext.getResources().getString(R.string.drawingroom);
        // -1 marks a public toilet; any other non-zero value is printed as a count.
        if (bean.getToiletNum() != 0) desc += " " + (bean.getToiletNum() == -1 ? mContext.getResources().getString(R.string.public_toilet) : (bean.getToiletNum() + mContext.getResources().getString(R.string.toilet)));
        viewHolder.tv_desc.setText(desc.trim());

        // E.g. a proportion of 0.456 becomes 45.6 and rounds to 46, so the bar is set to 46 and
        // the label gets "46%".
        int percent = (int) Math.round(bean.getInfoCompleteProportion() * 100);
        viewHolder.pb_progress.setProgress(percent);
        viewHolder.tv_progress.setText(mContext.getResources().getString(R.string.w_complete_progress, percent + "%"));

        // Only the first banner is shown. The corners are rounded with radius 4 after cropping,
        // and the add-image icon stands in if loading fails.
        if (bean.getBanners() != null && bean.getBanners().size() > 0) {
            Glide.with(mContext).load(bean.getBanners().get(0))
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)})
                    .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().error(R.mipmap.global_data_icon_add_img3x).into(viewHolder.iv_icon);
        } else {
            // With no banners the add-image icon is set directly, without a Glide request.
            viewHolder.iv_icon.setImageResource(R.mipmap.global_data_icon_add_img3x);
        }

        // Both branches set visibility because a recycled holder keeps its last setting; only the
        // final position shows the divider.
        if (position != list.size() - 1)
            viewHolder.divider.setVisibility(View.GONE);
        else
            viewHolder.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_desc)
        TextView tv_desc;

        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        @BindView(R.id.pb_progress)
        ProgressBar pb_progress;

        @BindView(R.id.tv_progress)
        TextView tv_progress;

        @BindView(R.id.divider)
        View divider;

        /**
         * Written by onBindViewHolder and read by the click listener.
         */
        int index;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // click is already set here, even though it is declared further down: field
            // initializers run before the rest of the constructor body.
            ll_item.setOnClickListener(click);
        }

        /**
         * One listener per holder, so it looks the bean up through index rather than a captured
         * position.
         */
        public View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddHousingdetailsActivity.class);
                intent.putExtra("HOUSING_TYPE", cooperationType);
                intent.putExtra("MERCHANT_ID", merchantId);
                intent.putExtra("ROOMTTYPE_ID", list.get(index).getId());
                // The state is the fixed value 3 for every room type; HousesInHandAdapter instead
                // derives it from completion.
                intent.putExtra("HOUSING_STATE", 3);
                mContext.startActivity(intent);
            }
        };
    }
}
