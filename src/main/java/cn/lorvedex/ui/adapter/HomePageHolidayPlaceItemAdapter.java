/*
 * Shows curated vacation spots in a RecyclerView, in one of two modes fixed by state at
 * construction. In state 1, a row reads "name · city" and a tap opens SearchResultsActivity with
 * the spot name as keywords and the city. In state 2, a row reads "country · city" and a tap opens
 * ExperienceListActivity keyed by the city, with the country and an mType of 3. Each holder
 * records its bound position in index so its click listener can look up the tapped spot.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import cn.lorvedex.bean.experience.HandpickedVacationSpotsBase;
import cn.lorvedex.ui.activity.experiences.ExperienceListActivity;
import cn.lorvedex.ui.activity.search.SearchResultsActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * Desc:首页度假地Item适配器
 */
public class HomePageHolidayPlaceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HandpickedVacationSpotsBase> mHandpickedVacationSpotsBaseList;
    Context mContext;
    /**
     * Display mode: 1 or 2 choose the row text in onBindViewHolder and the target screen in the
     * click listener.
     */
    int state;


    public HomePageHolidayPlaceItemAdapter(List<HandpickedVacationSpotsBase> mHandpickedVacationSpotsBaseList, Context context, int state) {
        this.mHandpickedVacationSpotsBaseList = mHandpickedVacationSpotsBaseList;
        this.mContext = context;
        this.state = state;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_item_holiday_place, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        HandpickedVacationSpotsBase mHandpickedVacationSpotsBase = mHandpickedVacationSpotsBaseList.get(position);
        // The query asks for the image scaled to fit within 800 by 800. There is no placeholder,
        // and global_img_picture_load replaces an image that fails to load.
        Glide.with(mContext).load(mHandpickedVacationSpotsBase.getImageUrl() + "?x-oss-process=image/resize,m_lfit,h_800,w_800").transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)).crossFade().error(R.mipmap.global_img_picture_load)
                .into(vh.vIvImg);
        // Only states 1 and 2 set the name; for any other value vTvName keeps whatever text the
        // recycled row last had.
        switch (state) {
            case 1:
                vh.vTvName.setText(mHandpickedVacationSpotsBase.getName() + " · " + mHandpickedVacationSpotsBase.getCityName());
                break;
            case 2:
                vh.vTvName.setText(mHandpickedVacationSpotsBase.getCountryName() + " · " + mHandpickedVacationSpotsBase.getCityName());
                break;
        }
        // Stored after binding so the click listener resolves the spot this row now shows.
        vh.index = position;
    }

    @Override
    public int getItemCount() {
        return mHandpickedVacationSpotsBaseList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.iv_img)
        ImageView vIvImg;
        @BindView(R.id.v_name)
        TextView vTvName;

        /**
         * Position of the last bound spot; read by click at tap time.
         */
        int index;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Attached once per holder; the same listener serves every spot the holder later
            // shows, through index.
            linear.setOnClickListener(click);
        }

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts as an empty Intent; only states 1 and 2 replace it with one naming a
                // target screen.
                Intent mIntent = new Intent();
                switch (state) {
                    case 1:
                        mIntent = new Intent(mContext, SearchResultsActivity.class);
                        mIntent.putExtra("Keywords", mHandpickedVacationSpotsBaseList.get(index).getName());
                        mIntent.putExtra("City", mHandpickedVacationSpotsBaseList.get(index).getCityName());
                        break;
                    case 2:
                        mIntent = new Intent(mContext, ExperienceListActivity.class);
                        // In state 2 the city name is passed both as the keywords and as the City
                        // extra.
                        mIntent.putExtra("Keywords", mHandpickedVacationSpotsBaseList.get(index).getCityName());
                        mIntent.putExtra("City", mHandpickedVacationSpotsBaseList.get(index).getCityName());
                        mIntent.putExtra("Country", mHandpickedVacationSpotsBaseList.get(index).getCountryName());
                        mIntent.putExtra("mType", 3);
                        break;
                }
                // Starts the Intent built for the current state using the adapter's context.
                mContext.startActivity(mIntent);
            }
        };
    }
}
