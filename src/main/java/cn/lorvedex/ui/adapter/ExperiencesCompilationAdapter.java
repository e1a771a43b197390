/*
 * Lists experience collections as cards with a thumbnail and a name. A tap opens
 * ExperiencesCompilationDetailsActivity with the tapped collection object. Binding records the
 * row's list position in the holder, and the click handler reads the shared list at that position.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.experience.CollectionsBase;
import cn.lorvedex.ui.activity.experiences.ExperiencesCompilationDetailsActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class ExperiencesCompilationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so later changes by the caller appear here.
     */
    List<CollectionsBase> collectionsList;
    Context mContext;

    public ExperiencesCompilationAdapter(List<CollectionsBase> collectionsBaseList, Context context) {
        this.collectionsList = collectionsBaseList;
        this.mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_experiences_compilation, parent, false);
        return new ExperiencesCompilationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The thumbnail URL gets a resize query asking for a copy that fits within 800 by 800. A
        // colour placeholder shows while loading and a picture drawable on error, and CenterCrop
        // is applied before GlideRoundTransform.
        CollectionsBase collectionsBase = collectionsList.get(position);
        //图片
        Glide.with(mContext).load(collectionsBase.getThumbnailUrl() + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                .placeholder(R.color.B3)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 8)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .error(R.mipmap.global_img_picture_load)
                .into(viewHolder.vIvImg);
        //标题
        viewHolder.vTvTxt.setText(collectionsBase.getName());
        //标识
        viewHolder.index = position;

    }

    @Override
    public int getItemCount() {
        return collectionsList.size();
    }

    /**
     * Inner class so the click handler can read collectionsList and mContext.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        //背景
        @BindView(R.id.ll_ex_compilation)
        LinearLayout ll_ex_compilation;

        //图片
        @BindView(R.id.iv_img)
        ImageView vIvImg;
        //标题
        @BindView(R.id.tv_txt)
        TextView vTvTxt;

        /**
         * Position from the latest bind. For example, after binding row 4, a tap opens
         * collectionsList.get(4).
         */
        int index;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // click already holds its listener here, because field initialisers run before the
            // constructor body.
            ll_ex_compilation.setOnClickListener(click);
        }

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectionsBase collectionsBase = collectionsList.get(index);
                Intent intent = new Intent(mContext, ExperiencesCompilationDetailsActivity.class);
                // The whole object goes into the intent under the key "CollectionsBase", and the
                // detail screen must read it with that same key.
                intent.putExtra("CollectionsBase", collectionsBase);
                mContext.startActivity(intent);
            }
        };
    }
}
