/*
 * Feeds one row layout to a RecyclerView in two modes, chosen by mfavoriteType. With 3, each row
 * shows an experience from experienceBaseList. With any other value, it shows a merchant from
 * mMerchantBaseList. Each mode hides the other mode's layout group. onBindViewHolder fills the row
 * and records its position in the holder's index. The holder's click listeners then read that
 * index to open a detail screen, or, in the delete-enabled mode, to confirm and send a delete
 * request. toggleDelete and the shared position field tie the holder back to the adapter: the
 * first shows or hides every close icon, and the second passes the row to remove from the request
 * to its success callback.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.activity.experiences.ExperienceDetailActivity;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.activity.homestay.MyHomestayListActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import retrofit2.Call;

import java.util.List;

public class ExperienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<MerchantBase> mMerchantBaseList;
    private List<ExperienceBase> experienceBaseList;
    /**
     * Picks which list and layout group every method uses. 3 means experiences, and both
     * experience constructors keep this default. 1 builds a room, bed and toilet title for
     * merchants. Other values build a room-type count title.
     */
    private int mfavoriteType = 3;
    Context mContext;
    /**
     * Set only by the constructor that receives the list activity. Shown while a delete request is
     * running and dismissed when it ends.
     */
    private LoadDialogView mLoadDialogView;
    /**
     * Written in the confirm dialog just before the delete call is enqueued. Read by the success
     * callback to know which entry to remove.
     */
    int position;
    /**
     * When true, every experience row shows its close icon.
     */
    boolean boolDelete=false;
    /**
     * Non-null only through the three-argument constructor. It both enables the close-icon
     * listener and registers the delete call.
     */
    MyHomestayListActivity myHomestayListActivity;

    @Override
    public void onClick(View view) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same search-result row. Both modes' layout groups live
        // inside it.
        return new ExperienceViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_results, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExperienceViewHolder mHolder = (ExperienceViewHolder) holder;
        if (mfavoriteType == 3) {
            // Experience mode: fills the experience group and hides the room group.
            ExperienceBase experienceBase = experienceBaseList.get(position);

            // The query suffix asks the image host to scale the picture to fit within 800 by 800
            // pixels before download. Glide center-crops it, applies GlideRoundTransform with
            // argument 4, caches it on disk and shows the error image if loading fails.
            Glide.with(mContext)
                    .load(experienceBase.getImageUri() + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.global_img_picture_load)
                    .crossFade()
                    .into(mHolder.vIvImg);

            // The related city is set in bold and followed by the title, parsed as HTML. For
            // example, a city of "Dali" and a title of "Tea walk" render as a bold "Dali" then
            // "Tea walk".
            mHolder.vTvExTitle.setText(Html.fromHtml(" <b>" + experienceBase.getRelatedCity() + "  </b>" + experienceBase.getTitle()));
            // Counts are concatenated with "" so that setText receives a String instead of an int,
            // which it would read as a resource id.
            mHolder.vTvExLike.setText(experienceBase.getTotalPraiseNum() + "");
            mHolder.vTvCommentNum.setText(experienceBase.getTotalCommentNum() + "");
            // The avatar is requested at 400 by 400 pixels. It shows the empty-avatar placeholder
            // while loading and uses the same transform with argument 90.
            Glide.with(mContext)
                    .load(experienceBase.getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                    .placeholder(R.mipmap.global_img_avatar_null)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 90))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .into(mHolder.vIvExIcon);


            mHolder.vTvCategory.setVisibility(View.VISIBLE);
            mHolder.vTvCategory.setText(experienceBase.getCategoryName());
            mHolder.vRelaRoom.setVisibility(View.GONE);

            mHolder.vRelaExperiences.setVisibility(View.VISIBLE);
            // Holders are recycled, so the close icon is set on every bind from the toggle kept by
            // toggleDelete.
            if(boolDelete){
                mHolder.img_close.setVisibility(View.VISIBLE);
            }else{
                mHolder.img_close.setVisibility(View.GONE);
            }
            mHolder.index = position;
        } else {
            // Merchant mode: shows the room group, hides the experience group, and expects the
            // merchant to have at least one banner, since the first banner is the row image.
            mHolder.vRelaRoom.setVisibility(View.VISIBLE);
            mHolder.vRelaExperiences.setVisibility(View.GONE);
            final MerchantBase merchantBase = mMerchantBaseList.get(position);

            Glide.with(mContext)
                    .load(merchantBase.getBanners().get(0)+"?x-oss-process=image/resize,m_lfit,h_800,w_800")
                    .placeholder(R.mipmap.global_img_picture_load)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext,4))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .into(mHolder.vIvImg);
            mHolder.vTvHtIntroduction.setText(merchantBase.getName());
            // Operation type 4 shows the self-support label. Any other value hides it, so a
            // recycled row does not keep a stale label.
            if (merchantBase.getOperationType() == 4) {//自营
                mHolder.vTvSelfSupport.setVisibility(View.VISIBLE);
            } else {
                mHolder.vTvSelfSupport.setVisibility(View.GONE);
            }
            mHolder.vTvHtFee.setText(merchantBase.getLowestPrice() + "");
            // A missing rate object or a missing average shows a zero rating and a "0" count.
            // Otherwise the average is turned into text and parsed back into a float for the
            // rating bar.
            if (merchantBase.getRateAmount() == null || merchantBase.getRateAmount().getTotalAverageRate() == null) {
                mHolder.ratingBar.setRating(0);
                mHolder.vTvHtEvaluation.setText("0");
            } else {
                mHolder.ratingBar.setRating(Float.parseFloat(merchantBase.getRateAmount().getTotalAverageRate() + ""));
                mHolder.vTvHtEvaluation.setText(merchantBase.getRateAmount().getTotalRateCount() + "");
            }
            // Mode 1 title: name, "·", living rooms, drawing rooms, beds, then toilets. A toilet
            // count of -1 shows the public-toilet text instead. For example, a count of 2 gives
            // "2" followed by the toilet word.
            if (mfavoriteType == 1) {
                String strToiletNum = "";
                if (merchantBase.getToiletNum() == -1) {
                    strToiletNum = mContext.getString(R.string.public_toilet);
                } else {
                    strToiletNum = merchantBase.getToiletNum() + "" + mContext.getResources().getText(R.string.toilet);
                }
                mHolder.vTvTitle.setText(merchantBase.getName() + "·" + merchantBase.getLivingRoomNum() + "" + mContext.getResources().getText(R.string.room) + merchantBase.getDrawingRoomNum() + "" + mContext.getResources().getText(R.string.drawingroom) + " " + merchantBase.getTotalBedNum() + "" + mContext.getResources().getText(R.string.bed) + strToiletNum);
            } else {
                // Other merchant modes put the total room-type count into the room_1 format string
                // after the name.
                mHolder.vTvTitle.setText(merchantBase.getName() + "·" + String.format(mContext.getResources().getString(R.string.room_1), merchantBase.getTotalRoomTypeNum()));
            }
        }
        // The click listeners read this index, so it must be refreshed on every bind. Recycled
        // holders would otherwise open or delete the wrong entry.
        mHolder.index = position;
    }


    @Override
    public int getItemCount() {
        // The count comes from whichever list the mode uses. It must match the list that
        // onBindViewHolder reads.
        if (mfavoriteType == 3) {
            return experienceBaseList.size();
        } else {
            return mMerchantBaseList.size();
        }

    }

    /**
     * The merchant constructor takes the mode from the caller. It leaves the experience list
     * unset, so it is meant for modes other than 3.
     */
    public ExperienceAdapter(List<MerchantBase> merchantBaseList, int mfavoriteType, Context context) {
        mMerchantBaseList = merchantBaseList;
        this.mfavoriteType = mfavoriteType;
        mContext = context;
    }
    /**
     * Flips the delete flag and rebinds all rows so that each visible close icon follows it.
     */
    public void toggleDelete(){
        if(boolDelete){
            boolDelete=false;
        }else{
            boolDelete=true;
        }
        notifyDataSetChanged();
    }



    /**
     * Experience mode without delete support: with no list activity, the constructor sets up
     * neither the loader nor the close-icon listener.
     */
    public ExperienceAdapter(List<ExperienceBase> experienceBaseList, Context context) {
        this.experienceBaseList = experienceBaseList;
        mContext = context;
    }

    /**
     * Experience mode with delete support. The loader is built from the list activity, which also
     * collects the delete call.
     */
    public ExperienceAdapter(List<ExperienceBase> experienceBaseList, Context context, MyHomestayListActivity homestayListActivity) {
        this.experienceBaseList = experienceBaseList;
        mContext = context;
        mLoadDialogView = new LoadDialogView(homestayListActivity);
        this.myHomestayListActivity = homestayListActivity;
    }

    /**
     * Holds one row's views. Its inner listeners reach the adapter's lists, context and mode
     * through the enclosing instance.
     */
    class ExperienceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView vIvImg;
        @BindView(R.id.iv_ex_icon)
        ImageView vIvExIcon;
        @BindView(R.id.tv_ex_title)
        TextView vTvExTitle;
        @BindView(R.id.tv_ex_like)
        TextView vTvExLike;
        @BindView(R.id.tv_comment_num)
        TextView vTvCommentNum;
        @BindView(R.id.rela)
        RelativeLayout vRela;
        @BindView(R.id.tv_category)
        TextView vTvCategory;
        @BindView(R.id.img_close)
        ImageView img_close;
        @BindView(R.id.rela_room)
        RelativeLayout vRelaRoom;
        @BindView(R.id.rela_experiences)
        RelativeLayout vRelaExperiences;

        @BindView(R.id.tv_ht_title)
        TextView vTvTitle;
        @BindView(R.id.tv_ht_introduction)
        TextView vTvHtIntroduction;
        @BindView(R.id.tv_self_support)
        TextView vTvSelfSupport;
        @BindView(R.id.tv_price_symbol)
        TextView vTvPriceSymbol;
        @BindView(R.id.tv_ht_fee)
        TextView vTvHtFee;
        @BindView(R.id.tv_ht_time)
        TextView vTvHtTime;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.tv_ht_evaluation)
        TextView vTvHtEvaluation;

        /**
         * Position of the entry last bound to this holder. Set by onBindViewHolder.
         */
        private int index;
        /**
         * Opens the detail screen for the bound entry. Mode 1 passes the merchant id as a string
         * along with the whole merchant. Mode 3 passes the experience id. Other modes do nothing
         * on click.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mfavoriteType == 1) {
                    MerchantBase merchantBase = mMerchantBaseList.get(index);
                    Intent intent = new Intent(mContext, HomestayDetailActivity.class);
                    intent.putExtra("merchant_id", merchantBase.getId() + "");
                    intent.putExtra("MerchantBase",merchantBase);
                    mContext.startActivity(intent);
                } else if (mfavoriteType == 3) {
                    ExperienceBase experienceBase = experienceBaseList.get(index);
                    Intent intent = new Intent(mContext, ExperienceDetailActivity.class);
                    intent.putExtra("id", experienceBase.getId());
                    mContext.startActivity(intent);
                }


            }
        };
        /**
         * Asks for confirmation before deleting the bound experience. The entry is captured when
         * the icon is tapped, but the adapter-wide position is set only when OK is pressed.
         */
        View.OnClickListener delClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ExperienceBase experienceBase = experienceBaseList.get(index);
                AlertDialog confirmDialog = new AlertDialog.Builder(mContext).setMessage(mContext.getText(R.string.confirm_delete))
                        .setPositiveButton(mContext.getText(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mLoadDialogView.ShowLoadDialogView();
                                position = index;
                                // The call is handed to the list activity through addCall before
                                // being enqueued. The callback below receives the result.
                                myHomestayListActivity.addCall(ApiClient.getService().deleteExperience(experienceBase.getId())).enqueue(baseResponseBaseCallback);
                            }
                        }).setNegativeButton(mContext.getText(R.string.cancel), null).create();
                confirmDialog.show();
                // The dialog creates its buttons only when shown, so the colors are set after
                // show().
                confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
                confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.T1));

            }
        };

        /**
         * Built when the holder is created, with the list activity current at that time. On
         * success it removes the saved position, rebinds all rows and hides the loader. On failure
         * it only hides the loader, so the list stays unchanged.
         */
        private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(myHomestayListActivity) {
            @Override
            public void onSuccess(BaseResponse response) {
                experienceBaseList.remove(position);
                notifyDataSetChanged();
                mLoadDialogView.DismissLoadDialogView();
            }

            @Override
            public void onFailure(retrofit2.Response<BaseResponse> call, Throwable t) {
                mLoadDialogView.DismissLoadDialogView();
            }
        };

        /**
         * Fields such as the listeners are set up before this body runs. Binding must come before
         * the listeners are attached, because the views are null until then.
         */
        public ExperienceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            vRela.setOnClickListener(clickListener);
            // The close icon gets a delete listener only when a list activity was supplied.
            // Otherwise tapping it does nothing.
            if (myHomestayListActivity != null) {
                img_close.setOnClickListener(delClick);
            }
        }
    }
}
