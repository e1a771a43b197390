/*
 * Lists hotel room types in a RecyclerView. Each row shows a title with the room count, a
 * description built from area, room, hall and toilet counts and bed totals merged by bed-type
 * name, the price and the first banner image. Tapping a row's ll_item forwards the position to the
 * OnItemClickListener set through setOnItemClickListener; if none is set, the tap does nothing.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.housing.HotelBedRoomBean;
import cn.lorvedex.bean.housing.HotelRoomBedTypeBean;
import cn.lorvedex.bean.housing.HotelRoomtTypeBean;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui_business.activity.HousingPreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

public class HousingHotelRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<HotelRoomtTypeBean> list;
    Context mContext;

    /**
     * Stays null until setOnItemClickListener is called; the row click checks for null before
     * using it.
     */
    private HousingHotelRoomAdapter.OnItemClickListener mOnItemClickListener;   //声明接口

    public interface OnItemClickListener {                                                         //创建接口  这是一个单击事件的接口
        void onClick(int position);                                                            //创建一个单击事件方法
    }

    public HousingHotelRoomAdapter(List<HotelRoomtTypeBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_housing_hotel_room_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        HotelRoomtTypeBean bean = list.get(position);
        // Example: name "Deluxe" with totalNum 5 shows "Deluxe(5<room_3>)".
        viewHolder.tv_title.setText(bean.getName() + "(" + bean.getTotalNum() + mContext.getResources().getString(R.string.room_3) + ")");
        viewHolder.index = position;

        String desc =(bean.getLivingRoomNum() == 1 ? mContext.getResources().getString(R.string.single_room) : (bean.getLivingRoomNum() + mContext.getResources().getString(R.string.room))) +
                (bean.getDrawingRoomNum() == 0 ? "" : ", " + bean.getDrawingRoomNum() + mContext.getResources().getString(R.string.drawingroom))+
                (bean.getToiletNum() == 0 ? "" : (", " + (bean.getToiletNum() == -1 ? ("+" + mContext.getResources().getString(R.string.public_toilet)) : (bean.getToiletNum() + mContext.getResources().getString(R.string.toilet)))));

        // May be null or empty; both cases are handled below and simply add no bed text.
        List<HotelBedRoomBean> bedRoomList = bean.getBedRoomList();

        // 面积，房间、厅、卫的数量，再加上各床型的数量
        String desc1 = bean.getArea() + "m²，";
        // Each count is appended only when it is above zero (a toilet count of -1 means a public
        // toilet and is also appended), so a missing part adds no text.
        if (bean.getLivingRoomNum() > 0) desc1 += bean.getLivingRoomNum() + mContext.getResources().getString(R.string.room);
        if (bean.getDrawingRoomNum() > 0) desc1 += bean.getDrawingRoomNum() + mContext.getResources().getString(R.string.drawingroom);
        if (bean.getToiletNum() != 0) desc1 += (bean.getToiletNum() == -1 ? mContext.getResources().getString(R.string.public_toilet) : (bean.getToiletNum() + mContext.getResources().getString(R.string.toilet)));

        // These are parallel lists: entry i of each belongs to the same bed-type name, and names
        // keep the order in which they were first seen.
        List<String> bedListName = new ArrayList<>();
        List<Integer> bedListNum = new ArrayList<>();
        List<String> iconUrls = new ArrayList<>();


        if (bedRoomList != null && bedRoomList.size() > 0) {
            for (HotelBedRoomBean bedRoomBean : bedRoomList) {        //遍历所有房间
                if (bedRoomBean.getBedTypeList() != null && bedRoomBean.getBedTypeList().size() > 0) {
                    for (HotelRoomBedTypeBean bedTypeBean : bedRoomBean.getBedTypeList()) {        //遍历所有 床类型
                        // Bed types with a total of 0 or less are skipped, so no zero counts are
                        // listed.
                        if (bedTypeBean.getTotalNum() > 0) {

                            // Names are matched across all bedrooms. Example: bedroom A has 1
                            // "King", bedroom B has 2 "King" and 1 "Twin", giving names [King,
                            // Twin] and counts [3, 1].
                            if (bedListName.contains(bedTypeBean.getName())) {
                                int towards = bedListName.indexOf(bedTypeBean.getName());
                                int num = bedListNum.get(towards);
                                bedListNum.set(towards, num + bedTypeBean.getTotalNum());
                            } else {
                                bedListName.add(bedTypeBean.getName());
                                bedListNum.add(bedTypeBean.getTotalNum());
                                iconUrls.add(bedTypeBean.getIconUrl());
                            }
                        }
                    }
                }
            }
        }

        if (bedListName.size() > 0) {
            for (int i = 0; i<bedListName.size(); i++) {
                // Example: area 30, 1 room, 1 toilet plus the beds above gives
                // "30m²，1<room>1<toilet>，3<bed_unit>King，1<bed_unit>Twin".
                desc1 += ( "，"+bedListNum.get(i) + mContext.getResources().getString(R.string.bed_unit) + bedListName.get(i));
            }
        }

        viewHolder.tv_desc.setText(desc1);
        // Appending "" makes a String, so setText does not take the price as a resource id.
        viewHolder.tv_price.setText(bean.getPrice() + "");
        // Only the first banner is shown, center-cropped and rounded with radius 4.
        if (bean.getBanners() != null && bean.getBanners().size() > 0) {
            Glide.with(mContext).load(bean.getBanners().get(0))
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)})
                    .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().error(R.mipmap.global_data_icon_add_img3x).into(viewHolder.iv_icon);
        } else {
            // Clearing cancels any load still pending for this recycled ImageView, so an image
            // meant for an earlier row cannot arrive late. Setting a null drawable then blanks the
            // view.
            Glide.clear(viewHolder.iv_icon);
            viewHolder.iv_icon.setImageDrawable(null);
        }

        // The captured position is the bind-time value; each bind replaces the listener so it
        // stays current.
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position);
                }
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
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_desc)
        TextView tv_desc;

        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        int index;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HousingPreviewActivity.class);
                intent.putExtra("merchant_id", list.get(index).getId());
                intent.putExtra("ISREVIEW", true);
                mContext.startActivity(intent);
            }
        };
    }

    /**
     * Rows read mOnItemClickListener only when tapped, so setting or replacing it takes effect
     * without rebinding.
     */
    public void setOnItemClickListener(HousingHotelRoomAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
