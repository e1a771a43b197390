/*
 * Shows merchants as a single-choice list in a RecyclerView. chooseId and merchantBase hold the
 * current selection, and the constructor may seed them from a merchant passed in. Tapping a row
 * toggles the selection through the holder's listener and then rebinds all rows, so the check
 * icons follow chooseId. getChooseMerchant returns whatever is selected at that moment. Each row
 * shows the first banner image, the name, an optional self-employed tag, a room summary, the
 * average rating and the comment count.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.homestay.MerchantBase;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ConsumedMerchantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    private List<MerchantBase> merchantBaseList;//商家集合
    Context mContext;
    /**
     * Id of the selected merchant, matched against each row's id during binding. It stays 0 when
     * the adapter is built with a null merchant and becomes -1 when a tap clears the selection.
     */
    public int chooseId;

    public ConsumedMerchantAdapter(List<MerchantBase> merchantBaseList,MerchantBase merchantBase, Context mContext) {
        this.merchantBaseList = new ArrayList<>();


        // The caller's list is kept by reference, and the click listener reads from it by
        // position.
        this.merchantBaseList = merchantBaseList;
        this.mContext = mContext;
        this.merchantBase = merchantBase;
        // With a null merchant, nothing starts out selected and getChooseMerchant returns null.
        if(merchantBase != null){
            this.chooseId = merchantBase.getId();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // new出viewHolder对象
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consumedmerchant, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i1) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // get(0) on the banners requires every merchant to have at least one banner.
        MerchantBase merchantBase = merchantBaseList.get(i1);

        //商家图片
        Glide.with(mContext).load(merchantBase.getBanners().get(0) + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                .placeholder(R.color.B3).crossFade().into(viewHolder.vIvRoonIcon);

        //商家名称
        viewHolder.vTvRoomName.setText(merchantBase.getName());

        // Only operation type 4 shows the self-employed tag. The else branch hides it again on
        // reused rows.
        if (merchantBase.getOperationType() == 4){
            viewHolder.vTvType.setVisibility(View.VISIBLE);
            viewHolder.vTvType.setText(mContext.getResources().getText(R.string.self_employed));
        }else {
            viewHolder.vTvType.setVisibility(View.GONE);
        }

        //房型title
        if (merchantBase.getMerchantTypeId() == 2) {

            // Type 2 builds subtype·rooms, drawing rooms, beds and toilets, with -1 toilets shown
            // as the public toilet string. For example, 2 rooms, 1 drawing room, 3 beds and 1
            // toilet give subtype·2<room>1<drawingroom> 3<bed>1<toilet>.
            viewHolder.vTvTitle.setText(merchantBase.getMerchantSubTypeName() + "·" + merchantBase.getLivingRoomNum() + mContext.getResources().getText(R.string.room) + merchantBase.getDrawingRoomNum() + mContext.getResources().getText(R.string.drawingroom) + " "
                    + merchantBase.getTotalBedNum() + mContext.getResources().getText(R.string.bed)
                    + (merchantBase.getToiletNum() == -1 ? mContext.getString(R.string.public_toilet) : ("" + merchantBase.getToiletNum() + mContext.getResources().getText(R.string.toilet))));

        }else {

            // Every other type shows the subtype and the R.string.room_1 template filled with the
            // total number of room types.
            viewHolder.vTvTitle.setText(merchantBase.getMerchantSubTypeName() + "·" +
                    String.format(mContext.getResources().getString(R.string.room_1), merchantBase.getTotalRoomTypeNum()));

        }

        //rateAmount
        if (merchantBase.getRateAmount() != null) {
            // With no rateAmount the bar is reset to zero, so no rating from a previous row
            // remains.
            viewHolder.vRatingBarComment.setRating(Float.parseFloat(merchantBase.getRateAmount().getTotalAverageRate() + ""));
        } else {
            viewHolder.vRatingBarComment.setRating(0f);
        }


        // Each row compares its own id to chooseId, so after a rebind only rows with the selected
        // id show the checked icon.
        if(chooseId == merchantBase.getId()){

            viewHolder.vIvChoose.setImageResource(R.mipmap.global_checkbox_radior_sle);

        }else {

            viewHolder.vIvChoose.setImageResource(R.mipmap.global_checkbox_radior_nor);

        }

        //comment_count
        viewHolder.comment_count.setText(String.format(mContext.getResources().getString(R.string.comment_no),merchantBase.getTotalCommentNum()));

        // Stores the position on every bind, because holders are reused. The click listener reads
        // the item at this index.
        viewHolder.index = i1;
    }

    @Override
    public int getItemCount() {
        return merchantBaseList.size();
    }


    @Override
    public void onClick(View v) {

    }

    // 自定义Holder类的好处是避免了重复的去findViewId
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_servcie)
        View linear_servcie;//页面

        @BindView(R.id.iv_roon_icon)
        ImageView vIvRoonIcon;//房间图标

        @BindView(R.id.tv_type)
        TextView vTvType;//类型

        @BindView(R.id.tv_room_name)
        TextView vTvRoomName;//房间名

        @BindView(R.id.tv_title)
        TextView vTvTitle;//题目

        @BindView(R.id.ratingBar_comment)
        RatingBar vRatingBarComment;//评分

        @BindView(R.id.comment_count)
        TextView comment_count;//多少条评论

        @BindView(R.id.iv_choose)
        ImageView vIvChoose;//选项

        public ViewHolder(View itemView) {
            super(itemView);

            //绑定ButterKnife
            ButterKnife.bind(this, itemView);

            // Must follow ButterKnife.bind, because linear_servcie is null until then.
            linear_servcie.setOnClickListener(click);//监听
        }

        public View.OnClickListener click = new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping the selected row clears the selection. Tapping any other row selects it.
                // For example, with chooseId 5, tapping id 5 gives -1 and null, while tapping id 7
                // gives 7 and that merchant. notifyDataSetChanged then rebinds rows, so the old
                // check icon turns off.
                if(chooseId == merchantBaseList.get(index).getId()){

                    chooseId = -1;
                    merchantBase = null;
                    notifyDataSetChanged();
                }else {
                    chooseId = merchantBaseList.get(index).getId();
                    merchantBase = merchantBaseList.get(index);
                    notifyDataSetChanged();
                }

            }
        };

        /**
         * Position from the last bind. It only matches the item while the list is unchanged since
         * then.
         */
        int index;
    }

    /**
     * Selected merchant, shared by the constructor, the click listener and getChooseMerchant. It
     * is null when nothing is selected.
     */
    MerchantBase merchantBase;

    /**
     * Returns the row tapped most recently, or the merchant passed in if no tap has happened, and
     * null after a deselecting tap.
     */
    public MerchantBase getChooseMerchant(){
        return merchantBase;
    }
}
