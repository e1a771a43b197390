/*
 * Feeds a RecyclerView with one card per MerchantBase, all using a single layout. The mType given
 * at construction decides both the text and the screen opened on tap: 1 builds a room, bed and
 * toilet summary and opens HomestayDetailActivity. Any other value shows a room-type count, and 2
 * opens HotelDetailActivity. The constructor reads the screen size before any holder exists, and
 * each ViewHolder uses the width to size its image. onBindViewHolder fills the views and stores
 * the position, which the holder's click listener uses to look the merchant up again.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.activity.hotel.HotelDetailActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * Description 首页民宿/酒店适配器
 */
@SuppressWarnings("all")
public class HomePageHomestayItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference and may be null, in which case getItemCount reports no rows.
     */
    private List<MerchantBase> merchantList;
    Context mContext;
    private int mType;
    /**
     * Screen pixel sizes read once in the constructor; each ViewHolder uses width to size its
     * image.
     */
    int heigth;
    int width;

    public HomePageHomestayItemAdapter(List<MerchantBase> dataList, int type, Context context) {
        this.merchantList = dataList;
        this.mContext = context;
        this.mType = type;
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        heigth = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // There is a single view type, so every position gets the same card layout.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_item_hotel, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        ViewHolder viewholder = (ViewHolder) holder;
        MerchantBase merchantBase = merchantList.get(i);

        // getBanners() must hold at least one URL. This request lets Glide cache on disk with
        // DiskCacheStrategy.ALL, falls back to the loading image on error, and cross-fades the
        // image in.
        Glide.with(mContext).load(merchantBase.getBanners().get(0) + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.global_img_picture_load).crossFade().into(viewholder.vIvIcon);

        if (mType == 1) {
            // Builds, for example, subtype·2 room 1 drawing room 3 bed 2 toilet, where each unit
            // word comes from a string resource. A toilet count of -1 replaces both the count and
            // the toilet word with the public-toilet string.
            viewholder.vTvHtMerchantType.setText(merchantBase.getMerchantSubTypeName() + "·" + merchantBase.getLivingRoomNum()
                    + mContext.getResources().getText(R.string.room) + merchantBase.getDrawingRoomNum() + mContext.getResources().getText(R.string.drawingroom)
                    + " " + merchantBase.getTotalBedNum() + mContext.getResources().getText(R.string.bed)
                    + (merchantBase.getToiletNum() == -1 ? mContext.getString(R.string.public_toilet) : "" + merchantBase.getToiletNum() + mContext.getResources().getText(R.string.toilet)));

            viewholder.vTvHIntroduction.setText(merchantBase.getName());
        } else {
            // room_1 must contain a format specifier that takes the room-type count. The placard
            // is appended after " - " only when it is present.
            viewholder.vTvHtMerchantType.setText(merchantBase.getMerchantSubTypeName() + "·" + String.format(mContext.getResources().getString(R.string.room_1), merchantBase.getTotalRoomTypeNum()));
            if (merchantBase.getPlacardText() == null) {
                viewholder.vTvHIntroduction.setText(merchantBase.getName());
            } else {
                viewholder.vTvHIntroduction.setText(merchantBase.getName()+" - "+merchantBase.getPlacardText());
            }
        }

        // The else branch matters because holders are recycled: a card reused from a merchant with
        // operation type 4 would otherwise keep the self-support label.
        if (merchantBase.getOperationType() == 4) {
            viewholder.vTvSelfSupport.setVisibility(View.VISIBLE);
        } else {
            viewholder.vTvSelfSupport.setVisibility(View.GONE);
        }

        viewholder.vTvHtFee.setText("" + merchantBase.getLowestPrice());
        // Without rate data the bar is hidden rather than shown at zero. The average goes through
        // its string form to a float, so 4.5 becomes 4.5 stars.
        if (merchantBase.getRateAmount() != null) {
            viewholder.ratingBar.setVisibility(View.VISIBLE);
            viewholder.ratingBar
                    .setRating(Float.parseFloat(merchantBase.getRateAmount().getTotalAverageRate() + ""));
        } else {
            viewholder.ratingBar.setVisibility(View.GONE);
        }

        // comment_no must contain a format specifier for the total comment count.
        viewholder.tv_ht_evaluation.setText(String.format(mContext.getResources().getString(R.string.comment_no), merchantBase.getTotalCommentNum()));
        // Types 0, 1 and 2 each set the label; any other value leaves it as the holder's previous
        // binding set it.
        if (merchantBase.getActivityType() == 0) {
            viewholder.vTvActivity.setVisibility(View.GONE);
        } else if (merchantBase.getActivityType() == 1) {
            viewholder.vTvActivity.setVisibility(View.VISIBLE);
            viewholder.vTvActivity.setText(mContext.getString(R.string.promotion));
        } else if (merchantBase.getActivityType() == 2) {
            viewholder.vTvActivity.setVisibility(View.VISIBLE);
            viewholder.vTvActivity.setText(mContext.getString(R.string.hot_sale));
        }

        // The click listener reads this index when the card is tapped.
        viewholder.index = i;
    }

    @Override
    public int getItemCount() {
        return merchantList != null ? merchantList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView vIvIcon;
        @BindView(R.id.tv_ht_merchant_type)
        TextView vTvHtMerchantType;
        @BindView(R.id.tv_self_support)
        TextView vTvSelfSupport;
        @BindView(R.id.tv_ht_introduction)
        TextView vTvHIntroduction;
        @BindView(R.id.tv_price_symbol)
        TextView vTvPriceSymbol;
        @BindView(R.id.tv_ht_fee)
        TextView vTvHtFee;
        @BindView(R.id.tv_ht_time)
        TextView vTvHtTime;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.tv_ht_evaluation)
        TextView tv_ht_evaluation;
        @BindView(R.id.tv_activity)
        TextView vTvActivity;
        @BindView(R.id.rela)
        RelativeLayout vRela;

        private int index;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // click is a field initializer, which runs before this constructor body, so it is
            // already non-null here.
            vRela.setOnClickListener(click);

            // The cast requires vIvIcon's parent in the row layout to be a RelativeLayout. Width
            // is (screen width - 40) / 2.3 and height keeps a 187:124 ratio; on a 1080-pixel-wide
            // screen that gives 1040 / 2.3 = 452 wide and 452.17 / 187 * 124 = 299 high, each
            // truncated by the int cast.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vIvIcon.getLayoutParams();
            layoutParams.width=(int)((width-40)/2.3);
            layoutParams.height=(int)((width-40)/2.3/187*124);
            vIvIcon.setLayoutParams(layoutParams);
        }

        View.OnClickListener click = new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Type 1 opens the homestay detail and type 2 the hotel detail, the reverse of the
                // mapping in HomePageHomestayAdapter, and other values do nothing. Only
                // merchant_id is sent, as the string form of the id.
                if (mType == 1) {
                    Intent intent = new Intent(mContext, HomestayDetailActivity.class);
                    intent.putExtra("merchant_id", merchantList.get(index).getId() + "");
                    mContext.startActivity(intent);
                } else if ( mType == 2) {
                    Intent intent = new Intent(mContext, HotelDetailActivity.class);
                    intent.putExtra("merchant_id", merchantList.get(index).getId() + "");
                    mContext.startActivity(intent);
                }
            }
        };
    }
}
