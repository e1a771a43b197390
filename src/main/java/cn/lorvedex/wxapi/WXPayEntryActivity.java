/*
 * The SDK starts this activity with a payment result, and the shared API dispatches it to onResp.
 * A successful pay command opens OrderDetailActivity with the id read from CheckAndPayActivity's
 * static orderId, so that field must hold the paying order's id by the time WeChat returns.
 */
package cn.lorvedex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.lorvedex.TouApplication;
import cn.lorvedex.ui.activity.order.CheckAndPayActivity;
import cn.lorvedex.ui.activity.order.OrderDetailActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat hands its payment answer here. A paid order opens in OrderDetailActivity, as after an
 * Alipay payment; every answer closes the screen.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TouApplication.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        TouApplication.getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The type check ignores non-payment responses even when their errCode is ERR_OK;
        // cancelled or failed payments open nothing and only reach finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(WXPayEntryActivity.this, OrderDetailActivity.class);
            intent.putExtra("orderId", CheckAndPayActivity.orderId);
            startActivity(intent);
        }
        finish();
    }
}
