/*
 * Shows experience compilations as rows, each with a thumbnail and a name, and opens the
 * compilation's detail screen when a row is tapped. onBindViewHolder fills a row from the list and
 * stores the row's position in the holder. The holder's click listener later uses that position to
 * pick the item it passes in the Intent. The list is kept by reference, so binds and clicks read
 * whatever the caller's list holds at that moment.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * 体验页面合辑列表
 */

public class ExperiencesCompilationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference from the constructor; adapter positions index straight into it.
     */
    List<CollectionsBase> collectionsList;
    Context mContext;

    public ExperiencesCompilationListAdapter(List<CollectionsBase> list, Context context) {
        this.collectionsList = list;
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_experiences_compilation_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        CollectionsBase collections = collectionsList.get(position);

        // A resize query asking for a fit within 800 by 800 is appended to the thumbnail URL. The
        // image is center-cropped, then passed through GlideRoundTransform with 8, and cached on
        // disk in all forms. A color placeholder shows while loading and an error image if loading
        // fails.
        Glide.with(mContext).load(collections.getThumbnailUrl() + "?x-oss-process=image/resize,m_lfit,h_800,w_800").placeholder(R.color.B3)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 8)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().error(R.mipmap.global_img_picture_load).into(viewHolder.vIvImg);
        viewHolder.vTvTxt.setText(collections.getName());
        // Rewritten on every bind because RecyclerView reuses a holder for other positions; the
        // click listener relies on it naming the item now shown.
        viewHolder.index = position;
    }

    @Override
    public int getItemCount() {
        return collectionsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView vIvImg;
        @BindView(R.id.tv_txt)
        TextView vTvTxt;
        @BindView(R.id.ll_ex_compilation)
        LinearLayout ll_ex_compilation;
        /**
         * Position of the item last bound into this holder, set only in onBindViewHolder.
         */
        int index;

        /**
         * Field initializers run before the constructor body, so this listener already exists when
         * the constructor attaches it.
         */
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is put under the extra key "CollectionsBase"; putExtra accepts an
                // object only if its type is Serializable or Parcelable.
                CollectionsBase base = collectionsList.get(index);
                Intent intent = new Intent(mContext, ExperiencesCompilationDetailsActivity.class);
                intent.putExtra("CollectionsBase", base);
                mContext.startActivity(intent);
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ll_ex_compilation.setOnClickListener(click);
        }
    }
}
