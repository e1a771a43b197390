/*
 * Shows at most ten homestay entries from a list as clickable cards in a RecyclerView. The
 * constructor records the screen size, and each ViewHolder uses the width to size its image when
 * it is created. `onBindViewHolder` fills a card from its entry and stores the position in the
 * holder's `index`. The holder's click listener reads `index`, `type` and `searchConditionBase` at
 * click time and opens a detail screen for that entry. If `setSearchConditionBase` is never
 * called, the click passes null as that extra.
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
import cn.lorvedex.bean.homestay.HomestayDetailBase;
import cn.lorvedex.bean.search.SearchConditionBase;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.activity.hotel.HotelDetailActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * 热门推荐的民宿适配器
 */
public class HomePageHotelItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to load images, read string resources and start the detail activities.
     */
    Context mContext;
    private List<HomestayDetailBase> HomePageInfo;
    /**
     * Screen pixel size captured once in the constructor; only `width` feeds the image size.
     */
    int heigth, width;

    /**
     * Changes which detail screen a click opens: 2 opens the homestay screen, and any other value
     * opens the hotel screen.
     */
    public void setType(int type) {
        this.type = type;
    }

    private int type = 0;

    /**
     * @param HomePageInfo 热门推荐列表实体对象
     */
    public HomePageHotelItemAdapter(List<HomestayDetailBase> HomePageInfo, Context mContext, int type) {
        this.HomePageInfo = HomePageInfo;
        this.mContext = mContext;
        this.type = type;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        heigth = dm.heightPixels;
        width = dm.widthPixels;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so rows are redrawn only
     * after a notify call.
     */
    public void setHomePageInfo(List<HomestayDetailBase> HomePageInfo) {
        this.HomePageInfo = HomePageInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_item_hotel, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry still gets a position, but its card is hidden.
        HomestayDetailBase hotInfo = HomePageInfo.get(position);
        final ViewHolder mHolder = (ViewHolder) holder;
        if (hotInfo == null) {
            mHolder.ll_all.setVisibility(View.GONE);
        } else {
            mHolder.ll_all.setVisibility(View.VISIBLE);
            // Loads the first banner URL with a resize query capped at 800x800. It crops to the
            // center, rounds the corners with radius 4 and shows a colour placeholder while
            // loading.
            Glide.with(mContext).load(hotInfo.getBanners().get(0) + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                    .placeholder(R.color.B3)
                    .transform(new CenterCrop(mContext),
                            new GlideRoundTransform(mContext, 4))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(mHolder.vIvIcon);
            mHolder.vTvHtMerchantType.setText(hotInfo.getMerchantSubTypeName());

            // Only operation type 4 shows the self-support label.
            if (hotInfo.getOperationType() == 4) {
                mHolder.vTvSelfSupport.setVisibility(View.VISIBLE);
            } else {
                mHolder.vTvSelfSupport.setVisibility(View.GONE);
            }
            mHolder.vTvHIntroduction.setText(hotInfo.getName());
            mHolder.vTvHtFee.setText(hotInfo.getLowestPrice() + "");
            // Formats the total comment count into the `comment_no` string resource.
            mHolder.tv_ht_evaluation.setText(String.format(mContext.getResources().getString(R.string.comment_no), hotInfo.getTotalCommentNum()) + "");
            if (hotInfo.getRateAmount() != null) {
                mHolder.ratingBar.setVisibility(View.VISIBLE);
                // The average rate goes through its string form to become a float for the bar.
                mHolder.ratingBar.setRating(Float.parseFloat(hotInfo.getRateAmount().getTotalAverageRate() + ""));
            } else
                mHolder.ratingBar.setVisibility(View.GONE);
        }
        // Records which list item this holder shows, so a later click opens that entry.
        mHolder.index = position;
    }

    @Override
    public int getItemCount() {
        // Caps the row count, so a list of 15 shows 10 rows and a list of 6 shows 6.
        if (HomePageInfo.size() > 10)
            return 10;
        return HomePageInfo.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_all)
        View ll_all;
        @BindView(R.id.rela)
        RelativeLayout rela;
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
        @BindView(R.id.tv_ht_evaluation)
        TextView tv_ht_evaluation;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        int index;
        /**
         * One listener per holder; because it reads `index` at click time, a rebound holder opens
         * its new entry.
         */
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches send the entry id as a string under `merchant_id` along with the
                // current search condition; only the target activity differs.
                if (type == 2) {
                    HomestayDetailBase homestayBase = HomePageInfo.get(index);
                    Intent intent = new Intent(mContext, HomestayDetailActivity.class);
                    intent.putExtra("merchant_id", homestayBase.getId() + "");
                    intent.putExtra("SearchConditionBase", searchConditionBase);
                    mContext.startActivity(intent);
                } else {
                    HomestayDetailBase homestayBase = HomePageInfo.get(index);
                    Intent intent = new Intent(mContext, HotelDetailActivity.class);
                    intent.putExtra("merchant_id", homestayBase.getId() + "");
                    intent.putExtra("SearchConditionBase", searchConditionBase);
                    mContext.startActivity(intent);
                }

            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the `@BindView` fields, so it has to run before `rela` and `vIvIcon` are used
            // below.
            ButterKnife.bind(this, itemView);
            rela.setOnClickListener(click);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vIvIcon.getLayoutParams();
            // The width is the screen width minus 40 divided by 2.3, and the height keeps a
            // 187:124 ratio. For a 1080 px screen: 1040/2.3 gives a width of 452, and
            // 452.17/187*124 gives a height of 299.
            lp.width = (int) ((width - 40) / 2.3);
            lp.height = (int) ((width - 40) / 2.3 / 187 * 124);
            vIvIcon.setLayoutParams(lp);

        }
    }

    /**
     * Passed to whichever detail activity a click starts; null until the setter is called.
     */
    private SearchConditionBase searchConditionBase;

    public void setSearchConditionBase(SearchConditionBase searchConditionBase) {
        this.searchConditionBase = searchConditionBase;
    }
}
