/*
 * Shows one item_housing_published row for each HotelRoomtTypeBean in the list passed in. The
 * holder only binds through ButterKnife.
 */
package cn.lorvedex.ui_business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.housing.HotelRoomtTypeBean;

import java.util.List;

public class HousingPublishedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    Context mContext;
    private List<HotelRoomtTypeBean> list;

    public HousingPublishedAdapter(List<HotelRoomtTypeBean> list,Context mContext) {
        this.list=list;
        this.mContext=mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the item layout's own size
        // params, while RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_housing_published, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder= (ViewHolder) holder;



    }

    @Override
    public int getItemCount() {
        // The row count tracks the caller's list directly, so changes to that list appear after a
        // notify call.
        return list.size();
    }

    @Override
    public void onClick(View view) {

    }
    class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
