/*
 * Shows facilities from three lists as one list, with a section title above the first item of each
 * group. The constructor tags each item of the first, second and third list with type 1, 2 or 3
 * and appends them in that order to its own list. onBindViewHolder compares each item's type with
 * the previous item's type to decide whether the title shows. Item clicks do nothing.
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
import cn.lorvedex.bean.comments.Facility;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情-设施 页面
 */

public class FaciltiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    Context mContext;
    /**
     * The combined list, filled only in the constructor; it holds the same Facility objects as the
     * caller's lists.
     */
    List<Facility> list = new ArrayList<>();

    /**
     * All three lists must be non-null; an empty one adds no items and so no section. The
     * parameter list shadows the field, which is why the field is reached as this.list.
     */
    public FaciltiesAdapter(List<Facility> list, List<Facility> list2, List<Facility> list3, Context mContext) {
        // setType changes the caller's Facility objects themselves, not copies.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setType(1);
        }
        for (int i = 0; i < list2.size(); i++) {
            list2.get(i).setType(2);
        }
        for (int i = 0; i < list3.size(); i++) {
            list3.get(i).setType(3);
        }
        this.list.addAll(list);
        this.list.addAll(list2);
        this.list.addAll(list3);
        this.mContext = mContext;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facilities, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Facility facility = list.get(position);
        // The first row always shows a title; any later row shows one only when its type differs
        // from the row before. Example: types 1, 1, 2, 3 show titles at positions 0, 2 and 3.
        if (position == 0) {
            if (facility.getType() == 1) {
                viewHolder.vTvTitle.setText(mContext.getText(R.string.basic_facilities));
            } else if (facility.getType() == 2) {
                viewHolder.vTvTitle.setText(mContext.getText(R.string.additional_facilities));
            } else if (facility.getType() == 3) {
                viewHolder.vTvTitle.setText(mContext.getText(R.string.security_facilities));

            }
            viewHolder.vTvTitle.setVisibility(View.VISIBLE);
        } else {
            if (facility.getType() != list.get(position - 1).getType()) {
                if (facility.getType() == 1) {
                    viewHolder.vTvTitle.setText(mContext.getText(R.string.basic_facilities));
                } else if (facility.getType() == 2) {
                    viewHolder.vTvTitle.setText(mContext.getText(R.string.additional_facilities));
                } else if (facility.getType() == 3) {
                    viewHolder.vTvTitle.setText(mContext.getText(R.string.security_facilities));

                }
                viewHolder.vTvTitle.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly because a reused holder may still show a title from an earlier
                // bind.
                viewHolder.vTvTitle.setVisibility(View.GONE);
            }
        }

        // A resize query asking for a fit within 400 by 400 is appended to the icon URL; no
        // placeholder or error image is set.
        Glide.with(mContext).load(facility.getIconUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400").crossFade().into(viewHolder.vIvIcon);
        viewHolder.vTvFacilties.setText(facility.getFacilityName());
        viewHolder.vTvFaciltiesIntroduce.setText(facility.getFacilityDesc());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_facilties)
        TextView vTvFacilties;
        @BindView(R.id.tv_facilties_introduce)
        TextView vTvFaciltiesIntroduce;
        @BindView(R.id.iv_icon)
        ImageView vIvIcon;
        @BindView(R.id.tv_title)
        TextView vTvTitle;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
