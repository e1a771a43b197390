/*
 * Shows a list of SystemAdvertisement entries as cards with an image, title, content text and a
 * type label, and opens a screen that matches an entry's action when its card is tapped. The
 * constructor reads the screen width once, and each ViewHolder uses it to size its image.
 * onBindViewHolder fills the views and records the position in the holder's index, which the click
 * listener later uses to fetch the entry from the adapter's current list. setSystemAdvertisements
 * replaces that list but calls no notify method, so a caller that needs rows redrawn must notify
 * the adapter itself.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.comments.SystemAdvertisement;
import cn.lorvedex.ui.activity.common.MyWebActivity;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.activity.hotel.HotelDetailActivity;
import cn.lorvedex.ui.fragment.ExperiencesListFragment;
import cn.lorvedex.ui.widget.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * 推广适配器
 */
public class PromoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<SystemAdvertisement> systemAdvertisements;
    Context mContext;
    int heigth;
    /**
     * Screen width in pixels, copied once when the adapter is built and not re-read afterwards.
     */
    int width;
    public PromoteAdapter(List<SystemAdvertisement> systemAdvertisements, Context mContext) {
        this.systemAdvertisements = systemAdvertisements;
        this.mContext = mContext;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        heigth = dm.heightPixels;
        width = dm.widthPixels;
    }
    public void setSystemAdvertisements(List<SystemAdvertisement> systemAdvertisements) {
        this.systemAdvertisements = systemAdvertisements;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rela)
        RelativeLayout rela;
        @BindView(R.id.rela_bottom)
        RelativeLayout rela_bottom;
        @BindView(R.id.img)
        ImageView vIvImg;
        @BindView(R.id.tv_content)
        TextView vTvContent;
        @BindView(R.id.tv_title)
        TextView vTvTitle;
        @BindView(R.id.tv_type)
        TextView vTvType;
        /**
         * Position of the entry last bound into this holder; written by onBindViewHolder and read
         * when the card is tapped.
         */
        int index;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The image is as wide as the screen minus 32dp, and its height is 0.52 of that width;
            // for example, on a 1080px screen where 32dp is 96px, the width is 984 and the height
            // is (int)(984*0.52) = 511. The cast requires the image's parent to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vIvImg.getLayoutParams();
            params.width = width - ExperiencesListFragment.convertDpToPixel(32, mContext);
            params.height = (int) ((width - ExperiencesListFragment.convertDpToPixel(32, mContext)) * 0.52);
            vIvImg.setLayoutParams(params);
            // click is the field initialised below; instance initialisers run before this
            // constructor body, so it is already set here.
            rela.setOnClickListener(click);
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the bound index in whatever list the adapter holds at tap time. Null
                // entries are skipped, and action types other than 2, 3 and 4 do nothing.
                SystemAdvertisement systemAdvertisement = systemAdvertisements.get(index);
                if (systemAdvertisement != null) {
                    switch (systemAdvertisement.getActionType()) {
                        case 2:
                            //酒店
                            Intent intentHotel = new Intent(mContext, HotelDetailActivity.class);
                            // Concatenation with "" turns the action value into a String, so the
                            // detail screen receives merchant_id as text.
                            intentHotel.putExtra("merchant_id", "" + systemAdvertisement.getActionOfAndroid());
                            mContext.startActivity(intentHotel);
                            break;
                        case 3:
                            //民宿
                            Intent intent = new Intent(mContext, HomestayDetailActivity.class);
                            intent.putExtra("merchant_id", "" + systemAdvertisement.getActionOfAndroid());
                            mContext.startActivity(intent);
                            break;
                        case 4:
                            //跳转url
                            Intent intentMyWeb = new Intent(mContext, MyWebActivity.class);
                            // Unlike the detail cases, the action value is passed here without
                            // conversion.
                            intentMyWeb.putExtra("URL", systemAdvertisement.getActionOfAndroid());
                            mContext.startActivity(intentMyWeb);
                            break;
                        default:
                            break;
                    }
                }
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_promote, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        SystemAdvertisement systemAdvertisement = systemAdvertisements.get(position);
        // Appends a resize parameter capping the served image at 800 by 800; the leading "?"
        // assumes getImgUri has no query string of its own. CenterCrop runs first and the rounding
        // transform second, so the corners are cut on the cropped bitmap.
        Glide.with(mContext).load(systemAdvertisement.getImgUri() + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                .placeholder(R.color.B3)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 8)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .error(R.mipmap.global_img_picture_load).into(vh.vIvImg);
        vh.vTvTitle.setText(systemAdvertisement.getName());
        vh.vTvContent.setText(systemAdvertisement.getContent());
        // An advType of 1 labels the card as a promotion; every other value, 0 included, gets the
        // advertisement label.
        if (systemAdvertisement.getAdvType() == 1) {
            vh.vTvType.setText(mContext.getString(R.string.pormote));
        } else {
            vh.vTvType.setText(mContext.getString(R.string.advertisement));
        }
        // Holders are recycled across positions, so this must be rewritten on every bind, or a tap
        // would open the entry the holder showed earlier.
        vh.index = position;
    }
    @Override
    public int getItemCount() {
        // A null list, from the constructor or the setter, fails here with a NullPointerException.
        return systemAdvertisements.size();
    }


}
