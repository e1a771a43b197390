/*
 * Shows image URLs as a row of center-cropped thumbnails loaded through Glide, one cell per string
 * in list order. Each cell asks the image server for a scaled-down copy and caches it on disk.
 */
package cn.lorvedex.ui_business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * Shows a row of small icons, one per image url, in the order given.
 */
public class HorizontalImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as passed in; getItemCount reads its size on each call.
     */
    private List<String> list;
    Context mContext;

    public HorizontalImageListAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_horizontal_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The appended query asks the server for a copy scaled to fit within 400 by 400, so
        // thumbnails do not pull full-size images. CenterCrop then fills the cell and cuts off the
        // overflow, and DiskCacheStrategy.ALL keeps both the fetched and the transformed image on
        // disk.
        Glide.with(mContext).load(list.get(position) + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                .transform(new BitmapTransformation[]{new CenterCrop(mContext)})
                .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(viewHolder.vIvUrl);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind fills vIvUrl in the constructor, before any bind call.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_url)
        ImageView vIvUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
