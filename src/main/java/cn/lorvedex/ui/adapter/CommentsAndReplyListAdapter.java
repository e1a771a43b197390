/*
 * Shows a list of CommentReplyBase items, one row each, in a RecyclerView. Each row has the
 * commenter's avatar, an experience cover, a praise icon and count, the title, the content, the
 * comment with a bold prefix, and a relative creation time. An item that is null, or has no
 * commenter, is still counted but is bound as a hidden row. Taps on three areas of a row start
 * other activities. The comment text opens WriteCommentActivity, the user area opens the user's
 * own or another user's profile, and the merchant area opens ExperienceDetailActivity.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.comments.CommentReplyBase;
import cn.lorvedex.util.DateUtil;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.activity.experiences.ExperienceDetailActivity;
import cn.lorvedex.ui.activity.experiences.WriteCommentActivity;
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

public class CommentsAndReplyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    /**
     * Caller's list, kept by reference. If it changes, the RecyclerView only sees the change after
     * a notify call.
     */
    private List<CommentReplyBase> list;
    /**
     * Used for Glide loads, string lookups and starting activities from the row listeners.
     */
    Context mContext;

    public CommentsAndReplyListAdapter(List<CommentReplyBase> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // new出viewHolder对象
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commentsandreply_ly, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i1) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position comes from RecyclerView and stays below getItemCount, which is list.size().
        final CommentReplyBase bean = list.get(i1);

        // A null item or null commenter skips the whole bind and hides the row, so the recycled
        // holder's views from the previous row are not shown.
        if (bean != null && bean.getCommentUser() != null) {
            // A holder that was hidden for a null row earlier must be made visible again when
            // reused for a real item.
            viewHolder.itemView.setVisibility(View.VISIBLE);

            //用户头像
            Glide.with(mContext).load(bean.getCommentUser().getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                    .placeholder(R.mipmap.global_img_avatar_null)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 90)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade()
                    .into(viewHolder.vIvIcon);

            //圈子封面图
            Glide.with(mContext).load(bean.getExperienceImgUrl() + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                    .placeholder(R.mipmap.global_img_avatar_null)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade()
                    .into(viewHolder.iv_cover);

            // Only the value 1 shows the selected praise icon. Every other value falls to the
            // plain icon.
            if (bean.getIsPraise()==1){//已点赞
                viewHolder.iv_praise.setImageResource(R.mipmap.global_icon_list_like_sle);
            }else {
                viewHolder.iv_praise.setImageResource(R.mipmap.global_icon_list_like);
            }

            viewHolder.vTvName.setText(bean.getCommentUser().getUserName());
            viewHolder.tv_title.setText(bean.getExperienceTitle());//标题
            // Appending "" turns the number into a String, so setText(CharSequence) runs instead
            // of setText(int), which would treat the count as a resource id.
            viewHolder.tv_praise_num.setText(bean.getPraiseNum()+"");//下面的数目
            viewHolder.tv_content.setText(bean.getExperienceContent());//内容

            //评论
            SpannableString spannableString = new SpannableString(mContext.getString(R.string.comment) + bean.getComment());
            // Bolds characters 0 to 2 of the combined text, that is, the start of the
            // R.string.comment prefix. The end index 3 is exclusive.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tv_comment.setText(spannableString);

            // Listeners are set anew on every bind and replace those of the row this holder showed
            // before. Each captures the final bean, so a tap acts on the item bound at that time.
            viewHolder.tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WriteCommentActivity.class);
                    // Passes the experience id and the commenter's name and id to the comment
                    // screen.
                    intent.putExtra("id",bean.getExperienceId());
                    intent.putExtra("name",bean.getCommentUser().getUserName());
                    intent.putExtra("uid",bean.getCommentUser().getId());
                    mContext.startActivity(intent);
                }
            });

            viewHolder.ll_User.setOnClickListener(new View.OnClickListener() {//用户
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Ids are compared with equals. A match opens the current user's own page with
                    // no extra; otherwise the commenter's id goes as "user_id".
                    if(bean.getCommentUser().getId().equals(UserSession.getCurrentUser().getUserId())){
                        intent = new Intent(mContext, MyInfoActivity.class);
                    }else {
                        intent = new Intent(mContext, OtherUserInfoctivity.class);
                        intent.putExtra("user_id",bean.getCommentUser().getId());
                    }
                    mContext.startActivity(intent);
                }
            });
            viewHolder.ll_merchant.setOnClickListener(new View.OnClickListener() {//圈子
                @Override
                public void onClick(View v) {
                    // The detail screen receives only the experience id.
                    Intent intent = new Intent(mContext, ExperienceDetailActivity.class);
                    intent.putExtra("id",bean.getExperienceId());
                    mContext.startActivity(intent);
                }
            });


            /**
             * 时间转换
             */
            String createdAt;

            try {
                // createdAt is read as server wall-clock time in Asia/Shanghai (UTC+8) and
                // rewritten in the device zone. For example, 12:00:00 becomes 13:00:00 on a device
                // set to UTC+9.
                createdAt = bean.getCreatedAt();
                SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                //服务器时间按上海时区解析
                sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                // Throws ParseException when the text does not match the yyyy-MM-dd HH:mm:ss
                // pattern, which leads to the catch branch below.
                Date parse = sdf.parse(createdAt);
                //然后再转本地时区
                SimpleDateFormat sdf1= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Takes the device's default zone by its id, so the formatted text shows local
                // wall-clock time.
                sdf1.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getID()));
                String format = sdf1.format(parse);
                // The local-time string and its pattern are handed to
                // DateUtil.formatRelativeString, and its result is what the row shows.
                viewHolder.tv_time.setText(DateUtil.formatRelativeString(format,"yyyy-MM-dd HH:mm:ss",mContext));
            } catch (ParseException e) {
                // On a parse failure tv_time is cleared, so it does not keep the text from the
                // last row bound to this holder.
                viewHolder.tv_time.setText("");
                e.printStackTrace();
            }

        } else {
            // The hidden row still takes up its adapter position, because getItemCount counts it.
            viewHolder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Includes null entries, which are bound as hidden rows.
        return list.size();
    }


    @Override
    public void onClick(View v) {

    }

    // 自定义Holder类的好处是避免了重复的去findViewId
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView vIvIcon;//圈子用户头像

        @BindView(R.id.iv_praise)
        ImageView iv_praise;//是否点赞的图片

        @BindView(R.id.iv_cover)
        ImageView iv_cover;//圈子封面图


        @BindView(R.id.tv_name)
        TextView vTvName;//用户名

        @BindView(R.id.tv_time)
        TextView tv_time;//时间

        @BindView(R.id.tv_title)
        TextView tv_title;//标题

        @BindView(R.id.tv_content)
        TextView tv_content;//内容

        @BindView(R.id.tv_comment)
        TextView tv_comment;//回复

        @BindView(R.id.tv_praise_num)
        TextView tv_praise_num;//数目

        @BindView(R.id.ll_User)
        LinearLayout ll_User;//用户

        @BindView(R.id.ll_all)
        LinearLayout ll_all;//整个

        @BindView(R.id.ll_merchant)
        LinearLayout ll_merchant;//商家



        public ViewHolder(View itemView) {
            super(itemView);

            //绑定ButterKnife
            ButterKnife.bind(this, itemView);

            // ButterKnife.bind must run first, or ll_all would still be null here.
            ll_all.setOnClickListener(click);
        }

        public View.OnClickListener click = new View.OnClickListener() {
            public void onClick(View v) {



            }
        };


    }
}
