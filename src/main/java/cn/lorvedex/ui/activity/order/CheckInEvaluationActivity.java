/*
 * Lets the user rate a stay on five rating bars and write a comment of up to 300 characters about
 * an order. `init` reads the order id, a `MerchantBase` and an order description from the intent.
 * It shows the hotel picture, name and room layout, then asks `getMyServiceRating` for any earlier
 * rating. If an earlier rating exists, its values fill the bars and lock them, and confirming
 * sends only a follow-up comment instead of a full review. `isOk` decides whether the confirm
 * button looks active and whether a tap submits; a successful submit raises the Refresh flags and
 * finishes the screen.
 */
package cn.lorvedex.ui.activity.order;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.bean.hotel.ServiceRating;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.fragment.MyOrderListFragemt;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import retrofit2.Response;

public class CheckInEvaluationActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * The comment length cap, enforced in `afterTextChanged` and shown in the counter.
     */
    private static final int MAX_NUM = 300;
    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    @BindView(R.id.tv_confirm)
    TextView vTvConfirm;
    @BindView(R.id.tv_edit_count)
    TextView vTvEditCount;
    @BindView(R.id.editText)
    EditText vEeditText;
    @BindView(R.id.iv_room)
    ImageView vIvRoom;
    @BindView(R.id.tv_room_name)
    TextView vTvRoomName;
    @BindView(R.id.tv_room_layout)
    TextView vTvRoomLayout;
    @BindView(R.id.tv_order_description)
    TextView vTvorderDescription;
    @BindView(R.id.rb_truthRate)
    RatingBar rb_truthRate;
    @BindView(R.id.rb_mannerRate)
    RatingBar rb_mannerRate;
    @BindView(R.id.rb_cleanlinessRate)
    RatingBar rb_cleanlinessRate;
    @BindView(R.id.rb_facilityRate)
    RatingBar rb_facilityRate;
    @BindView(R.id.rb_costPerformanceRate)
    RatingBar rb_costPerformanceRate;
    int orderId;
    MerchantBase mMerchantBase;
    String orderDescription;
    /**
     * Shown when a submit starts. It is dismissed only on failure, because on success the activity
     * finishes.
     */
    private LoadDialogView mLoadDialogView;
    /*酒店历史评分*/
    ServiceRating mServiceRating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_evaluation);
        init();
    }

    private void init() {
        mLoadDialogView = new LoadDialogView(this);
        ButterKnife.bind(this);
        orderId = getIntent().getIntExtra("orderId", 0);
        // Callers must pass a `MerchantBase` with at least one banner, since `init` reads it with
        // no null or empty check.
        mMerchantBase = (MerchantBase) getIntent().getSerializableExtra("MerchantBase");
        orderDescription = getIntent().getStringExtra("orderDescription");
        vEeditText.addTextChangedListener(watcher);
        vEeditText.setOnTouchListener(this);
        // 酒店图片
        Glide.with(this).load(mMerchantBase.getBanners().get(0) + "?x-oss-process=image/resize,m_lfit,h_800,w_800").transform(new BitmapTransformation[]{new CenterCrop(this), new GlideRoundTransform(this, 4)}).crossFade().error(R.mipmap.global_img_picture_load).into(vIvRoom);

        // 酒店名称
        vTvRoomName.setText(mMerchantBase.getName());
        // With 2 living rooms, 1 drawing room, 3 beds and 1 toilet, this gives
        // "type·2<room>1<drawingroom> 3<bed>1<toilet>". A toilet count of -1 shows the
        // `public_toilet` text in place of a number.
        vTvRoomLayout.setText(mMerchantBase.getMerchantSubTypeName() + "·" + mMerchantBase.getLivingRoomNum() + getResources().getText(R.string.room) + mMerchantBase.getDrawingRoomNum() + getResources().getText(R.string.drawingroom) + " "  + mMerchantBase.getTotalBedNum() + getResources().getText(R.string.bed) + (mMerchantBase.getToiletNum() == -1 ? getString(R.string.public_toilet) : "" + mMerchantBase.getToiletNum() + getResources().getText(R.string.toilet)));
        vTvorderDescription.setText(orderDescription);
        // Recolors the confirm button from `isOk` each time the truth rating changes, including
        // changes made by `setRating` in the rating callback.
        rb_truthRate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() { //RatingBar 变化监听
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (isOk()) {
                    vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                    vTvConfirm.setTextColor(getResources().getColor(R.color.T1));
                } else {
                    vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                    vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
                }
            }
        });
        // The result decides whether confirming sends a full review or only a follow-up comment.
        addCall(ApiClient.getService().getMyServiceRating(orderId)).enqueue(baseMerchantServiceRatingCallback);
    }

    /*
     * 酒店历史服务评分回调 */
    private ApiCallback<BaseResponse<ServiceRating>> baseMerchantServiceRatingCallback = new ApiCallback<BaseResponse<ServiceRating>>(this) {
        @Override
        public void onSuccess(BaseResponse<ServiceRating> baseResponse) {
            if (baseResponse.getResult() != null) {
                // `intValue` truncates, so an average of 1.9 counts as 1 and is ignored, while 2.0
                // fills and locks the bars. Setting `mServiceRating` switches the confirm path to
                // `chaseOrderComment`.
                if (baseResponse.getResult().getAverageRate().intValue() > 1) {
                    mServiceRating = baseResponse.getResult();
                    rb_truthRate.setRating(baseResponse.getResult().getTruthRate().intValue());
                    rb_mannerRate.setRating(baseResponse.getResult().getMannerRate().intValue());
                    rb_cleanlinessRate.setRating(baseResponse.getResult().getCleanlinessRate().intValue());
                    rb_facilityRate.setRating(baseResponse.getResult().getFacilityRate().intValue());
                    rb_costPerformanceRate.setRating(baseResponse.getResult().getCostPerformanceRate().intValue());
                    // Indicator mode makes the prefilled bars read-only, so an earlier rating
                    // can't be changed here.
                    rb_truthRate.setIsIndicator(true);
                    rb_mannerRate.setIsIndicator(true);
                    rb_cleanlinessRate.setIsIndicator(true);
                    rb_facilityRate.setIsIndicator(true);
                    rb_costPerformanceRate.setIsIndicator(true);
                }
            }
        }

        // On failure the bars stay editable and `mServiceRating` stays null, so confirming sends a
        // full review.
        @Override
        public void onFailure(Response<BaseResponse<ServiceRating>> call, Throwable t) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.rela_confirm:
                // A tap does nothing while `isOk` is false.
                if (isOk()){
                    mLoadDialogView.ShowLoadDialogView();
                    if (mServiceRating==null){
                        // Ratings are cast to `int`, so a half-star such as 3.5 is sent as 3.
                        addCall(ApiClient.getService().submitOrderComment(orderId, vEeditText.getText().toString(), (int) rb_truthRate.getRating(), (int) rb_mannerRate.getRating(), (int) rb_cleanlinessRate.getRating(), (int) rb_facilityRate.getRating(), (int) rb_costPerformanceRate.getRating())).enqueue(baseResponseBaseCallback);
                    }else {
                        // With an earlier rating, only the text is sent along with the order id.
                        addCall(ApiClient.getService().chaseOrderComment(orderId,vEeditText.getText().toString())).enqueue(baseResponseBaseCallback);
                    }
                }
                break;
        }
    }

    private boolean isOk() {
        // Needs non-empty text and every bar above 0. Bars that were prefilled and locked count as
        // rated.
        return vEeditText.length() > 0 && rb_truthRate.getRating() > 0 && rb_mannerRate.getRating() > 0 && rb_cleanlinessRate.getRating() > 0 && rb_facilityRate.getRating() > 0 && rb_costPerformanceRate.getRating() > 0;
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Pasting 350 characters deletes positions 300–349. The delete triggers this watcher
            // again, but the length is then 300, so nothing more is removed.
            if (editable.length() > MAX_NUM) {
                editable.delete(MAX_NUM, editable.length());
            }
            int len = editable.length();

            // Shows a counter such as "42/300".
            vTvEditCount.setText(String.valueOf(len) + "/" + MAX_NUM);

            if (isOk()) {
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T1));
            } else {
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
            }
        }
    };

    /**
     * While the comment box can scroll, the parent is told not to intercept touches, and it is let
     * go again on `ACTION_UP`. Returning `false` lets the `EditText` still handle the event
     * itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // 解决scrollview中嵌套edittext导致不可上下滑动
        if (v.getId() == R.id.editText) {
            if (canVerticalScroll(vEeditText)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }

        return false;
    }

    /**
     * Compares the height of the text layout with the visible height, minus the compound paddings.
     * With content 500, height 300 and paddings 20 and 20, the visible height is 260 and the
     * difference 240, so at `scrollY` 0 the method returns true.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // When the content is shorter than the view, the difference is negative and the final test
        // fails at `scrollY` 0; only an exact fit returns early here.
        if (scrollDifference == 0) {
            return false;
        }

        // True when the text is not at the top or not yet at the bottom.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(this) {

        @Override
        public void onSuccess(BaseResponse baseResponse) {
            // Handles success for both the full review and the follow-up comment; it raises the
            // static Refresh flags before finishing.
            MyOrderListFragemt.Refresh = true;
            OrderDetailActivity.Refresh = true;
            finish();
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };
}
