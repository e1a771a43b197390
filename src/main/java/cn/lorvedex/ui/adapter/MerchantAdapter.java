/*
 * Feeds one RecyclerView list that shows either experiences or hotel and homestay merchants,
 * chosen by mfavoriteType. The experience-only constructor leaves the type at 3, which makes
 * getItemCount and onBindViewHolder read experienceBaseList. Any other type makes them read
 * mMerchantBaseList, so the list matching the type must be non-null. Every row inflates one layout
 * that holds both a room section and an experience section, and binding shows one and hides the
 * other. Each holder keeps the position it was last bound to, and its click listener uses that
 * position to open a hotel or homestay detail screen, but only when the type is 1.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.activity.hotel.HotelDetailActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class MerchantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {



    /**
     * Used for Glide loads, string lookups and starting detail activities, so it must outlive the
     * adapter's use.
     */
    Context mContext;
    /**
     * 酒店 & 民宿列表实体
     */
    private List<MerchantBase> mMerchantBaseList;
    /**
     * 默认为3
     */
    private int mfavoriteType = 3;

    /**
     * 体验列表实体
     */
    private List<ExperienceBase> experienceBaseList;

    /**
     * 构造
     */
    public MerchantAdapter(List<MerchantBase> merchantBaseList, int favoriteType, Context context) {

        this.mMerchantBaseList = merchantBaseList;
        // This overrides the default 3. Passing 3 here would make binding read experienceBaseList,
        // which this constructor never sets.
        this.mfavoriteType = favoriteType;
        this.mContext = context;
    }

    /**
     * mfavoriteType keeps its default of 3, so only the experience list is read.
     */
    public MerchantAdapter(List<ExperienceBase> experienceBaseList, Context context) {

        this.experienceBaseList = experienceBaseList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type: every row, merchant or experience, gets the same combined
        // layout.
        return new ExperienceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotle_ex_homestay, parent, false));


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        // The cast holds because onCreateViewHolder only ever creates ExperienceViewHolder.
        ExperienceViewHolder holder = (ExperienceViewHolder) holders;

        if (mfavoriteType == 3) {
            ExperienceBase experienceBase = experienceBaseList.get(position);

            // The query suffix asks the image host for a copy scaled to fit within 800×800. The
            // transforms are applied in array order: CenterCrop first, then GlideRoundTransform
            // with 4.
            Glide.with(mContext)
                    .load(experienceBase.getImageUri() + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                    .placeholder(R.mipmap.global_img_picture_load)
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)})
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .into(holder.vIvImg);

            holder.vTvExTitle.setText(experienceBase.getTitle());

            // Appending "" turns the number into a String, so setText takes it as text rather than
            // as a resource id.
            holder.vTvExLike.setText(experienceBase.getTotalPraiseNum() + "");
            holder.vTvCommentNum.setText(experienceBase.getTotalCommentNum());

            // The avatar is requested at up to 400×400 and passed to GlideRoundTransform with 90,
            // after the center crop.
            Glide.with(mContext)
                    .load(experienceBase.getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                    .placeholder(R.mipmap.global_img_avatar_null)

                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 90)})
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .into(holder.vIvExIcon);

            // Both visibilities are set on every bind because a recycled row may last have shown
            // the other section.
            holder.vRelaRoom.setVisibility(View.GONE);
            holder.vRelaExperiences.setVisibility(View.VISIBLE);

        } else {
            holder.vRelaRoom.setVisibility(View.VISIBLE);
            holder.vRelaExperiences.setVisibility(View.GONE);
            MerchantBase vMerchantBase = mMerchantBaseList.get(position);

            // With no banners, any pending load is cleared and vIvImg shows the placeholder.
            if (vMerchantBase.getBanners() != null && vMerchantBase.getBanners().size() > 0) {


                Glide.with(mContext)
                        .load(vMerchantBase.getBanners().get(0) + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                        .placeholder(R.mipmap.global_img_picture_load)
                        .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)})
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .into(holder.vIvImg);
            } else {
                // Without the clear, an earlier load aimed at this recycled view could finish
                // later and replace the placeholder with another merchant's banner.
                Glide.clear(holder.vIvImg);
                holder.vIvImg.setImageResource(R.mipmap.global_img_picture_load);
            }


            // Example: name "Lakeview" with placard "Sea view" gives "Lakeview - Sea view". A null
            // or empty placard gives just "Lakeview".
            holder.vTvHtIntroduction.setText(vMerchantBase.getName() + (vMerchantBase.getPlacardText() != null && !TextUtils.isEmpty(vMerchantBase.getPlacardText()) ? " - " + vMerchantBase.getPlacardText() : ""));
            // Only operation type 4 shows the self-support label. Every other value hides it, so
            // recycled rows are reset.
            if (vMerchantBase.getOperationType() == 4) {
                holder.vTvSelfSupport.setVisibility(View.VISIBLE);
            } else {
                holder.vTvSelfSupport.setVisibility(View.GONE);
            }
            holder.vTvHtFee.setText(vMerchantBase.getLowestPrice() + "");

            // The rating bar and the comment count are shown only when both the rate amount and
            // its average exist. Otherwise both are hidden.
            if (vMerchantBase.getRateAmount() != null && vMerchantBase.getRateAmount().getTotalAverageRate() != null) {

                holder.ratingBar.setVisibility(View.VISIBLE);
                holder.vTvHtEvaluation.setVisibility(View.VISIBLE);
                // The average goes through its string form into a float. For example, an average
                // of 4.5 becomes "4.5" and then 4.5f.
                holder.ratingBar.setRating(Float.parseFloat(vMerchantBase.getRateAmount().getTotalAverageRate() + ""));


                // The comment_no format string receives the merchant's total comment number.
                holder.vTvHtEvaluation.setText(String.format(mContext.getString(R.string.comment_no), vMerchantBase.getTotalCommentNum()));
            } else {
                holder.ratingBar.setVisibility(View.GONE);
                holder.vTvHtEvaluation.setVisibility(View.GONE);
            }

            // Merchant type 2 gets a room breakdown. Example: sub type "Villa", 2 living rooms, 1
            // drawing room, 3 beds and 1 toilet give "Villa·2<room>1<drawingroom>
            // 3<bed>1<toilet>". A toilet count of -1 swaps the count and unit for the
            // public_toilet text.
            if (vMerchantBase.getMerchantTypeId() == 2) {

                 holder.vTvTitle.setText(vMerchantBase.getMerchantSubTypeName() + "·" + vMerchantBase.getLivingRoomNum() + mContext.getResources().getText(R.string.room) + vMerchantBase.getDrawingRoomNum() + mContext.getResources().getText(R.string.drawingroom) + " " + vMerchantBase.getTotalBedNum() + mContext.getResources().getText(R.string.bed) + (vMerchantBase.getToiletNum() == -1 ? mContext.getString(R.string.public_toilet) : "" + vMerchantBase.getToiletNum() + mContext.getResources().getText(R.string.toilet)));

            } else {
                // Every other merchant type shows its sub type and the room_1 format filled with
                // the number of room types.
                holder.vTvTitle.setText(vMerchantBase.getMerchantSubTypeName() + "·" + String.format(mContext.getResources().getString(R.string.room_1), vMerchantBase.getTotalRoomTypeNum()));
            }


        }

        // Stored for clickListener, which reads the list at this index when the row is tapped.
        holder.index = position;

    }

    @Override
    public int getItemCount() {
        if (mfavoriteType == 3) {
            return experienceBaseList.size();
        } else {
            return mMerchantBaseList.size();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * One holder serves both row kinds. Its fields cover both the experience section and the room
     * section of the shared layout.
     */
    class ExperienceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rela)
        RelativeLayout vRela;

        //图片
        @BindView(R.id.iv_img)
        ImageView vIvImg;
        @BindView(R.id.tv_ex_title)
        TextView vTvExTitle;
        //点赞个数
        @BindView(R.id.tv_ex_like)
        TextView vTvExLike;
        //评论数
        @BindView(R.id.tv_comment_num)
        TextView vTvCommentNum;
        @BindView(R.id.iv_ex_icon)
        ImageView vIvExIcon;
        @BindView(R.id.rela_room)
        RelativeLayout vRelaRoom;


        //体验
        @BindView(R.id.rela_experiences)
        RelativeLayout vRelaExperiences;

        /**
         * The position this holder was last bound to. It is rewritten on every bind, so a click
         * always refers to the current item.
         */
        private int index;

        //title
        @BindView(R.id.tv_ht_title)
        TextView vTvTitle;
        //        简介
        @BindView(R.id.tv_ht_introduction)
        TextView vTvHtIntroduction;
        //       自营
        @BindView(R.id.tv_self_support)
        TextView vTvSelfSupport;
        @BindView(R.id.tv_price_symbol)
        TextView vTvPriceSymbol;
        //        价格
        @BindView(R.id.tv_ht_fee)
        TextView vTvHtFee;
        //        时间
        @BindView(R.id.tv_ht_time)
        TextView vTvHtTime;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;

        //评论次数
        @BindView(R.id.tv_ht_evaluation)
        TextView vTvHtEvaluation;

        /**
         * Only mfavoriteType 1 navigates. Merchant type 1 opens the hotel detail screen and type 2
         * the homestay detail screen, each receiving the id as a String and the MerchantBase
         * object itself. Other merchant types do nothing, and so does type 3, even though rows are
         * drawn for every type other than 3.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mfavoriteType == 1) {
                    MerchantBase vMerchantBase = mMerchantBaseList.get(index);
                    switch (mMerchantBaseList.get(index).getMerchantTypeId()) {
                        case 1:
                            Intent intentHotel = new Intent(mContext, HotelDetailActivity.class);
                            intentHotel.putExtra("merchant_id", vMerchantBase.getId() + "");
                            intentHotel.putExtra("MerchantBase", vMerchantBase);

                            mContext.startActivity(intentHotel);
                            break;
                        case 2:
                            Intent intentHomestay = new Intent(mContext, HomestayDetailActivity.class);

                            intentHomestay.putExtra("merchant_id", vMerchantBase.getId() + "");
                            intentHomestay.putExtra("MerchantBase", vMerchantBase);

                            mContext.startActivity(intentHomestay);
                            break;
                    }

                } else if (mfavoriteType == 3) {

                }
            }
        };


        public ExperienceViewHolder(View itemView) {

            super(itemView);

            // This must run before the listener is attached, because vRela stays null until the
            // bind fills it.
            ButterKnife.bind(this, itemView);

            vRela.setOnClickListener(clickListener);

        }
    }
}
