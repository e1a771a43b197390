/*
 * WeChat's SDK reaches the app by starting this activity. onCreate and onNewIntent both hand the
 * intent to the application's shared API object, which calls onReq or onResp on this instance.
 * Only onResp acts: an authorization response with ERR_OK posts its code on the default EventBus,
 * for whichever screen is subscribed at that moment.
 */
package cn.lorvedex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.lorvedex.TouApplication;
import cn.lorvedex.event.WechatLoginEvent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands its answers here. A granted sign-in posts its code as a WechatLoginEvent; every
 * answer closes the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TouApplication.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery, so later reads see this
        // callback and not the launch intent.
        setIntent(intent);
        TouApplication.getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WechatLoginEvent(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
