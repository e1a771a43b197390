/*
 * Shows a merchant's statistics summary: a month heading, income, page views and bookings, and
 * three rates (commitment, response and refund). Each rate appears as a progress bar, a percentage
 * and a count line. onCreateView binds the views, and init loads the three format strings, fills
 * zero placeholders and sends one request for the homepage statistics. The Callback field writes
 * the response into the views. It also sets calendar from the server's update time, which onClick
 * needs before the detail screen can open with a year and month.
 */
package cn.lorvedex.ui_business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.StatisticsBaseBean;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.DateUtil;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui_business.activity.StatisticsActivity;

import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class StatisticsFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_see_detail)
    View ll_see_detail;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_frequency)
    TextView tv_frequency;
    @BindView(R.id.tv_update_time)
    TextView tv_update_time;
    @BindView(R.id.tv_cash_value)
    TextView tv_cash_value;
    @BindView(R.id.pb_cash)
    ProgressBar pb_cash;
    @BindView(R.id.tv_cash_detail)
    TextView tv_cash_detail;
    @BindView(R.id.tv_reply_value)
    TextView tv_reply_value;
    @BindView(R.id.pb_reply)
    ProgressBar pb_reply;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.tv_refund_value)
    TextView tv_refund_value;
    @BindView(R.id.pb_refund)
    ProgressBar pb_refund;
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    /**
     * Set only after a successful response with a parsable update time. While it is null, tapping
     * the detail row does nothing.
     */
    private Calendar calendar;
    /**
     * These format strings are loaded once in init and reused both for the placeholders and for
     * the response values.
     */
    private String cancelledFormat;
    private String repliesFormat;
    private String refundedFormat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        cancelledFormat = getActivity().getResources().getString(R.string.statistics_txt5);
        repliesFormat = getActivity().getResources().getString(R.string.statistics_txt6);
        refundedFormat = getActivity().getResources().getString(R.string.statistics_txt7);
        // These zero counts fill the text until a response arrives. They stay if the request fails
        // or returns no result. repliesFormat takes two values.
        tv_cash_detail.setText(String.format(cancelledFormat, 0));
        tv_reply.setText(String.format(repliesFormat, 0,0));
        tv_refund.setText(String.format(refundedFormat, 0));
        ll_see_detail.setOnClickListener(this);

        //接口请求统计
        addCall(ApiClient.getService().getStatisticsHomepage()).enqueue(Callback);

    }

    /**
     * Created as a field initializer, so it already exists when onCreateView runs init and
     * enqueues it.
     */
    private ApiCallback<BaseResponse<StatisticsBaseBean>> Callback=new ApiCallback<BaseResponse<StatisticsBaseBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<StatisticsBaseBean> response) {
            Log.i("HotelAuthentication","成功");
            // Code 0 means success. Any other code shows the server message in a toast and leaves
            // the views as they are. A code of 0 with a null result changes nothing.
            if (response.getCode() == 0) {
                if (response.getResult() !=null){
                    try {
                        // The update time arrives as Shanghai time; parsing in that zone and then
                        // formatting in the device zone converts it. For example, 20:30 Shanghai
                        // time (UTC+8) shows as 12:30 on a device set to UTC.
                        SimpleDateFormat sdfSH = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        sdfSH.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                        Date date = sdfSH.parse(response.getResult().getUpdateTime());
                        SimpleDateFormat sdfDeft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        sdfDeft.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getID()));
                        // The formatted local string is turned back into a Calendar, so calendar
                        // holds the local minute. That gives the month used in the heading and the
                        // year and month used in onClick.
                        calendar = DateUtil.parseCalendar(sdfDeft.format(date), "yyyy-MM-dd HH:mm");
                        // Calendar.MONTH counts from 0, hence the +1 to pass months 1 to 12.
                        tv_time.setText(DateFormatUtils.formatMonth(calendar.get(Calendar.MONTH) + 1, getActivity())
                                + getActivity().getResources().getString(R.string.income));
                        tv_update_time.setText(getActivity().getResources().getString(R.string.housing_txt176) + " " + sdfDeft.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    tv_income.setText(response.getResult().getIncome()+"");

                    //浏览量和接单量
                    if (response.getResult().getPageView() == 0 && response.getResult().getBookingVolume() == 0) {
                        tv_frequency.setText(R.string.statistics_txt4);
                    } else {
                        tv_frequency.setText(getActivity().getResources().getString(R.string.statistics_txt10)+" "+ response.getResult().getPageView() + "   " + getActivity().getResources().getString(R.string.statistics_txt11)+" "+response.getResult().getBookingVolume());
                    }

                    //履约率
                    if (response.getResult().getCommitmentRate() ==0.0){
                        pb_cash.setProgress(0);
                    }else{
                        pb_cash.setProgress((int) response.getResult().getCommitmentRate());
                    }
                    tv_cash_value.setText(getActivity().getResources().getString(R.string.commitment_rate)+"："+ (( int ) response.getResult().getCommitmentRate())+"%");
                    // The cancelled-order count replaces the 0 placeholder set in init.
                    tv_cash_detail.setText(String.format(cancelledFormat, response.getResult().getCancleOrderNum()));


                    //回复率
                    if (response.getResult().getResponseRate() == 0.0){
                        pb_reply.setProgress(0);
                    }else{
                        pb_reply.setProgress((int) response.getResult().getResponseRate());
                    }
                    tv_reply_value.setText(getActivity().getResources().getString(R.string.recovery_rate)+"："+((int)response.getResult().getResponseRate())+"%");
                    // Fills both slots of the two-value format: the answered count first, then the
                    // accepted-order count.
                    tv_reply.setText(String.format(repliesFormat, response.getResult().getAnswerNum(), response.getResult().getAcceptOrderNum()));

                    //退款率
                    if (response.getResult().getRefundOrderRate() ==0.0 ){
                        pb_refund.setProgress(0);
                    }else{
                        pb_refund.setProgress((int) response.getResult().getRefundOrderRate());
                    }
                    tv_refund_value.setText(getActivity().getResources().getString(R.string.refund_rate)+"："+((int)response.getResult().getRefundOrderRate())+"%");
                    tv_refund.setText(String.format(refundedFormat, response.getResult().getRefundOrderNum()));
                    
                }
            } else {
               Toast.makeText(getActivity(),response.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<StatisticsBaseBean>> call, Throwable t) {
            // A failed request is only logged, so the zero placeholders from init stay.
            Log.i("HotelAuthentication","失败");

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_see_detail:
                // Nothing opens until a response has set calendar.
                if (calendar != null) {
                    Intent intent = new Intent(getActivity(), StatisticsActivity.class);
                    // YEAR is sent as a String and MONTH as an int from 1 to 12, so the receiving
                    // screen must read each with the matching type.
                    intent.putExtra("YEAR", calendar.get(Calendar.YEAR) + "");
                    intent.putExtra("MONTH", calendar.get(Calendar.MONTH) + 1);
                    startActivity(intent);
                }
                break;
        }
    }
}
