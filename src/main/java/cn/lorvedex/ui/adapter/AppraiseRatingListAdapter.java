/*
 * Shows a RecyclerView list of merchant comments with their ratings. onCreateViewHolder inflates
 * item_appraise_rating_ly into a ViewHolder whose fields ButterKnife fills by resource id.
 * onBindViewHolder takes the bean at the given position and either fills every view or, when the
 * bean, its merchant or its comment is missing, clears them. It also sets click listeners that
 * open the commenter's profile or the merchant's detail screen. The list is kept by reference from
 * the constructor, and getItemCount reports its size.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.comments.AppraiseRatingsBean;
import cn.lorvedex.util.DateUtil;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.activity.hotel.HotelDetailActivity;
import cn.lorvedex.ui.activity.me.MyInfoActivity;
import cn.lorvedex.ui.activity.me.OtherUserInfoctivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AppraiseRatingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Same list object the caller passed in; both binding and the item count read it directly.
     */
    private List<AppraiseRatingsBean> list ;
    /**
     * Used for Glide loads, reading string resources and starting the profile and detail
     * activities.
     */
    Context mContext;

    public AppraiseRatingListAdapter(List<AppraiseRatingsBean> ratings,Context context) {
        this.list = ratings;
        this.mContext=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appraise_rating_ly, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderBase, int position) {
        final ViewHolder holder = (ViewHolder) holderBase;
        final AppraiseRatingsBean bean = list.get(position);
        // Rows failing this check have their views cleared. Past this check, the commenting user,
        // the banner list and the rate amount are read without further checks; an empty banner
        // list shows no cover.
        if(bean!=null&&bean.getMerchant()!=null&&bean.getMerchantComment()!=null){
            //头像
            Glide.with(mContext).load(bean.getMerchantComment().getCommentUser().getFaceUrl()
                    + "?x-oss-process=image/resize,m_lfit,h_400,w_400").placeholder(R.mipmap.global_img_avatar_null)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 90)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade()
                    .into(holder.vIvIcon);
            //封面图
            Glide.with(mContext).load(bean.getMerchant().getBanners().isEmpty() ? null : bean.getMerchant().getBanners().get(0)
                    + "?x-oss-process=image/resize,m_lfit,h_800,w_800").placeholder(R.color.B3)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade()
                    .into(holder.iv_cover);
            //用户名字
            holder.vTvName.setText(bean.getMerchantComment().getCommentUser().getUserName());
            //民宿名字
            holder.tv_title.setText(bean.getMerchant().getName());
            //民宿类型
            holder.tv_content.setText(bean.getMerchant().getMerchantSubTypeName());
            //民宿评论内容

            SpannableString spannableString = new SpannableString(mContext.getResources().getString(R.string.comment)+bean.getMerchantComment().getContent());
            // The span covers characters 0 to 3 of the combined text, so only the first three
            // characters are bold; with a three-character R.string.comment prefix that is exactly
            // the prefix. SPAN_INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start
            // but not at its end.
            StyleSpan styleSpan_BOLD = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan_BOLD, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            holder.tv_comment.setText(spannableString);
            //评分条
            holder.ratingBar.setRating(Float.parseFloat(""+bean.getMerchant().getRateAmount().getTotalAverageRate()));
            //是否已点赞
            if(bean.getIsPraise()==1){
                // Only an isPraise value of 1 shows the selected icon; every other value shows the
                // plain one.
                holder.iv_praise.setImageResource(R.mipmap.global_icon_list_like_sle);
            }else {
                holder.iv_praise.setImageResource(R.mipmap.global_icon_list_like);
            }
           //点击进入个人空间
            holder.ll_user.setOnClickListener(new View.OnClickListener() {
                // Captures the final bean of this bind. Because every valid bind sets a new
                // listener and the clearing branch removes it, a recycled row does not open a
                // previous row's user.
                @Override
                public void onClick(View v) {
                    Intent intent ;
                    // The ids are compared when the row is clicked, not when it is bound. A match
                    // opens the own-profile screen with no extra; otherwise the other-user screen
                    // gets the commenter's id under "user_id".
                    if(bean.getMerchantComment().getCommentUser().getId().equals(UserSession.getCurrentUser().getUserId())){
                        intent = new Intent(mContext,MyInfoActivity.class);
                    }else {
                        intent = new Intent(mContext,OtherUserInfoctivity.class);
                        intent.putExtra("user_id",bean.getMerchantComment().getCommentUser().getId());
                    }
                    mContext.startActivity(intent);
                }
            });
            //点赞数
            holder.tv_praise_num.setText(""+bean.getPraiseNum());
            //点击进入民宿或酒店详情
            holder.ll_merchant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A type id of 2 opens the homestay detail and 1 the hotel detail; any other
                    // value starts nothing. The id is sent as a String via concatenation, e.g. id
                    // 42 becomes "42".
                    switch (bean.getMerchant().getMerchantTypeId()){
                        case 2://民宿
                            Intent intent = new Intent(mContext, HomestayDetailActivity.class);
                            intent.putExtra("merchant_id",""+bean.getMerchant().getId());
                            mContext.startActivity(intent);
                            break;
                        case 1://酒店
                            Intent intent1 = new Intent(mContext, HotelDetailActivity.class);
                            intent1.putExtra("merchant_id",""+bean.getMerchant().getId());
                            mContext.startActivity(intent1);
                            break;
                    }
                }
            });
            //评价时间
            try {
                // The stored time is read as Shanghai time (UTC+8) and rewritten in the device's
                // default zone before relative formatting; e.g. 12:00:00 in Shanghai becomes
                // 04:00:00 on a device set to UTC.
                String createdAt = bean.getMerchantComment().getCreatedAt();
                SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                inputSdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                Date date = inputSdf.parse(createdAt);
                SimpleDateFormat outSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                outSdf.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getID()));
                String strDate = outSdf.format(date);
                holder.tv_time.setText(DateUtil.formatRelativeString(strDate,"yyyy-MM-dd HH:mm:ss",mContext));

            } catch (ParseException e) {
                // When parsing fails, tv_time is not set during this bind.
                e.printStackTrace();
            }
        }else {
            // Clearing cancels pending Glide loads into these views, so an image requested for an
            // earlier row cannot arrive after the row is reused.
            Glide.clear(holder.vIvIcon);
            Glide.clear(holder.iv_cover);
            holder.vIvIcon.setImageDrawable(null);
            holder.iv_cover.setImageDrawable(null);
            holder.vTvName.setText("");
            holder.tv_title.setText("");
            holder.tv_content.setText("");
            holder.tv_comment.setText("");
            holder.ratingBar.setRating(0);
            // Resets to the not-praised icon, the same one a valid row shows for any isPraise
            // other than 1.
            holder.iv_praise.setImageResource(R.mipmap.global_icon_list_like);
            holder.tv_praise_num.setText("");
            holder.tv_time.setText("");
            // With null listeners, taps on a cleared row start no activity.
            holder.ll_user.setOnClickListener(null);
            holder.ll_merchant.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call, so it follows changes the caller
        // makes to that list.
        return list.size();
    }

    @Override
    public void onClick(View v) {
        ;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView vIvIcon;
        @BindView(R.id.iv_praise)
        ImageView iv_praise;
        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_name)
        TextView vTvName;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_praise_num)
        TextView tv_praise_num;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.ll_user)
        LinearLayout ll_user;
        @BindView(R.id.ll_merchant)
        LinearLayout ll_merchant;
        @BindView(R.id.ll_all)
        LinearLayout ll_all;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Field initializers run after super() and before the rest of the constructor body, so
            // click is already set here; this must stay after bind, since ll_all is null until
            // then.
            ll_all.setOnClickListener(click);
        }

        public View.OnClickListener click = new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ;
            }
        };

    }

}
