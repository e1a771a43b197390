/*
 * RecyclerView adapter that shows each string of the list as one row inflated from
 * item_book_check_in_agreement. Each holder binds its TextView through ButterKnife when created,
 * and onBindViewHolder writes list.get(position) into it.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;

import java.util.List;

/**
 * 入住协议列表adapter，每行一条协议。list 为空（null）时没有行。
 */
public class BookCheckInAgreementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> list;
    Context mContext;

    public BookCheckInAgreementAdapter(List<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView vTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the actual adding of the view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_check_in_agreement, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.vTvName.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder is never asked to read from it.
        return list == null ? 0 : list.size();
    }
}
