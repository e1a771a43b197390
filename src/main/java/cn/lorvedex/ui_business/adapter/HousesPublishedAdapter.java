/*
 * Shows merchant listings as RecyclerView rows and opens a preview screen when a row is tapped.
 * The adapter keeps the list, the context and a state value passed to its constructor.
 * onCreateViewHolder inflates a row, and onBindViewHolder fills the title, a composed description,
 * the lowest price, the thumbnail, page views and order count, and stores the position in the
 * holder. The holder's click handler, attached once when the holder is built, reads that stored
 * position at tap time and starts HousingPreviewActivity with the merchant id, a derived
 * HOUSING_TYPE, the state and ISREVIEW.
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
import cn.lorvedex.bean.housing.HotelMerchantBean;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui_business.activity.HousingPreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class HousesPublishedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<HotelMerchantBean> list;
    Context mContext;
    /**
     * Not read while binding; it is only forwarded unchanged as the STATE extra of the preview
     * intent.
     */
    private int state;

    private HousesPublishedAdapter.OnItemClickListener mOnItemClickListener;   //声明接口

    public interface OnItemClickListener {                                                         //创建接口  这是一个单击事件的接口
        void onClick(int position);                                                            //创建一个单击事件方法
    }

    /**
     * The list is kept by reference, and both binding and getItemCount read it, so it must be
     * non-null.
     */
    public HousesPublishedAdapter(List<HotelMerchantBean> list, Context context, int type) {
        this.list = list;
        this.mContext = context;
        this.state = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving the actual attaching to it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_housing_hotel_room_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        final HotelMerchantBean bean = list.get(position);
        viewHolder.tv_title.setText(bean.getName());
        // Holders are reused across positions, so index is overwritten on every bind; the click
        // handler depends on it to pick the right bean.
        viewHolder.index = position;

        // Example: subtype "A", 2 rooms, 1 drawing room, toilet -1, 3 beds gives "A·2<room>
        // 1<drawingroom> <public_toilet> 3<bed>". The bed count sits inside the toilet branch, so
        // a toilet count of 0 leaves out both the toilet and the bed text.
        String desc = bean.getMerchantSubTypeName() + "·" +
                bean.getLivingRoomNum() + mContext.getResources().getString(R.string.room) +
                (bean.getDrawingRoomNum() == 0 ? "" : " " + bean.getDrawingRoomNum() + mContext.getResources().getString(R.string.drawingroom)) +
                (bean.getToiletNum() == 0 ? "" :
                        " " + (bean.getToiletNum() == -1 ? mContext.getResources().getString(R.string.public_toilet) :
                                (bean.getToiletNum() + mContext.getResources().getString(R.string.toilet))) +
                                " " + bean.getTotalBedNum() + mContext.getResources().getString(R.string.bed));

        viewHolder.tv_desc.setText(desc);
        // Appending "" turns the number into a String, so setText takes a CharSequence and does
        // not treat the value as a resource id.
        viewHolder.tv_price.setText(bean.getLowestPrice() + "");
        // The thumbnail is center-cropped and then rounded with radius 4, and Glide caches both
        // source and result on disk. The error drawable replaces it when loading fails.
        Glide.with(mContext).load(bean.getThumbnailUrl())
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)})
                .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().error(R.mipmap.global_data_icon_add_img3x).into(viewHolder.iv_icon);

        // The same String conversion is applied to the view and order counts.
        viewHolder.tv_see.setText("" + bean.getTotalPageView());
        viewHolder.tv_book.setText("" + bean.getTotalOrderNum());

        // Only the last row shows its divider. Both branches set the visibility because a recycled
        // holder keeps whatever state it had before.
        if (position != list.size() - 1)
            viewHolder.divider.setVisibility(View.GONE);
        else
            viewHolder.divider.setVisibility(View.VISIBLE);


    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * This is a non-static inner class, so its click handler can read the adapter's list, mContext
     * and state.
     */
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

        @BindView(R.id.divider)
        View divider;

        @BindView(R.id.tv_see)
        TextView tv_see;

        @BindView(R.id.tv_book)
        TextView tv_book;

        int index;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // click is a field initializer, which runs right after super(itemView) and before this
            // line, so it is already non-null here; ll_item was filled by the bind call just
            // above.
            ll_item.setOnClickListener(click);
        }

        public View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HousingPreviewActivity.class);
                // The bean is looked up at tap time through index, so the extras reflect the list
                // contents at that moment.
                intent.putExtra("merchant_id", list.get(index).getId());

                // 房源类型由商户类型与合作方式共同决定
                switch (list.get(index).getMerchantTypeId()) {
                    // The mapping works out to (merchant type − 1) × 3 + cooperation type, for
                    // types 1–2 and cooperation 1–3; for example, merchant type 2 with cooperation
                    // 3 gives 6. Any other pair adds no HOUSING_TYPE extra.
                    case 1:
                        switch (list.get(index).getCooperationType()) {
                            case 1:
                                intent.putExtra("HOUSING_TYPE", 1);
                                break;
                            case 2:
                                intent.putExtra("HOUSING_TYPE", 2);
                                break;
                            case 3:
                                intent.putExtra("HOUSING_TYPE", 3);
                                break;
                        }
                        break;
                    case 2:
                        switch (list.get(index).getCooperationType()) {
                            case 1:
                                intent.putExtra("HOUSING_TYPE", 4);
                                break;
                            case 2:
                                intent.putExtra("HOUSING_TYPE", 5);
                                break;
                            case 3:
                                intent.putExtra("HOUSING_TYPE", 6);
                                break;
                        }
                        break;
                }
                intent.putExtra("STATE", state);
                // ISREVIEW is true for every tap from this adapter.
                intent.putExtra("ISREVIEW", true);
                mContext.startActivity(intent);
            }
        };
    }
}
