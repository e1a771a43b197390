/*
 * Feeds a RecyclerView with one row per HomestayDetailBase plus one trailing footer row.
 * getItemCount and getItemViewType reserve the position equal to the list size for the footer,
 * onCreateViewHolder inflates the item or footer layout by that view type, and onBindViewHolder
 * fills it. The footer shows a spinner or a "no more" message depending on the more flag, which
 * the owner switches through setNoMore, while setError writes a network-error message straight
 * into the last bound footer. type, fixed at construction, chooses both the title format and which
 * detail screen a tap opens.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class HomePageHomestayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    //尾部
    boolean more = true;
    Context mContext;
    /**
     * Last footer holder passed to onBindViewHolder; it stays null until the footer has been bound
     * once, which setError checks for.
     */
    ViewHolderFoot footHolder;
    /**
     * With 1, a tap opens HotelDetailActivity and the placard text is appended to the title. With
     * 2, a tap opens HomestayDetailActivity. Any other value leaves taps without effect.
     */
    int type;
    private List<HomestayDetailBase> mHomestaySearchBaseList;
    private SearchConditionBase mSearchConditionBase;
    public HomePageHomestayAdapter(List<HomestayDetailBase> dataList, Context context, int type) {
        // The list is kept by reference and must be non-null, because getItemCount and
        // getItemViewType read its size.
        this.mHomestaySearchBaseList = dataList;
        this.mContext =context;
        this.type=type;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // View type 0 is a listing row; every other type, which in practice is the 1 from
        // getItemViewType, becomes the footer.
        if (viewType ==0){
            return  new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homestay,parent,false));
        }else {
            return  new ViewHolderFoot(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false));

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder ){
            HomestayDetailBase homestayDetailBase=mHomestaySearchBaseList.get(position);
            final ViewHolder viewholder = (ViewHolder) holder;
            // getBanners() must hold at least one URL. The query asks the image host for a copy
            // fitted within 800 by 800, DiskCacheStrategy.NONE keeps the result out of Glide's
            // disk cache, and the cover is center-cropped before GlideRoundTransform with 4 is
            // applied.
            Glide.with(mContext).load(homestayDetailBase.getBanners().get(0) + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                    .asBitmap().placeholder(R.mipmap.global_img_picture_load).transform(new CenterCrop(mContext),
                    new GlideRoundTransform(mContext, 4)).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewholder.vIvImage);
            // A missing price shows "0" so that a recycled holder does not keep the previous row's
            // price.
            if (homestayDetailBase.getLowestPrice()!= null) {
                viewholder.vTvPrice.setText(homestayDetailBase.getLowestPrice().toString());
            }else {
                viewholder.vTvPrice.setText("0");
            }
            // The average is turned into text and parsed back, so any value whose string form
            // parses as a float works; for example, 4.5 gives 4.5 stars. Without rate data the bar
            // is reset to 0 so the rating from another row does not linger.
            if (homestayDetailBase.getRateAmount() != null){
                viewholder.vRatingBar
                        .setRating(Float.parseFloat(homestayDetailBase.getRateAmount().getTotalAverageRate() + ""));
            } else {
                viewholder.vRatingBar.setRating(0);
            }

            viewholder.vTvCommentCount.setText(homestayDetailBase.getTotalCommentNum() + "");
            // The placard suffix is used only for type 1; for example, name "A" and placard "B"
            // give the title "A-B".
            if (type==1&&homestayDetailBase.getPlacardText()!=null){
                viewholder.vTvTitle.setText(homestayDetailBase.getName()+"-"+homestayDetailBase.getPlacardText());
            }else {
                viewholder.vTvTitle.setText(homestayDetailBase.getName());
            }

            viewholder.vTvMerchantType.setText(homestayDetailBase.getMerchantSubTypeName());
            if (homestayDetailBase.getOwner() != null){
                Glide.with(mContext).load(homestayDetailBase.getOwner ().getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                        .asBitmap().placeholder(R.mipmap.global_img_avatar_null).transform(new GlideRoundTransform(mContext,90))
                        .error(R.mipmap.global_img_avatar_null).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewholder.IvIcon);
            } else {
                // Clearing first cancels any avatar request still pending for this recycled view,
                // so a late image from an earlier row cannot replace the default avatar.
                Glide.clear(viewholder.IvIcon);
                viewholder.IvIcon.setImageResource(R.mipmap.global_img_avatar_null);
            }
            // Operation type 4 shows the self-employed label; the else branch hides it again when
            // a holder is reused for another listing.
            if (homestayDetailBase.getOperationType() == 4) {
                viewholder.vTvOperationType.setVisibility(View.VISIBLE);
                viewholder.vTvOperationType.setText(mContext.getResources().getText(R.string.self_employed));
            } else {
                viewholder.vTvOperationType.setVisibility(View.GONE);
            }
            // Activity type 0 hides the label, while 1 and 2 show promotion or hot-sale text. Any
            // other value leaves the label as the holder's previous binding set it.
            if (homestayDetailBase.getActivityType() == 0) {
                viewholder.vTvActivity.setVisibility(View.GONE);
            } else if (homestayDetailBase.getActivityType() == 1) {
                viewholder.vTvActivity.setVisibility(View.VISIBLE);
                viewholder.vTvActivity.setText(mContext.getString(R.string.promotion));
            } else if (homestayDetailBase.getActivityType() == 2) {
                viewholder.vTvActivity.setVisibility(View.VISIBLE);
                viewholder.vTvActivity.setText(mContext.getString(R.string.hot_sale));
            }
            // The click listener reads this index at tap time to find the listing, so it is
            // refreshed on every bind.
            viewholder.index = position;
        }else {
            // Keeping the footer holder lets setError change its views later without a rebind.
            footHolder=(ViewHolderFoot)holder;
            if (more){
                footHolder.avload.setVisibility(View.VISIBLE);
                footHolder.vRelaNomore.setVisibility(View.GONE);
            }else {
                footHolder.avload.setVisibility(View.GONE);
                footHolder.vRelaNomore.setVisibility(View.VISIBLE);
                footHolder.vTvNomore.setText(mContext.getResources().getText(R.string.no_more));
            }
        }
    }
    /**
     * The argument is stored as-is into more, so false switches the footer to the no-more text and
     * true switches it back to the spinner. notifyDataSetChanged rebinds every row, including the
     * footer.
     */
    public void setNoMore(boolean more){
        this.more=more;
        notifyDataSetChanged();
    }

    /**
     * Sets the footer views directly without notifying the adapter, so the next bind of the
     * footer, for example after setNoMore, replaces the error text with the state chosen by more.
     * Nothing happens before a footer has been bound.
     */
    public void setError(){
        if (footHolder!=null){
            footHolder.avload.setVisibility(View.GONE);
            footHolder.vRelaNomore.setVisibility(View.VISIBLE);
            footHolder.vTvNomore.setText(mContext.getResources().getText(R.string.net_error));
        }
    }
    @Override
    public int getItemCount() {
        // One extra slot is added for the footer, so an empty list still yields one row, the
        // footer alone.
        return mHomestaySearchBaseList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 5 listings, positions 0 to 4 are items of type 0 and position 5 is the
        // footer of type 1.
        if (mHomestaySearchBaseList.size()==position){
            return 1;

        }else {
            return 0;
        }
    }

    /**
     * Each later tap passes this value along unchanged as the SearchConditionBase extra; it stays
     * null until set.
     */
    public void setSearchConditionBase(SearchConditionBase searchCondition){
        this.mSearchConditionBase = searchCondition;
    }
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView vIvImage;
        @BindView(R.id.tv_price)
        TextView vTvPrice;
        @BindView(R.id.ratingBar)
        RatingBar vRatingBar;
        @BindView(R.id.comment_count)
        TextView vTvCommentCount;
        @BindView(R.id.tv_title)
        TextView vTvTitle;
        @BindView(R.id.tv_merchant_type)
        TextView vTvMerchantType;
        @BindView(R.id.iv_icon)
        ImageView IvIcon;
        @BindView(R.id.tv_operation_type)
        TextView vTvOperationType;
        @BindView(R.id.ll)
        LinearLayout vLl;
        @BindView(R.id.tv_activity)
        TextView vTvActivity;
        /**
         * Adapter position of the listing last bound into this holder, set by onBindViewHolder.
         */
        int index;

        public ViewHolder(View convertView){
            super(convertView);
            ButterKnife.bind(this, convertView);
            // onClickListener is a field initializer, which Java runs before this constructor
            // body, so the listener is already non-null here.
            vLl.setOnClickListener(onClickListener);

        }

        View.OnClickListener onClickListener=new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                 // merchant_id is sent as the string form of the id, and both branches also pass
                 // the search condition current at tap time.
                 switch (type){
                     case 1:
                         Intent intentHotel = new Intent(mContext, HotelDetailActivity.class);

                         intentHotel.putExtra("merchant_id", mHomestaySearchBaseList.get(index).getId() + "");
                         intentHotel.putExtra("SearchConditionBase",mSearchConditionBase);
                         mContext.startActivity(intentHotel);
                         break;
                     case 2:
                         Intent intentHomestay = new Intent(mContext, HomestayDetailActivity.class);

                         intentHomestay.putExtra("merchant_id", mHomestaySearchBaseList.get(index).getId() + "");

                         intentHomestay.putExtra("SearchConditionBase",mSearchConditionBase);
                         mContext.startActivity(intentHomestay);
                         break;

                 }

            }
        };
    }
    /**
     * Footer holder whose three views are toggled by onBindViewHolder and setError.
     */
    class ViewHolderFoot extends  RecyclerView.ViewHolder {
        @BindView(R.id.avload)
        AVLoadingIndicatorView avload;
        @BindView(R.id.tv_foot)
        TextView vTvNomore;
        @BindView(R.id.rela_foot)
        RelativeLayout vRelaNomore;

        public ViewHolderFoot(View convertView){
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
