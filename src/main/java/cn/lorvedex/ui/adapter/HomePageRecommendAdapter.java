/*
 * Feeds the home page list: an optional header row that holds several horizontal carousels,
 * followed by one row per recommended merchant. Whether mHomePageBase is null decides everything
 * about the layout: when it is set, position 0 is the header and every merchant row sits one
 * position later than its list index. onBindViewHolder fills merchant rows from merchantBaseList
 * and builds the carousels from mHomePageBase. Row taps open a homestay or hotel detail screen,
 * and the adapter itself handles taps on three header sections that open list screens.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.homestay.HomePageBase;
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.ui.activity.experiences.ExperienceListActivity;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.activity.homestay.HomestayListActivity;
import cn.lorvedex.ui.activity.hotel.HotelDetailActivity;
import cn.lorvedex.ui.activity.hotel.HotelListActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.SpaceItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that the header holder can register this adapter directly as
 * the click handler for its section views.
 */
public class HomePageRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    Context mContext;
    /**
     * Survives across header binds, so the advertisement carousel reuses one adapter and only
     * swaps its data on later binds.
     */
    PromoteAdapter mPromoteAdapter;
    /**
     * Null means there is no header row; it is set both by the constructor and by
     * setmHomePageBase.
     */
    private HomePageBase mHomePageBase;
    private List<MerchantBase> merchantBaseList;

    /**
     * Holds the given merchant list and header data as they are passed in; a null mHomePageBase
     * makes the list show merchant rows only.
     */
    public HomePageRecommendAdapter(List<MerchantBase> merchantBaseList, HomePageBase mHomePageBase, Context mContext) {
        this.merchantBaseList = merchantBaseList;
        this.mContext = mContext;
        this.mHomePageBase = mHomePageBase;
    }

    /**
     * Switching between null and non-null changes getItemCount and shifts every merchant position
     * by one, so the list must be notified after a call to this for rows to line up.
     */
    public void setmHomePageBase(HomePageBase mHomePageBase) {
        this.mHomePageBase = mHomePageBase;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes only from getItemViewType's header case; every other value inflates a
        // merchant row.
        if (viewType == 1) {
            return new ViewHeadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_homepage_head, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homestay, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder rholder, final int position) {
        if (rholder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) rholder;
            MerchantBase merchantBase;
            // The header takes position 0, so with a header present position 3 reads merchant
            // index 2; without one it reads index 3.
            if (mHomePageBase != null) {
                merchantBase = merchantBaseList.get(position - 1);
            } else {
                merchantBase = merchantBaseList.get(position);
            }
            // Loads the first banner with a resize query bounded to 800 by 800, showing a colour
            // placeholder while it loads, then applies CenterCrop before GlideRoundTransform.
            Glide.with(mContext)
                    .load(merchantBase.getBanners().get(0) + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                    .placeholder(R.color.B3)
                    .transform(new CenterCrop(mContext),
                            new GlideRoundTransform(mContext, 4))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .into(holder.vIvImage);
            // Concatenating with an empty string turns the lowest price into text whatever its
            // numeric type.
            holder.vTvPrice.setText("" + merchantBase.getLowestPrice());
            if (merchantBase.getRateAmount() != null) {
                // The average rate is turned into a string and parsed back as a float; a missing
                // rate object leaves zero stars.
                holder.vRatingBar.setRating(Float.parseFloat("" + merchantBase.getRateAmount().getTotalAverageRate()));
            } else {
                holder.vRatingBar.setRating(0);
            }
            // The comment_no resource is used as a format pattern, with the total comment count
            // filled in.
            holder.vTvCommentCount.setText(String.format(mContext.getResources().getString(R.string.comment_no), merchantBase.getTotalCommentNum()));
            // When a placard text exists the title reads name, a hyphen and the placard text;
            // otherwise it is the name alone.
            if (merchantBase.getPlacardText() != null) {
                holder.vTvTitle.setText(merchantBase.getName() + "-" + merchantBase.getPlacardText());
            } else {
                holder.vTvTitle.setText(merchantBase.getName());
            }
            holder.vTvMerchantType.setText(merchantBase.getMerchantSubTypeName());
            //用户头像
            Glide.with(mContext).load(merchantBase.getOwner().getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                    .placeholder(R.mipmap.global_img_avatar_null)
                    .transform(new CenterCrop(mContext),
                            new GlideRoundTransform(mContext, 90))
                    .error(R.mipmap.global_img_avatar_null)
                    .crossFade()
                    .into(holder.IvIcon);
            // Only operation type 4 shows the self_employed label; every other value hides the
            // view so a recycled row does not keep it.
            if (merchantBase.getOperationType() == 4) {
                holder.vTvOperationType.setVisibility(View.VISIBLE);
                holder.vTvOperationType.setText(mContext.getResources().getText(R.string.self_employed));
            } else {
                holder.vTvOperationType.setVisibility(View.GONE);
            }
            // Activity types 0, 1 and 2 hide the tag, show the promotion text or show the hot_sale
            // text in turn.
            if (merchantBase.getActivityType() == 0) {//没有活动
                holder.vTvActivity.setVisibility(View.GONE);
            } else if (merchantBase.getActivityType() == 1) {//有促销活动
                holder.vTvActivity.setVisibility(View.VISIBLE);
                holder.vTvActivity.setText(mContext.getString(R.string.promotion));
            } else if (merchantBase.getActivityType() == 2) {//热销活动
                holder.vTvActivity.setVisibility(View.VISIBLE);
                holder.vTvActivity.setText(mContext.getString(R.string.hot_sale));
            }
            // Stores the adapter position, header included, for the row's click listener to map
            // back to a merchant.
            holder.index = position;
        } else {
            ViewHeadHolder viewHeadHolder = (ViewHeadHolder) rholder;
            // Each of the four carousels gets its own horizontal LinearLayoutManager, adapter and
            // start-aligned GravitySnapHelper, all built anew on every header bind.
            LinearLayoutManager homestayLinearLayoutManager = new LinearLayoutManager(mContext);
            homestayLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHeadHolder.mRvHomestey.setLayoutManager(homestayLinearLayoutManager);
            // The homestay and hotel carousels share one adapter class, told apart by the type
            // value 1 or 2.
            HomePageHomestayItemAdapter homePageHomestayItemAdapter = new HomePageHomestayItemAdapter(mHomePageBase.getHomeStays(), 1, mContext);
            GravitySnapHelper homestaySnapHelper = new GravitySnapHelper(Gravity.START);
            homestaySnapHelper.attachToRecyclerView(viewHeadHolder.mRvHomestey);
            viewHeadHolder.mRvHomestey.setAdapter(homePageHomestayItemAdapter);

            LinearLayoutManager hotelLayoutManager = new LinearLayoutManager(mContext);
            hotelLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHeadHolder.mRvHotel.setLayoutManager(hotelLayoutManager);
            HomePageHomestayItemAdapter hotelItemAdapter = new HomePageHomestayItemAdapter(mHomePageBase.getHotels(), 2, mContext);
            GravitySnapHelper hotelSnapHelper = new GravitySnapHelper(Gravity.START);
            hotelSnapHelper.attachToRecyclerView(viewHeadHolder.mRvHotel);
            viewHeadHolder.mRvHotel.setAdapter(hotelItemAdapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHeadHolder.mRvHandpicked.setLayoutManager(linearLayoutManager);
            // A missing hand-picked list falls back to an empty list, so the carousel shows
            // nothing instead of receiving null.
            HomePageHolidayPlaceItemAdapter holidayPlaceItemAdapter = mHomePageBase.getHandpickedVacationSpots() != null ?
                    new HomePageHolidayPlaceItemAdapter(mHomePageBase.getHandpickedVacationSpots(), mContext, 1) :
                    new HomePageHolidayPlaceItemAdapter(new ArrayList<>(), mContext, 1);
            GravitySnapHelper holidaySnapHelper = new GravitySnapHelper(Gravity.START);
            holidaySnapHelper.attachToRecyclerView(viewHeadHolder.mRvHandpicked);
            viewHeadHolder.mRvHandpicked.setAdapter(holidayPlaceItemAdapter);

            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
            linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHeadHolder.mRvExperience.setLayoutManager(linearLayoutManager2);
            // Unlike the hand-picked case, an empty list is written back into mHomePageBase, so
            // later binds and other readers of that object see it too.
            if (mHomePageBase.getExperiences() == null) {
                mHomePageBase.setExperiences(new ArrayList<>());
            }
            ExperienceItemAdapter experienceItemAdapter = new ExperienceItemAdapter(mHomePageBase.getExperiences(), mContext);
            GravitySnapHelper experienceSnapHelper = new GravitySnapHelper(Gravity.START);
            experienceSnapHelper.attachToRecyclerView(viewHeadHolder.mRvExperience);
            viewHeadHolder.mRvExperience.setAdapter(experienceItemAdapter);
            // The advertisement carousel is shown only when at least one advertisement exists; a
            // null or empty list hides it.
            if (mHomePageBase.getSystemAdvertisements() != null && mHomePageBase.getSystemAdvertisements().size() > 0) {
                viewHeadHolder.rv_system_advertisement.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
                linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHeadHolder.rv_system_advertisement.setLayoutManager(linearLayoutManager3);
                // On the first bind the adapter is created and the snap helper attached; later
                // binds keep both and only refresh the data.
                if (mPromoteAdapter == null) {
                    mPromoteAdapter = new PromoteAdapter(mHomePageBase.getSystemAdvertisements(), mContext);
                    GravitySnapHelper promoteSnapHelper = new GravitySnapHelper(Gravity.START);
                    promoteSnapHelper.attachToRecyclerView(viewHeadHolder.rv_system_advertisement);
                } else {
                    // The new list replaces the old one, and notifyDataSetChanged makes the
                    // carousel redraw it.
                    mPromoteAdapter.setSystemAdvertisements(mHomePageBase.getSystemAdvertisements());
                    mPromoteAdapter.notifyDataSetChanged();
                }
                viewHeadHolder.rv_system_advertisement.setAdapter(mPromoteAdapter);
            } else {
                viewHeadHolder.rv_system_advertisement.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getItemCount() {
        if (mHomePageBase != null) {
            // The extra item is the header: 10 merchants with header data give 11 rows.
            return merchantBaseList.size() + 1;
        } else {
            return merchantBaseList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only while header data exists; without it position 0 is an
        // ordinary merchant row.
        if (mHomePageBase != null && position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three header sections registered in ViewHeadHolder reach this handler; any
        // other id does nothing.
        switch (v.getId()) {
            case R.id.rela_homestey:
                Intent intent = new Intent(mContext, HomestayListActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.rela_hotel:
                Intent intents = new Intent(mContext, HotelListActivity.class);
                mContext.startActivity(intents);
                break;
            case R.id.rela_experience:
                Intent intentExperience = new Intent(mContext, ExperienceListActivity.class);
                // The experience list opens with an empty keyword and type 3.
                intentExperience.putExtra("Keywords", "");
                intentExperience.putExtra("mType", 3);
                mContext.startActivity(intentExperience);
                break;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll)
        LinearLayout vLl;
        @BindView(R.id.iv_image)
        ImageView vIvImage;
        @BindView(R.id.tv_price)
        TextView vTvPrice;
        @BindView(R.id.ratingBar)
        RatingBar vRatingBar;
        @BindView(R.id.comment_count)
        TextView vTvCommentCount;
        @BindView(R.id.tv_title)
        TextView vTvTitle;
        @BindView(R.id.tv_merchant_type)
        TextView vTvMerchantType;
        @BindView(R.id.iv_icon)
        ImageView IvIcon;
        @BindView(R.id.tv_operation_type)
        TextView vTvOperationType;
        @BindView(R.id.tv_activity)
        TextView vTvActivity;
        /**
         * Set in onBindViewHolder and read by the click listener, so a tap always uses the
         * position of the latest bind.
         */
        int index;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener field's initializer runs before this constructor body, so
            // onClickListener is already set when it is attached here.
            vLl.setOnClickListener(onClickListener);
        }

        /**
         * Undoes the header offset the same way onBindViewHolder does, then opens the matching
         * detail screen with the merchant id passed as a string under merchant_id.
         */
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHomePageBase != null) {
                    // Merchant type 2 opens the homestay detail screen and type 1 the hotel detail
                    // screen; any other type makes the tap do nothing.
                    if (merchantBaseList.get(index - 1).getMerchantTypeId() == 2) {
                        Intent intent = new Intent(mContext, HomestayDetailActivity.class);
                        intent.putExtra("merchant_id", merchantBaseList.get(index - 1).getId() + "");
                        mContext.startActivity(intent);
                    } else if (merchantBaseList.get(index - 1).getMerchantTypeId() == 1) {
                        Intent intent = new Intent(mContext, HotelDetailActivity.class);
                        intent.putExtra("merchant_id", merchantBaseList.get(index - 1).getId() + "");
                        mContext.startActivity(intent);
                    }
                } else {
                    // Without a header the stored index is the list index itself.
                    if (merchantBaseList.get(index).getMerchantTypeId() == 2) {
                        Intent intent = new Intent(mContext, HomestayDetailActivity.class);
                        intent.putExtra("merchant_id", merchantBaseList.get(index).getId() + "");
                        mContext.startActivity(intent);
                    } else if (merchantBaseList.get(index).getMerchantTypeId() == 1) {
                        Intent intent = new Intent(mContext, HotelDetailActivity.class);
                        intent.putExtra("merchant_id", merchantBaseList.get(index).getId() + "");
                        mContext.startActivity(intent);
                    }
                }

            }
        };

    }

    class ViewHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_homestey)
        RecyclerView mRvHomestey;
        @BindView(R.id.rv_hotel)
        RecyclerView mRvHotel;
        @BindView(R.id.rv_handpicked_vacation_spots)
        RecyclerView mRvHandpicked;
        @BindView(R.id.rv_experience)
        RecyclerView mRvExperience;
        @BindView(R.id.rv_system_advertisement)
        RecyclerView rv_system_advertisement;

        public ViewHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Decorations are added once here rather than on each bind, so rebinding the header
            // does not stack extra spacing.
            mRvHomestey.addItemDecoration(new SpaceItemDecoration(32, 0));
            mRvHotel.addItemDecoration(new SpaceItemDecoration(32, 0));
            mRvHandpicked.addItemDecoration(new SpaceItemDecoration(32, 0));
            mRvExperience.addItemDecoration(new SpaceItemDecoration(32, 0));
            rv_system_advertisement.addItemDecoration(new SpaceItemDecoration(32, 0));
            // The three section views are looked up by id outside the bound fields and forwarded
            // to the adapter's onClick.
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rela_homestey);
            relativeLayout.setOnClickListener(HomePageRecommendAdapter.this);
            RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.rela_hotel);
            relativeLayout2.setOnClickListener(HomePageRecommendAdapter.this);
            RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(R.id.rela_experience);
            relativeLayout3.setOnClickListener(HomePageRecommendAdapter.this);
        }
    }

}
