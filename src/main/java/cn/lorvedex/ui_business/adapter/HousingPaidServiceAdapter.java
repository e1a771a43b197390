/*
 * Lists chargeable services, each row showing a name, a description, a unit and an editable price
 * field. The constructor seeds prices as a list parallel to the bean list, one entry per bean.
 * While a row's field is edited, its watcher parses the plain number and writes it into both
 * prices and the bean at that position. getPrice and getList hand these results to the caller.
 * Focus changes switch the field between a bare number while editing and a price_symbol-prefixed
 * display once focus leaves.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.housing.ChargeableServiceBean;
import cn.lorvedex.ui_business.Interface.AddHousingListener;

import java.util.ArrayList;
import java.util.List;

public class HousingPaidServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    Context mContext;
    private List<ChargeableServiceBean> list;
    private AddHousingListener mlistener;
    private int index;
    /**
     * One price per bean, at the same index as list. Edits write here and into the bean.
     */
    private List<Float> prices;

    public HousingPaidServiceAdapter(int index,List<ChargeableServiceBean> list, Context mContext,AddHousingListener addHousingListener) {
        this.list = list;
        this.mContext = mContext;
        this.mlistener=addHousingListener;
        this.index=index;
        prices = new ArrayList<>();
        // A non-positive unit price is stored as 0: for example, -5 or 0 gives 0f, while 12.5
        // gives 12.5f.
        for(ChargeableServiceBean bean:list){
            if(bean.getUnitPrice()>0){
                prices.add(bean.getUnitPrice());
            }else {
                prices.add(0f);
            }
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paid_servicr, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewholder = (ViewHolder) holder;
        final ChargeableServiceBean bean = list.get(position);
        // Holders are reused, so the watcher from the previous bind is detached first. Otherwise
        // the setText calls below, and later typing, would write into the old row's position.
        if(viewholder.watcher!=null){
            viewholder.et_content.removeTextChangedListener(viewholder.watcher);
        }

        viewholder.tv_name.setText(bean.getServiceName());
        viewholder.tv_desc.setText(bean.getServiceDesc());
        viewholder.tv_unitPrice.setText("/"+bean.getUnitName());
        if(bean.getUnitPrice()>0){
            // A positive price is shown with the price_symbol prefix. The watcher skips any text
            // that contains that symbol, so this display text is never parsed back.
            viewholder.et_content.setText(mContext.getResources().getString(R.string.price_symbol)+bean.getUnitPrice());
        }else{
            viewholder.et_content.setText("");
        }
        viewholder.watcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text holding the symbol was set by the adapter, not typed, so it is left alone.
                if(!charSequence.toString().contains(mContext.getResources().getString(R.string.price_symbol))){
                    if(prices.size()>0&& !TextUtils.isEmpty(charSequence)){
                        try {
                            // The typed value goes into both stores: for example, typing 12.5 puts
                            // 12.5f into prices and into the bean.
                            prices.set(position,Float.parseFloat(charSequence.toString()));
                            list.get(position).setUnitPrice(Float.parseFloat(charSequence.toString()));
                        } catch (NumberFormatException e) {
                            // incomplete input is not a price yet
                        }
                    }

                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Repeats the parse once the edit is complete, with the same symbol check. An
                // empty field leaves the last stored price as it was.
                if(!TextUtils.isEmpty(editable)){
                    if(!editable.toString().contains(mContext.getResources().getString(R.string.price_symbol))) {
                        if(prices.size()>0){
                            try {
                                prices.set(position,Float.parseFloat(editable.toString()));
                                list.get(position).setUnitPrice(Float.parseFloat(editable.toString()));
                            } catch (NumberFormatException e) {
                                // incomplete input is not a price yet
                            }
                        }

                    }

                }
            }
        };
        // The watcher is attached only after the text was set above, so binding itself never
        // writes into prices or the bean.
        viewholder.et_content.addTextChangedListener(viewholder.watcher);
        //焦点监听
        viewholder.et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setETText((EditText) view,b);
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<Float> getPrice(){
        return prices;
    }

    public List<ChargeableServiceBean> getList() {
        return list;
    }

    /**
     * A true flag strips the symbol for editing; false adds it back.
     */
    public void setETText(EditText editText,boolean b){
        if(b){
            ETHasFocus(editText);
        }else{
            ETNotHasFocus(editText);
        }
    }

    /**
     * Expects the symbol as a one-character prefix, as ETNotHasFocus writes it. A value that
     * parses to 0, or a lone ".", clears the field. Otherwise the cursor is moved to the end.
     */
    public void ETHasFocus(EditText editText){
        String bnkh = editText.getText().toString();
        if(!TextUtils.isEmpty(bnkh)&&bnkh.contains(mContext.getResources().getString(R.string.price_symbol))){
            // Drops the first character: for example, the symbol followed by 12.5 leaves "12.5".
            String price= bnkh.substring(1,bnkh.length());
            if(price.equals(".")||Float.parseFloat(price)==0){
                editText.setText("");
            }else {
                editText.setText(price);
                editText.setSelection(price.length());
            }
        }
    }

    /**
     * Prefixes non-empty text with the price_symbol string, so 12.5 becomes the symbol followed by
     * 12.5. An empty field stays empty and shows no symbol. The watchers see this new text but
     * skip it because it contains the symbol.
     */
    public void ETNotHasFocus(EditText editText){
        if(!TextUtils.isEmpty(editText.getText().toString())){
            String price=editText.getText().toString();
            editText.setText(mContext.getResources().getString(R.string.price_symbol)+price);
        }

    }


    @Override
    public void onClick(View view) {
    }

    /**
     * Holds one row's views plus the watcher last attached to its price field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_order)
        LinearLayout vLinearOrder;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.et_content)
        EditText et_content;
        @BindView(R.id.tv_unitPrice)
        TextView tv_unitPrice;
        /**
         * Kept so the next bind of this holder can detach it before attaching its own.
         */
        TextWatcher watcher;

        public ViewHolder(View view) {

            super(view);
            // Fills the @BindView fields above through the matching view binding class.
            ButterKnife.bind(this, view);
        }



    }
}
