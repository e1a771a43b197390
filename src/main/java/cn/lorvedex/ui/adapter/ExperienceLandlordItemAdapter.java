/*
 * Shows a list of experiences as cards with cover, author avatar, title and like and comment
 * counts, and opens the experience's detail screen on tap. Built with a MyInfoActivity, it also
 * supports a manage mode in which each card shows a close icon. Confirming the dialog behind that
 * icon sends a delete request through the activity; on success the entry is removed from the
 * shared list and the list is redrawn. Each holder keeps the list position it was last bound to in
 * index, and every click handler reads the list at that position.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.activity.experiences.ExperienceDetailActivity;
import cn.lorvedex.ui.activity.me.MyInfoActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import retrofit2.Response;

import java.util.List;

public class ExperienceLandlordItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference: getItemCount, binding and every handler read it directly. A successful
     * delete removes from it, so the caller's list loses the entry too.
     */
    private List<ExperienceBase> mExperienceBaseList;
    Context mContext;
    /**
     * Null when built with the two-argument constructor. That null turns off the close-icon
     * visibility switch in binding and the delete listener in each holder.
     */
    private MyInfoActivity mMyInfoActivity;
    /**
     * Created only by the three-argument constructor and used only on the delete path, which is
     * wired only when the activity is set.
     */
    private LoadDialogView mLoadDialogView;
    //是否管理
    boolean isManage = false;
    /**
     * Position of the row whose delete request is in flight. The dialog's OK button writes it and
     * the success callback reads it, and this one field serves every holder.
     */
    int position;

    /**
     * Leaves the activity and loading dialog null, so rows get no delete handling.
     */
    public ExperienceLandlordItemAdapter(List<ExperienceBase> experienceBaseList, Context context) {
        mExperienceBaseList = experienceBaseList;
        mContext = context;
    }

    /**
     * Enables manage-mode support. The loading dialog is tied to the given activity.
     */
    public ExperienceLandlordItemAdapter(List<ExperienceBase> experienceBaseList, Context context, MyInfoActivity myInfoActivity) {
        mExperienceBaseList = experienceBaseList;
        mContext = context;
        mMyInfoActivity = myInfoActivity;
        mLoadDialogView = new LoadDialogView(myInfoActivity);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_landlord_experience, parent, false);
        return new ExperienceLandlordItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExperienceBase base = mExperienceBaseList.get(position);
        // Both images below get a resize query appended to the stored URL, asking the host for a
        // copy that fits within 400 by 400. CenterCrop runs before GlideRoundTransform. The cover
        // shows a fallback drawable on error, while the avatar only has a placeholder.
        ViewHolder viewHolder = (ViewHolder) holder;
        //体验主图
        Glide.with(mContext).load(base.getImageUri() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform
                        (mContext, 4)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.global_img_picture_load)
                .crossFade()
                .into(viewHolder.vIvImage);
        // 头像
        Glide.with(mContext).load(base.getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                .placeholder(R.mipmap.global_img_avatar_null)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 90)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(viewHolder.vIvExIcon);
        //标题
        viewHolder.vTvExTitle.setText(base.getTitle());
        //点赞量
        viewHolder.vTvExLike.setText(base.getTotalPraiseNum() + "");
//        评论量
        viewHolder.vTvCommentCount.setText(base.getTotalCommentNum() + "");
        // 标识位
        viewHolder.index = position;

        // The close icon is touched only in manage-capable adapters; with the two-argument form it
        // keeps the visibility the layout gives it. For example, with isManage true every row
        // bound afterwards shows the icon, and with false it is removed from layout.
        if (mMyInfoActivity != null) {
            //管理模式下显示删除按钮
            if (isManage) {
                viewHolder.vIImgClose.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vIImgClose.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mExperienceBaseList.size();
    }

    /**
     * Does not redraw anything by itself. Rows already on screen keep their old icon visibility
     * until the caller notifies the adapter.
     */
    public void setManage(boolean manage) {
        isManage = manage;
    }

    public boolean isManage() {
        return isManage;
    }

    /**
     * Inner, not static, so its handlers read the adapter's list, context, activity and position
     * field directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        //封面
        @BindView(R.id.iv_image)
        ImageView vIvImage;
        //标题
        @BindView(R.id.tv_ex_title)
        TextView vTvExTitle;
        //头像
        @BindView(R.id.tv_ex_icon)
        ImageView vIvExIcon;
        //赞
        @BindView(R.id.tv_ex_like)
        TextView vTvExLike;
        //评论
        @BindView(R.id.tv_comment_count)
        TextView vTvCommentCount;

        @BindView(R.id.rela)
        RelativeLayout rela;

        @BindView(R.id.img_close)
        ImageView vIImgClose;

        /**
         * List position from the latest onBindViewHolder, read by both the open-detail and delete
         * handlers.
         */
        int index;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
            // The listener fields below already hold their objects here, because field
            // initialisers run right after super() and before the rest of the constructor body.
            rela.setOnClickListener(click);
            if (mMyInfoActivity != null) {
                vIImgClose.setOnClickListener(delClick);
            }
        }

        View.OnClickListener delClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is captured when the icon is tapped, so the request deletes this item
                // by its id however long the dialog stays open.
                final ExperienceBase experienceBase = mExperienceBaseList.get(index);
                final AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                        .setMessage(mContext.getText(R.string.confirm_delete))
                        .setPositiveButton(mContext.getText(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mLoadDialogView.ShowLoadDialogView();
                                // Copies this holder's position into the adapter field that
                                // onSuccess removes at.
                                position = index;
                                // The call is passed through the activity's addCall before being
                                // enqueued; its outcome arrives in baseResponseBaseCallback.
                                mMyInfoActivity.addCall(ApiClient.getService().deleteExperience(experienceBase.getId()))
                                        .enqueue(baseResponseBaseCallback);
                            }
                        })
                        .setNegativeButton(mContext.getText(R.string.cancel), null)
                        .create();
                alertDialog.show();
                // AlertDialog's getButton returns the buttons only once the dialog has been shown,
                // so the colours are applied after show().
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
            }
        };

        /**
         * Built once per holder at construction, with the activity as its argument. Both of its
         * handlers close the loading dialog.
         */
        private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(mMyInfoActivity) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                //删除成功 刷新数据
                mExperienceBaseList.remove(position);
                // A full refresh rebinds every visible row, which rewrites each holder's index.
                // For example, deleting row 2 of 5 leaves 4 entries, and the rows formerly at 3
                // and 4 are rebound with index 2 and 3.
                notifyDataSetChanged();
                mMyInfoActivity.setTv_nodata();
                mLoadDialogView.DismissLoadDialogView();
            }

            @Override
            public void onFailure(Response<BaseResponse> call, Throwable t) {
                // On failure the list stays unchanged; only the loading dialog is closed.
                mLoadDialogView.DismissLoadDialogView();
            }
        };

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExperienceDetailActivity.class);
                // The detail screen receives the experience's id under the key "id".
                intent.putExtra("id", mExperienceBaseList.get(index).getId());
                mContext.startActivity(intent);
            }
        };
    }
}
