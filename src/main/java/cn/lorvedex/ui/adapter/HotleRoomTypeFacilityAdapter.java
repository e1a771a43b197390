/*
 * Shows a list of facilities as icon images, one item per Facility. Each bind loads the facility's
 * icon URL, with a resize query appended, through Glide into the row's image view, center-cropped
 * and cached on disk. The room-type adapter builds one of these adapters for each room row and
 * attaches it to a horizontal list.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.comments.Facility;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

public class HotleRoomTypeFacilityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<Facility> facilities = new ArrayList<>();
    Context mContext;

    /**
     * Stores the caller's list itself, so the caller's later changes show up on the next bind or
     * count. A null list makes getItemCount() throw.
     */
    public HotleRoomTypeFacilityAdapter(List<Facility> facilities, Context context) {
        this.facilities = facilities;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hotle_room_facilities, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        Facility facility = facilities.get(i);
        // The query suffix asks for an icon resized to fit within 400 by 400, which is then
        // center-cropped into the view.
        Glide.with(mContext).load(facility.getIconUrl()+"?x-oss-process=image/resize,m_lfit,h_400,w_400").transform(new BitmapTransformation[]{new CenterCrop(mContext)}).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(holder.vIvUrl);
    }

    @Override
    public int getItemCount() {
        return facilities.size();
    }

    @Override
    public void onClick(View view) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_url)
        ImageView vIvUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
