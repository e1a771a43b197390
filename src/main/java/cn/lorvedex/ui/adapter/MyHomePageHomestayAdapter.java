/*
 * Shows a merchant search list followed by exactly one footer row. getItemCount adds one to the
 * list size, and getItemViewType gives type 1 to the position equal to that size. The footer shows
 * a loading indicator while more is true, and a no-more message otherwise. setNoMore changes the
 * flag and rebinds everything. setError edits the last bound footer in place through footHolder
 * and shows a toast. Tapping a merchant row opens the hotel detail screen for merchant type 1 and
 * the homestay detail screen for any other type.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.activity.hotel.HotelDetailActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class MyHomePageHomestayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    Context mContext;
    /**
     * True shows the footer's loading indicator. False shows the no-more text on the footer's next
     * bind.
     */
    boolean more = true;
    /**
     * The footer holder from the most recent footer bind. It stays null until the footer has been
     * bound once, which setError checks.
     */
    ViewHolderFoot footHolder;

    /**
     * 酒店 & 民宿搜索结果列表实体
     */
    private List<MerchantBase> mHomestaySearchBaseList;


    /**
     * 构造
     */
    public MyHomePageHomestayAdapter(List<MerchantBase> homestaySearchBaseList, Context context) {
        this.mHomestaySearchBaseList = homestaySearchBaseList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Type 0 is a merchant row. Any other type, only 1 in practice, is the footer.
       if (viewType == 0){
           return new ViewHolder(LayoutInflater.from((parent.getContext())).inflate(R.layout.item_homestay, parent, false));
       }else {
           return new ViewHolderFoot(LayoutInflater.from((parent.getContext())).inflate(R.layout.item_foot, parent, false));
       }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        // The holder's class, not the position, decides which branch binds, which matches the
        // types chosen in onCreateViewHolder.
        if (holders instanceof ViewHolder) {
            MerchantBase baseBean = mHomestaySearchBaseList.get(position);

            ViewHolder holder = ((ViewHolder) holders);


            if (baseBean.getBanners() != null && baseBean.getBanners().size() > 0) {

                Glide.with(mContext)
                        .load(baseBean.getBanners().get(0) + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                        .placeholder(R.mipmap.global_img_picture_load)
                        .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)})
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .into(holder.vIvImage);

            } else {
                // Clearing stops a load started for this recycled view's earlier merchant from
                // landing after the placeholder is set.
                Glide.clear(holder.vIvImage);
                holder.vIvImage.setImageResource(R.mipmap.global_img_picture_load);
            }

            //最低价格
            if (baseBean.getLowestPrice() != null) {
                // A null lowest price shows "0" rather than leaving a recycled row's old price in
                // place.
                holder.vTvPrice.setText(baseBean.getLowestPrice().toString());
            } else {
                holder.vTvPrice.setText("0");
            }
            //平均评价
            if (baseBean.getRateAmount() != null) {
                // Without a rate amount the rating bar and the count are reset to 0, so a recycled
                // row does not keep the previous merchant's values.
                holder.vRatingBar.setRating(Float.parseFloat(baseBean.getRateAmount().getTotalAverageRate() + ""));
                // The count shown here is the total rate count from the rate amount.
                holder.vTvCommentCount.setText(baseBean.getRateAmount().getTotalRateCount() + "");
            } else {
                holder.vRatingBar.setRating(0);
                holder.vTvCommentCount.setText("0");
            }

            holder.vTvTitle.setText(baseBean.getName());
            holder.vTvMerchantType.setText(baseBean.getMerchantSubTypeName());


            // The owner's avatar is requested at up to 400×400. A failed load falls back to the
            // same avatar image used as the placeholder.
            if (baseBean.getOwner() != null) {

                Glide.with(mContext)
                        .load(baseBean.getOwner().getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                        .placeholder(R.mipmap.global_img_avatar_null)
                        .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 90)})
                        .error(R.mipmap.global_img_avatar_null)
                        .crossFade()
                        .into(holder.IvIcon);
            } else {
                Glide.clear(holder.IvIcon);
                holder.IvIcon.setImageResource(R.mipmap.global_img_avatar_null);
            }


            // Only operation type 4 shows the self-employed label. Other values hide it, which
            // also resets recycled rows.
            if (baseBean.getOperationType() == 4) {
                holder.vTvOperationType.setVisibility(View.VISIBLE);
                holder.vTvOperationType.setText(mContext.getResources().getText(R.string.self_employed));
            } else {
                holder.vTvOperationType.setVisibility(View.GONE);

            }
            // Read by onClickListener to find the tapped merchant.
            holder.index = position;
        } else {
            // Cached so that setError can change the footer later without a rebind.
            footHolder = (ViewHolderFoot) holders;
            if (more) {
                footHolder.avload.setVisibility(View.VISIBLE);
                footHolder.vRelaNomore.setVisibility(View.GONE);
            } else {
                footHolder.avload.setVisibility(View.GONE);
                footHolder.vRelaNomore.setVisibility(View.VISIBLE);
                footHolder.vTvNomore.setText(mContext.getResources().getText(R.string.no_more));

            }
        }
    }


    /**
     * The argument becomes the more flag, so setNoMore(false) shows the no-more footer.
     * notifyDataSetChanged rebinds every row, including the footer.
     */
    public void setNoMore(boolean more) {
        this.more = more;
        notifyDataSetChanged();
    }

    /**
     * This edits footer views directly and does not change more. Any later rebind of the footer,
     * for example through setNoMore, restores the state from more and replaces the error text.
     * Before the first footer bind, only the toast appears.
     */
    public void setError() {
        if (footHolder !=  null)
        {
            footHolder.avload.setVisibility(View.GONE);
            footHolder.vRelaNomore.setVisibility(View.VISIBLE);
            footHolder.vTvNomore.setText(mContext.getResources().getText(R.string.net_error));
            Toast.makeText(mContext,R.string.net_error,Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(mContext,R.string.net_error,Toast.LENGTH_SHORT).show();
        }

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        int index;

        @BindView(R.id.ll)
        LinearLayout vLl;
        //图片
        @BindView(R.id.iv_image)
        ImageView vIvImage;
        //价格
        @BindView(R.id.tv_price)
        TextView vTvPrice;
        //评分条
        @BindView(R.id.ratingBar)
        RatingBar vRatingBar;
        //评论个数
        @BindView(R.id.comment_count)
        TextView vTvCommentCount;
        //标题
        @BindView(R.id.tv_title)
        TextView vTvTitle;

        //住宿类别
        @BindView(R.id.tv_merchant_type)
        TextView vTvMerchantType;
        //icon
        @BindView(R.id.iv_icon)
        ImageView IvIcon;
        //自营
        @BindView(R.id.tv_operation_type)
        TextView vTvOperationType;


        /**
         * Merchant type 1 goes to the hotel detail screen and every other type to the homestay
         * detail screen. Only the id is passed, as a String.
         */
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (mHomestaySearchBaseList.get(index).getMerchantTypeId() == 1) {

                    Intent intent = new Intent(mContext, HotelDetailActivity.class);
                    intent.putExtra("merchant_id", mHomestaySearchBaseList.get(index).getId() + "");
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, HomestayDetailActivity.class);
                    intent.putExtra("merchant_id", mHomestaySearchBaseList.get(index).getId() + "");
                    mContext.startActivity(intent);
                }
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Works only after ButterKnife.bind has filled vLl, which the line above ensures.
            vLl.setOnClickListener(onClickListener);
        }
    }

    /**
     * Holds the footer's loading indicator, its container and its message text.
     */
    class ViewHolderFoot extends RecyclerView.ViewHolder{

        @BindView(R.id.rela_foot)
        RelativeLayout vRelaNomore;
        @BindView(R.id.avload)
        AVLoadingIndicatorView avload;
        @BindView(R.id.tv_foot)
        TextView vTvNomore;


        public ViewHolderFoot(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Example: with 5 merchants, positions 0 to 4 are type 0 and position 5 is the footer,
        // type 1.
        return (mHomestaySearchBaseList.size() == position) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer. An empty list still yields one row, the footer alone.
        return mHomestaySearchBaseList.size()+1;
    }


}
