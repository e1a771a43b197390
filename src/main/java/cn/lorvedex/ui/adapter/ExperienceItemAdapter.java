/*
 * Shows experience cards in a RecyclerView, with every card sized from the screen width read once
 * in the constructor. onBindViewHolder loads the cover and the avatar, fills the title, like
 * count, comment count and category, and stores the position in the holder. Tapping a card uses
 * that stored index to open the detail screen for the matching experience. Each holder sets its
 * image size when created, so every card shares the same dimensions.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.ui.activity.experiences.ExperienceDetailActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class ExperienceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<ExperienceBase> mExperienceBaseList;
    /**
     * Screen width in pixels, read in the constructor. Every holder uses it to size its image.
     */
    int width;
    int heigth;

    Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_homepage_item_experience, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list is read directly, so any change to it must be followed by a notify call before
        // the next bind.
        ExperienceBase experienceBase = mExperienceBaseList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // Asks the image host for a copy that fits within 400 by 400 pixels, center-crops it and
        // applies GlideRoundTransform with argument 4. Shows the picture-load image if loading
        // fails.
        Glide.with(mContext)
                .load(experienceBase.getImageUri() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.global_img_picture_load)
                .crossFade()
                .into(viewHolder.vIvImage);

        Glide.with(mContext)
                .load(experienceBase.getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                .placeholder(R.mipmap.global_img_avatar_null)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 90))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(viewHolder.vIvExIcon);

        // The city is bold and precedes the title. Counts are concatenated with "" so they are set
        // as text rather than read as resource ids.
        viewHolder.vTvExTitle.setText(Html.fromHtml(" <b>" + experienceBase.getRelatedCity() + "  </b>" + experienceBase.getTitle()));
        viewHolder.vTvExLike.setText(experienceBase.getTotalPraiseNum()+"");
        viewHolder.vTvCommentCount.setText(experienceBase.getTotalCommentNum()+"");
        viewHolder.vTvCategory.setText(experienceBase.getCategoryName());
        // Refreshed on each bind so that a recycled holder opens the entry it now shows.
        viewHolder.index=position;
    }

    @Override
    public int getItemCount() {
        return mExperienceBaseList.size();
    }

    /**
     * Needs a context with resources, because the screen size is read here, before any holder is
     * created.
     */
    public ExperienceItemAdapter(List<ExperienceBase> experienceBaseList, Context context) {
        mExperienceBaseList = experienceBaseList;
        this.mContext = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        heigth = metrics.heightPixels;//手机屏幕的高度
        width = metrics.widthPixels;//手机屏幕的宽度
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ex_icon)
        ImageView vIvExIcon;
        @BindView(R.id.iv_image)
        ImageView vIvImage;
        @BindView(R.id.tv_ex_title)
        TextView vTvExTitle;
        @BindView(R.id.tv_ex_like)
        TextView vTvExLike;
        @BindView(R.id.tv_comment_count)
        TextView vTvCommentCount;
        @BindView(R.id.rela)
        RelativeLayout rela;
        @BindView(R.id.tv_category)
        TextView vTvCategory;

        int index;


        /**
         * Opens the detail screen with the id of the experience at the holder's last bound index.
         */
        View.OnClickListener click=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, ExperienceDetailActivity.class);
                intent.putExtra("id",mExperienceBaseList.get(index).getId());
                mContext.startActivity(intent);
            }
        };

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rela.setOnClickListener(click);

            // The image's parent must be a RelativeLayout, or the cast fails. Width is the screen
            // width minus 40 pixels, divided by 2.3. Height keeps a 187 to 124 ratio. For example,
            // a 1080-pixel screen gives 1040 / 2.3 = 452 wide and 452.17 / 187 × 124 = 299 tall,
            // since the int casts cut off the fractions.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vIvImage.getLayoutParams();
            layoutParams.width = (int)((width-40)/2.3);
            layoutParams.height = (int) ((width-40)/2.3/187*124);
            vIvImage.setLayoutParams(layoutParams);

        }
    }
}
