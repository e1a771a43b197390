/*
 * Lists report types by name. When a row is tapped, it opens ReportDetailActivity with that
 * ReportTypeBase and the report mode given to the constructor. The mode decides which ids go
 * along: mode 2 sends only the user id, modes 1 and 3 also send the merchant id, and any other
 * mode makes taps do nothing. onBindViewHolder stores each row's position in its holder so the
 * listener can find the entry.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.comments.ReportTypeBase;
import cn.lorvedex.ui.activity.common.ReportDetailActivity;

import java.util.List;

/**
 * 举报列表adapter
 */
public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private List<ReportTypeBase> list;
    Context mContext;
    private int mType;
    private int merchant_id;
    private Long mUserId;
    public ReportAdapter(List<ReportTypeBase> list, Context mContext, int type, Long user_id,int merchant_id) {
        this.list = list;
        this.mContext = mContext;
        this.mType = type;
        this.mUserId = user_id;
        this.merchant_id = merchant_id;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rela_item)
        RelativeLayout vRelaItem;
        @BindView(R.id.tv_desc)
        TextView vTvDesc;
        int index;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            vRelaItem.setOnClickListener(click);

        }
        public View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read before the mode check, so a bad index throws even in a mode
                // that opens nothing.
                ReportTypeBase report = list.get(index);

                // 按举报类型打开举报详情
                if (mType == 2) {
                    Intent it = new Intent(mContext, ReportDetailActivity.class);
                    it.putExtra("Type", mType);
                    // putExtra accepts this only because ReportTypeBase is Serializable or
                    // Parcelable; that must stay true for this line to compile.
                    it.putExtra("ReportTypeBase", report);
                    // mUserId is a boxed Long, so overload resolution picks putExtra(String,
                    // Serializable) without unboxing, and a null user id is stored as null rather
                    // than throwing.
                    it.putExtra("user_id",mUserId);
                    mContext.startActivity(it);
                }else  if (mType == 1) {
                    Intent it = new Intent(mContext, ReportDetailActivity.class);
                    it.putExtra("Type", mType);
                    it.putExtra("ReportTypeBase", report);
                    it.putExtra("MerchantID", merchant_id);
                    it.putExtra("user_id",mUserId);
                    mContext.startActivity(it);
                }else if (mType == 3) {
                    Intent it = new Intent(mContext, ReportDetailActivity.class);
                    it.putExtra("Type", mType);
                    it.putExtra("ReportTypeBase", report);
                    it.putExtra("user_id",mUserId);
                    it.putExtra("MerchantID",merchant_id);
                    mContext.startActivity(it);

                }


            }
        };

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ReportTypeBase report = list.get(position);
        viewHolder.vTvDesc.setText(report.getName());
        // Rewritten on every bind because holders are reused; the listener reads it at tap time.
        viewHolder.index = position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Row taps go through each holder's click listener; this adapter-level handler has an empty
     * body.
     */
    @Override
    public void onClick(View v) {

    }
}
