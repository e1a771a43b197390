/*
 * Shows experience comments in item_comment_experience rows with avatar, name, formatted time,
 * text and a like count. Each ViewHolder attaches its like, reply and commenter-profile listeners
 * once in its constructor. onBindViewHolder only refreshes content and stores the row position in
 * index, which those listeners use to find their comment in the shared list at click time. A
 * comment that answers someone gets a clickable "@name:" prefix leading to that person's profile.
 * Likes are sent through the BaseActivity given to the constructor, and the translate row is kept
 * hidden.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.experience.ExperienceCommentBase;
import cn.lorvedex.bean.translate.TranslateBase;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.experiences.WriteCommentActivity;
import cn.lorvedex.ui.activity.me.MyInfoActivity;
import cn.lorvedex.ui.activity.me.MyLandlordInfoActivity;
import cn.lorvedex.ui.activity.me.OtherLandlordActivity;
import cn.lorvedex.ui.activity.me.OtherUserInfoctivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import retrofit2.Response;

import java.util.List;

public class CommentExperienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    List<ExperienceCommentBase> list;
    Context mContext;


    /**
     * baseActivity carries the like requests; mContext serves images, resources and screen
     * launches.
     */
    public CommentExperienceAdapter(List<ExperienceCommentBase> list, Context mContext, BaseActivity baseActivity) {
        this.list = list;
        this.mContext = mContext;
        this.baseActivity = baseActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_experience, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewholder = (ViewHolder) holder;
        ExperienceCommentBase base = list.get(position);
        // The avatar loads from the raw URL, centre-cropped then rounded, with the empty-avatar
        // image on error.
        Glide.with(mContext).load(base.getFaceUrl()).transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 90)}).crossFade().error(R.mipmap.global_img_avatar_null).into(viewholder.vCommentIcon);
        viewholder.vTvCommentName.setText(base.getUserName());
        viewholder.vTvCommentTime.setText(DateFormatUtils.formatTime(base.getCreatedAt(), mContext));

        if (base.getReplyTargetUserName() != null) {
            SpannableString ss = new SpannableString("@" + base.getReplyTargetUserName() + ": " + base.getContent());
            // The span ends at name length plus 2, covering the "@" and the colon but not the
            // space: for name "Ann" the text is "@Ann: ..." and the span runs from 0 to 5,
            // covering "@Ann:".
            ss.setSpan(new Clickable(viewholder.nameClick), 0, base.getReplyTargetUserName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewholder.vTvComment.setText(ss);
            // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
            viewholder.vTvComment.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            viewholder.vTvComment.setText(base.getContent());
        }
        viewholder.vTvCommentLikeCount.setText(base.getPraiseNum() + "");
        // 0 shows the plain like icon; any other value shows the selected one.
        if (base.getIsPraise() == 0) {
            viewholder.vIvCommentLike.setImageResource(R.mipmap.global_icon_list_like);
        } else {
            viewholder.vIvCommentLike.setImageResource(R.mipmap.global_icon_list_like_sle);
        }
        // The listeners were created once per holder, so this index is how they reach the comment
        // now shown.
        viewholder.index = position;
        // Translation is never offered for these rows.
        viewholder.rela_translate.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_comment_icon)
        ImageView vCommentIcon;
        @BindView(R.id.tv_comment_name)
        TextView vTvCommentName;
        @BindView(R.id.tv_comment_time)
        TextView vTvCommentTime;
        @BindView(R.id.tv_comment)
        TextView vTvComment;
        @BindView(R.id.iv_comment_like)
        ImageView vIvCommentLike;
        @BindView(R.id.tv_comment_like_count)
        TextView vTvCommentLikeCount;
        @BindView(R.id.ll_ex_comment)
        LinearLayout vLlExComment;  //回复评论区域
        @BindView(R.id.rela_comment_user)
        RelativeLayout vRelaCommentUser;  //评论用户区域

        /**
         * Adapter position at the last bind; read by every listener in this holder.
         */
        int index;
        int translate_type = 0;

        TranslateBase translateBase;

        /**
         * Likes only an unliked comment. isPraise is set to 1 before the request, so further taps
         * do nothing while it runs. Success adds one to the count, and failure sets isPraise back
         * to 0 so the item can be liked again.
         */
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(index).getIsPraise()==0){
                    final ExperienceCommentBase item = list.get(index);
                    item.setIsPraise(1);
                    baseActivity.addCall(ApiClient.getService().praiseExperienceComment(item.getId())).enqueue(new ApiCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            item.setPraiseNum(item.getPraiseNum()+1);
                            // The item was captured at tap time; views change only if this holder
                            // still shows that same object, because it may have been rebound.
                            if (list.get(index) == item) {
                                vTvCommentLikeCount.setText(item.getPraiseNum()+"");
                                vIvCommentLike.setImageResource(R.mipmap.global_icon_list_like_sle);
                            }
                        }

                        @Override
                        public void onFailure(Response<BaseResponse> call, Throwable e) {
                            item.setIsPraise(0);
                        }
                    });
                }

            }
        };

        /**
         * Opens the reply screen with the experience id and the commenter's name and uid, except
         * when the commenter is the logged-in user.
         */
        View.OnClickListener replyClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExperienceCommentBase base = list.get(index);
                if (!UserSession.getUserInfo().getUserId().equals(base.getUid())) {
                    Intent intent = new Intent(mContext, WriteCommentActivity.class);
                    intent.putExtra("id", base.getExperienceId());
                    intent.putExtra("name",base.getUserName());
                    intent.putExtra("uid",base.getUid());
                    mContext.startActivity(intent);
                }
            }
        };

        /**
         * Chooses among four profile screens by whether the commenter is the current user and
         * whether the account type is 1; only the own-profile type-1 screen gets no user_id extra.
         */
        View.OnClickListener CommentUserClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExperienceCommentBase base = list.get(index);
                Intent intent;
                if (UserSession.getUserInfo().getUserId()==base.getUid()){
                    if (base.getUserAccountType()==1){
                        intent = new Intent(mContext, MyInfoActivity.class);
                    }else {
                        intent = new Intent(mContext, MyLandlordInfoActivity.class);
                        intent.putExtra("user_id", base.getUid());
                    }

                }else {
                    if (base.getUserAccountType()==1){
                        intent = new Intent(mContext, OtherUserInfoctivity.class);
                        intent.putExtra("user_id", base.getUid());
                    }else {
                        intent = new Intent(mContext, OtherLandlordActivity.class);
                        intent.putExtra("user_id", base.getUid());
                    }

                }
                mContext.startActivity(intent);
            }
        };

        View.OnClickListener nameClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExperienceCommentBase base = list.get(index);
                Intent intent;
                if (UserSession.getUserInfo().getUserId()==base.getReplyTargetUid()){
                    if (base.getReplyTargetAccountType()==1){
                        intent = new Intent(mContext, MyInfoActivity.class);
                    }else {
                        intent = new Intent(mContext, MyLandlordInfoActivity.class);
                        intent.putExtra("user_id", base.getReplyTargetUid());
                    }

                }else {
                    if (base.getReplyTargetAccountType()==1){
                        intent = new Intent(mContext, OtherUserInfoctivity.class);
                        intent.putExtra("user_id", base.getReplyTargetUid());
                    }else {
                        intent = new Intent(mContext, OtherLandlordActivity.class);
                        intent.putExtra("user_id", base.getReplyTargetUid());
                    }

                }
                mContext.startActivity(intent);
            }
        };

        @BindView(R.id.rela_translate)
        View rela_translate;
        @BindView(R.id.tv_translate_language)
        TextView tv_translate_language;
        @BindView(R.id.tv_translate)
        TextView tv_translate;

        /**
         * The fields exist only after ButterKnife.bind, so the listeners are attached after it;
         * the comment text and the reply area share replyClick.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            vIvCommentLike.setOnClickListener(click);
            vLlExComment.setOnClickListener(replyClick);
            vTvComment.setOnClickListener(replyClick);
            vRelaCommentUser.setOnClickListener(CommentUserClick);

        }
    }

    /**
     * Supplied by the constructor; a like throws a NullPointerException if it is null.
     */
    BaseActivity baseActivity;

    @Override
    public void onClick(View v) {

    }

    /**
     * Turns a View.OnClickListener into a text span. updateDrawState sets colour T6 and does not
     * call the parent, so the span text gets neither the default link colour nor an underline.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mContext.getResources().getColor(R.color.T6));
        }
    }

}
