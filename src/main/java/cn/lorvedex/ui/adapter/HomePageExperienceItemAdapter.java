/*
 * Supplies one row per HomePageBase in the given list, each inflated from item_homestay.
 * onBindViewHolder sets nothing on the rows, and the holder declares no bound views, so
 * ButterKnife.bind has no fields to fill.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.homestay.HomePageBase;

import java.util.List;

/**
 * Desc:首页体验Item适配器
 */
public class HomePageExperienceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomePageBase> HomePageInfo;
    Context mContext;


    public HomePageExperienceItemAdapter(List<HomePageBase> HomePageInfo, Context context) {
        this.HomePageInfo = HomePageInfo;
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent still
        // supplies its layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homestay, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count follows the list as passed in, so the caller's changes show only after the
        // adapter is notified.
        return HomePageInfo.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
