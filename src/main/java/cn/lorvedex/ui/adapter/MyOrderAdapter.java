/*
 * Shows the user's orders in a RecyclerView, one row per OrderForListBase, and turns each order's
 * status and pay status into a status label and up to three action buttons. onBindViewHolder fills
 * a recycled ViewHolder from list and attaches click listeners for paying, cancelling, deleting,
 * refunding, calling the landlord or customer service, the check-in certificate, evaluating and
 * reporting. Network actions show mLoadDialogView and send the request through whichever host the
 * adapter was built with. On success they either open the phone dialer or change list in place and
 * call notifyDataSetChanged so the rows rebind. Tapping a row's order area opens
 * OrderDetailActivity for the order at the holder's last bound index.
 */
package cn.lorvedex.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.order.OrderForListBase;
import cn.lorvedex.bean.order.VirtualMobileBase;
import cn.lorvedex.bean.order.fundInfoBase;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.activity.common.ReportActivity;
import cn.lorvedex.ui.activity.order.CheckAndPayActivity;
import cn.lorvedex.ui.activity.order.CheckInCertificateActivity;
import cn.lorvedex.ui.activity.order.CheckInEvaluationActivity;
import cn.lorvedex.ui.activity.order.OrderDetailActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import retrofit2.Response;

import java.util.Calendar;
import java.util.List;

/**
 * Adapter for the order list. Each row's buttons and order area get their own listeners, set
 * during bind and in ViewHolder.
 */
