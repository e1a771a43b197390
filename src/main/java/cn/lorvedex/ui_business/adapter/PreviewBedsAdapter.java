/*
 * Shows every bed of every bedroom as one flat list, each row with the bed's icon, type name and
 * the name of its room. The constructor flattens the rooms once, so rooms or beds added to the
 * caller's list later do not appear here.
 */
package cn.lorvedex.ui_business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.comments.BedRoomBedBase;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PreviewBedsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{


    Context mContext;
    /**
     * Beds of all rooms in room order. This flat list, not the room list, backs positions and the
     * count.
     */
    private List<BedRoomBedBase.Bed> bedList=new ArrayList<>();


    /**
     * Appends each room's beds in order: for example, room A with 2 beds and room B with 1 gives
     * A's beds at positions 0 and 1 and B's at 2. setRoomName copies the room name onto the
     * caller's own bed objects in place.
     */
    public PreviewBedsAdapter(List<BedRoomBedBase> list, Context mContext) {
        for (int i=0;i< list.size();i++){
            for(int j=0;j<list.get(i).getBeds().size();j++){
                list.get(i).getBeds().get(j).setRoomName(list.get(i).getBedRoomName());
            }
            bedList.addAll(list.get(i).getBeds());
        }
        this.mContext=mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beds, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        BedRoomBedBase.Bed bean=bedList.get(position);

        // The placeholder shows while the icon URL is loading.
        Glide.with(mContext).load(bean.getIconUrl()).placeholder(R.mipmap.global_img_picture_load).crossFade().into(viewHolder.vIvUrl);
        viewHolder.vTvBedRoomName.setText(bean.getRoomName());
        viewHolder.vTvBedTypeName.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        // Counts beds, not rooms.
        return bedList.size();
    }

    @Override
    public void onClick(View view) {

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_url)
        ImageView vIvUrl;
        @BindView(R.id.tv_bed_type_name)
        TextView vTvBedTypeName;
        @BindView(R.id.tv_bed_room_name)
        TextView vTvBedRoomName;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }


    }
}
