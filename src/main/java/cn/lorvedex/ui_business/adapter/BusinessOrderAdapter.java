/*
 * Shows a merchant's orders in a RecyclerView, one card per order with guest, listing, stay dates
 * and prices, plus up to three action buttons whose labels, styles and click handlers depend on
 * the order's status and pay status. Button actions open confirmation dialogs that send reject,
 * accept, delete, dispute or contact requests through ApiClient. Each call goes to the addCall of
 * the fragment or activity that built the adapter, while one shared loading dialog covers it.
 * Status-changing answers are copied onto the same list item and notifyDataSetChanged re-runs
 * onBindViewHolder, so the buttons follow; deletion removes the item instead. Tapping the card
 * body opens order details, and other buttons start review, complaint or dialer screens.
 */
package cn.lorvedex.ui_business.adapter;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.order.OrderForListBase;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.activity.CommentByMerchantIdActivity;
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
 * Uses a single row type: onCreateViewHolder always builds ViewHolder and onBindViewHolder casts
 * back to it. Rows get their own click listeners in onBindViewHolder and in ViewHolder.
 */
public class BusinessOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Backing data, held by reference from the constructor argument; deleteOrder removes entries
     * from it directly and the card click reads it by the holder's index, so caller and adapter
     * see the same list.
     */
    private List<OrderForListBase> list;

    /**
     * One loading indicator for all requests this adapter starts; each request shows it before
     * enqueueing, and both the success and the failure callback dismiss it.
     */
    LoadDialogView mLoadDialogView;

    /**
     * Context for dialogs, images, resources and starting activities. Exactly one of mBaseActivity
     * and mBaseFragment is set, chosen by the constructor; request code tests mBaseFragment first
     * and otherwise falls back to mBaseActivity.
     */
    Context mContext;
    BaseActivity mBaseActivity;
    BaseFragment mBaseFragment;

    /**
     * Fragment host: the context comes from getActivity(), so the fragment must already be
     * attached when the adapter is built, or mContext is null. mBaseActivity stays null here.
     */
    public BusinessOrderAdapter(List<OrderForListBase> list, BaseFragment baseFragment) {
        this.list = list;
        this.mBaseFragment = baseFragment;
        mContext = mBaseFragment.getActivity();
        mLoadDialogView = new LoadDialogView(mBaseFragment.getActivity());
    }

    /**
     * Activity host: the activity is both the context and the owner of requests; mBaseFragment
     * stays null, so request code takes its else branch.
     */
    public BusinessOrderAdapter(List<OrderForListBase> list, BaseActivity baseActivity) {
        this.list = list;
        this.mBaseActivity = baseActivity;
        mContext = baseActivity;
        mLoadDialogView = new LoadDialogView(mBaseActivity);
    }
    /**
     * Inflates the order card with attachToRoot false, so layout params come from the RecyclerView
     * while the RecyclerView adds the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false));
    }

    /**
     * Fills one card from the order at position and chooses its buttons by status. Each status
     * case below sets the visibility of all three buttons, since a reused holder still shows
     * whatever the row it last displayed left behind.
     */
    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        ViewHolder holder = (ViewHolder) holder1;
        final OrderForListBase orderForListBase = list.get(position);
        // The avatar URL gets a query asking for a resize to fit within 400 by 400, then the image
        // goes through CenterCrop and GlideRoundTransform with 90; a failed load shows the
        // empty-avatar placeholder.
        Glide.with(mContext).load(orderForListBase.getUser().getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400").transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 90)}).crossFade().error(R.mipmap.global_img_avatar_null).into(holder.vIvIcon);
        holder.vTvName.setText(orderForListBase.getUser().getUserName());
        // Only the first banner is used for the room image, and only when the merchant has at
        // least one; the URL asks for a fit within 800 by 800 and GlideRoundTransform gets 4.
        if (orderForListBase.getMerchant().getBanners() != null && orderForListBase.getMerchant().getBanners().size() > 0) {
            Glide.with(mContext).load(orderForListBase.getMerchant().getBanners().get(0) + "?x-oss-process=image/resize,m_lfit,h_800,w_800").transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)}).crossFade().error(R.mipmap.global_img_picture_load).into(holder.vIvRoom);
        }
        holder.vTvRoomName.setText(orderForListBase.getMerchant().getName());
        // Merchants of type id 1 add the booked hotel room type's name after the subtype; both
        // branches then list rooms, drawing rooms, beds and toilets. A toilet count of -1 shows
        // the public-toilet string instead of a number, so 2, 1, 3 and -1 give subtype·2 room 1
        // drawing room 3 bed followed by the public-toilet text.
        if (orderForListBase.getMerchant().getMerchantTypeId() == 1) {
            holder.vTvRoomLayout.setText(orderForListBase.getMerchant().getMerchantSubTypeName() + "·" + orderForListBase.getHotelRoomType().getName() + "·" + orderForListBase.getMerchant().getLivingRoomNum() + mContext.getResources().getText(R.string.room) + orderForListBase.getMerchant().getDrawingRoomNum() + mContext.getResources().getText(R.string.drawingroom) + " " + orderForListBase.getMerchant().getTotalBedNum() + mContext.getResources().getText(R.string.bed) + (orderForListBase.getMerchant().getToiletNum() == -1 ? mContext.getResources().getString(R.string.public_toilet) : orderForListBase.getMerchant().getToiletNum() + "" + mContext.getResources().getText(R.string.toilet)));
        } else {
            holder.vTvRoomLayout.setText(orderForListBase.getMerchant().getMerchantSubTypeName() + "·" + orderForListBase.getMerchant().getLivingRoomNum() + mContext.getResources().getText(R.string.room) + orderForListBase.getMerchant().getDrawingRoomNum() + mContext.getResources().getText(R.string.drawingroom) + " " + orderForListBase.getMerchant().getTotalBedNum() + mContext.getResources().getText(R.string.bed) + (orderForListBase.getMerchant().getToiletNum() == -1 ? mContext.getResources().getString(R.string.public_toilet) : orderForListBase.getMerchant().getToiletNum() + "" + mContext.getResources().getText(R.string.toilet)));
        }
        // For Chinese the server's order description is shown as is; for other languages the card
        // builds its own text from the arrival and departure dates plus a night count.
        if ("zh".equals(AppHelper.getLanguage())) {
            holder.vTvorderDescription.setText(orderForListBase.getOrderDescription());
        } else {
            Calendar start = Calendar.getInstance();
            start.setTime(orderForListBase.getArrivalDate());
            Calendar end = Calendar.getInstance();
            end.setTime(orderForListBase.getDepartureDate());
            // 计算入住天数
            int day;
            // Night count from day-of-year values. Within one year, arrival on day 60 and
            // departure on day 63 give 63 − 60 = 3.
            if (start.get(Calendar.YEAR) == end.get(Calendar.YEAR)) {
                day = end.get(Calendar.DAY_OF_YEAR) - start.get(Calendar.DAY_OF_YEAR);
            } else {
                // Across a year end, the days left in the arrival year are added to the departure
                // day: arrival on day 364 of a 365-day year and departure on day 2 give 365 − 364
                // + 2 = 3. getActualMaximum reads the arrival year's own length, so leap years
                // count 366.
                day = start.getActualMaximum(Calendar.DAY_OF_YEAR) - start.get(Calendar.DAY_OF_YEAR) + end.get(Calendar.DAY_OF_YEAR);
            }
            // Calendar.MONTH counts from 0, hence the +1 before formatting each date;
            // String.format puts the night count into the R.string.total pattern after the two
            // dates.
            holder.vTvorderDescription.setText(DateFormatUtils.formatMonthDay(start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH), mContext) + " - " +
                    DateFormatUtils.formatMonthDay(end.get(Calendar.MONTH) + 1, end.get(Calendar.DAY_OF_MONTH), mContext) + " " +
                    String.format(mContext.getResources().getString(R.string.total), day));
        }
        // Total shows the paid amount via its toString, and the upper fee line shows the
        // merchant's lowest price; both are prefixed with the currency string.
        holder.vTvTotalFee.setText(mContext.getResources().getString(R.string.currency) + orderForListBase.getActuallyPaidPrice().toString());
        holder.vTvFeeUp.setText(mContext.getResources().getString(R.string.currency) + orderForListBase.getMerchant().getLowestPrice());
        // Records which list entry this holder now shows, so the card-body click in ViewHolder
        // opens details for the current row rather than for one it showed earlier.
        holder.index = position;
        // Throughout the cases, the shape_4dp_t4_btn background with T1 text marks the main action
        // and shape_4dp_b3_bg0 with T3 text the secondary ones; the status label is set separately
        // per case.
        switch (orderForListBase.getOrderStatus()) {
            // Status 1: only btn_3 is visible, as a contact-the-guest button, with the wait-pay
            // label in T6.
            case 1:
                holder.btn_3.setVisibility(View.VISIBLE);
                holder.btn_2.setVisibility(View.GONE);
                holder.btn_1.setVisibility(View.GONE);
                holder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                holder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));
                holder.btn_3.setText(mContext.getText(R.string.contact_passenger));
                holder.vTvStatus.setText(mContext.getText(R.string.wait_pay));
                holder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T6));
                holder.btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContactWithTenant(orderForListBase);
                    }
                });
                break;
            // Status 2 shows all three buttons: reject, contact the guest, and confirm. Pay status
            // 1 or 2 picks the status label.
            case 2:
                switch (orderForListBase.getPayStatus()) {
                    case 1:
                        holder.vTvStatus.setText(R.string.order_txt3);
                        break;
                    case 2:
                        holder.vTvStatus.setText(R.string.order_txt4);
                        break;
                    case 3:
                        break;
                    default:
                        break;
                }

                // btn_1 (reject) and btn_2 (contact) get the secondary style, and btn_3 (confirm)
                // the main one.
                holder.btn_1.setVisibility(View.VISIBLE);
                holder.btn_2.setVisibility(View.VISIBLE);
                holder.btn_3.setVisibility(View.VISIBLE);

                holder.btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                holder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                holder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);

                holder.btn_1.setTextColor(mContext.getResources().getColor(R.color.T3));
                holder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
                holder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));

                holder.btn_1.setText(mContext.getText(R.string.reject_Order));
                holder.btn_2.setText(mContext.getText(R.string.contact_passenger));
                holder.btn_3.setText(mContext.getText(R.string.confirm_now));

                holder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T5));

                holder.btn_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rejectOrder(orderForListBase);
                    }
                });
                holder.btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContactWithTenant(orderForListBase);
                    }
                });
                // The accept flow is chosen by the logged-in merchant's type from UserSession, not
                // by the row's merchant: type 1 opens the dialog with a remark field, any other
                // type a plain confirmation.
                holder.btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserSession.getMerchant().getMerchantTypeId() == 1) {
                            AcceptOrderHotel(orderForListBase);
                        } else {
                            AcceptOrderHomestay(orderForListBase);
                        }
                    }
                });
                break;
            // Status 3: pay status 1 or 2 picks the label, and only the contact button stays
            // visible.
            case 3:
                switch (orderForListBase.getPayStatus()) {
                    case 1:
                        holder.vTvStatus.setText(R.string.business_wait_pay);
                        break;
                    case 2:
                        holder.vTvStatus.setText(R.string.wait_check_in);
                        break;
                    case 3:
                        break;
                    default:
                        break;
                }
                holder.btn_3.setVisibility(View.VISIBLE);
                holder.btn_2.setVisibility(View.GONE);
                holder.btn_1.setVisibility(View.GONE);

                holder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                holder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));
                holder.btn_3.setText(mContext.getText(R.string.contact_passenger));

                holder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T5));

                holder.btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContactWithTenant(orderForListBase);
                    }
                });
                break;
            // Statuses 4 and 5 share one branch: pay status 1 reads as canceled and 2 to 4 as
            // refunded; the single visible button deletes the order.
            case 4:
            case 5:
                switch (orderForListBase.getPayStatus()) {
                    case 1:
                        holder.vTvStatus.setText(mContext.getText(R.string.canceled));
                        break;
                    case 2:
                        holder.vTvStatus.setText(mContext.getText(R.string.refunded));
                        break;
                    case 3:
                        holder.vTvStatus.setText(mContext.getText(R.string.refunded));
                        break;
                    case 4:
                        holder.vTvStatus.setText(mContext.getText(R.string.refunded));
                        break;
                    default:
                        break;
                }
                holder.btn_1.setVisibility(View.VISIBLE);
                holder.btn_2.setVisibility(View.GONE);
                holder.btn_3.setVisibility(View.GONE);

                holder.btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);

                holder.btn_1.setTextColor(mContext.getResources().getColor(R.color.T3));

                holder.btn_1.setText(mContext.getText(R.string.delete_order));

                holder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));

                // position is captured when the row is bound; deleteOrder removes that index from
                // list, and its notifyDataSetChanged rebinds every row, so these closures get
                // fresh positions afterward.
                holder.btn_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder(orderForListBase, position);
                    }
                });
                break;
            // Statuses 6 and 8 always read as canceled and offer the same delete button as 4 and
            // 5.
            case 6:
            case 8:
                holder.btn_1.setVisibility(View.VISIBLE);
                holder.btn_2.setVisibility(View.GONE);
                holder.btn_3.setVisibility(View.GONE);

                holder.btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);

                holder.btn_1.setTextColor(mContext.getResources().getColor(R.color.T3));

                holder.btn_1.setText(mContext.getText(R.string.delete_order));

                holder.vTvStatus.setText(mContext.getText(R.string.canceled));
                holder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T5));

                holder.btn_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder(orderForListBase, position);
                    }
                });
                break;
            // Status 7 hides all three buttons and only shows the refunded label.
            case 7:
                holder.btn_1.setVisibility(View.GONE);
                holder.btn_2.setVisibility(View.GONE);
                holder.btn_3.setVisibility(View.GONE);

                holder.vTvStatus.setText(mContext.getText(R.string.refunded));
                holder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T5));
                break;
            // Status 9 repeats status 1's contact-only layout but with the wait-check-in label.
            case 9:
                holder.btn_3.setVisibility(View.VISIBLE);
                holder.btn_2.setVisibility(View.GONE);
                holder.btn_1.setVisibility(View.GONE);
                holder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                holder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));
                holder.btn_3.setText(mContext.getText(R.string.contact_passenger));
                holder.vTvStatus.setText(mContext.getText(R.string.wait_check_in));
                holder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T6));
                holder.btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContactWithTenant(orderForListBase);
                    }
                });
                break;
            // Status 10: while isDuringDepartureTime is true, the checkout-dispute button (btn_3)
            // appears next to contact; otherwise only contact remains and the label switches to
            // the checked-in text. Both buttons are styled and wired in either case, so visibility
            // alone switches between the two layouts.
            case 10:
                if (orderForListBase.isDuringDepartureTime()) {
                    holder.vTvStatus.setText(mContext.getText(R.string.check_out_1));
                    holder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T5));
                    holder.btn_3.setVisibility(View.VISIBLE);
                    holder.btn_2.setVisibility(View.VISIBLE);
                    holder.btn_1.setVisibility(View.GONE);
                } else {
                    holder.vTvStatus.setText(mContext.getText(R.string.checkined));
                    holder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
                    holder.btn_3.setVisibility(View.GONE);
                    holder.btn_2.setVisibility(View.VISIBLE);
                    holder.btn_1.setVisibility(View.GONE);
                }

                holder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                holder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
                holder.btn_2.setText(mContext.getText(R.string.contact_passenger));
                holder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                holder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));
                holder.btn_3.setText(mContext.getText(R.string.check_out_dispute));
                holder.btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContactWithTenant(orderForListBase);
                    }
                });
                holder.btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkoutNeedArbitration(orderForListBase);
                    }
                });
                break;

            // Statuses 11 and 13 show the dispute-in-progress label; here btn_2 takes the main
            // style and dials customer service through contact(), while btn_1 contacts the guest.
            case 11:
            case 13:
                holder.btn_1.setVisibility(View.VISIBLE);
                holder.btn_2.setVisibility(View.VISIBLE);
                holder.btn_3.setVisibility(View.GONE);

                holder.btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                holder.btn_2.setBackgroundResource(R.drawable.shape_4dp_t4_btn);


                holder.btn_1.setTextColor(mContext.getResources().getColor(R.color.T3));
                holder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T1));

                holder.btn_1.setText(mContext.getText(R.string.contact_passenger));
                holder.btn_2.setText(mContext.getText(R.string.contact_service));

                holder.vTvStatus.setText(mContext.getText(R.string.dispute_processing));
                holder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T5));
                holder.btn_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContactWithTenant(orderForListBase);
                    }
                });
                holder.btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contact();
                    }
                });

                break;

            // Statuses 12 and 14 show the wait-comment label with a single complaint button that
            // opens the report screen.
            case 12:
            case 14:
                holder.btn_1.setVisibility(View.VISIBLE);
                holder.btn_2.setVisibility(View.GONE);
                holder.btn_3.setVisibility(View.GONE);

                holder.btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);

                holder.btn_1.setTextColor(mContext.getResources().getColor(R.color.T3));

                holder.btn_1.setText(mContext.getText(R.string.complaint_suggestion));

                holder.vTvStatus.setText(mContext.getText(R.string.wait_comment));
                holder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T5));
                holder.btn_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Report(orderForListBase);
                    }
                });
                break;

            // Status 15 offers delete, complaint, and viewing the merchant's reviews, with the
            // commented label.
            case 15:
                holder.btn_1.setVisibility(View.VISIBLE);
                holder.btn_2.setVisibility(View.VISIBLE);
                holder.btn_3.setVisibility(View.VISIBLE);

                holder.btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                holder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                holder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);

                holder.btn_1.setTextColor(mContext.getResources().getColor(R.color.T3));
                holder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
                holder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));

                holder.btn_1.setText(mContext.getText(R.string.delete_order));
                holder.btn_2.setText(mContext.getText(R.string.complaint_suggestion));
                holder.btn_3.setText(mContext.getText(R.string.see_evaluation));

                holder.vTvStatus.setText(mContext.getText(R.string.commented));
                holder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));
                holder.btn_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder(orderForListBase, position);
                    }
                });
                holder.btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Report(orderForListBase);
                    }
                });
                holder.btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentByMerchantId(orderForListBase);
                    }
                });
                break;
            // Status 16 has the same three actions as 15 and differs only in the done label.
            case 16:
                holder.btn_1.setVisibility(View.VISIBLE);
                holder.btn_2.setVisibility(View.VISIBLE);
                holder.btn_3.setVisibility(View.VISIBLE);

                holder.btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                holder.btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                holder.btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);

                holder.btn_1.setTextColor(mContext.getResources().getColor(R.color.T3));
                holder.btn_2.setTextColor(mContext.getResources().getColor(R.color.T3));
                holder.btn_3.setTextColor(mContext.getResources().getColor(R.color.T1));

                holder.btn_1.setText(mContext.getText(R.string.delete_order));
                holder.btn_2.setText(mContext.getText(R.string.complaint_suggestion));
                holder.btn_3.setText(mContext.getText(R.string.see_evaluation));

                holder.vTvStatus.setText(mContext.getText(R.string.done));
                holder.vTvStatus.setTextColor(mContext.getResources().getColor(R.color.T3));

                holder.btn_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder(orderForListBase, position);
                    }
                });
                holder.btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Report(orderForListBase);
                    }
                });
                holder.btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentByMerchantId(orderForListBase);
                    }
                });
                break;
        }


    }


    /**
     * Counts the list directly, so a removal in deleteOrder shows up once notifyDataSetChanged
     * runs.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Inner, non-static class so the card click can read the adapter's list and mContext.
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
         * Position last bound into this holder; -1 means not yet bound, and the card click ignores
         * taps while it holds that value.
         */
        int index = -1;

        /**
         * ButterKnife.bind fills the annotated fields through the generated binding, so it must
         * run before vLinearOrder is used. click is a field initializer, which Java runs after
         * super(view) and before the rest of this body, so it is already set here.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            vLinearOrder.setOnClickListener(click);
        }

        /**
         * Opens OrderDetailActivity for the bound entry, passing the order id, the merchant's rate
         * amount and isMerchant set to 1.
         */
        public View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index != -1) {
                    OrderForListBase orderForListBase = list.get(index);
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderId", orderForListBase.getId());
                    intent.putExtra("rateAmount", orderForListBase.getMerchant().getRateAmount());
                    intent.putExtra("isMerchant", 1);
                    mContext.startActivity(intent);
                }
            }
        };
    }

    /**
     * Opens CheckAndPayActivity with only the order id as extra.
     */
    private void pay(OrderForListBase orderForListBase) {
        Intent intent = new Intent(mContext, CheckAndPayActivity.class);
        intent.putExtra("orderId", orderForListBase.getId());
        mContext.startActivity(intent);
    }

    /**
     * Asks for confirmation, then sends rejectMerchantOrder; the answer goes to statusCallback,
     * which updates this row's statuses in place and redraws the list.
     */
    private void rejectOrder(final OrderForListBase orderForListBase) {

        final AlertDialog dl = new AlertDialog.Builder(mContext).setMessage(R.string.order_txt5).setPositiveButton(mContext.getText(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLoadDialogView.ShowLoadDialogView();
                        if (mBaseFragment != null) {
                            mBaseFragment.addCall(ApiClient.getService().rejectMerchantOrder(orderForListBase.getId()))
                                    .enqueue(statusCallback(orderForListBase));
                        } else {
                            mBaseActivity.addCall(ApiClient.getService().rejectMerchantOrder(orderForListBase.getId()))
                                    .enqueue(statusCallback(orderForListBase));
                        }

                    }
                }).setNegativeButton(mContext.getText(R.string.cancel), null).create();
        dl.show();
        dl.show();
        // AlertDialog.getButton returns the buttons only once the dialog has been shown, so their
        // colors are set after show().
        dl.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
        dl.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
    }

    /**
     * Confirms, then deletes the order on the server; on code 0 the entry at position is removed
     * and the whole list redrawn, otherwise the server message is toasted. Removal goes by index,
     * not by object, so position must still point at orderForListBase when the answer arrives.
     */
    public void deleteOrder(final OrderForListBase orderForListBase, final int position) {
        // 刪除訂單

        new AlertDialog.Builder(mContext).setMessage(mContext.getText(R.string.confirm_delete)).setPositiveButton(mContext.getText(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 调用删除订单接口
                mLoadDialogView.ShowLoadDialogView();
                // Both branches use identical callbacks and differ only in whether the fragment or
                // the activity takes the call.
                if (mBaseFragment != null) {
                    mBaseFragment.addCall(ApiClient.getService().deleteMerchantOrder(orderForListBase.getId())).enqueue(new ApiCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            mLoadDialogView.DismissLoadDialogView();
                            if (response.getCode() == 0) {
                                // 删除并更新
                                list.remove(position);
                                notifyDataSetChanged();
                            } else
                                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        // A failed call only hides the loading view; no message is shown and the
                        // list keeps the entry.
                        @Override
                        public void onFailure(Response<BaseResponse> call, Throwable t) {
                            mLoadDialogView.DismissLoadDialogView();
                        }
                    });
                } else {
                    mBaseActivity.addCall(ApiClient.getService().deleteMerchantOrder(orderForListBase.getId())).enqueue(new ApiCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            mLoadDialogView.DismissLoadDialogView();
                            if (response.getCode() == 0) {
                                // 删除并更新
                                list.remove(position);
                                notifyDataSetChanged();
                            } else
                                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(Response<BaseResponse> call, Throwable t) {
                            mLoadDialogView.DismissLoadDialogView();
                        }
                    });
                }
            }
        }).setNegativeButton(mContext.getText(R.string.cancel), null).create().show();

    }

    // 确定接单（酒店）
    public void AcceptOrderHotel(final OrderForListBase orderBase) {
        // Hotel accept: the dialog carries an EditText, and its text is sent as the remark with
        // the accept request.
        View view = View.inflate(mContext, R.layout.view_order_editview_ly, null);
        final EditText et = (EditText) view.findViewById(R.id.et);
        // The builder's positive handler only shows the loading view; the positive button's
        // listener is replaced below once the dialog is shown, so this handler never runs.
        final AlertDialog dl = new AlertDialog.Builder(mContext).setView(view).setMessage(mContext.getText(R.string.comfirm_order_accept)).setPositiveButton(mContext.getText(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mLoadDialogView.ShowLoadDialogView();
            }
        }).setNegativeButton(mContext.getText(R.string.cancel), null).create();
        // Shown first so getButton returns real buttons. The positive listener is then swapped for
        // one that does not close the dialog on its own, so the dialog and its remark stay open
        // until the server accepts.
        dl.show();

        // 替换确认按钮的点击处理，请求成功后才关闭对话框
        dl.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mLoadDialogView.ShowLoadDialogView();
                // The remark is read when the button is pressed, so the latest typed text is sent.
                String remark = et.getText().toString();
                if (mBaseFragment != null) {
                    mBaseFragment.addCall(ApiClient.getService().acceptOrder(orderBase.getId(), remark)).enqueue(new ApiCallback<BaseResponse<OrderForListBase>>() {
                        @Override
                        public void onSuccess(BaseResponse<OrderForListBase> response) {
                            mLoadDialogView.DismissLoadDialogView();
                            // On code 0 the row's statuses are copied from the returned order, the
                            // list is redrawn, the soft keyboard is hidden using the positive
                            // button's window token, and the dialog is dismissed. Any other code
                            // toasts the server message and leaves the dialog open, so the
                            // merchant can retry with the same remark.
                            if (response.getCode() == 0) {
                                orderBase.setPayStatus(response.getResult().getPayStatus());
                                orderBase.setOrderStatus(response.getResult().getOrderStatus());
                                notifyDataSetChanged();
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(dl.getButton(DialogInterface.BUTTON_POSITIVE), InputMethodManager.SHOW_FORCED);
                                imm.hideSoftInputFromWindow(dl.getButton(DialogInterface.BUTTON_POSITIVE).getWindowToken(), 0);
                                dl.dismiss();
                            } else
                                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        // On failure only the loading view is hidden; the dialog stays open.
                        @Override
                        public void onFailure(Response<BaseResponse<OrderForListBase>> call, Throwable t) {
                            mLoadDialogView.DismissLoadDialogView();
                        }
                    });
                } else {
                    mBaseActivity.addCall(ApiClient.getService().acceptOrder(orderBase.getId(), remark)).enqueue(new ApiCallback<BaseResponse<OrderForListBase>>() {
                        @Override
                        public void onSuccess(BaseResponse<OrderForListBase> response) {
                            mLoadDialogView.DismissLoadDialogView();
                            if (response.getCode() == 0) {
                                orderBase.setPayStatus(response.getResult().getPayStatus());
                                orderBase.setOrderStatus(response.getResult().getOrderStatus());
                                notifyDataSetChanged();
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(dl.getButton(DialogInterface.BUTTON_POSITIVE), InputMethodManager.SHOW_FORCED);
                                imm.hideSoftInputFromWindow(dl.getButton(DialogInterface.BUTTON_POSITIVE).getWindowToken(), 0);
                                dl.dismiss();
                            } else
                                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(Response<BaseResponse<OrderForListBase>> call, Throwable t) {
                            mLoadDialogView.DismissLoadDialogView();
                        }
                    });
                }
            }
        });

        // Cancel is replaced too, so the keyboard raised by the remark field is hidden before the
        // dialog closes.
        dl.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(dl.getButton(DialogInterface.BUTTON_NEGATIVE), InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(dl.getButton(DialogInterface.BUTTON_NEGATIVE).getWindowToken(), 0);
                dl.dismiss();
            }
        });
        dl.show();
        dl.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
        dl.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.T1));

    }

    /**
     * The answer to an order action on a row. Code 0 means the request succeeded: the row's pay and
     * order status are copied from the returned order, and the list is redrawn so its buttons
     * follow the new status. Any other code shows the server's message.
     */
    private ApiCallback<BaseResponse<OrderForListBase>> statusCallback(final OrderForListBase orderBase) {
        return new ApiCallback<BaseResponse<OrderForListBase>>() {
            @Override
            public void onSuccess(BaseResponse<OrderForListBase> response) {
                mLoadDialogView.DismissLoadDialogView();
                if (response.getCode() == 0) {
                    orderBase.setPayStatus(response.getResult().getPayStatus());
                    orderBase.setOrderStatus(response.getResult().getOrderStatus());
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // Failures only hide the loading view; the row keeps its old statuses and nothing is
            // redrawn.
            @Override
            public void onFailure(Response<BaseResponse<OrderForListBase>> call, Throwable t) {
                mLoadDialogView.DismissLoadDialogView();
            }
        };
    }

    // 确定接单（民宿）
    public void AcceptOrderHomestay(final OrderForListBase orderBase) {

        // Homestay accept: a plain confirmation with no remark field; the request carries a blank
        // remark, and statusCallback handles the answer.
        final AlertDialog dl = new AlertDialog.Builder(mContext).setMessage(mContext.getText(R.string.comfirm_order_accept)).setPositiveButton(mContext.getText(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mLoadDialogView.ShowLoadDialogView();
                if (mBaseFragment != null) {
                    mBaseFragment.addCall(ApiClient.getService().acceptOrder(orderBase.getId(), "")).enqueue(statusCallback(orderBase));
                } else {
                    mBaseActivity.addCall(ApiClient.getService().acceptOrder(orderBase.getId(), "")).enqueue(statusCallback(orderBase));
                }

            }
        }).setNegativeButton(mContext.getText(R.string.cancel), null).create();
        dl.show();
        dl.show();
        dl.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
        dl.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.T1));

    }

    // 确定离店争议
    public void checkoutNeedArbitration(final OrderForListBase orderBase) {

        // Confirms a checkout dispute, then sends requestCheckoutArbitration; statusCallback
        // applies whatever statuses the server returns, and the row is redrawn for them.
        final AlertDialog dl = new AlertDialog.Builder(mContext).setMessage(mContext.getText(R.string.comfirm_order_check_out_dispute)).setPositiveButton(mContext.getText(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mLoadDialogView.ShowLoadDialogView();
                if (mBaseFragment != null) {
                    mBaseFragment.addCall(ApiClient.getService().requestCheckoutArbitration(orderBase.getId())).enqueue(statusCallback(orderBase));
                } else {
                    mBaseActivity.addCall(ApiClient.getService().requestCheckoutArbitration(orderBase.getId())).enqueue(statusCallback(orderBase));
                }

            }
        }).setNegativeButton(mContext.getText(R.string.cancel), null).create();
        dl.show();
        dl.show();
        dl.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
        dl.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.T1));

    }

    /**
     * Opens the merchant's review screen with the merchant id, the order id, the merchant object
     * and the order description as extras.
     */
    public void CommentByMerchantId(OrderForListBase orderForListBase) {
        Intent intent = new Intent(mContext, CommentByMerchantIdActivity.class);
        intent.putExtra("merchant_id", orderForListBase.getMerchant().getId());
        intent.putExtra("ORDERID", orderForListBase.getId());
        intent.putExtra("MerchantBase", orderForListBase.getMerchant());
        intent.putExtra("Description", orderForListBase.getOrderDescription());
        mContext.startActivity(intent);

    }

    /**
     * Opens CheckInCertificateActivity for this order by id.
     */
    public void CheckInCertificateActivity(OrderForListBase orderForListBase) {

        Intent intent = new Intent(mContext, CheckInCertificateActivity.class);
        intent.putExtra("orderId", orderForListBase.getId());
        mContext.startActivity(intent);
    }

    /**
     * Opens CheckInEvaluationActivity with the order id, the merchant object and the order
     * description.
     */
    public void CheckInEvaluation(OrderForListBase orderForListBase) {
        Intent intent = new Intent(mContext, CheckInEvaluationActivity.class);
        intent.putExtra("orderId", orderForListBase.getId());
        intent.putExtra("MerchantBase", orderForListBase.getMerchant());
        intent.putExtra("orderDescription", orderForListBase.getOrderDescription());
        mContext.startActivity(intent);
    }

    //跳下发起投诉页面
    public void Report(OrderForListBase orderForListBase) {
        // Opens the complaint screen with a fixed Type of 3, the merchant's id and the guest's
        // user id.
        Intent intent = new Intent(mContext, ReportActivity.class);
        intent.putExtra("Type", 3);
        intent.putExtra("MerchantID", orderForListBase.getMerchant().getId());
        intent.putExtra("user_id", orderForListBase.getUser().getId());
        mContext.startActivity(intent);
    }


    /**
     * Confirms, asks the server for the guest's number with contactUser, then opens the dialer
     * with it. ACTION_DIAL only fills in the number; the user still places the call.
     */
    public void getContactWithTenant(final OrderForListBase orderBase) {

        final AlertDialog dl = new AlertDialog.Builder(mContext).setMessage(mContext.getText(R.string.contact_tenant)).setPositiveButton(mContext.getText(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The ternary picks the host that takes the call, just as the if/else does in the
                // other request methods.
                mLoadDialogView.ShowLoadDialogView();
                (mBaseFragment != null ? mBaseFragment.addCall(ApiClient.getService().contactUser(orderBase.getId()))
                        : mBaseActivity.addCall(ApiClient.getService().contactUser(orderBase.getId())))
                        .enqueue(new ApiCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        mLoadDialogView.DismissLoadDialogView();
                        // The response's result string becomes the number after the tel: scheme.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response.getResult()));
                        mContext.startActivity(dialIntent);
                    }

                    @Override
                    public void onFailure(Response<BaseResponse<String>> call, Throwable t) {
                        mLoadDialogView.DismissLoadDialogView();
                    }
                });

            }
        }).setNegativeButton(mContext.getText(R.string.cancel), null).create();
        dl.show();
        dl.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
        dl.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.T1));

    }

    //联系客服
    public void contact() {
        // Opens the dialer with a fixed customer-service number; as with ACTION_DIAL above,
        // nothing is called until the user confirms.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
        mContext.startActivity(dialIntent);
    }
}
