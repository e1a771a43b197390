/*
 * Shows the items of one experience collection. Each item has a recommendation text, the linked
 * experience's title, summary, author and counts, and an image banner. Binding fills the
 * experience views only when the item carries an experience, then rebuilds the banner from the
 * item's image list. Tapping the "see all" area or the linear container opens
 * ExperienceDetailActivity with an id taken from the item at the holder's bound position.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.bean.experience.ExperienceCollectionItemsBase;
import cn.lorvedex.ui.activity.experiences.ExperienceDetailActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.timqi.collapsibletextview.CollapsibleTextView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ExperiencesCompilationDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    //详细列表
    private List<ExperienceCollectionItemsBase> experienceCollectionItemsBaseList;
    Context mContext;

    /**
     * Keeps the list by reference, so the caller's changes show on the next bind.
     */
    public ExperiencesCompilationDetailsAdapter(List<ExperienceCollectionItemsBase> experienceCollectionItemsBaseList, Context context) {
        this.experienceCollectionItemsBaseList = experienceCollectionItemsBaseList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_experiences_compilation_details, parent, false);
        return new ExperiencesCompilationDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The recommendation is set for every item, whether or not it has an experience.
        ExperienceCollectionItemsBase itemsBase = experienceCollectionItemsBaseList.get(position);
        //推荐
        viewHolder.vTvrecommendation.setText(itemsBase.getRecommendation());

        ExperienceBase experience = itemsBase.getExperience();
        // When the experience is null, the title, summary, avatar, name and count views are not
        // written, and a recycled holder keeps what it showed for its earlier row. Otherwise the
        // avatar uses a 400 by 400 resize query, with the empty-avatar drawable both while loading
        // and on error. The counts are appended to "" so setText gets text rather than an int it
        // would take as a resource id.
        if (experience != null) {
            //简述
            viewHolder.vTvContent.setText(itemsBase.getExperience().getContent());

            //标题
            viewHolder.vTvTitle.setText(itemsBase.getExperience().getTitle());

            //头像
            Glide.with(mContext).load(itemsBase.getExperience().getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                    .placeholder(R.mipmap.global_img_avatar_null)
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 90)})
                    .error(R.mipmap.global_img_avatar_null)
                    .crossFade()
                    .into(viewHolder.vIvIcon);

            //名字
            viewHolder.vTvName.setText(itemsBase.getExperience().getUserName());

            //评论量
            viewHolder.vTvCommentCount.setText(itemsBase.getExperience().getTotalCommentNum()+"");

            //点赞量
            viewHolder.vTvLikeCount.setText(itemsBase.getExperience().getTotalPraiseNum()+"");
        }


        //图片轮播

        viewHolder.bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner calls this for each path. The path is concatenated with the 800 by
                // 800 resize query, so a null path becomes the text null followed by the query.
                // Loading uses the context the banner passes in, while both transforms use the
                // adapter's mContext.
                Glide.with(context).load(path + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                        .placeholder(R.color.B3)
                        .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)})
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .into(imageView);
            }
        });
        // Collects each image's URI in list order. For example, an item with three images hands
        // the banner three URIs in that order.
        List<String> bannerUri = new ArrayList<>();
        // With no image list the banner is restarted with an empty list.
        if (itemsBase.getExperienceImage() != null) {
            for (int i = 0; i < itemsBase.getExperienceImage().size(); i++) {
                String imageUrl = itemsBase.getExperienceImage().get(i).getImageUri();
                bannerUri.add(imageUrl);
            }
        }
        // setImages gives the URI list to the banner, and start() begins showing it through the
        // loader set above. The delay is set on the object that start() returns.
        viewHolder.bannerView.setImages(bannerUri).start()
                .setDelayTime(100000000); //时间

        //标识
        viewHolder.index = position;

    }

    @Override
    public int getItemCount() {
        return experienceCollectionItemsBaseList.size();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Inner class so its click handler reads the adapter's list and context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        //推荐语
        @BindView(R.id.tv_recommendation)
        TextView vTvrecommendation;

        //简述
        @BindView(R.id.tv_content)
        TextView vTvContent;

        //标题
        @BindView(R.id.tv_title)
        TextView vTvTitle;

        //人物头像
        @BindView(R.id.iv_icon)
        ImageView vIvIcon;

        //人物名字
        @BindView(R.id.tv_name)
        TextView vTvName;

        //评论量
        @BindView(R.id.tv_comment_count)
        TextView vTvCommentCount;

        //点赞量
        @BindView(R.id.tv_like_count)
        TextView vTvLikeCount;

        //轮播控件
        @BindView(R.id.banner)
        Banner bannerView;

        //查看原体验
        @BindView(R.id.rela_see_all)
        RelativeLayout vRelaSeeAll;

        @BindView(R.id.linear)
        LinearLayout linear;

        @BindView(R.id.normal)
        CollapsibleTextView tv;

        /**
         * Position of the latest bind, read by click.
         */
        int index;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Both areas share one listener, so either opens the same detail screen. click already
            // holds its listener here because field initialisers run before this body.
            vRelaSeeAll.setOnClickListener(click);
            linear.setOnClickListener(click);
        }

        //点击
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExperienceDetailActivity.class);
                // The id is read from the collection item at index and passed under the key "id".
                intent.putExtra("id", experienceCollectionItemsBaseList.get(index).getId());
                mContext.startActivity(intent);
            }
        };
    }

}
