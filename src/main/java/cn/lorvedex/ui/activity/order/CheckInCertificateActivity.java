/*
 * Shows a QR-code check-in voucher for one order and watches that order's status until it changes.
 * `onCreate` calls `init`, which reads `orderId` from the intent, starts the `Task` polling loop
 * and sends the `createCheckInVoucher` request. `mBaseCallback` either draws the voucher or puts
 * `ms_view` into an error state, and tapping that state retries the request. `Task` enqueues a
 * `getOrderStatus` call each second, and `baseResponseBaseCallback` finishes the screen once the
 * status reads 10. The loop stops only through `task.flag`, which is shared by the UI thread and
 * the background thread.
 */
package cn.lorvedex.ui.activity.order;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.net.HttpURLConnection;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.order.CheckInBase;
import cn.lorvedex.bean.order.OrderBase;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.fragment.MyOrderListFragemt;

import com.kennyc.view.MultiStateView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import retrofit2.Response;

public class CheckInCertificateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the polling loop. Clearing its `flag` is the only way to stop it; that happens on
     * back, in `onDestroy`, on a failed status request and on status 10.
     */
    Task task;
    @BindView(R.id.iv_qrcode)
    ImageView vIvQrcode;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.tv_order_no)
    TextView vOrderNo;
    /**
     * Order id from the intent, or 0 when the extra is absent. Both the voucher request and every
     * status request use it.
     */
    int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_certificate);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        orderId = getIntent().getIntExtra("orderId", 0);
        task = new Task();
        // Polling starts before the voucher request and runs on its own, so a status change can
        // end the screen before the QR code appears.
        task.execute();
        addCall(ApiClient.getService().createCheckInVoucher(orderId)).enqueue(mBaseCallback);
    }

    private ApiCallback<BaseResponse<CheckInBase>> mBaseCallback = new ApiCallback<BaseResponse<CheckInBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<CheckInBase> baseResponse) {
            // The content state is set before the result is checked, so the loading view goes away
            // even when the result is empty.
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            if (baseResponse != null && baseResponse.getResult() != null) {
                Bitmap mBitmap = CodeUtils.createImage(baseResponse.getResult().getQrCodeNo(), 400, 400, null);
                vIvQrcode.setImageBitmap(mBitmap);
                // Removes the retry listener that `onFailure` may have set, so tapping the loaded
                // content no longer re-sends the request.
                vMsView.setOnClickListener(null);
                vOrderNo.setText(baseResponse.getResult().getCheckinVoucherNo());
            } else {
                Toast.makeText(CheckInCertificateActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<CheckInBase>> call, Throwable t) {
            // Whatever the HTTP code, the error state is shown and `ms_view` is wired to `onClick`
            // for a retry.
            if(call.code() != HttpURLConnection.HTTP_OK){
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(CheckInCertificateActivity.this);
            }else {
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(CheckInCertificateActivity.this);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Stops polling before leaving, so the background loop queues no more status
                // requests.
                task.flag = false;
                onBackPressed();
                break;
            case R.id.ms_view:
                // A retry shows the loading state, then re-sends the same voucher request through
                // the same callback.
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                addCall(ApiClient.getService().createCheckInVoucher(orderId)).enqueue(mBaseCallback);
                break;
        }
    }


    private ApiCallback<BaseResponse<OrderBase>> baseResponseBaseCallback = new ApiCallback<BaseResponse<OrderBase>>(this) {

        @Override
        public void onSuccess(BaseResponse<OrderBase> baseResponse) {
            if (baseResponse.getResult() != null) {
                // Only status 10 ends the screen. Any other status leaves the loop running for the
                // next one-second tick.
                if (baseResponse.getResult().getOrderStatus() == 10) {
                    Toast.makeText(CheckInCertificateActivity.this, getString(R.string.successful_occupancy), Toast.LENGTH_SHORT).show();
                    MyOrderListFragemt.Refresh = true;
                    OrderDetailActivity.Refresh = true;
                    task.flag = false;
                    finish();
                }
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<OrderBase>> call, Throwable t) {
            // One failed status request stops polling for good; nothing here restarts it.
            task.flag = false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loop sees the cleared flag at its next check, which comes within about a second.
        task.flag = false;
    }

    // 每秒查询一次订单状态，直到入住成功或停止
    class Task extends AsyncTask<Void, Integer, Boolean> {
        /**
         * Marked `volatile` so that writes from the UI thread are seen by the background loop.
         */
        public volatile boolean flag = true;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // The flag is checked before the sleep, so a stop that lands during the wait still
                // lets one more request be enqueued.
                while (flag) {
                    Thread.sleep(1000);
                    addCall(ApiClient.getService().getOrderStatus(orderId)).enqueue(baseResponseBaseCallback);
                }
            } catch (Exception e) {
                // An interrupted sleep, or any other exception, ends the loop with `false`;
                // `onPostExecute` ignores the result.
                return false;
            }
            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(Boolean result) {

        }
    }
}
