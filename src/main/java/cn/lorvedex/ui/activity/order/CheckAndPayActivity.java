/*
 * Shows a booked order's price, stay length and payment countdown, then starts a WeChat Pay or
 * Alipay payment for it. init reads the orderId extra and requests the order detail. Its callback
 * fills the views and starts ValidateCountDownTimer from the server's expiry seconds; on failure
 * it shows an error state that retries on click. Three check boxes act as a single choice kept in
 * mPayby, and the pay button asks the server for payment parameters for that choice. The
 * parameters go either straight to the WeChat SDK or to Alipay's PayTask on a worker thread, whose
 * result returns through mHandler and opens OrderDetailActivity.
 */
package cn.lorvedex.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.BuildConfig;
import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.book.PayBase;
import cn.lorvedex.bean.order.OrderDetailBase;
import cn.lorvedex.bean.order.PayResult;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.ActivityStack;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.fragment.MyOrderListFragemt;
import cn.lorvedex.ui.widget.LoadDialogView;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.kennyc.view.MultiStateView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckAndPayActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * The what value of the Message that alipay's worker thread posts and that mHandler matches.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.cb_wechatpay)
    CheckBox vCbWechatpay;
    @BindView(R.id.cb_alipay)
    CheckBox vCbaLipay;
    @BindView(R.id.cb_fmwallet)
    CheckBox vCbFmwallet;
    @BindView(R.id.tv_time)
    TextView vTvTime;
    @BindView(R.id.tv_check_and_pay_txt)
    TextView vTvTxt;
    @BindView(R.id.tv_price)
    TextView vTvPrice;

    /**
     * Selected payment: 1 is WeChat Pay, 2 is Alipay and 3 is the wallet. It starts at 1 and
     * onCheckedChanged keeps it in step with the boxes.
     */
    private int mPayby = 1;
    /**
     * Static and public. init sets it from the intent, and the pay requests, retries and the
     * Alipay result handler all read it.
     */
    public static int orderId;
    /**
     * Seconds left to pay; seeded from the order detail and rewritten on each timer tick.
     */
    private int mExpired;
    LoadDialogView mLoadDialogView;
    ValidateCountDownTimer myCountDownTimer;

    /**
     * Created on the main thread along with the activity, so handleMessage runs there and may
     * update views and start activities.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(CheckAndPayActivity.this, OrderDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(CheckAndPayActivity.this, OrderDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Handles the payment-parameter request started by the pay button. mPayby is read again here,
     * when the response arrives.
     */
    private ApiCallback<BaseResponse<PayBase>> baseResponseBaseCallback = new ApiCallback<BaseResponse<PayBase>>(this) {
        @Override
        public void onSuccess(final BaseResponse<PayBase> response) {
            mLoadDialogView.DismissLoadDialogView();
            if (mPayby == 1) {
                // The WeChat request takes every field from the server except packageValue, which
                // is fixed as "Sign=WXPay". sendReq then hands it to the WeChat app.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(CheckAndPayActivity.this, null);
                msgApi.registerApp("YOUR_WECHAT_APP_ID");// 初始化微信api
                PayBase.WechatPayParematers parematers = response.getResult().getWechatPay();
                PayReq request = new PayReq();
                request.appId = parematers.getAppid();
                request.partnerId = parematers.getPartnerid();
                request.prepayId = parematers.getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = parematers.getNoncestr();
                request.timeStamp = parematers.getTimestamp();
                request.sign = parematers.getSign();
                msgApi.sendReq(request);
            } else if (mPayby == 2) {
                alipay(response.getResult().getAliPay());
            }
            // Both refresh flags are set once parameters arrive, before the payment outcome is
            // known.
            OrderDetailActivity.Refresh = true;
            MyOrderListFragemt.Refresh = true;
        }

        @Override
        public void onFailure(Response<BaseResponse<PayBase>> call, Throwable e) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };
    private ApiCallback<BaseResponse<OrderDetailBase>> mOrderDetailBaseCallback = new ApiCallback<BaseResponse<OrderDetailBase>>(this) {
        @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
        @Override
        public void onSuccess(BaseResponse<OrderDetailBase> response) {
            // An exception while computing the stay length is swallowed and leaves days at 0.
            mExpired = response.getResult().getPayExpiredSeconds();
            long days = 0;
            try {
                // Arguments are arrival then departure, so the count is departure minus arrival.
                days = getTimeDistance(response.getResult().getOrderBase().getArrivalDate(), response.getResult().getOrderBase().getDepartureDate());
            } catch (Exception e) {
            }
            vTvTxt.setText(String.format(getResources().getString(R.string.book_txt5), days + ""));
            // The timer runs for the expiry in milliseconds and ticks each second; for example,
            // 900 seconds gives 900000 ms.
            myCountDownTimer = new ValidateCountDownTimer(mExpired * 1000, 1000);
            myCountDownTimer.start();
            vTvPrice.setText(response.getResult().getOrderBase().getActuallyPaidPrice().toString());
            // The listener is cleared so the content view no longer reloads on click; onFailure
            // sets it again to make the error view retry.
            vMsView.setOnClickListener(null);
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }

        @Override
        public void onFailure(Response<BaseResponse<OrderDetailBase>> call, Throwable e) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            vMsView.setOnClickListener(CheckAndPayActivity.this);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Debug builds switch the Alipay SDK to its sandbox before super.onCreate and before any
        // payment.
        if (BuildConfig.BUILD_TYPE.equals("debug")) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_and_pay);
        /** 添加到 ActivityStack*/
        if (!ActivityStack.activities.contains(this)) {
            ActivityStack.push(this);
        }
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to views after the activity is gone. The timer is
        // null if the order detail never loaded.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        ButterKnife.bind(this);
        mLoadDialogView = new LoadDialogView(this);
        // Listeners are attached before setChecked(true), so onCheckedChanged runs and clears the
        // other two boxes.
        vCbWechatpay.setOnCheckedChangeListener(this);
        vCbaLipay.setOnCheckedChangeListener(this);
        vCbFmwallet.setOnCheckedChangeListener(this);
        vCbWechatpay.setChecked(true);
        // Defaults to 0 when the extra is missing, and that 0 is then sent in the detail request.
        orderId = getIntent().getIntExtra("orderId", 0);
        addCall(ApiClient.getService().getOrderDetail(orderId)).enqueue(mOrderDetailBaseCallback);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_break:
                onBackPressed();
                break;
            case R.id.btn_pay_new:
                // mPayby 1 sends 3 to createPaymentParameters and mPayby 2 sends 2. The wallet (3)
                // has no payment request, so it shows no loading dialog either.
                if (mPayby == 1) {
                    mLoadDialogView.ShowLoadDialogView();
                    addCall(ApiClient.getService().createPaymentParameters(orderId, 3)).enqueue(baseResponseBaseCallback);
                } else if (mPayby == 2) {
                    mLoadDialogView.ShowLoadDialogView();
                    addCall(ApiClient.getService().createPaymentParameters(orderId, 2)).enqueue(baseResponseBaseCallback);
                }
                break;
            case R.id.ms_view:
                // Retry path, reachable only while the error state has set this listener.
                addCall(ApiClient.getService().getOrderDetail(orderId)).enqueue(mOrderDetailBaseCallback);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking a box unchecks the other two, and those calls re-enter this method with
        // isChecked false, which changes nothing. Unchecking the selected box leaves mPayby as it
        // was.
        switch (buttonView.getId()) {
            case R.id.cb_wechatpay:
                if (isChecked) {
                    vCbaLipay.setChecked(false);
                    vCbFmwallet.setChecked(false);
                    mPayby = 1;
                }
                break;
            case R.id.cb_alipay:
                if (isChecked) {
                    vCbWechatpay.setChecked(false);
                    vCbFmwallet.setChecked(false);
                    mPayby = 2;
                }
                break;
            case R.id.cb_fmwallet:
                if (isChecked) {
                    vCbWechatpay.setChecked(false);
                    vCbaLipay.setChecked(false);
                    mPayby = 3;
                }
                break;
        }
    }

    /**
     * PayTask.pay blocks until Alipay returns, so it runs on a new thread. The raw result string
     * is then posted to mHandler under SDK_PAY_FLAG.
     */
    public void alipay(final String aliPay) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(
                        CheckAndPayActivity.this);
                String result = alipay.pay(aliPay, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Formats seconds as total minutes and seconds, without zero padding. For 3725, h is 125 and
     * time > 3600, so i = 1, m = 2, h = 5 and y = 5, giving "62:5". For 125 the else branch gives
     * m = 2 and y = 5, so "2:5"; exactly 3600 also takes that branch and gives "60:0".
     */
    public static String change(int time) {
        int h = (time % 3600);
        int i = 0;
        int m = 0;
        int y = 0;
        if (time > 3600) {
            i = time / 3600;  //求余得小时数
            if (h != 0) {
                if (h >= 60) {
                    m = h / 60; //求余得分钟数
                    h = h % 60; //求余得秒数
                    if (h != 0) {
                        y = h;
                    }
                } else {
                    y = h;  //剩余秒数
                }
            }
        } else {
            y = time % 60;  //求余得到秒数
            m = time / 60;  //求余得到分钟数
        }
        return (i * 60 + m) + ":" + y;
    }

    /**
     * Returns whole days from beginDate to endDate. A 36-hour difference gives 1. Any difference
     * under one day, in either direction, truncates to 0 and returns 1. A full day or more
     * backwards returns 0. A null date throws inside the try and also returns 0.
     */
    public static long getTimeDistance(Date beginDate, Date endDate) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        //获得两个时间的毫秒时间差异
        try {
            long diff = endDate.getTime() - beginDate.getTime();
            long day = diff / (1000 * 60 * 60 * 24);//计算差多少天
            // The hour, minute and second parts only feed the log line.
            long hour = diff % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);//计算差多少小时
            long min = diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60);//计算差多少分钟
            long sec = diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000;//计算差多少秒//输出结果
            System.out.println("时间相差：" + day + "天" + hour + "小时" + min + "分钟" + sec + "秒。");
            if (day >= 1){
                return day;
            }else if(day == 0 ){
                return 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Counts down the payment window, writing the remaining time into tv_time each second and
     * clearing it when time runs out.
     */
    private class ValidateCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p>
         *                          例如: countDownInterval =1000
         *                          api表示 每隔1000 毫秒 调用一次onTick()
         */
        public ValidateCountDownTimer(long millisInFuture,
                                      long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows mExpired before updating it, so each tick displays the value stored by the
            // previous tick, or the server value on the first tick.
            vTvTime.setText("(" + change(mExpired) + ")");
            mExpired = (int) millisUntilFinished / 1000;
        }

        @Override
        public void onFinish() {
            vTvTime.setText("");
        }
    }
}
