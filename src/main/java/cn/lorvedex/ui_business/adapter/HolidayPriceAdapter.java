/*
 * Edits one holiday fee per row and writes each change straight back into the HolidayBase list it
 * was given. initTextColor chooses between an editable mode and a greyed, disabled mode, and it
 * must be called before rows are bound for the choice to show. Callers then read the edited fees
 * from getList.
 */
package cn.lorvedex.ui_business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.housing.HolidayBase;

import java.util.List;

/**
 * 假日定价
 */
public class HolidayPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HolidayBase> list;
    Context mContext;
    /**
     * Edit-mode flag set by initTextColor. It is false until set, so rows start disabled.
     */
    private boolean Enabled;

    public HolidayPriceAdapter(List<HolidayBase> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_holiday_price, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are kept out of reuse, so a holder's text watcher is not carried over to another
        // row.
        holder.setIsRecyclable(false);//是否循环回收
        ViewHolder viewHolder = (ViewHolder) holder;
        HolidayBase base = list.get(position);
        viewHolder.tv_name.setText(base.getHolidayName());
        if (Enabled) {
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.T1));
            viewHolder.tv_unit.setTextColor(mContext.getResources().getColor(R.color.T1));
            // A fee of 0 shows as an empty field rather than as a number.
            if (base.getFee() == 0) {
                viewHolder.et_price.setText("");
            } else {
                viewHolder.et_price.setText(base.getFee() + "");
            }
        } else {
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.tv_unit.setTextColor(mContext.getResources().getColor(R.color.T3));
            // Disabled rows always show an empty field, whatever fee is stored.
            viewHolder.et_price.setText("");
        }
        // The watcher is added after the text is filled, so filling the field during this bind
        // does not write back into the list.
        viewHolder.et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is parsed straight into the fee. Text that Float.parseFloat
                // rejects, such as a lone ".", sets the fee to 0, as an empty field does.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        list.get(position).setFee(Float.parseFloat(s.toString()));
                    } catch (NumberFormatException e) {
                        list.get(position).setFee(0f);
                    }
                } else {
                    // Emptying the field resets the fee to 0 only in edit mode, so a disabled row
                    // keeps its stored fee.
                    if (Enabled) {
                        list.get(position).setFee(0f);
                    }
                }
            }
        });
        // Disabling the field comes last and stops the user from typing while the adapter is in
        // disabled mode.
        viewHolder.et_price.setEnabled(Enabled);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void initTextColor(boolean Enabled) {
        this.Enabled = Enabled;
    }

    /**
     * Returns the same list the rows write into, so it carries every fee typed so far.
     */
    public List<HolidayBase> getList() {
        return list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;//假日名字
        @BindView(R.id.tv_unit)
        TextView tv_unit;//单位
        @BindView(R.id.et_price)
        EditText et_price;//价格

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
