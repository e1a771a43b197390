/*
 * Lists the user's experience entries with a cover image, title, praise count, comment count and
 * author avatar, and in manage mode shows a close button on each row. Tapping close asks for
 * confirmation, then passes deleteExperience for that entry through the activity's addCall and
 * enqueues the returned call. The holder hands the row to drop to the shared success callback
 * through the adapter-wide position field, which is set just before the request. On success that
 * entry is removed and the whole list rebound; on failure only the loading dialog is hidden.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.activity.me.MyInfoActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import retrofit2.Response;

import java.util.List;

public class MeMyIfFootprintAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    private List<ExperienceBase> list;
    Context mContext;

    private boolean isManage=false;
    /**
     * A single loading dialog, tied to the activity and shared by all rows.
     */
    private LoadDialogView mLoadDialogView;
    private MyInfoActivity mMyInfoActivity;
    /**
     * Row index of the delete in flight: written on confirm and read by the success callback.
     */
    int position;

    public MeMyIfFootprintAdapter(List<ExperienceBase> list, Context context, MyInfoActivity myInfoActivity) {
        this.list = list;
        this.mContext = context;
        this.mMyInfoActivity = myInfoActivity;
        this.mLoadDialogView = new LoadDialogView(myInfoActivity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_results, parent, false);
        return new MeMyIfFootprintAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ExperienceBase base = list.get(position);
        // The appended query asks the image server to scale the image within 400 by 400 pixels,
        // and Glide caches it on disk in all forms.
        Glide.with(mContext).load(base.getImageUri()+ "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                .placeholder(R.mipmap.global_img_picture_load)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(viewHolder.vIvImg);
        viewHolder.vTvExTitle.setText(base.getTitle());
        // Concatenating with "" turns a numeric count into text, so setText does not take it as a
        // string resource id.
        viewHolder.vTvExLike.setText( base.getTotalPraiseNum()+"");
        viewHolder.vTvCommentNum.setText(String.format(mContext.getResources()
                .getString(R.string.comment_no), base.getTotalCommentNum()));
        // The avatar uses corner radius 90 instead of 4, with its own placeholder.
        Glide.with(mContext)
                .load(base.getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                .placeholder(R.mipmap.global_img_avatar_null)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 90)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(viewHolder.vIvExIcon);

        if (isManage){
            viewHolder.vIImgClose.setVisibility(View.VISIBLE);
        }else {
            viewHolder.vIImgClose.setVisibility(View.GONE);
        }

        // Saved so the close listener reads the entry this recycled holder currently shows.
        viewHolder.index = position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_close)
        ImageView vIImgClose;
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
        private int index;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // delClick is a field initializer and runs before this body, so it is already assigned
            // here.
            vIImgClose.setOnClickListener(delClick);
        }

        View.OnClickListener delClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captured before the dialog opens, so the confirmed request deletes the entry
                // that was tapped.
                final ExperienceBase experienceBase = list.get(index);

                AlertDialog dialog = new AlertDialog.Builder(mContext)
                        .setMessage(mContext.getText(R.string.confirm_delete))
                        .setPositiveButton(mContext.getText(R.string.ok), new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mLoadDialogView.ShowLoadDialogView();
                                position=index;
                                mMyInfoActivity.addCall(ApiClient.getService().deleteExperience(experienceBase.getId()))
                                        .enqueue(baseResponseBaseCallback);
                            }
                        })
                        .setNegativeButton(mContext.getText(R.string.cancel), null)
                        .create();
                dialog.show();
                // The buttons are fetched after show(), since an AlertDialog creates them only
                // when shown.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.T1));

            }
        };
        private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(mMyInfoActivity) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Removes by the shared position, not the holder's index, and rebinds all rows so
                // their indexes shift to match.
                list.remove(position);
                notifyDataSetChanged();
                mLoadDialogView.DismissLoadDialogView();
            }

            @Override
            public void onFailure(Response<BaseResponse> call, Throwable e) {
                // The entry stays in the list; only the loading dialog is closed.
                mLoadDialogView.DismissLoadDialogView();
            }
        };
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Only stores the flag, and rows change on their next bind, so callers must refresh the
     * adapter.
     */
    public void setManage(boolean manage) {
        isManage = manage;
    }

    public boolean isManage() {
        return isManage;
    }
}
