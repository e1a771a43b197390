/*
 * Shows a list of hotel room types as RecyclerView rows, each with banner images, stock, a strip
 * of facility icons, a room and facility summary, a booking counter and a lowest price. The
 * constructor keeps the caller's list and reads the screen width and density. onBindViewHolder
 * fills a row from the item at its position and stores that position in the holder's index; the
 * holder's click listeners later use that index to read or update the same list element. The add
 * and minus buttons change the item's book count in place, and the image, facilities and book
 * clicks start other activities with data from the item and from the HotleBookTimeActivity given
 * at construction. setmType switches between a full and a compact row and takes effect on the next
 * bind.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.hotel.HotelRoomType;
import cn.lorvedex.ui.activity.hotel.BookHotelActivity;
import cn.lorvedex.ui.activity.hotel.HotleBookTimeActivity;
import cn.lorvedex.ui.activity.hotel.RoomDetailctivity;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.fragment.ExperiencesListFragment;
import cn.lorvedex.ui.widget.CornerTransform;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.TextViewTypeface;
import cn.lorvedex.ui_business.activity.LifePhotoViewActivity;
import cn.lorvedex.util.UserSession;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

public class RoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

  /**
   * The constructor replaces this empty default with the caller's list object itself. Book counts
   * written by the row buttons therefore land in the caller's items.
   */
  private List<HotelRoomType> mHotelRoomTypes = new ArrayList<>();

  /**
   * Supplies the hotel and price data that bookClick puts into the booking intent. It must be
   * non-null whenever a logged-in user taps a row's book button.
   */
  private HotleBookTimeActivity mBookTimeActivity;

  Context mContext;

  /**
   * Screen size in pixels, read once at construction. width sets each row's width in the
   * ViewHolder constructor.
   */
  int heigth;
  int width;

  /**
   * Built once and shared by every row's small image.
   */
  CornerTransform transformation;

  /**
   * A value of 0 selects the full row: header, middle section, bottom buttons and big block shown,
   * small block hidden. Any other value hides those four and shows only the small block.
   */
  int mType;

  public void setmType(int type) {
    mType = type;
  }

  public RoomAdapter(List<HotelRoomType> hotelRoomTypes, Context context,
                     HotleBookTimeActivity timeActivity) {
    mHotelRoomTypes = hotelRoomTypes;
    this.mContext = context;
    DisplayMetrics metric = mContext.getResources().getDisplayMetrics();
    heigth = metric.heightPixels;
    width = metric.widthPixels;
    // The radius is converted to pixels first. For example, on a density-3.0 screen, 4 dp gives
    // (int)(4*3.0+0.5) = 12.
    transformation = new CornerTransform(mContext, dip2px(mContext, 4));
    transformation.setExceptCorner(false, true, false, true);
    mBookTimeActivity = timeActivity;

  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_room, parent, false);
    return new ViewHolder(view);
  }


  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

    // onCreateViewHolder creates only ViewHolder instances, so this cast holds for every row.
    ViewHolder viewHolder = (ViewHolder) holder;

    HotelRoomType hotelRoomType = mHotelRoomTypes.get(position);

    // A zero count is raised to 1 in the list item itself. A row the user brought down to 0 is
    // back at 1 the next time it is bound.
    if (hotelRoomType.getBookCount() == 0) {
      hotelRoomType.setBookCount(1);
    }

    // Both images load the first banner with a resize query appended, so getBanners needs at least
    // one entry. The big image gets a center crop plus a rounded transform; the small one gets the
    // shared corner transform.
    Glide.with(mContext).load(hotelRoomType.getBanners().get(0) + "?x-oss-process=image/resize,m_lfit,h_400,w_400").transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
        .placeholder(R.color.B3).into(viewHolder.vIvImg);

    Glide.with(mContext).load(hotelRoomType.getBanners().get(0) + "?x-oss-process=image/resize,m_lfit,h_400,w_400").asBitmap().placeholder(R.color.B3).transform(transformation).into(viewHolder.iv_small_img);

    viewHolder.vTvName.setText(hotelRoomType.getName());

    // Stock comes from the price entry when there is one, and falls back to the room type's total
    // count otherwise.
    if (hotelRoomType.getRoomTypePriceListBase() == null) {
      viewHolder.vTvBookCan.setText("(" + String.format(mContext.getResources().getString(R.string.can_book), hotelRoomType.getTotalNum()) + ")");
    }else{
      viewHolder.vTvBookCan.setText("(" + String.format(mContext.getResources().getString(R.string.can_book), hotelRoomType.getRoomTypePriceListBase().getStock()) + ")");
    }

    viewHolder.vTvImgCount.setText(hotelRoomType.getBanners().size() + mContext.getString(R.string.img));


    // Cleared first because a recycled holder still carries the icons of the row it showed before.
    viewHolder.LlLinearFacilties.removeAllViews();

    if (hotelRoomType.getFacilities().size() != 0) {
      viewHolder.LlLinearFacilties.setVisibility(View.VISIBLE);
      for (int i = 0; i < hotelRoomType.getFacilities().size(); i++) {
        // The first five facilities each get an equally weighted icon. On the sixth, a single
        // "more" label is added and the loop stops, so at most six children are shown. For
        // example, 8 facilities give 5 icons plus the label, while 5 give just 5 icons.
        if (i < 5) {
          ImageView imageView = new ImageView(mContext);
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
              (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
          imageView.setLayoutParams(layoutParams);
          imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
          Glide.with(mContext).load(hotelRoomType.getFacilities().get(i).getIconUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400").placeholder(R.color.B3).centerCrop().into(imageView);
          viewHolder.LlLinearFacilties.addView(imageView);
        } else {
          TextView textView = new TextView(mContext);
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
              (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
          textView.setLayoutParams(layoutParams);
          textView.setText(mContext.getString(R.string.more));
          textView.setTextColor(mContext.getResources().getColor(R.color.T6));
          textView.setTextSize(16);
          textView.setGravity(Gravity.CENTER);
          TextViewTypeface.setTextViewTypeface(textView, mContext, "fonts/DIN-Bold.otf");
          viewHolder.LlLinearFacilties.addView(textView);
          break;
        }
      }
    } else {
      viewHolder.LlLinearFacilties.setVisibility(View.GONE);
    }

    // Builds a complete summary, but the setText below replaces it whenever the living room count
    // is non-zero. A toilet count of -1 selects the public toilet text instead of a number.
    viewHolder.vTvFacilties.setText(hotelRoomType.getLivingRoomNum() + "" + mContext.getResources().getText(R.string.room) + hotelRoomType.getDrawingRoomNum() + mContext.getResources().getText(R.string.drawingroom) + " " + hotelRoomType.getTotalBedNum() + mContext.getResources().getText(R.string.bed) + (hotelRoomType.getToiletNum() == -1 ? mContext.getString(R.string.public_toilet):"" + hotelRoomType.getToiletNum() + mContext.getResources().getText(R.string.toilet)));

    // From here the summary is rebuilt piece by piece, with each non-zero count adding a formatted
    // part after a comma.
    if (hotelRoomType.getLivingRoomNum() != 0) {
      viewHolder.vTvFacilties.setText(String.format(mContext.getResources().getString(R.string.bedroom), hotelRoomType.getLivingRoomNum()));
    }

    if (hotelRoomType.getDrawingRoomNum() != 0) {
      viewHolder.vTvFacilties.append(", " + String.format(mContext.getResources().getString(R.string.drawingroom_1), hotelRoomType.getDrawingRoomNum()));
    }

    if (hotelRoomType.getTotalBedNum() != 0) {
      viewHolder.vTvFacilties.append(", " + String.format(mContext.getResources().getString(R.string.bed_num), hotelRoomType.getTotalBedNum()));
    }

    if (hotelRoomType.getToiletNum() != 0) {
      // -1 again stands for a public toilet rather than a count.
      viewHolder.vTvFacilties.append(", "+ (hotelRoomType.getToiletNum() == -1 ? mContext.getString(R.string.public_toilet):String.format(mContext.getResources().getString(R.string.toilet_num), hotelRoomType.getToiletNum()))+"");
    }


    // Every facility name is appended here, not only the first five shown as icons.
    for (int i = 0; i < hotelRoomType.getFacilities().size(); i++) {
      viewHolder.vTvFacilties.append(", " + hotelRoomType.getFacilities().get(i).getFacilityName());
    }

    viewHolder.vTvRoomCount.setText("" + hotelRoomType.getBookCount());
    // The add icon shows as disabled once the count equals the stock. Without a price entry it
    // always shows as enabled.
    if (hotelRoomType.getRoomTypePriceListBase() != null && hotelRoomType.getRoomTypePriceListBase().getStock() == hotelRoomType.getBookCount()) {
      viewHolder.vIvAdd.setBackgroundResource(R.mipmap.global_icon_add_small_dis);
    } else {
      viewHolder.vIvAdd.setBackgroundResource(R.mipmap.global_icon_add_small_nor);
    }
    if (hotelRoomType.getBookCount() == 0) {
      viewHolder.vIvMinus.setBackgroundResource(R.mipmap.global_icon_minus_small_dis);
    } else {
      viewHolder.vIvMinus.setBackgroundResource(R.mipmap.global_icon_minus_small_nor);
    }
    viewHolder.vTvBookRoomCount.setText(hotelRoomType.getBookCount() + mContext.getString(R.string.room_2));
    viewHolder.vTvBookNight.setText(hotelRoomType.getBookNightCount() + mContext.getString(R.string.night1));

    viewHolder.vTvBookText.setText(hotelRoomType.getName() + " x " + hotelRoomType.getBookCount() + mContext.getString(R.string.room_2));

    if (mType == 0) {
      viewHolder.relativeLayout19.setVisibility(View.VISIBLE);
      viewHolder.rela_middle.setVisibility(View.VISIBLE);
      viewHolder.rela_bottom_button.setVisibility(View.VISIBLE);
      viewHolder.rela_big.setVisibility(View.VISIBLE);
      viewHolder.rela_small.setVisibility(View.GONE);

    } else {
      viewHolder.relativeLayout19.setVisibility(View.GONE);
      viewHolder.rela_middle.setVisibility(View.GONE);
      viewHolder.rela_bottom_button.setVisibility(View.GONE);
      viewHolder.rela_big.setVisibility(View.GONE);
      viewHolder.rela_small.setVisibility(View.VISIBLE);
    }

    viewHolder.vTvLowFee.setText("" + hotelRoomType.getLowestPrice());

    // Stores the bound position so that the holder's listeners act on this row's item. It is
    // refreshed on each bind because holders are reused for other positions.
    viewHolder.index = position;

  }


  @Override
  public int getItemCount() {
    return mHotelRoomTypes.size();
  }

  /**
   * Left empty; row taps go through the listeners defined in ViewHolder.
   */
  @Override
  public void onClick(View v) {

  }

  /**
   * An inner class, so its listeners can reach the adapter's list, context, width and booking
   * activity.
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rela)
    RelativeLayout rela;
    @BindView(R.id.iv_img)
    ImageView vIvImg;
    @BindView(R.id.tv_name)
    TextView vTvName;
    @BindView(R.id.tv_book_can)
    TextView vTvBookCan;
    @BindView(R.id.tv_img_count)
    TextView vTvImgCount;
    @BindView(R.id.linear_facilties)
    LinearLayout LlLinearFacilties;
    @BindView(R.id.tv_facilties)
    TextView vTvFacilties;
    @BindView(R.id.tv_book_night)
    TextView vTvBookNight;
    @BindView(R.id.tv_book_room_count)
    TextView vTvBookRoomCount;
    @BindView(R.id.tv_low_fee)
    TextView vTvLowFee;
    @BindView(R.id.relativeLayout19)
    RelativeLayout relativeLayout19;
    /**
     * Position of the item this holder last showed, set at the end of onBindViewHolder.
     */
    int index;
    @BindView(R.id.rela_middle)
    RelativeLayout rela_middle;
    @BindView(R.id.rela_bottom_button)
    RelativeLayout rela_bottom_button;
    @BindView(R.id.rela_big)
    RelativeLayout rela_big;
    @BindView(R.id.rela_small)
    RelativeLayout rela_small;
    @BindView(R.id.iv_small_img)
    ImageView iv_small_img;
    @BindView(R.id.tv_book_text)
    TextView vTvBookText;
    @BindView(R.id.iv_minus)
    ImageView vIvMinus;
    @BindView(R.id.iv_add)
    ImageView vIvAdd;
    @BindView(R.id.tv_room_count)
    TextView vTvRoomCount;
    @BindView(R.id.rela_book)
    RelativeLayout vRelaBook;
    @BindView(R.id.tv_bottom_book)
    TextView vTvBottomBook;

    public ViewHolder(View itemView) {
      super(itemView);
      // Binding must come first, because the lines below read rela and the other fields it fills.
      ButterKnife.bind(this, itemView);
      ViewGroup.LayoutParams layoutParams = rela.getLayoutParams();
      // Each row is the screen width less 48 dp, with the dp converted to pixels.
      layoutParams.width = width - ExperiencesListFragment.convertDpToPixel(48, mContext);
      rela.setLayoutParams(layoutParams);

      // Listeners are attached once per holder and look up their item through index at click time,
      // so they stay correct after the holder is rebound. The listener fields are initialized
      // before this constructor body runs, so they are already set here.
      vIvAdd.setOnClickListener(add);
      vIvMinus.setOnClickListener(minus);
      LlLinearFacilties.setOnClickListener(faciltiesClick);
      vRelaBook.setOnClickListener(bookClick);
      vTvBottomBook.setOnClickListener(bookClick);
      vIvImg.setOnClickListener(img);
    }

    View.OnClickListener img = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //跳转
        HotelRoomType roomType = mHotelRoomTypes.get(index);
        Intent intent = new Intent(mContext, LifePhotoViewActivity.class);
        // Passes the whole banner list to the photo viewer, with start index 0.
        intent.putExtra("Paths", roomType.getBanners());
        intent.putExtra("Index", 0);
        mContext.startActivity(intent);
      }
    };

    View.OnClickListener add = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        HotelRoomType roomType = mHotelRoomTypes.get(index);
        // The current count is read back from the displayed text, not from the item. The label and
        // the item's book count must stay in step for this to work.
        int count = Integer.parseInt(vTvRoomCount.getText().toString());
        // Without a price entry, a tap changes neither the count nor the icons.
        if (roomType.getRoomTypePriceListBase() != null) {
          // Increments only while the count is below the stock. With stock 3 and count 2, a tap
          // moves to 3 and then turns the add icon disabled; a further tap changes nothing.
          if (roomType.getRoomTypePriceListBase().getStock() > count) {
            vTvRoomCount.setText("" + (Integer.parseInt(vTvRoomCount.getText().toString()) + 1));
            vTvBookRoomCount.setText(vTvRoomCount.getText().toString() + mContext.getString(R.string.room_2));
            mHotelRoomTypes.get(index).setBookCount(Integer.parseInt(vTvRoomCount.getText().toString()));
          }
          if (roomType.getRoomTypePriceListBase().getStock() == Integer.parseInt(vTvRoomCount.getText().toString())) {
            vIvAdd.setBackgroundResource(R.mipmap.global_icon_add_small_dis);
          } else {
            vIvAdd.setBackgroundResource(R.mipmap.global_icon_add_small_nor);
          }

          if (Integer.parseInt(vTvRoomCount.getText().toString()) == 0) {
            vIvMinus.setBackgroundResource(R.mipmap.global_icon_minus_small_dis);
          } else {
            vIvMinus.setBackgroundResource(R.mipmap.global_icon_minus_small_nor);
          }
        }
      }
    };

    View.OnClickListener minus = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        HotelRoomType roomType = mHotelRoomTypes.get(index);
        int count = Integer.parseInt(vTvRoomCount.getText().toString());
        if (roomType.getRoomTypePriceListBase() != null) {
          // Decrements only above zero, so the count never goes negative. Reaching 0 shows the
          // minus icon as disabled.
          if (count > 0) {
            vTvRoomCount.setText("" + (Integer.parseInt(vTvRoomCount.getText().toString()) - 1));
            vTvBookRoomCount.setText(vTvRoomCount.getText().toString() + mContext.getString(R.string.room_2));
            mHotelRoomTypes.get(index).setBookCount(Integer.parseInt(vTvRoomCount.getText().toString()));
          }
          // The same icon refresh as in add, so stepping down from the stock value re-enables the
          // add icon.
          if (roomType.getRoomTypePriceListBase().getStock() == Integer.parseInt(vTvRoomCount.getText().toString())) {
            vIvAdd.setBackgroundResource(R.mipmap.global_icon_add_small_dis);
          } else {
            vIvAdd.setBackgroundResource(R.mipmap.global_icon_add_small_nor);
          }

          if (Integer.parseInt(vTvRoomCount.getText().toString()) == 0) {
            vIvMinus.setBackgroundResource(R.mipmap.global_icon_minus_small_dis);
          } else {
            vIvMinus.setBackgroundResource(R.mipmap.global_icon_minus_small_nor);
          }
        }
      }
    };

    View.OnClickListener faciltiesClick = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        HotelRoomType roomType = mHotelRoomTypes.get(index);
        Intent intent = new Intent(mContext, RoomDetailctivity.class);
        // The room type object itself is passed as an extra for the detail screen.
        intent.putExtra("HotelRoomType", roomType);
        mContext.startActivity(intent);
      }
    };

    View.OnClickListener bookClick = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //跳转
        if (UserSession.getCurrentUser() != null) {
          HotelRoomType roomType = mHotelRoomTypes.get(index);
          // Booking opens only when both the room count and the night count are non-zero;
          // otherwise the tap is ignored.
          if (roomType.getBookCount() != 0 && roomType.getBookNightCount() != 0) {
            Intent intent = new Intent(mContext, BookHotelActivity.class);
            intent.putExtra("HotelBase", mBookTimeActivity.getmHotelBase());
            intent.putExtra("HotelRoomType", roomType);
            intent.putExtra("HotelPriceBase", mBookTimeActivity.getmHotelPriceBase());
            mContext.startActivity(intent);
          }
        } else {
          Intent intent = new Intent(mContext, RegisterActivity.class);
          mContext.startActivity(intent);
        }
      }
    };
  }

  /**
   * Converts dp to pixels, adding 0.5 before the int cast to round to the nearest pixel. For
   * example, 3 dp at density 1.5 gives 4.5+0.5 = 5.0, which becomes 5.
   */
  public static int dip2px(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
  }

}
