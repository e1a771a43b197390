/*
 * Lists a user's saved items in a RecyclerView: experiences when mfavoriteType is 3, otherwise
 * merchants, which the click handler treats as homestays (1) or hotels (2). Every row uses one
 * layout holding two panels, vRelaExperiences and vRelaRoom. On each bind one panel is shown and
 * the other hidden, and the row is filled from experienceBaseList or mMerchantBaseList according
 * to the type. Each holder stores its bound position in index, and its click listener reads the
 * adapter's type and lists at click time to open the matching detail screen. The two-argument
 * constructor keeps the default type 3, while the three-argument one sets it.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import cn.lorvedex.ui.activity.experiences.ExperienceDetailActivity;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.activity.hotel.HotelDetailActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * Desc:收藏适配器
 */
public class FavoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Merchant rows, read when mfavoriteType is not 3; only the three-argument constructor sets
     * it.
     */
    private List<MerchantBase> mMerchantBaseList;
    /**
     * Defaults to 3, the experience mode, so an adapter built from an experience list never needs
     * the type passed in.
     */
    private int mfavoriteType = 3;
    Context mContext;
    /**
     * Experience rows, read when mfavoriteType is 3; may contain null entries, which binding and
     * clicks both handle.
     */
    private List<ExperienceBase> experienceBaseList;

    public FavoriesAdapter(List<MerchantBase> mMerchantBaseList, int mfavoriteType, Context context) {
        this.mMerchantBaseList = mMerchantBaseList;
        this.mfavoriteType = mfavoriteType;
        this.mContext = context;
    }

    public FavoriesAdapter(List<ExperienceBase> experienceBaseList, Context context) {
        this.experienceBaseList = experienceBaseList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType inflates item_search_results, which holds both panels. attachToRoot is
        // false because RecyclerView attaches the row itself.
        return new ExperienceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_results, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExperienceViewHolder experienceViewHolder = (ExperienceViewHolder) holder;
        // Holders are reused, so both branches set the visibility of both panels on every bind
        // rather than relying on what a recycled row last showed.
        if (mfavoriteType == 3) {
            ExperienceBase experienceBase = experienceBaseList.get(position);
            // A null entry gets an empty row: any pending image load is cancelled and both panels
            // are hidden. index is still recorded so a click finds the null and does nothing.
            if (experienceBase == null) {
                Glide.clear(experienceViewHolder.vIvImg);
                experienceViewHolder.vRelaRoom.setVisibility(View.GONE);
                experienceViewHolder.vRelaExperiences.setVisibility(View.GONE);
                experienceViewHolder.index = position;
                return;
            }
            // The query appended to the URL asks the image server for a copy fitting within 400 by
            // 400. The gray B3 color shows while loading, and the image is center-cropped and then
            // given corner radius 4.
            Glide.with(mContext).load(experienceBase.getImageUri() + "?x-oss-process=image/resize,m_lfit,h_400,w_400").placeholder(R.color.B3).transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade()
                    .into(experienceViewHolder.vIvImg);
            // Bolds the city ahead of the title, e.g. city "Dali" and title "Tea walk" become a
            // bold "Dali" followed by "Tea walk".
            experienceViewHolder.vTvExTitle.setText(Html.fromHtml(" <b>" + experienceBase.getRelatedCity() + "  </b>" + experienceBase.getTitle()));
            // Concatenating "" turns the count into a String, so setText(CharSequence) is used
            // rather than setText(int), which would treat the number as a string resource id.
            experienceViewHolder.vTvExLike.setText(experienceBase.getTotalPraiseNum() + "");
            experienceViewHolder.vTvCommentNum.setText(experienceBase.getTotalCommentNum() + "");
            // 头像
            Glide.with(mContext).load(experienceBase.getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400").placeholder(R.mipmap.global_img_avatar_null).transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 90)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade()
                    .into(experienceViewHolder.vIvExIcon);

            // Category is set visible on every bind; the null-entry path only hides the panels
            // around it.
            experienceViewHolder.vTvCategory.setVisibility(View.VISIBLE);
            experienceViewHolder.vTvCategory.setText(experienceBase.getCategoryName());
            experienceViewHolder.vRelaRoom.setVisibility(View.GONE);
            experienceViewHolder.vRelaExperiences.setVisibility(View.VISIBLE);
        } else {
            // Merchant mode shows the room panel and hides the experience panel before any field
            // is read.
            experienceViewHolder.vRelaRoom.setVisibility(View.VISIBLE);
            experienceViewHolder.vRelaExperiences.setVisibility(View.GONE);
            MerchantBase mMerchantBase = mMerchantBaseList.get(position);
            // Only the first banner is loaded. With a null or empty banner list, any pending load is
            // cleared and the gray placeholder shows.
            if (mMerchantBase.getBanners() != null && mMerchantBase.getBanners().size() > 0) {
                Glide.with(mContext).load(mMerchantBase.getBanners().get(0) + "?x-oss-process=image/resize,m_lfit,h_400,w_400").placeholder(R.color.B3).transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade()
                        .into(experienceViewHolder.vIvImg);
            } else {
                // Clearing cancels a load that a recycled row may still have running, so an old
                // image cannot arrive later and overwrite the B3 color set next.
                Glide.clear(experienceViewHolder.vIvImg);
                experienceViewHolder.vIvImg.setImageResource(R.color.B3);
            }
            experienceViewHolder.vTvHtIntroduction.setText(mMerchantBase.getName());
            // Operation type 4 shows the self-support label; it is hidden otherwise so a recycled
            // row does not keep it.
            if (mMerchantBase.getOperationType() == 4) {
                experienceViewHolder.vTvSelfSupport.setVisibility(View.VISIBLE);
            } else {
                experienceViewHolder.vTvSelfSupport.setVisibility(View.GONE);
            }
            // Same "" conversion as the praise count, so the price is shown as text rather than
            // looked up as a resource id.
            experienceViewHolder.vTvHtFee.setText(mMerchantBase.getLowestPrice() + "");
            // The rating is read only when both the rate amount and its average are non-null. The
            // average passes through its string form into Float.parseFloat.
            if (mMerchantBase.getRateAmount() != null && mMerchantBase.getRateAmount().getTotalAverageRate() != null) {
                experienceViewHolder.ratingBar.setRating(Float.parseFloat(mMerchantBase.getRateAmount().getTotalAverageRate() + ""));
                // comment_no is a format string that takes the merchant's total comment count.
                experienceViewHolder.vTvHtEvaluation.setText(String.format(mContext.getResources().getString(R.string.comment_no), mMerchantBase.getTotalCommentNum()));
            } else {
                // Without a rate amount the row shows zero stars and formats comment_no with 0,
                // ignoring getTotalCommentNum.
                experienceViewHolder.ratingBar.setRating(0);
                experienceViewHolder.vTvHtEvaluation.setText(String.format(mContext.getResources().getString(R.string.comment_no), 0));
            }

            // Homestay title: subtype, "·", living rooms, drawing rooms, beds, then toilets. A
            // toilet count of -1 shows the public_toilet string instead. E.g. subtype "Apartment",
            // counts 2, 1, 3 and 1 give "Apartment·2" + room + "1" + drawingroom + " 3" + bed +
            // "1" + toilet.
            if (mfavoriteType == 1) {
                // 民宿
                experienceViewHolder.vTvTitle.setText(mMerchantBase.getMerchantSubTypeName() + "·" + mMerchantBase.getLivingRoomNum() + mContext.getResources().getText(R.string.room) +
                        mMerchantBase.getDrawingRoomNum() + mContext.getResources().getText(R.string.drawingroom) + " " + mMerchantBase.getTotalBedNum() + mContext.getResources().getText(R.string.bed) +
                        (mMerchantBase.getToiletNum() == -1 ? mContext.getString(R.string.public_toilet) : "" + mMerchantBase.getToiletNum() + mContext.getResources().getText(R.string.toilet)));
                experienceViewHolder.vTvHtIntroduction.setText(mMerchantBase.getName());
            } else {
                // 酒店
                experienceViewHolder.vTvTitle.setText(mMerchantBase.getMerchantSubTypeName() + "·" + String.format(mContext.getResources().getString(R.string.room_1), mMerchantBase.getTotalRoomTypeNum()));
                if (mMerchantBase.getPlacardText() == null) {
                    experienceViewHolder.vTvHtIntroduction.setText(mMerchantBase.getName());
                } else {
                    experienceViewHolder.vTvHtIntroduction.setText(mMerchantBase.getName() + " - " + mMerchantBase.getPlacardText());
                }
            }
            // 活动
            if (mMerchantBase.getActivityType() == 0) {
                experienceViewHolder.vTvActivity.setVisibility(View.GONE);
            } else if (mMerchantBase.getActivityType() == 1) {
                experienceViewHolder.vTvActivity.setVisibility(View.VISIBLE);
                experienceViewHolder.vTvActivity.setText(mContext.getString(R.string.promotion));
            } else if (mMerchantBase.getActivityType() == 2) {
                experienceViewHolder.vTvActivity.setVisibility(View.VISIBLE);
                experienceViewHolder.vTvActivity.setText(mContext.getString(R.string.hot_sale));
            }
        }
        // Recorded last so the holder's click listener can look up the item this row now shows.
        experienceViewHolder.index = position;
    }

    @Override
    public int getItemCount() {
        // The row count comes from whichever list the type selects, matching the list
        // onBindViewHolder reads.
        return mfavoriteType == 3 ? experienceBaseList.size() : mMerchantBaseList.size();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Inner (non-static) class, so its listener reads the adapter's current type, lists and
     * context directly.
     */
    class ExperienceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rela)
        RelativeLayout vRela;
        @BindView(R.id.iv_img)
        ImageView vIvImg;
        @BindView(R.id.tv_ex_title)
        TextView vTvExTitle;
        @BindView(R.id.tv_ex_like)
        TextView vTvExLike;
        @BindView(R.id.tv_comment_num)
        TextView vTvCommentNum;
        @BindView(R.id.iv_ex_icon)
        ImageView vIvExIcon;
        @BindView(R.id.tv_category)
        TextView vTvCategory;
        @BindView(R.id.rela_room)
        RelativeLayout vRelaRoom;
        @BindView(R.id.rela_experiences)
        RelativeLayout vRelaExperiences;
        @BindView(R.id.tv_ht_title)
        TextView vTvTitle;
        @BindView(R.id.tv_ht_introduction)
        TextView vTvHtIntroduction;
        @BindView(R.id.tv_self_support)
        TextView vTvSelfSupport;
        @BindView(R.id.tv_price_symbol)
        TextView vTvPriceSymbol;
        @BindView(R.id.tv_ht_fee)
        TextView vTvHtFee;
        @BindView(R.id.tv_ht_time)
        TextView vTvHtTime;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.tv_ht_evaluation)
        TextView vTvHtEvaluation;
        @BindView(R.id.tv_activity)
        TextView vTvActivity;

        /**
         * Position of the item last bound to this holder; it is set on every bind, including for
         * null experience entries.
         */
        private int index;

        public ExperienceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is attached once per holder and reused across rebinds; index tells it
            // which item the row currently shows.
            vRela.setOnClickListener(clickListener);
        }

        /**
         * Types 1 and 2 send the merchant id as a String plus the MerchantBase itself as an extra,
         * which requires MerchantBase to be Serializable or Parcelable. Type 3 sends only the
         * experience id. Any other type does nothing.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mfavoriteType == 1) {
                    MerchantBase merchantBase = mMerchantBaseList.get(index);
                    Intent mIntent = new Intent(mContext, HomestayDetailActivity.class);
                    mIntent.putExtra("merchant_id", merchantBase.getId() + "");
                    mIntent.putExtra("MerchantBase", merchantBase);
                    mContext.startActivity(mIntent);
                } else if (mfavoriteType == 3) {
                    ExperienceBase mExperienceBase = experienceBaseList.get(index);
                    // Mirrors the empty row bound for a null entry: a click on it starts nothing.
                    if (mExperienceBase == null) {
                        return;
                    }
                    // 体验
                    Intent mIntent = new Intent(mContext, ExperienceDetailActivity.class);
                    mIntent.putExtra("id", mExperienceBase.getId());
                    mContext.startActivity(mIntent);
                } else if (mfavoriteType == 2) {
                    MerchantBase merchantBase = mMerchantBaseList.get(index);
                    Intent mIntent = new Intent(mContext, HotelDetailActivity.class);
                    mIntent.putExtra("merchant_id", merchantBase.getId() + "");
                    mIntent.putExtra("MerchantBase", merchantBase);
                    mContext.startActivity(mIntent);
                }
            }
        };

    }
}
