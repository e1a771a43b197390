/*
 * Shows the introduction text of a hotel or a homestay passed in the intent, and lets the user
 * toggle between that text and a server translation into the app's saved language. init picks the
 * source, with HotelBase winning when both extras are present, and hides the rela_invited_friends
 * view for content needing no translation. A tap on tv_translate requests the translation, reuses
 * the cached translateBase, or returns to the original. translate_type records which text is on
 * screen, and translateCallback stores the result and switches to the translated state.
 */
package cn.lorvedex.ui.activity.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.homestay.HomestayDetailBase;
import cn.lorvedex.bean.hotel.HotelBase;
import cn.lorvedex.bean.translate.TranslateBase;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseActivity;

import retrofit2.Response;

public class IntroduceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView vTvTitle;
    @BindView(R.id.tv_content)
    TextView vTvContent;
    @BindView(R.id.rela_invited_friends)
    View rela_invited_friends;
    @BindView(R.id.tv_translate_language)
    TextView tv_translate_language;
    @BindView(R.id.tv_translate)
    TextView tv_translate;

    HotelBase mHotelBase;
    HomestayDetailBase mHomestayDetailBase;
    private TranslateBase translateBase;
    /**
     * 0 while the original text is shown, 1 while the translated text is shown.
     */
    private int translate_type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        init();
    }

    public void init() {
        ButterKnife.bind(this);
        mHotelBase = (HotelBase) getIntent().getSerializableExtra("HotelBase");
        mHomestayDetailBase = (HomestayDetailBase) getIntent().getSerializableExtra("HomestayDetailBase");
        if (mHotelBase != null) {
            vTvTitle.setText(getString(R.string.hotel_introduce));
            vTvContent.setText(mHotelBase.getIntroduction());
        } else if (mHomestayDetailBase != null) {
            vTvTitle.setText(getString(R.string.homestay_introduce));
            vTvContent.setText(mHomestayDetailBase.getIntroduction());
        }
        // The view stays visible only for content whose language is set and differs from the saved
        // language.
        if ((mHotelBase != null && (TextUtils.isEmpty(mHotelBase.getLang()) || AppHelper.getSavedLanguage().equals(mHotelBase.getLang())))
                || (mHomestayDetailBase != null && (TextUtils.isEmpty(mHomestayDetailBase.getLang()) || AppHelper.getSavedLanguage().equals(mHomestayDetailBase.getLang())))) {
            rela_invited_friends.setVisibility(View.GONE);
        }
        // The label names the language the page would be translated into.
        tv_translate_language.setText(String.format(getResources().getString(R.string.translate_this_page_into), AppHelper.getLanguageName(this)));
        tv_translate.setOnClickListener(this);
    }


    /**
     * As a field initializer this exists before onCreate runs; it passes this activity to
     * ApiCallback.
     */
    private ApiCallback<BaseResponse<TranslateBase>> translateCallback = new ApiCallback<BaseResponse<TranslateBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<TranslateBase> response) {
            // A null response or result leaves the original text on screen, but the state below
            // still switches to translated, so the next tap reverts rather than retries.
            if (response != null && response.getResult() != null) {
                translateBase = response.getResult();
                vTvContent.setText(translateBase.getIntroduction());
            }

            translate_type = 1;
            tv_translate.setText(getResources().getString(R.string.original));
            // Restores the click listener that onClick removed before sending the request.
            tv_translate.setOnClickListener(IntroduceActivity.this);
            tv_translate_language.setText(String.format(getResources().getString(R.string.translate_txt1), AppHelper.getLanguageName(IntroduceActivity.this)));
        }

        @Override
        public void onFailure(Response<BaseResponse<TranslateBase>> call, Throwable t) {
            // On failure only the listener comes back, so translate_type stays 0 and another tap
            // sends the request again.
            tv_translate.setOnClickListener(IntroduceActivity.this);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_break:
                onBackPressed();
                break;
            case R.id.tv_translate:
                if (translate_type == 0) {
                    // For the first request the listener is removed, so repeated taps cannot queue
                    // several requests while one is pending; either callback branch puts it back.
                    // Both branches send the merchant id along with the saved language.
                    if(translateBase == null){
                        tv_translate.setOnClickListener(null);
                        if (mHotelBase != null) {
                            addCall(ApiClient.getService().translateMerchant(mHotelBase.getId(), AppHelper.getSavedLanguage())).enqueue(translateCallback);
                        } else if (mHomestayDetailBase != null) {
                            addCall(ApiClient.getService().translateMerchant(mHomestayDetailBase.getId(), AppHelper.getSavedLanguage())).enqueue(translateCallback);
                        }
                    }else{
                        // A translation fetched earlier is reused without a new request.
                        vTvContent.setText(translateBase.getIntroduction());
                        translate_type = 1;
                        tv_translate.setText(getResources().getString(R.string.original));
                        tv_translate_language.setText(String.format(getResources().getString(R.string.translate_txt1), AppHelper.getLanguageName(this)));

                    }
                } else {
                    // Returning to the original reads the text again from whichever extra was
                    // loaded, in the same hotel-first order as init.
                    translate_type = 0;
                    tv_translate.setText(getResources().getString(R.string.translate));
                    if (mHotelBase != null) {
                        vTvContent.setText(mHotelBase.getIntroduction());
                    } else if (mHomestayDetailBase != null) {
                        vTvContent.setText(mHomestayDetailBase.getIntroduction());
                    }
                    tv_translate_language.setText(String.format(getResources().getString(R.string.translate_this_page_into), AppHelper.getLanguageName(this)));
                }
                break;
        }

    }
}
