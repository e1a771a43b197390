/*
 * Shows fans or followed users with avatar, name and location, and opens a profile screen when a
 * row is tapped. The click handler picks the screen from two checks. The first is whether the
 * row's user is the signed-in user from UserSession. The second is whether the account type is 1
 * or any other value. The list is held by reference and read at both bind and click time.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.comments.FansAndFollows;
import cn.lorvedex.ui.activity.me.MyInfoActivity;
import cn.lorvedex.ui.activity.me.MyLandlordInfoActivity;
import cn.lorvedex.ui.activity.me.OtherLandlordActivity;
import cn.lorvedex.ui.activity.me.OtherUserInfoctivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.util.UserSession;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * 我的-粉丝列表
 */

public class FansListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    /**
     * The caller's list, not copied; rows read from it at bind time and again when tapped.
     */
    private List<FansAndFollows> list;
    Context mContext;

    public FansListAdapter(List<FansAndFollows> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FansAndFollows fansAndFollows = list.get(position);

        // A resize query asking for a fit within 400 by 400 is appended to the avatar URL. The
        // image is center-cropped, then passed through GlideRoundTransform with 90, and cached on
        // disk in all forms. An empty-avatar placeholder shows while loading.
        Glide.with(mContext).load(fansAndFollows.getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400").placeholder(R.mipmap.global_img_avatar_null)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 90)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(viewHolder.vIvIcon);
        // If city X and country Y are both present, the text is "X·Y". With an empty city only Y
        // shows. With an empty country the no_city string shows, whatever the city.
        if (!TextUtils.isEmpty(fansAndFollows.getCountryStr())) {

            viewHolder.vTvAddress.setText((TextUtils.isEmpty(fansAndFollows.getCityStr()) ? "" : fansAndFollows.getCityStr() + "·") + fansAndFollows.getCountryStr());
        } else {

            viewHolder.vTvAddress.setText(mContext.getString(R.string.no_city));
        }
        viewHolder.vTvName.setText(fansAndFollows.getUserName());


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView vIvIcon;
        @BindView(R.id.tv_name)
        TextView vTvName;
        @BindView(R.id.tv_address)
        TextView vTvAddress;
        @BindView(R.id.rela)
        RelativeLayout vRela;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            vRela.setOnClickListener(click);

        }


        /**
         * Field initializers run before the constructor body, so this listener is set before the
         * constructor attaches it, even though it is declared below.
         */
        public View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read at getAdapterPosition() - 1, one less than the row's adapter
                // position, not at the position used in onBindViewHolder.
                FansAndFollows fansAndFollows = list.get(getAdapterPosition() - 1);


                Intent intent = null;
                // The signed-in user's Long id is unboxed and compared with the row's user id.
                if (UserSession.getCurrentUser().getUserId().longValue() == fansAndFollows.getUserId()) {
                    // The signed-in user opens MyInfoActivity without extras; the other three
                    // screens all receive the row's user_id.
                    if (fansAndFollows.getAccountType() == 1) {//用户
                        intent = new Intent(mContext, MyInfoActivity.class);
                    } else {//房东
                        intent = new Intent(mContext, MyLandlordInfoActivity.class);
                        intent.putExtra("user_id", fansAndFollows.getUserId());
                    }
                } else {


                    if (fansAndFollows.getAccountType() == 1) {//用户
                        intent = new Intent(mContext, OtherUserInfoctivity.class);
                        intent.putExtra("user_id", fansAndFollows.getUserId());

                    } else {//房东
                        intent = new Intent(mContext, OtherLandlordActivity.class);
                        intent.putExtra("user_id", fansAndFollows.getUserId());
                    }


                }


                // intent is non-null here because each branch above assigns one.
                mContext.startActivity(intent);
            }
        };
    }
}
