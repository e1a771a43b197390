/*
 * Binds each HotelMerchantBean to a row with its name, a layout line, a completion bar and
 * percent, and a thumbnail. Each holder keeps the position it was last bound to. A tap reads that
 * bean again and works out a housing type from its merchant and cooperation types. It then starts
 * AddHousingdetailsActivity with that type, the bean's id, and a state that
 * AddHousingdetailsActivity.getState gives for the type and completion.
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
import cn.lorvedex.bean.housing.HotelMerchantBean;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * Lists a merchant's listings that are still being filled in, with how far each one is complete.
 * Tapping a row reopens AddHousingdetailsActivity on that listing, at the stage its completion
 * proportion belongs to.
 */
public class HousesInHandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HotelMerchantBean> list;
    Context mContext;

    public HousesInHandAdapter(List<HotelMerchantBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_housing_in_hand, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        final HotelMerchantBean bean = list.get(position);
        viewHolder.tv_title.setText(bean.getName());
        // Lets the holder's single listener find the bean it currently shows; it is updated on
        // every rebind of a recycled holder.
        viewHolder.index = position;

        // Parts that are not filled in yet (no subtype, zero counts) are left out.
        String desc = (bean.getMerchantSubTypeName() == null ? "" : bean.getMerchantSubTypeName() + "·") +
                (bean.getLivingRoomNum() == 0 ? "" : bean.getLivingRoomNum() + mContext.getResources().getString(R.string.room)) +
                (bean.getDrawingRoomNum() == 0 ? "" : " " + bean.getDrawingRoomNum() + mContext.getResources().getString(R.string.drawingroom)) +
                (bean.getToiletNum() == 0 ? "" :
                        " " + (bean.getToiletNum() == -1 ? mContext.getResources().getString(R.string.public_toilet) :
                                (bean.getToiletNum() + mContext.getResources().getString(R.string.toilet)))) +
                (bean.getTotalBedNum() == 0 ? "" : " " + bean.getTotalBedNum() + mContext.getResources().getString(R.string.bed));
        // E.g. subtype "X", 2 living rooms, 1 drawing room, toilet 1 and 3 beds give "X·2"+room+"
        // 1"+drawingroom+" 1"+toilet+" 3"+bed. Toilet -1 puts the public_toilet string in place of
        // a count. Unlike HotelInHandAdapter, this text is not trimmed.
        viewHolder.tv_desc.setText(desc);

        // E.g. a proportion of 0.456 gives 45.6, rounded to 46, which sets the bar and the "46%"
        // label.
        int percent = (int) Math.round(bean.getInfoCompleteProportion() * 100);
        viewHolder.pb_progress.setProgress(percent);
        viewHolder.tv_progress.setText(mContext.getResources().getString(R.string.w_complete_progress, percent + "%"));

        // The thumbnail is cropped to fill, then its corners are rounded with radius 4; if loading
        // fails, the add-image icon is shown.
        Glide.with(mContext).load(bean.getThumbnailUrl())
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)})
                .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().error(R.mipmap.global_data_icon_add_img3x).into(viewHolder.iv_icon);

        // Only the last row shows the divider; both branches are set because holders are recycled.
        if (position != list.size() - 1)
            viewHolder.divider.setVisibility(View.GONE);
        else
            viewHolder.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Housing type from merchant type and cooperation type, as HousesPublishedAdapter maps them:
     * merchant type 1 gives 1 to 3, merchant type 2 gives 4 to 6, anything else -1.
     */
    private static int getHousingType(HotelMerchantBean bean) {
        int cooperationType = bean.getCooperationType();
        // A cooperation type outside 1 to 3 gives -1 before the merchant type is looked at.
        if (cooperationType < 1 || cooperationType > 3) {
            return -1;
        }
        switch (bean.getMerchantTypeId()) {
            case 1:
                return cooperationType;
            case 2:
                // E.g. merchant type 2 with cooperation type 3 gives 6.
                return cooperationType + 3;
        }
        return -1;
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

        int index;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // click is assigned by its field initializer before this line runs, although it is
            // declared below.
            ll_item.setOnClickListener(click);
        }

        public View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the id and completion come from whatever entry is at
                // index now.
                HotelMerchantBean bean = list.get(index);
                int housingType = getHousingType(bean);
                Intent intent = new Intent(mContext, AddHousingdetailsActivity.class);
                // May be -1 for unmatched types; it is passed on as is and also given to getState.
                intent.putExtra("HOUSING_TYPE", housingType);
                intent.putExtra("MERCHANT_ID", bean.getId());
                intent.putExtra("HOUSING_STATE", AddHousingdetailsActivity.getState(housingType, bean.getInfoCompleteProportion()));
                mContext.startActivity(intent);
            }
        };
    }
}
