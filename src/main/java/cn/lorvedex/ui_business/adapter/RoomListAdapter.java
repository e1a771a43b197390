/*
 * Lists bedrooms, each row with the room name, a bed summary and a button that opens bed editing
 * through the listener. Summaries live in bedtypes, one string per room at the same index. They
 * are rebuilt from the room's bed type list on each bind, or set from outside through setBedtype.
 * The button reads edit when a summary exists and add bed type otherwise.
 */
package cn.lorvedex.ui_business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.housing.HotelBedRoomBean;
import cn.lorvedex.bean.housing.HotelRoomBedTypeBean;
import cn.lorvedex.ui_business.Interface.RoomListAdapterListener;

import java.util.ArrayList;
import java.util.List;

public class RoomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HotelBedRoomBean> list;
    Context mContext;
    private RoomListAdapterListener mlistene;
    /**
     * One summary per room. All start as empty strings, so every room first shows the add label.
     */
    private List<String> bedtypes;

    public RoomListAdapter(List<HotelBedRoomBean> list, Context mContext,RoomListAdapterListener mlistene) {
        this.list = list;
        this.mContext = mContext;
        this.mlistene=mlistene;
        bedtypes=new ArrayList<>();
        for( int i=0;i<list.size();i++){
            bedtypes.add("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewholder = (ViewHolder) holder;

        viewholder.tv_bedroom_name.setText(list.get(position).getName());
        List<HotelRoomBedTypeBean> bedtypelist=list.get(position).getBedTypeList();
        // Joins each type with a positive count as count, the bed_unit string and the name,
        // separated by commas: for example, 2 of A and 1 of B give 2, unit, A, a comma, then 1,
        // unit, B. Types with count 0 are skipped. A room with no bed types keeps whatever summary
        // was stored.
        if(bedtypelist!=null&&bedtypelist.size()>0){
            String bedss="";
            for(HotelRoomBedTypeBean bean:bedtypelist){
                int num=bean.getTotalNum();
                if(num>0){
                    if(TextUtils.isEmpty(bedss)){
                        bedss=num+ mContext.getResources().getString(R.string.bed_unit)+bean.getName();
                    }else{
                        bedss=bedss+","+num+ mContext.getResources().getString(R.string.bed_unit)+bean.getName();
                    }
                }
            }
            // Replaces any value given through setBedtype for this room.
            bedtypes.set(position,bedss);
        }
        viewholder.tv_add_bedtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the room and the position captured at this bind.
                mlistene.setBedNum(list.get(position),position);
            }
        });

        if(!TextUtils.isEmpty(bedtypes.get(position))){
            viewholder.tv_bed_collocation.setText(bedtypes.get(position));
            viewholder.tv_bed_collocation.setVisibility(View.VISIBLE);
            viewholder.tv_add_bedtype.setText(R.string.edit);
        }else{
            viewholder.tv_bed_collocation.setVisibility(View.GONE);
            viewholder.tv_add_bedtype.setText(R.string.add_bed_type);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces one room's summary and rebinds all rows. If the room has bed types, the next bind
     * rebuilds the summary over this value. set throws for a position outside the list.
     */
    public void setBedtype(String bedtype,int position){
        this.bedtypes.set(position,bedtype);
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_bedroom_name)
        TextView tv_bedroom_name;
        @BindView(R.id.tv_add_bedtype)
        TextView tv_add_bedtype;
        @BindView(R.id.tv_bed_collocation)
        TextView tv_bed_collocation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
