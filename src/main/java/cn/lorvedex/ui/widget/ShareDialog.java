/*
 * Bottom-aligned dialog with buttons to share a web page to a WeChat chat or to Moments, or to
 * cancel. A share click builds the full page address, loads the optional thumbnail through Glide
 * and then sends a webpage message through the application's WeChat API object. The dialog
 * dismisses right after the click, while the send itself may come later, once the image has loaded
 * or failed.
 */
package cn.lorvedex.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.lorvedex.R;
import cn.lorvedex.TouApplication;
import cn.lorvedex.net.ApiConfig;
import cn.lorvedex.util.AppHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 分享到微信好友或朋友圈。url 是网页的相对路径（如 "/share/shareHotel.html?id=1"），
 * 拼在 web 地址和语言之后；有图片地址时先加载图片作为缩略图再发送。
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Requested thumbnail width and height in pixels for the Glide load.
     */
    private static final int THUMB_SIZE = 150;

    private Activity mActivity;
    private String mUrl;
    private String mTitle;
    private String mText;
    private String mImageUrl;

    public ShareDialog(Activity activity, String url, String title, String text) {
        // Without an image url, the share always goes out with no thumbnail.
        this(activity, url, title, text, null);
    }

    public ShareDialog(Activity activity, String url, String title, String text, String imageUrl) {
        super(activity);
        this.mActivity = activity;
        this.mUrl = url;
        this.mTitle = title;
        this.mText = text;
        this.mImageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        // A transparent window background lets the layout's own shape show, and bottom gravity
        // with MATCH_PARENT width docks the dialog across the foot of the screen.
        window.setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(R.color.transparent)));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.btn_share_session).setOnClickListener(this);
        findViewById(R.id.btn_share_timeline).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share_session:
                share(SendMessageToWX.Req.WXSceneSession);
                // Dismissing does not stop the pending image load, because the Glide request is
                // tied to mActivity and not to the dialog.
                dismiss();
                break;
            case R.id.btn_share_timeline:
                share(SendMessageToWX.Req.WXSceneTimeline);
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    private void share(final int scene) {
        // A null or empty image url sends at once without a thumbnail.
        if (mImageUrl == null || mImageUrl.length() == 0) {
            send(scene, null);
            return;
        }
        // A SimpleTarget of 150x150 asks Glide for a bitmap fitted to that size, which keeps the
        // thumbnail small.
        Glide.with(mActivity).load(mImageUrl).asBitmap().into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                send(scene, resource);
            }

            // Both success and failure end in exactly one send, so a click always produces a share
            // request.
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // 图片加载失败时不带缩略图分享
                send(scene, null);
            }
        });
    }

    private void send(int scene, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        // The relative url is appended after baseUrl and the language code, so an address such as
        // /share/shareHotel.html?id=1 becomes a full page link.
        webpage.webpageUrl = ApiConfig.baseUrl + AppHelper.getLanguageCode() + mUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        // Title and description are cut to the SDK's length limits; a null value stays null.
        msg.title = limit(mTitle, WXMediaMessage.TITLE_LENGTH_LIMIT);
        msg.description = limit(mText, WXMediaMessage.DESCRIPTION_LENGTH_LIMIT);
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each transaction id distinct, so the SDK's response can be matched
        // to this request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        TouApplication.getWxApi().sendReq(req);
    }

    /**
     * Example: max 3 on abcdef gives abc; shorter or null strings pass through unchanged.
     */
    private static String limit(String s, int max) {
        if (s != null && s.length() > max) {
            return s.substring(0, max);
        }
        return s;
    }
}
