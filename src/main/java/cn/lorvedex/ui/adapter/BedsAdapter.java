/*
 * Lists bedrooms in a RecyclerView, one item_beds row each, showing a room icon, the room name and
 * its beds. The icon URL gets a resize query before Glide loads it. The bed text repeats each
 * bed's name once per unit of its total count, one name per line, and skips beds whose count is
 * zero or less. The bedroom list is kept by reference from the constructor.
 */
package cn.lorvedex.ui.adapter;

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

public class BedsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The constructor always replaces this empty list with its argument.
     */
    private List<BedRoomBedBase> bedRooms = new ArrayList<>();
    Context mContext;

    public BedsAdapter(List<BedRoomBedBase> bedRooms ,Context context) {
        this.bedRooms = bedRooms;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beds, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderBase, int position) {
        ViewHolder holder = (ViewHolder) holderBase;
        BedRoomBedBase bedRoom = bedRooms.get(position);
        // Appends a 400×400 resize query to the icon URL; the B3 color shows until the image
        // arrives.
        Glide.with(mContext).load(bedRoom.getIconUrl()
                + "?x-oss-process=image/resize,m_lfit,h_400,w_400").placeholder(R.color.B3).crossFade()
                .into(holder.vIvUrl);
        holder.vTvBedRoomName.setText(bedRoom.getBedRoomName());
        // The loop below only appends, so the text must be emptied first; otherwise a recycled row
        // would keep the previous room's beds.
        holder.vTvBedTypeName.setText("");
        // Example: bed A with count 2 and bed B with count 1 give "A\nA\nB"; the first pass writes
        // "A" then "\nA", and B adds "\nB". A bed with count 0 adds nothing.
        for (int i = 0; i <bedRooms.get(position).getBeds().size() ; i++) {
            if(bedRooms.get(position).getBeds().get(i).getTotalNum()>0){
                // Only the first bed written starts without a newline; every later bed starts
                // with "\n".
                if(holder.vTvBedTypeName.length()==0){
                    for (int j = 0; j < bedRooms.get(position).getBeds().get(i).getTotalNum() ; j++) {
                        if(j==0){
                            holder.vTvBedTypeName.append(bedRooms.get(position).getBeds().get(i).getName());
                        }else {
                            holder.vTvBedTypeName.append("\n"+bedRooms.get(position).getBeds().get(i).getName());
                        }
                    }
                }else {
                    for (int j = 0; j < bedRooms.get(position).getBeds().get(i).getTotalNum() ; j++) {
                            holder.vTvBedTypeName.append("\n"+bedRooms.get(position).getBeds().get(i).getName());
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Size of the list passed to the constructor.
        return bedRooms.size();
    }

    @Override
    public void onClick(View v) {
        ;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_url)
        ImageView vIvUrl;
        @BindView(R.id.tv_bed_type_name)
        TextView vTvBedTypeName;
        @BindView(R.id.tv_bed_room_name)
        TextView vTvBedRoomName;

        /**
         * ButterKnife.bind fills the three fields from the row, so they are null until this runs.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