public class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Backing list, held by reference. deleteOrder removes from it, and cancelOrder and
     * refundOrder change an element's status, so the caller's list object sees the same changes.
     * Rows are read by index, so positions in it must match adapter positions.
     */
    private List<OrderForListBase> list;
    /**
     * Only one of mBaseFragment and mBaseActivity is set, depending on which constructor was used.
     * Every network method tests mBaseFragment for null first and otherwise uses mBaseActivity to
     * register the call.
     */
    BaseFragment mBaseFragment;
    BaseActivity mBaseActivity;
    /**
     * Context for resources, image loading, dialogs and starting activities. It is either the
     * fragment's activity or the activity itself.
     */
    Context mContext;
    /**
     * One loading dialog shared by all actions. Each request shows it before enqueueing and
     * dismisses it in both onSuccess and onFailure, so it does not stay up after a failed call.
     */
    LoadDialogView mLoadDialogView;

    /**
     * Builds the adapter for a fragment host. getActivity() is read here for both the context and
     * the loading dialog, so the fragment needs to be attached when this runs. mBaseActivity stays
     * null.
     */
    public MyOrderAdapter(List<OrderForListBase> list, BaseFragment baseFragment) {
        this.list = list;
        this.mBaseFragment = baseFragment;
        this.mContext = mBaseFragment.getActivity();
        mLoadDialogView = new LoadDialogView(mBaseFragment.getActivity());
    }

    /**
     * Builds the adapter for an activity host, which is also the context. mBaseFragment stays
     * null, so network calls go through mBaseActivity.
     */
    public MyOrderAdapter(List<OrderForListBase> list, BaseActivity baseActivity) {
        this.list = list;
        this.mBaseActivity = baseActivity;
        this.mContext = mBaseActivity;
        mLoadDialogView = new LoadDialogView(mBaseActivity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same item_my_order layout. Passing parent with attachToRoot
        // false gives the row the RecyclerView's layout params without adding it here;
        // RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
        return new ViewHolder(v);
    }

    /**
     * StringFormatInvalid is silenced for the String.format call on R.string.total further down.
     */
    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final OrderForListBase item = list.get(position);
        // With no user, neither the avatar nor the name is set, so a recycled holder can still
        // show the previous order's user.
        if (item.getUser() != null) {
            // The avatar is center-cropped and then rounded by GlideRoundTransform with 90. If
            // loading fails, Glide shows the empty-avatar mipmap.
            Glide.with(mContext).load(item.getUser().getFaceUrl())
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 90)})
                    .crossFade()
                    .error(R.mipmap.global_img_avatar_null)
                    .into(viewHolder.vIvIcon);
            // The name is set under the same user check, so it changes only when getUser() is
            // non-null.
            viewHolder.vTvName.setText(item.getUser().getUserName());
        }
        // Only the first banner is used, so the merchant needs at least one banner or get(0)
        // throws. A resize query string is appended to the URL before loading. The thumbnail is
        // center-cropped and rounded with 4.
        Glide.with(mContext).load(item.getMerchant().getBanners().get(0) + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)})
                .crossFade()
                .error(R.mipmap.global_img_picture_load)
                .into(viewHolder.vIvRoom);
        // getMerchant() is used here and in the lines around it without a null check, so every
        // order in list must carry a merchant.
        viewHolder.vTvRoomName.setText(item.getMerchant().getName());
        // Merchant type id 1 inserts the hotel room type name after the subtype. Other merchants
        // skip it, so getHotelRoomType() is only read for type 1.
        if (item.getMerchant().getMerchantTypeId() == 1) {
            // The summary joins the subtype, counts and unit strings. For example, with 2 living
            // rooms, 1 drawing room, 3 beds and 1 toilet it reads subtype·roomtype·2 room 1
            // drawingroom, a space, then 3 bed 1 toilet, where each unit is the string resource. A
            // toilet count of -1 replaces the last count and unit with the public_toilet string.
            viewHolder.vTvRoomLayout.setText(item.getMerchant().getMerchantSubTypeName() + "·" + item.getHotelRoomType().getName()
                    + "·" + item.getMerchant().getLivingRoomNum() + mContext.getResources().getText(R.string.room)
                    + item.getMerchant().getDrawingRoomNum() + mContext.getResources().getText(R.string.drawingroom)
                    + " " + item.getMerchant().getTotalBedNum() + mContext.getResources().getText(R.string.bed) + (item.getMerchant().getToiletNum() == -1? mContext.getString(R.string.public_toilet):("" + item.getMerchant().getToiletNum() + mContext.getResources().getText(R.string.toilet))));
        } else {
            // Same summary as above without the hotel room type segment.
            viewHolder.vTvRoomLayout.setText(item.getMerchant().getMerchantSubTypeName() + "·"
                    + item.getMerchant().getLivingRoomNum() + mContext.getResources().getText(R.string.room)
                    + item.getMerchant().getDrawingRoomNum() + mContext.getResources().getText(R.string.drawingroom)
                    + " " + item.getMerchant().getTotalBedNum() + mContext.getResources().getText(R.string.bed) + (item.getMerchant().getToiletNum() == -1? mContext.getString(R.string.public_toilet):("" + item.getMerchant().getToiletNum()+ mContext.getResources().getText(R.string.toilet))));
        }
        // For the zh language the server's order description is shown as it is. For any other
        // language the text is built here from the arrival and departure dates, using the local
        // month-day format and a counted number of days.
        if ("zh".equals(AppHelper.getLanguage())) {
            viewHolder.vTvorderDescription.setText(item.getOrderDescription());
        } else {
            // Both calendars come from Calendar.getInstance(), so they use the default time zone.
            // setTime needs a non-null date, so both arrival and departure dates must be present
            // outside zh.
            final Calendar checkInTime = Calendar.getInstance();
            checkInTime.setTime(item.getArrivalDate());
            Calendar checkOutTime = Calendar.getInstance();
            checkOutTime.setTime(item.getDepartureDate());
            int day;
            // Within one year, the count is the difference in day of year. For example, arrival on
            // day 37 and departure on day 40 gives 40 - 37 = 3.
            if (checkInTime.get(Calendar.YEAR) == checkOutTime.get(Calendar.YEAR)) {
                day = checkOutTime.get(Calendar.DAY_OF_YEAR) - checkInTime.get(Calendar.DAY_OF_YEAR);
            } else {
                // Across a year boundary, it adds the days left in the arrival year to the
                // departure's day of year. For example, arrival on day 364 of a 365-day year and
                // departure on day 2 gives 365 - 364 + 2 = 3. getActualMaximum gives the arrival
                // year's real length, including leap years. Only that one year's remainder is
                // added, so the departure is treated as falling in the following year.
                day = checkInTime.getActualMaximum(Calendar.DAY_OF_YEAR) - checkInTime.get(Calendar.DAY_OF_YEAR)
                        + checkOutTime.get(Calendar.DAY_OF_YEAR);
            }
            // Calendar.MONTH is zero-based, hence the +1 before formatMonthDay. The text is two
            // month-day strings joined by a dash, then the total string with day filled in.
            viewHolder.vTvorderDescription.setText(DateFormatUtils.formatMonthDay(checkInTime.get(Calendar.MONTH) + 1, checkInTime.get(Calendar.DAY_OF_MONTH), mContext) + " - " + DateFormatUtils.formatMonthDay(checkOutTime.get(Calendar.MONTH) + 1, checkOutTime.get(Calendar.DAY_OF_MONTH), mContext) + " " + String.format(mContext.getResources().getString(R.string.total), day));
        }
        // The total shows the actually paid price after the currency symbol. The toString() call
        // means getActuallyPaidPrice() must return a non-null object.
        viewHolder.vTvTotalFee.setText(mContext.getResources().getString(R.string.price_symbol) + item.getActuallyPaidPrice().toString());
        // The smaller fee view shows the merchant's lowest price, not an amount from this order.
        viewHolder.vTvFeeUp.setText(mContext.getResources().getString(R.string.price_symbol) + item.getMerchant().getLowestPrice());
        // Stored for the row click listener in ViewHolder, which reads list at this index. It is
        // refreshed on every bind, so a recycled holder opens the order it currently shows.
        viewHolder.index = position;
        // Status chain: each branch sets the visibility of all three buttons, then styles, labels
        // and wires the visible ones and sets the status text and color. Later branches test only
        // the order status and ignore the pay status. A pair that matches no branch, for example
        // order status 2 with pay status 3, leaves the buttons, listeners and label as the holder
        // last had them.
        if (item.getOrderStatus() == 1) {
            viewHolder.btn_1.setVisibility(View.VISIBLE);
            viewHolder.btn_2.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            // In three-button layouts, btn_3 gets the t4 background with T1 text, while btn_1 and
            // btn_2 use the b3 background with T3 text, which sets the third button apart.
            viewHolder.btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            viewHolder.btn_1.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));
            viewHolder.btn_1.setText(mContext.getText(R.string.order_cancel));
            viewHolder.btn_2.setText(mContext.getText(R.string.contact_landlord));
            viewHolder.btn_3.setText(mContext.getText(R.string.pay_now));
            // Every branch sets both the status text and its color, so a recycled label never
            // keeps another status's color.
            viewHolder.vTvStatus.setText(mContext.getText(R.string.wait_pay));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
            // Listeners are created on each bind and capture item and the bind-time position. The
            // list-changing actions later index list with that position, and each successful
            // change calls notifyDataSetChanged so rows rebind with current positions.
            viewHolder.btn_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancelOrder receives the bind-time position so its status change lands on
                    // this row's element.
                    cancelOrder(item, position);
                }
            });
            viewHolder.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // contactOwner needs only the order, because the phone number is looked up by
                    // order id.
                    contactOwner(item);
                }
            });
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pay only starts CheckAndPayActivity; the row's status is not changed here.
                    pay(item);
                }
            });
        } else if (item.getOrderStatus() == 2 && item.getPayStatus() == 1) {
            viewHolder.btn_1.setVisibility(View.VISIBLE);
            viewHolder.btn_2.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            viewHolder.btn_1.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));
            viewHolder.btn_1.setText(mContext.getText(R.string.order_cancel));
            viewHolder.btn_2.setText(mContext.getText(R.string.contact_landlord));
            viewHolder.btn_3.setText(mContext.getText(R.string.pay_now));
            viewHolder.vTvStatus.setText(mContext.getText(R.string.wait_pay_1));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrder(item, position);
                }
            });
            viewHolder.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contactOwner(item);
                }
            });
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pay(item);
                }
            });
        } else if (item.getOrderStatus() == 2 && item.getPayStatus() == 2){
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            viewHolder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));
            viewHolder.btn_2.setText(mContext.getText(R.string.request_refund));
            viewHolder.btn_3.setText(mContext.getText(R.string.contact_landlord));
            viewHolder.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // refundOrder first fetches the refund amount and asks for confirmation. On
                    // success the row is moved to status 7.
                    refundOrder(item, position);
                }
            });
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contactOwner(item);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.payed_1));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
        } else if (item.getOrderStatus() == 3 && item.getPayStatus() == 1) {
            viewHolder.btn_1.setVisibility(View.VISIBLE);
            viewHolder.btn_2.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            viewHolder.btn_1.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));
            viewHolder.btn_1.setText(mContext.getText(R.string.order_cancel));
            viewHolder.btn_2.setText(mContext.getText(R.string.contact_landlord));
            viewHolder.btn_3.setText(mContext.getText(R.string.pay_now));
            viewHolder.vTvStatus.setText(mContext.getText(R.string.wait_pay_2));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrder(item, position);
                }
            });
            viewHolder.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contactOwner(item);
                }
            });
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pay(item);
                }
            });
        } else if (item.getOrderStatus() == 3 && item.getPayStatus() == 2){
            viewHolder.btn_1.setVisibility(View.VISIBLE);
            viewHolder.btn_2.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            viewHolder.btn_1.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));
            viewHolder.btn_1.setText(mContext.getText(R.string.request_refund));
            viewHolder.btn_2.setText(mContext.getText(R.string.contact_landlord));
            viewHolder.btn_3.setText(mContext.getText(R.string.check_in_certificate));
            viewHolder.btn_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refund sits on btn_1 here but on btn_2 for order status 2 with pay status 2.
                    // Each branch fixes its own button order.
                    refundOrder(item, position);
                }
            });
            viewHolder.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contactOwner(item);
                }
            });
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the adapter method of that name, which opens
                    // CheckInCertificateActivity for this order.
                    CheckInCertificateActivity(item);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.wait_check_in));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
        } else if (item.getOrderStatus() == 4 && item.getPayStatus() == 1) {
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.GONE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setText(mContext.getText(R.string.delete_order));
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // deleteOrder asks for confirmation, then removes this row's element from list
                    // on success.
                    deleteOrder(item, position);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.canceled));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
        } else if (item.getOrderStatus() == 4 && item.getPayStatus() == 2){
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_2.setText(mContext.getText(R.string.delete_order));
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setText(mContext.getText(R.string.complaint_suggestion));
            viewHolder.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteOrder(item, position);
                }
            });
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Report opens ReportActivity for the order's merchant.
                    Report(item);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.refunded));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
        } else if (item.getOrderStatus() == 4 && item.getPayStatus() == 3){
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_2.setText(mContext.getText(R.string.delete_order));
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setText(mContext.getText(R.string.complaint_suggestion));
            viewHolder.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteOrder(item, position);
                }
            });
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Report(item);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.refunded));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
        } else if (item.getOrderStatus() == 5 && item.getPayStatus() == 1) {
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.GONE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setText(mContext.getText(R.string.delete_order));
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteOrder(item, position);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.canceled));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
        } else if (item.getOrderStatus() == 5 && item.getPayStatus() == 4){
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.GONE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setText(mContext.getText(R.string.delete_order));
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteOrder(item, position);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.canceled));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
        } else if (item.getOrderStatus() == 5 && item.getPayStatus() == 2){
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_2.setText(mContext.getText(R.string.delete_order));
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setText(mContext.getText(R.string.complaint_suggestion));
            viewHolder.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteOrder(item, position);
                }
            });
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Report(item);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.refunded));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
        } else if (item.getOrderStatus() == 6) {
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.GONE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setText(mContext.getText(R.string.delete_order));
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteOrder(item, position);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.canceled));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
        } else if (item.getOrderStatus() == 7) {
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_2.setText(mContext.getText(R.string.delete_order));
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setText(mContext.getText(R.string.complaint_suggestion));
            viewHolder.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteOrder(item, position);
                }
            });
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Report(item);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.refunded));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
        } else if (item.getOrderStatus() == 8) {
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.GONE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setText(mContext.getText(R.string.delete_order));
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteOrder(item, position);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.canceled));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
        } else if (item.getOrderStatus() == 9){
            viewHolder.btn_1.setVisibility(View.VISIBLE);
            viewHolder.btn_2.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            viewHolder.btn_1.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));
            viewHolder.btn_1.setText(mContext.getText(R.string.request_refund));
            viewHolder.btn_2.setText(mContext.getText(R.string.contact_landlord));
            viewHolder.btn_3.setText(mContext.getText(R.string.check_in_certificate));
            viewHolder.btn_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refundOrder(item, position);
                }
            });
            viewHolder.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contactOwner(item);
                }
            });
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same certificate action as for order status 3 with pay status 2.
                    CheckInCertificateActivity(item);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.wait_check_in));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
        } else if (item.getOrderStatus() == 10){
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.GONE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));
            viewHolder.btn_3.setText(mContext.getText(R.string.contact_landlord));
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // btn_3 is the only visible button in status 10, so calling the landlord is
                    // the only action.
                    contactOwner(item);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.checkined));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
        } else if (item.getOrderStatus() == 11){
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_2.setText(mContext.getText(R.string.contact_landlord));
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));
            viewHolder.btn_3.setText(mContext.getText(R.string.contact_service));
            viewHolder.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contactOwner(item);
                }
            });
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // contact looks up the customer service number before dialing.
                    contact(item);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.dispute_processing));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T5));
        } else if (item.getOrderStatus() == 13){
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_2.setText(mContext.getText(R.string.contact_landlord));
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));
            viewHolder.btn_3.setText(mContext.getText(R.string.contact_service));
            // recycled holders keep old listeners, so bind the shown actions here too
            viewHolder.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contactOwner(item);
                }
            });
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contact(item);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.dispute_processing));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T5));
        } else if (item.getOrderStatus() == 12){
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            viewHolder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));
            viewHolder.btn_2.setText(mContext.getText(R.string.complaint_suggestion));
            viewHolder.btn_3.setText(mContext.getText(R.string.immediate_evaluation));
            viewHolder.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Report(item);
                }
            });
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CheckInEvaluation opens the evaluation screen with the order id, merchant
                    // and description.
                    CheckInEvaluation(item);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.wait_comment));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T5));
        } else if (item.getOrderStatus() == 14){
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            viewHolder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));
            viewHolder.btn_2.setText(mContext.getText(R.string.complaint_suggestion));
            viewHolder.btn_3.setText(mContext.getText(R.string.immediate_evaluation));
            viewHolder.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Report(item);
                }
            });
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckInEvaluation(item);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.wait_comment));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T5));
        } else if (item.getOrderStatus() == 15){
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            viewHolder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));
            viewHolder.btn_2.setText(mContext.getText(R.string.complaint_suggestion));
            viewHolder.btn_3.setText(mContext.getText(R.string.add_evaluation));
            viewHolder.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Report(item);
                }
            });
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckInEvaluation(item);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.commented));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
        } else if (item.getOrderStatus() == 16){
            viewHolder.btn_1.setVisibility(View.GONE);
            viewHolder.btn_2.setVisibility(View.VISIBLE);
            viewHolder.btn_3.setVisibility(View.VISIBLE);
            viewHolder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
            viewHolder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T3));
            viewHolder.btn_2.setText(mContext.getText(R.string.delete_order));
            viewHolder.btn_3.setText(mContext.getText(R.string.complaint_suggestion));
            viewHolder.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteOrder(item, position);
                }
            });
            viewHolder.btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Report(item);
                }
            });
            viewHolder.vTvStatus.setText(mContext.getText(R.string.done));
            viewHolder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current size of the shared list, so removals in deleteOrder show up once
        // notifyDataSetChanged runs.
        return list.size();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Inner, non-static holder, so it reads the adapter's list and mContext directly.
     * ButterKnife.bind fills the annotated fields from the ids in the annotations.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_order)
        LinearLayout vLinearOrder;
        @BindView(R.id.iv_icon)
        ImageView vIvIcon;
        @BindView(R.id.tv_name)
        TextView vTvName;
        @BindView(R.id.tv_status)
        TextView vTvStatus;
        @BindView(R.id.iv_room)
        ImageView vIvRoom;
        @BindView(R.id.tv_room_name)
        TextView vTvRoomName;
        @BindView(R.id.tv_room_layout)
        TextView vTvRoomLayout;
        @BindView(R.id.tv_order_description)
        TextView vTvorderDescription;
        @BindView(R.id.tv_fee_up)
        TextView vTvFeeUp;
        @BindView(R.id.tv_total_fee)
        TextView vTvTotalFee;

        @BindView(R.id.btn_1)
        Button btn_1;
        @BindView(R.id.btn_2)
        Button btn_2;
        @BindView(R.id.btn_3)
        Button btn_3;

        /**
         * Adapter position of the order this holder last showed. onBindViewHolder sets it and
         * click reads it.
         */
        int index;

        public ViewHolder(View itemView) {
            super(itemView);
            // bind has to run before the next line, because it is what assigns vLinearOrder;
            // without it vLinearOrder would be null there.
            ButterKnife.bind(this, itemView);
            // The row listener is attached once per holder, not on every bind, and finds its order
            // through index at click time.
            vLinearOrder.setOnClickListener(click);
        }

        /**
         * Field initializers run before the constructor body, so click is already assigned when
         * the constructor passes it to vLinearOrder.
         */
        public View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check avoids calling get on an empty list.
                if (list.size() > 0) {
                    OrderForListBase orderForListBase = list.get(index);
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    // Only the order id is passed, under the same orderId key the other screens
                    // here receive.
                    intent.putExtra("orderId", orderForListBase.getId());
                    mContext.startActivity(intent);
                }
            }
        };

    }

    /**
     * Opens the check-and-pay screen for the order; nothing in list changes here.
     */
    private void pay(OrderForListBase item) {
        Intent intent = new Intent(mContext, CheckAndPayActivity.class);
        intent.putExtra("orderId", item.getId());
        mContext.startActivity(intent);
    }

    /**
     * 取消订单
     */
    private void cancelOrder(final OrderForListBase orderForListBase, final int position) {
        // Nothing is sent until the positive button is pressed. The negative button has a null
        // listener, so it only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage(mContext.getText(R.string.comfirm_order_cancel))
                .setPositiveButton(mContext.getText(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The loading dialog goes up before the request is enqueued and is taken
                        // down in both callbacks.
                        mLoadDialogView.ShowLoadDialogView();
                        // Uses the fragment host if set, otherwise the activity. Both paths send
                        // the same cancelOrder request and handle the result the same way.
                        if (mBaseFragment != null) {
                            mBaseFragment.addCall(ApiClient.getService().cancelOrder(orderForListBase.getId()))
                                    .enqueue(new ApiCallback<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse payload) {
                                            mLoadDialogView.DismissLoadDialogView();
                                            // On success, the local element is set to status 6
                                            // instead of reloading. notifyDataSetChanged then
                                            // rebinds, so the row shows the delete-only canceled
                                            // layout.
                                            list.get(position).setOrderStatus(6);
                                            MyOrderAdapter.this.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFailure(Response<BaseResponse> call, Throwable t) {
                                            // On failure, only the loading dialog is dismissed;
                                            // the row keeps its status and no message is shown
                                            // here.
                                            mLoadDialogView.DismissLoadDialogView();
                                        }
                                    });
                        } else {
                            mBaseActivity.addCall(ApiClient.getService().cancelOrder(orderForListBase.getId()))
                                    .enqueue(new ApiCallback<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse payload) {
                                            mLoadDialogView.DismissLoadDialogView();
                                            list.get(position).setOrderStatus(6);
                                            MyOrderAdapter.this.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFailure(Response<BaseResponse> call, Throwable t) {
                                            mLoadDialogView.DismissLoadDialogView();
                                        }
                                    });
                        }
                    }
                })
                .setNegativeButton(mContext.getText(R.string.cancel), null)
                .create();
        // The buttons are colored after show() because AlertDialog creates its button views only
        // when it is shown; before that getButton can return null.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
    }

    /**
     * Asks for confirmation, then sends deleteOrder for the order id. On success the row is
     * removed from list.
     */
    public void deleteOrder(final OrderForListBase orderForListBase, final int position) {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage(mContext.getText(R.string.confirm_delete))
                .setPositiveButton(mContext.getText(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLoadDialogView.ShowLoadDialogView();
                        // Same host selection as in cancelOrder: the fragment if set, otherwise
                        // the activity.
                        if (mBaseFragment != null) {
                            mBaseFragment.addCall(ApiClient.getService().deleteOrder(orderForListBase.getId()))
                                    .enqueue(new ApiCallback<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse payload) {
                                            mLoadDialogView.DismissLoadDialogView();
                                            // list.remove(int) removes by index, so position must
                                            // still be the row's index when the response arrives.
                                            // notifyDataSetChanged then rebinds every row, giving
                                            // the later rows their shifted positions.
                                            list.remove(position);
                                            MyOrderAdapter.this.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFailure(Response<BaseResponse> call, Throwable t) {
                                            mLoadDialogView.DismissLoadDialogView();
                                        }
                                    });
                        } else {
                            mBaseActivity.addCall(ApiClient.getService().deleteOrder(orderForListBase.getId()))
                                    .enqueue(new ApiCallback<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse payload) {
                                            mLoadDialogView.DismissLoadDialogView();
                                            list.remove(position);
                                            MyOrderAdapter.this.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFailure(Response<BaseResponse> call, Throwable t) {
                                            mLoadDialogView.DismissLoadDialogView();
                                        }
                                    });
                        }
                    }
                })
                .setNegativeButton(mContext.getText(R.string.cancel), null)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
    }

    /**
     * 退款订单
     */
    public void refundOrder(final OrderForListBase orderForListBase, final int position) {
        // Refunding takes two requests. getRefundInfo runs first with the loading dialog shown,
        // then a confirmation dialog appears whose positive button sends refundOrder.
        mLoadDialogView.ShowLoadDialogView();
        if (mBaseFragment != null) {
            mBaseFragment.addCall(ApiClient.getService().getRefundInfo(orderForListBase.getId()))
                    .enqueue(new ApiCallback<BaseResponse<fundInfoBase>>() {
                        @Override
                        public void onSuccess(BaseResponse<fundInfoBase> payload) {
                            mLoadDialogView.DismissLoadDialogView();
                            String msg = mContext.getString(R.string.comfirm_request_refund);
                            // If the refund amount equals the amount actually paid, the
                            // refunded_fee message is used. Otherwise refunded_txt is formatted
                            // with the refund amount turned into text.
                            if (payload.getResult().getRefundAmount() == payload.getResult().getActuallyPaidPrice()) {
                                msg = mContext.getString(R.string.refunded_fee);
                            } else {
                                msg = String.format(mContext.getString(R.string.refunded_txt), payload.getResult().getRefundAmount() + "");
                            }
                            // The confirmation is built only after the info arrives, so its
                            // message can include the amount.
                            AlertDialog dialog = new AlertDialog.Builder(mContext)
                                    .setMessage(msg)
                                    .setPositiveButton(mContext.getText(R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The loading dialog is shown again for the second
                                            // request.
                                            mLoadDialogView.ShowLoadDialogView();
                                            if (mBaseFragment != null) {
                                                mBaseFragment.addCall(ApiClient.getService().refundOrder(orderForListBase.getId()))
                                                        .enqueue(new ApiCallback<BaseResponse>() {
                                                            @Override
                                                            public void onSuccess(BaseResponse payload) {
                                                                mLoadDialogView.DismissLoadDialogView();
                                                                // A successful refund sets status 7 locally, so the
                                                                // row rebinds into the refunded layout with delete
                                                                // and complaint buttons.
                                                                list.get(position).setOrderStatus(7);
                                                                MyOrderAdapter.this.notifyDataSetChanged();
                                                            }

                                                            @Override
                                                            public void onFailure(Response<BaseResponse> call, Throwable t) {
                                                                mLoadDialogView.DismissLoadDialogView();
                                                            }
                                                        });
                                            } else {
                                                mBaseActivity.addCall(ApiClient.getService().refundOrder(orderForListBase.getId()))
                                                        .enqueue(new ApiCallback<BaseResponse>() {
                                                            @Override
                                                            public void onSuccess(BaseResponse payload) {
                                                                mLoadDialogView.DismissLoadDialogView();
                                                                list.get(position).setOrderStatus(7);
                                                                MyOrderAdapter.this.notifyDataSetChanged();
                                                            }

                                                            @Override
                                                            public void onFailure(Response<BaseResponse> call, Throwable t) {
                                                                mLoadDialogView.DismissLoadDialogView();
                                                            }
                                                        });
                                            }
                                        }
                                    })
                                    .setNegativeButton(mContext.getText(R.string.cancel), null)
                                    .create();
                            dialog.show();
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
                            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
                        }

                        @Override
                        public void onFailure(Response<BaseResponse<fundInfoBase>> call, Throwable t) {
                            // If the refund info cannot be loaded, no confirmation is shown and no
                            // refund is sent.
                            mLoadDialogView.DismissLoadDialogView();
                        }
                    });
        } else {
            // The activity host makes the same two requests and writes the same status 7.
            mBaseActivity.addCall(ApiClient.getService().getRefundInfo(orderForListBase.getId()))
                    .enqueue(new ApiCallback<BaseResponse<fundInfoBase>>() {
                        @Override
                        public void onSuccess(BaseResponse<fundInfoBase> payload) {
                            mLoadDialogView.DismissLoadDialogView();
                            MyOrderAdapter.this.notifyDataSetChanged();
                            String msg = mContext.getString(R.string.comfirm_request_refund);
                            if (payload.getResult().getRefundAmount() == payload.getResult().getActuallyPaidPrice()) {
                                msg = mContext.getString(R.string.refunded_fee);
                            } else {
                                msg = String.format(mContext.getString(R.string.refunded_txt), payload.getResult().getRefundAmount() + "");
                            }
                            AlertDialog dialog = new AlertDialog.Builder(mContext)
                                    .setMessage(msg)
                                    .setPositiveButton(mContext.getText(R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            mLoadDialogView.ShowLoadDialogView();
                                            if (mBaseFragment != null) {
                                                mBaseFragment.addCall(ApiClient.getService().refundOrder(orderForListBase.getId()))
                                                        .enqueue(new ApiCallback<BaseResponse>() {
                                                            @Override
                                                            public void onSuccess(BaseResponse payload) {
                                                                mLoadDialogView.DismissLoadDialogView();
                                                                list.get(position).setOrderStatus(7);
                                                                MyOrderAdapter.this.notifyDataSetChanged();
                                                            }

                                                            @Override
                                                            public void onFailure(Response<BaseResponse> call, Throwable t) {
                                                                mLoadDialogView.DismissLoadDialogView();
                                                            }
                                                        });
                                            } else {
                                                mBaseActivity.addCall(ApiClient.getService().refundOrder(orderForListBase.getId()))
                                                        .enqueue(new ApiCallback<BaseResponse>() {
                                                            @Override
                                                            public void onSuccess(BaseResponse payload) {
                                                                mLoadDialogView.DismissLoadDialogView();
                                                                list.get(position).setOrderStatus(7);
                                                                MyOrderAdapter.this.notifyDataSetChanged();
                                                            }

                                                            @Override
                                                            public void onFailure(Response<BaseResponse> call, Throwable t) {
                                                                mLoadDialogView.DismissLoadDialogView();
                                                            }
                                                        });
                                            }
                                        }
                                    })
                                    .setNegativeButton(mContext.getText(R.string.cancel), null)
                                    .create();
                            dialog.show();
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
                            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
                        }

                        @Override
                        public void onFailure(Response<BaseResponse<fundInfoBase>> call, Throwable t) {
                            mLoadDialogView.DismissLoadDialogView();
                        }
                    });
        }

    }

    /**
     * 办理入住凭证
     */
    public void CheckInCertificateActivity(OrderForListBase orderForListBase) {
        // Starts CheckInCertificateActivity with the order id under orderId. The method shares
        // that activity's class name, so the bind listeners' calls reach this method.
        Intent intent = new Intent(mContext, CheckInCertificateActivity.class);
        intent.putExtra("orderId", orderForListBase.getId());
        mContext.startActivity(intent);
    }

    /**
     * 评价
     */
    public void CheckInEvaluation(OrderForListBase orderForListBase) {
        Intent intent = new Intent(mContext, CheckInEvaluationActivity.class);
        intent.putExtra("orderId", orderForListBase.getId());
        // Besides the id, the merchant object and the order description are passed. putExtra can
        // carry the merchant only if its type is Serializable or Parcelable.
        intent.putExtra("MerchantBase", orderForListBase.getMerchant());
        intent.putExtra("orderDescription", orderForListBase.getOrderDescription());
        mContext.startActivity(intent);
    }

    /**
     * 举报
     */
    public void Report(OrderForListBase orderForListBase) {
        Intent intent = new Intent(mContext, ReportActivity.class);
        // Type 1 and the merchant id are passed to the report screen; the order id is not.
        intent.putExtra("Type", 1);
        intent.putExtra("MerchantID", orderForListBase.getMerchant().getId());
        mContext.startActivity(intent);
    }

    /**
     * 联系房主
     */
    public void contactOwner(OrderForListBase orderForListBase) {
        // The dialog's message is the same contact_landlord text the buttons show. The number is
        // fetched only after the user confirms.
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage(mContext.getText(R.string.contact_landlord))
                .setPositiveButton(mContext.getText(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLoadDialogView.ShowLoadDialogView();
                        if (mBaseFragment != null) {
                            // The contactOwner request returns a VirtualMobileBase for the order
                            // id, and the number from its getVirtualMobile() is the one dialed.
                            mBaseFragment.addCall(ApiClient.getService().contactOwner(orderForListBase.getId()))
                                    .enqueue(new ApiCallback<BaseResponse<VirtualMobileBase>>() {
                                        @Override
                                        public void onSuccess(BaseResponse<VirtualMobileBase> payload) {
                                            mLoadDialogView.DismissLoadDialogView();
                                            // ACTION_DIAL opens the dialer with the tel: number
                                            // filled in and leaves placing the call to the user,
                                            // so no call permission is needed.
                                            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + payload.getResult().getVirtualMobile()));
                                            mContext.startActivity(phoneIntent);
                                        }

                                        @Override
                                        public void onFailure(Response<BaseResponse<VirtualMobileBase>> call, Throwable t) {
                                            mLoadDialogView.DismissLoadDialogView();
                                        }
                                    });
                        } else {
                            mBaseActivity.addCall(ApiClient.getService().contactOwner(orderForListBase.getId()))
                                    .enqueue(new ApiCallback<BaseResponse<VirtualMobileBase>>() {
                                        @Override
                                        public void onSuccess(BaseResponse<VirtualMobileBase> payload) {
                                            mLoadDialogView.DismissLoadDialogView();
                                            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + payload.getResult().getVirtualMobile()));
                                            mContext.startActivity(phoneIntent);
                                        }

                                        @Override
                                        public void onFailure(Response<BaseResponse<VirtualMobileBase>> call, Throwable t) {
                                            mLoadDialogView.DismissLoadDialogView();
                                        }
                                    });
                        }
                    }
                })
                .setNegativeButton(mContext.getText(R.string.cancel), null)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
    }

    /**
     * 联系客服
     */
    public void contact(OrderForListBase orderForListBase) {
        // Same confirm, fetch and dial flow as contactOwner. Here the number comes from
        // getCustomerServiceTelephone and does not depend on the order passed in.
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage(mContext.getText(R.string.contact_service))
                .setPositiveButton(mContext.getText(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLoadDialogView.ShowLoadDialogView();
                        if (mBaseFragment != null) {
                            mBaseFragment.addCall(ApiClient.getService().getCustomerServiceTelephone())
                                    .enqueue(new ApiCallback<BaseResponse<String>>() {
                                        @Override
                                        public void onSuccess(BaseResponse<String> payload) {
                                            mLoadDialogView.DismissLoadDialogView();
                                            // The result string is used as it is after tel:.
                                            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + payload.getResult()));
                                            mContext.startActivity(phoneIntent);
                                        }

                                        @Override
                                        public void onFailure(Response<BaseResponse<String>> call, Throwable t) {
                                            mLoadDialogView.DismissLoadDialogView();
                                        }
                                    });
                        } else {
                            mBaseActivity.addCall(ApiClient.getService().getCustomerServiceTelephone())
                                    .enqueue(new ApiCallback<BaseResponse<String>>() {
                                        @Override
                                        public void onSuccess(BaseResponse<String> payload) {
                                            mLoadDialogView.DismissLoadDialogView();
                                            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + payload.getResult()));
                                            mContext.startActivity(phoneIntent);
                                        }

                                        @Override
                                        public void onFailure(Response<BaseResponse<String>> call, Throwable t) {
                                            mLoadDialogView.DismissLoadDialogView();
                                        }
                                    });
                        }
                    }
                })
                .setNegativeButton(mContext.getText(R.string.cancel), null)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
    }

}
