/*
 * RecyclerView adapter for the remaining-steps list, where each RemainSteps row is either a
 * section heading or a step. A row is a heading when its text equals the remain_step or done
 * string, and then only tv_title shows. Every other row shows ll_step with its name and a checked
 * or unchecked icon taken from isDone.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.ui.activity.me.RemainStepsActivity;

import java.util.List;

/**
 * 剩余步骤列表adapter。"还需完成以下步骤" 和 "已完成" 两行是小标题，
 * 其他行是步骤：已完成的步骤打勾，未完成的显示空圈。
 */
public class RemainStepsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RemainStepsActivity.RemainSteps> list;
    Context mContext;

    public RemainStepsAdapter(List<RemainStepsActivity.RemainSteps> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView vTvTitle;
        @BindView(R.id.ll_step)
        LinearLayout vLlStep;
        @BindView(R.id.tv_name)
        TextView vTvName;
        @BindView(R.id.iv_state)
        ImageView vIvState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_remain_steps, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Headings are found by comparing the row text with the localized strings, so a step whose
        // text equals either string would be drawn as a heading.
        RemainStepsActivity.RemainSteps step = list.get(position);
        // 小标题
        if (step.getTxt().equals(mContext.getString(R.string.remain_step))
                || step.getTxt().equals(mContext.getString(R.string.done))) {
            viewHolder.vTvTitle.setVisibility(View.VISIBLE);
            viewHolder.vTvTitle.setText(step.getTxt());
            // Both branches set both visibilities because holders are recycled between heading and
            // step rows; setting only one part would leave a stale part showing.
            viewHolder.vLlStep.setVisibility(View.GONE);
        } else {
            viewHolder.vTvTitle.setVisibility(View.GONE);
            viewHolder.vLlStep.setVisibility(View.VISIBLE);
            viewHolder.vTvName.setText(step.getTxt());
            viewHolder.vIvState.setImageResource(step.isDone() ? R.mipmap.global_checkbox_radior_sle : R.mipmap.global_checkbox_radior_nor);
        }
    }

    @Override
    public int getItemCount() {
        // list must be non-null by the time the RecyclerView asks for the count.
        return list.size();
    }
}
