/*
 * Lists a hotel's room types, one row per HotelRoomType, and lets the user pick one type and a
 * number of rooms to book. Binding fills each row from its model: first banner image, banner
 * count, name, facility summary, stock, lowest price, selection mark and booking count, with plus
 * and minus icon states. Row clicks find their model through the position the holder stores.
 * Choosing a type deselects and zeroes every other type and refreshes the list, while plus and
 * minus move the chosen type's count between zero and its stock. getBookHotelRoomType() then reads
 * the booked type back from the same list.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.comments.Facility;
import cn.lorvedex.bean.hotel.HotelRoomType;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui_business.activity.LifePhotoViewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

public class HotleRoomTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor stores the caller's list itself. The click listeners write choose flags and
     * counts straight into these model objects, so the caller's list carries the selection.
     */
    private List<HotelRoomType> hotelRoomTypeList = new ArrayList<>();
    Context mContext;
    RecyclerView mRecyclerView;

    public HotleRoomTypeAdapter(List<HotelRoomType> hotelRoomTypeList, Context context, RecyclerView recyclerView) {
        this.hotelRoomTypeList = hotelRoomTypeList;
        mContext = context;
        mRecyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hotle_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        HotelRoomType hotelRoomType = hotelRoomTypeList.get(position);
        // Only the first banner is loaded. The count shows how many banners exist, or 0 when the
        // list is null or empty.
        if (hotelRoomType.getBanners() != null && hotelRoomType.getBanners().size() > 0) {
            Glide.with(mContext).load(hotelRoomType.getBanners().get(0) + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)}).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(viewHolder.vIvRoonIcon);
            viewHolder.vTvImgNo.setText("" + hotelRoomType.getBanners().size());
        } else {
            viewHolder.vTvImgNo.setText("0");
        }
        viewHolder.vTvRoomName.setText(hotelRoomType.getName());
        // A new facility adapter and a new horizontal layout manager are made on every bind. The
        // nested list therefore always shows this type's facilities after a row is recycled.
        HotleRoomTypeFacilityAdapter facilityAdapter = new HotleRoomTypeFacilityAdapter(hotelRoomType.getFacilities(), mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.mRecyclerView.setLayoutManager(layoutManager);
        viewHolder.mRecyclerView.setAdapter(facilityAdapter);
        viewHolder.vTvFacility.setText(hotelRoomType.getLivingRoomNum() + "" + mContext.getResources().getText(R.string.room) + hotelRoomType.getDrawingRoomNum()
                + mContext.getResources().getText(R.string.drawingroom) + " " + hotelRoomType.getTotalBedNum() + mContext.getResources().getText(R.string.bed)
                + (hotelRoomType.getToiletNum() == -1 ? mContext.getString(R.string.public_toilet) : hotelRoomType.getToiletNum() + "" + mContext.getResources().getText(R.string.toilet)));
        // A non-zero living-room count replaces the whole summary set above. With a count of 0,
        // the summary is cleared and the parts below start from empty text.
        if (hotelRoomType.getLivingRoomNum() != 0) {
            viewHolder.vTvFacility.setText(String.format(mContext.getResources().getString(R.string.bedroom), hotelRoomType.getLivingRoomNum()));
        } else {
            viewHolder.vTvFacility.setText("");
        }
        if (hotelRoomType.getDrawingRoomNum() != 0) {
            viewHolder.vTvFacility.append(", " + String.format(mContext.getResources().getString(R.string.drawingroom_1), hotelRoomType.getDrawingRoomNum()));
        }
        // The bed part is appended without a leading separator, unlike the other parts, so any
        // separator has to come from the bed_num string itself.
        if (hotelRoomType.getTotalBedNum() != 0) {
            viewHolder.vTvFacility.append(String.format(mContext.getResources().getString(R.string.bed_num), hotelRoomType.getTotalBedNum()));
        }
        // A toilet count of -1 selects a fixed label in place of the formatted count, and 0 adds
        // nothing. Example: 2 bedrooms, 0 drawing rooms, 3 beds, -1 toilets and facilities A and B
        // give the bedroom text, then the bed text, then ", " with the fixed label, then ", A, B".
        if (hotelRoomType.getToiletNum() != 0) {
            viewHolder.vTvFacility.append(", " + (hotelRoomType.getToiletNum() == -1 ? "公共卫生间" : String.format(mContext.getResources().getString(R.string.toilet_num), hotelRoomType.getToiletNum())));
        }
        // Each facility name is appended after a comma. getFacilities() must not be null, because
        // its size is read without a check; the same list also feeds the nested adapter above.
        for (int i = 0; i < hotelRoomType.getFacilities().size(); i++) {
            viewHolder.vTvFacility.append(", " + hotelRoomType.getFacilities().get(i).getFacilityName());
        }
        // With no price list, both stock and price show 0. With a price list, a null lowest price
        // also shows 0.
        if (hotelRoomType.getRoomTypePriceListBase() != null) {
            viewHolder.vTvRoomNo.setText(String.format(mContext.getResources().getString(R.string.can_book), hotelRoomType.getRoomTypePriceListBase().getStock()));
            if (hotelRoomType.getRoomTypePriceListBase().getLowestPrice() == null) {
                viewHolder.vTvPrice.setText("0");
            } else {
                viewHolder.vTvPrice.setText("" + hotelRoomType.getRoomTypePriceListBase().getLowestPrice());
            }
        } else {
            viewHolder.vTvRoomNo.setText("0");
            viewHolder.vTvPrice.setText("0");
        }
        if (hotelRoomType.isChoose()) {
            viewHolder.vIvChooses.setBackground(mContext.getResources().getDrawable(R.mipmap.global_checkbox_radior_sle));
        } else {
            viewHolder.vIvChooses.setBackground(mContext.getResources().getDrawable(R.mipmap.global_checkbox_radior_nor));
        }
        // The count written here is parsed back as an integer just below and by the plus and minus
        // listeners. The text view is therefore what the buttons compare against stock and zero.
        viewHolder.vTvAdult.setText("" + hotelRoomType.getBookCount());
        // Records the row's position so the holder's listeners can find its model. It is
        // overwritten on every bind.
        viewHolder.index = position;
        // A room type without a price list counts as having no stock
        int stock = hotelRoomType.getRoomTypePriceListBase() == null ? 0 : hotelRoomType.getRoomTypePriceListBase().getStock();
        // Example: with stock 3, a count of 3 shows the disabled plus icon and a count of 2 shows
        // the normal one. With no price list, stock is 0, so a count of 0 disables both buttons.
        if (stock == Integer.parseInt(viewHolder.vTvAdult.getText().toString())) {
            viewHolder.vIbAdultAdd.setBackgroundResource(R.mipmap.global_icon_add_small_dis);
        } else {
            viewHolder.vIbAdultAdd.setBackgroundResource(R.mipmap.global_icon_add_small_nor);
        }
        if (Integer.parseInt(viewHolder.vTvAdult.getText().toString()) == 0) {
            viewHolder.vIbAdultMinus.setBackgroundResource(R.mipmap.global_icon_minus_small_dis);
        } else {
            viewHolder.vIbAdultMinus.setBackgroundResource(R.mipmap.global_icon_minus_small_nor);
        }
    }

    @Override
    public int getItemCount() {
        return hotelRoomTypeList.size();
    }

    /**
     * Holds one row's views plus its model position, and owns the four click listeners. The
     * listeners reach the enclosing adapter's list and context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_roon_icon)
        ImageView vIvRoonIcon;
        @BindView(R.id.tv_img_no)
        TextView vTvImgNo;
        @BindView(R.id.tv_room_name)
        TextView vTvRoomName;
        @BindView(R.id.tv_room_no)
        TextView vTvRoomNo;
        @BindView(R.id.tv_price)
        TextView vTvPrice;
        @BindView(R.id.iv_chooese)
        ImageView vIvChooses;
        @BindView(R.id.v_rclv)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_facility)
        TextView vTvFacility;
        @BindView(R.id.tv_adult)
        TextView vTvAdult;
        @BindView(R.id.ib_adult_add)
        ImageButton vIbAdultAdd;
        @BindView(R.id.ib_adult_minus)
        ImageButton vIbAdultMinus;
        int index;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to come before the listener registrations below, because the view fields
            // stay null until bind fills them. The listener fields are initialized before this
            // constructor body runs, so they are already non-null here.
            ButterKnife.bind(this, itemView);
            vIbAdultAdd.setOnClickListener(add);
            vIbAdultMinus.setOnClickListener(minus);
            vIvChooses.setOnClickListener(chooese);
            vIvRoonIcon.setOnClickListener(imageClick);
        }

        View.OnClickListener imageClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the photo viewer on all banners, starting at the first. Rows without
                // banners ignore the tap.
                HotelRoomType type = hotelRoomTypeList.get(index);
                if (type.getBanners() != null && type.getBanners().size() > 0) {
                    Intent intent = new Intent(mContext, LifePhotoViewActivity.class);
                    intent.putExtra("Paths", type.getBanners());
                    intent.putExtra("Index", 0);
                    mContext.startActivity(intent);
                }
            }
        };

        View.OnClickListener add = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing unless this type is chosen. The count rises by one only while it is
                // below stock, so it never passes stock. Example with stock 2: taps take the count
                // 0 to 1 to 2, and later taps only refresh the icons. The new count is copied into
                // the model so that a rebind shows it.
                HotelRoomType type = hotelRoomTypeList.get(index);
                int bookCount = Integer.parseInt(vTvAdult.getText().toString());
                if (type.isChoose()) {
                    if (type.getRoomTypePriceListBase().getStock() > bookCount) {
                        vTvAdult.setText("" + (Integer.parseInt(vTvAdult.getText().toString()) + 1));
                        hotelRoomTypeList.get(index).setBookCount(Integer.parseInt(vTvAdult.getText().toString()));
                    }
                    if (type.getRoomTypePriceListBase().getStock() == Integer.parseInt(vTvAdult.getText().toString())) {
                        vIbAdultAdd.setBackgroundResource(R.mipmap.global_icon_add_small_dis);
                    } else {
                        vIbAdultAdd.setBackgroundResource(R.mipmap.global_icon_add_small_nor);
                    }
                    if (Integer.parseInt(vTvAdult.getText().toString()) == 0) {
                        vIbAdultMinus.setBackgroundResource(R.mipmap.global_icon_minus_small_dis);
                    } else {
                        vIbAdultMinus.setBackgroundResource(R.mipmap.global_icon_minus_small_nor);
                    }
                }
            }
        };
        View.OnClickListener minus = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts on a chosen type. The count drops by one only while it is above zero,
                // and the new value is written to the model. The icon checks after it follow the
                // same rules as onBindViewHolder, so plus is re-enabled once the count falls below
                // stock.
                HotelRoomType type = hotelRoomTypeList.get(index);
                int bookCount = Integer.parseInt(vTvAdult.getText().toString());
                if (type.isChoose()) {
                    if (bookCount > 0) {
                        vTvAdult.setText("" + (Integer.parseInt(vTvAdult.getText().toString()) - 1));
                        hotelRoomTypeList.get(index).setBookCount(Integer.parseInt(vTvAdult.getText().toString()));
                    }
                    if (type.getRoomTypePriceListBase().getStock() == Integer.parseInt(vTvAdult.getText().toString())) {
                        vIbAdultAdd.setBackgroundResource(R.mipmap.global_icon_add_small_dis);
                    } else {
                        vIbAdultAdd.setBackgroundResource(R.mipmap.global_icon_add_small_nor);
                    }
                    if (Integer.parseInt(vTvAdult.getText().toString()) == 0) {
                        vIbAdultMinus.setBackgroundResource(R.mipmap.global_icon_minus_small_dis);
                    } else {
                        vIbAdultMinus.setBackgroundResource(R.mipmap.global_icon_minus_small_nor);
                    }
                }
            }
        };
        View.OnClickListener chooese = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a type with a price list and stock above 0 can be chosen. Every other type
                // is unchosen and reset to 0, and the tapped type gets a count of 1 if it had
                // none, so afterwards at most one type holds a booking. Example: tapping row 2
                // while row 0 had 3 rooms leaves row 0 at 0 and row 2 at 1.
                if (hotelRoomTypeList.get(index).getRoomTypePriceListBase() != null
                        && hotelRoomTypeList.get(index).getRoomTypePriceListBase().getStock() > 0) {
                    for (int i = 0; i < hotelRoomTypeList.size(); i++) {
                        if (i != index) {
                            hotelRoomTypeList.get(i).setChoose(false);
                            hotelRoomTypeList.get(i).setBookCount(0);
                        } else {
                            if (hotelRoomTypeList.get(i).getBookCount() == 0) {
                                hotelRoomTypeList.get(i).setBookCount(1);
                            }
                        }
                    }
                    hotelRoomTypeList.get(index).setChoose(true);
                    specialUpdate();
                }
            }
        };

        /**
         * Posts notifyDataSetChanged() to a handler on the current thread's looper. Every row then
         * rebinds after this click handler returns rather than inside it.
         */
        private void specialUpdate() {
            new Handler().post(new Runnable() {
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Scans the whole list and returns the last type with a count above 0, or null when none has
     * one or the list is empty. After a choose click, at most one type qualifies.
     */
    public static HotelRoomType getBookHotelRoomType(List<HotelRoomType> hotleRoomTypes) {
        HotelRoomType mHotelRoomType = null;
        for (int i = 0; i < hotleRoomTypes.size(); i++) {
            if (hotleRoomTypes.get(i).getBookCount() > 0) {
                mHotelRoomType = hotleRoomTypes.get(i);
            }
        }
        return mHotelRoomType;
    }
}
