/*
 * Shows a list of merchant comments in item_comment rows, each with the commenter's avatar, name,
 * formatted time, text and rating, an optional reply block, a report link and an optional
 * translate toggle. onCreateViewHolder inflates a row whose views ViewHolder binds through
 * ButterKnife, and onBindViewHolder fills it from list.get(position) and installs fresh click
 * listeners. Translation state lives on the holder and is reset on each bind. boundComment lets
 * late network callbacks tell whether the recycled row still shows their comment. Reply writing is
 * offered only after setOrderId supplies an order id, and translation casts the Context to
 * BaseActivity.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.LocaleList;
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
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.CommentsMerchantBase;
import cn.lorvedex.bean.translate.TranslateBase;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.ReportActivity;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui_business.activity.WriteCommentReplyActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import retrofit2.Response;

import java.util.List;
import java.util.Locale;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    List<CommentsMerchantBase> list;
    Context mContext;
    Locale locale;
    /**
     * Order id sent with reply requests; -1 means none was set, and while it is -1 no comment text
     * becomes clickable.
     */
    private int orderId = -1;

    public CommentAdapter(List<CommentsMerchantBase> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        // On API 24 and later the first entry of the user's locale list is taken; older versions
        // fall back to the default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        locale.getLanguage();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final ViewHolder viewholder = (ViewHolder) holder;
        final CommentsMerchantBase commentsMerchantBase = list.get(position);
        // Recorded so translation callbacks can compare it by identity with the comment they were
        // started for.
        viewholder.boundComment = commentsMerchantBase;
        // The avatar URL gets a query string asking the image host for a copy resized within 400
        // by 400. The image is centre-cropped then rounded, and falls back to the empty-avatar
        // image on error. getCommentUser() must not be null here.
        Glide.with(mContext).load(commentsMerchantBase.getCommentUser().getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400").transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 90)}).crossFade().error(R.mipmap.global_img_avatar_null).into(viewholder.vCommentIcon);
        viewholder.vTvCommentName.setText(commentsMerchantBase.getCommentUser().getUserName());
        viewholder.vTvCommentTime.setText(DateFormatUtils.formatTime(commentsMerchantBase.getCreatedAt(), mContext));
        viewholder.vTvComment.setText(commentsMerchantBase.getContent());
        if (commentsMerchantBase.getRate() != null) {
            // The rate goes through its string form so any boxed numeric type parses as a float. A
            // null rate clears the bar.
            viewholder.ratingBar.setRating(Float.parseFloat(commentsMerchantBase.getRate() + ""));
        } else {
            viewholder.ratingBar.setRating(0);
        }

        // The comment-text listener is only set in the no-reply branch below, so a recycled holder
        // must first lose the one from its previous comment.
        viewholder.vTvComment.setOnClickListener(null);
        if (commentsMerchantBase.getReply() != null) {
            viewholder.vRelaRe.setVisibility(View.VISIBLE);
            // The reply line joins the replier's name, the R.string.recovery text and the reply
            // body with no spaces; the reply avatar loads the same way as the commenter's.
            viewholder.vTvRevert.setText(commentsMerchantBase.getReply().getReplyUser().getUserName() + mContext.getString(R.string.recovery) + commentsMerchantBase.getReply().getComment());
            Glide.with(mContext).load(commentsMerchantBase.getReply().getReplyUser().getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400").transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 90)}).crossFade().error(R.mipmap.global_img_avatar_null).into(viewholder.vIvReIcon);
        } else {
            viewholder.vRelaRe.setVisibility(View.GONE);
            // Only when setOrderId supplied an id can an unanswered comment be tapped: logged-in
            // users open the reply screen with the order and comment ids, others go to
            // registration.
            if (orderId != -1) {
                viewholder.vTvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserSession.isLogin()){
                            Intent intent = new Intent(mContext, WriteCommentReplyActivity.class);
                            intent.putExtra("order_id",orderId);
                            intent.putExtra("comment_id",commentsMerchantBase.getId());
                            mContext.startActivity(intent);
                        }else {
                            Intent intent= new Intent(mContext, RegisterActivity.class);
                            mContext.startActivity(intent);
                        }
                    }
                });
            }
        }

        // Translation is offered only when the comment names a language that differs from the
        // app's; an empty or null language also hides it.
        if (TextUtils.isEmpty(commentsMerchantBase.getLang())||commentsMerchantBase.getLang().equals(AppHelper.getLanguageCode())){
            viewholder.rela_translate.setVisibility(View.GONE);
        }else {
            viewholder.rela_translate.setVisibility(View.VISIBLE);
            // The holder may carry a translation of another comment, so the state goes back to
            // showing the original with no cached text.
            viewholder.translate_type = 0;
            viewholder.translateBase = null;
            viewholder.tv_translate.setText(mContext.getResources().getString(R.string.translate));
            viewholder.tv_translate_language.setText(String.format(mContext.getResources().getString(R.string.translate_this_page_into), AppHelper.getLanguageName(mContext)));
            // Toggles between original and translated text. In state 0 with nothing cached it
            // fetches, in state 0 with a cache it shows the cache, and in state 1 it restores the
            // original.
            viewholder.tv_translate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewholder.translate_type == 0) {
                        if (viewholder.translateBase == null) {
                            // no clicks while the translation request runs
                            viewholder.tv_translate.setOnClickListener(null);
                            // Kept so the callbacks can reattach this same listener once the
                            // request ends.
                            View.OnClickListener clickListener = this;
                            ((BaseActivity) mContext).addCall(ApiClient.getService().translateMerchantComment(commentsMerchantBase.getId(), AppHelper.getLanguageCode())).enqueue(new ApiCallback<BaseResponse<TranslateBase>>((BaseActivity) mContext) {
                                @Override
                                public void onSuccess(BaseResponse<TranslateBase> response) {
                                    // If the holder has been rebound to another comment, the
                                    // result is dropped; that bind already installed its own
                                    // listener.
                                    if (viewholder.boundComment != commentsMerchantBase) return;
                                    if (response!=null && response.getResult() != null) {
                                        viewholder.translateBase = response.getResult();
                                        viewholder.vTvComment.setText(viewholder.translateBase.getContent());
                                    }

                                    // The state flips to 1 even if the result was empty, leaving
                                    // translateBase null, so toggling back to 0 and forward again
                                    // sends a fresh request.
                                    viewholder.translate_type = 1;
                                    viewholder.tv_translate.setText(mContext.getResources().getString(R.string.original));
                                    viewholder.tv_translate.setOnClickListener(clickListener);
                                    viewholder.tv_translate_language.setText(String.format(mContext.getResources().getString(R.string.translate_txt1), AppHelper.getLanguageName(mContext)));
                                }

                                @Override
                                public void onFailure(Response<BaseResponse<TranslateBase>> call, Throwable e) {
                                    if (viewholder.boundComment != commentsMerchantBase) return;
                                    // Only the listener comes back; the state stays 0 with no
                                    // cache, so the next tap retries the request.
                                    viewholder.tv_translate.setOnClickListener(clickListener);
                                }
                            });
                        } else {
                            viewholder.vTvComment.setText(viewholder.translateBase.getContent());
                            viewholder.translate_type = 1;
                            viewholder.tv_translate.setText(mContext.getResources().getString(R.string.original));
                            viewholder.tv_translate_language.setText(String.format(mContext.getResources().getString(R.string.translate_txt1), AppHelper.getLanguageName(mContext)));
                        }
                    } else {
                        viewholder.translate_type = 0;
                        viewholder.tv_translate.setText(mContext.getResources().getString(R.string.translate));
                        viewholder.vTvComment.setText(commentsMerchantBase.getContent());
                        viewholder.tv_translate_language.setText(String.format(mContext.getResources().getString(R.string.translate_this_page_into), AppHelper.getLanguageName(mContext)));
                    }
                }
            });
        }
        // Reporting requires login: logged-in users open ReportActivity with Type 2 and the
        // commenter's user id, others are sent to registration.
        viewholder.tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.isLogin()){
                    Intent intent = new Intent(mContext, ReportActivity.class);
                    intent.putExtra("Type",2);
                    intent.putExtra("user_id",commentsMerchantBase.getCommentUser().getId());
                    mContext.startActivity(intent);
                }else {
                    Intent intent= new Intent(mContext, RegisterActivity.class);
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is the one passed to the constructor, held without copying, so changes to it
        // need the matching notify call.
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
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;

        @BindView(R.id.rela_re)
        RelativeLayout vRelaRe;
        @BindView(R.id.iv_re_icon)
        ImageView vIvReIcon;
        @BindView(R.id.tv_revert)
        TextView vTvRevert;
        @BindView(R.id.tv_report)
        TextView tv_report;

        @BindView(R.id.rela_translate)
        View rela_translate;
        @BindView(R.id.tv_translate_language)
        TextView tv_translate_language;
        @BindView(R.id.tv_translate)
        TextView tv_translate;


        /**
         * 0 while the original text is shown, 1 while the translation is shown.
         */
        int translate_type = 0;

        /**
         * Translation cached for boundComment; null until a request succeeds, and reset on every
         * bind that shows the translate row.
         */
        TranslateBase translateBase;

        CommentsMerchantBase boundComment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Only rows bound after this call see the new id, since the listener is attached during
     * onBindViewHolder.
     */
    public void setOrderId(int orderId){
        this.orderId = orderId;
    }
}
