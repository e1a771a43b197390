/*
 * Collects four free-text descriptions of a listing (overview, decoration, surroundings,
 * advantages), shows each in a collapsible view and submits them together. init reads the merchant
 * id and any saved bean from the host AddHousingdetailsActivity and seeds each section through
 * initText. initText stores the text and posts a CollapsibleTextEvent, which
 * onCollapsibleTextEvent routes back to the matching view through the default EventBus. A
 * section's add label hands its current text and section number to the listener. The next button
 * submits all four texts and, on a zero code, fetches the application again before exiting or
 * moving on according to type.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.event.CollapsibleTextEvent;
import cn.lorvedex.event.HousingEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import com.timqi.collapsibletextview.CollapsibleTextView;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 酒店详情  和  公寓详情
 */
public class HousingDescribefragment extends BaseFragment implements View.OnClickListener {
    public static final int index = 31;
    /**
     * Set by the two-argument constructor or, if still null, taken from the host activity in
     * onCreateView; nextStep, setPoolMerchantBean and Exit are called on it without a null check.
     */
    private AddHousingListener mlistener;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;//下一步
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_explain)
    TextView tv_explain;//说明
    @BindView(R.id.tv_housing)
    TextView tv_housing;//   房源概况/ 酒店概况
    @BindView(R.id.tv_housing_advantage_name)
    TextView tv_housing_advantage_name;//   房源优势/ 酒店优势、

    @BindView(R.id.tv_housing_condition_add)
    TextView tv_housing_condition_add;//填写
    @BindView(R.id.tv_housing_condition)
    CollapsibleTextView tv_housing_condition;//   房源概况/ 酒店概况

    @BindView(R.id.tv_decoration_condition_add)
    TextView tv_decoration_condition_add;//填写
    @BindView(R.id.tv_decoration_condition)
    CollapsibleTextView tv_decoration_condition;//   装修状况

    @BindView(R.id.tv_periphery_condition_add)
    TextView tv_periphery_condition_add;//填写
    @BindView(R.id.tv_periphery_condition)
    CollapsibleTextView tv_periphery_condition;//   周边环境

    @BindView(R.id.tv_housing_advantage_add)
    TextView tv_housing_advantage_add;//填写
    @BindView(R.id.tv_housing_advantage)
    CollapsibleTextView tv_housing_advantage;//   房源优势
    private int position = 1;
    /**
     * Only the two-argument constructor sets this, so it stays 0 after the no-argument one. Value
     * 3 switches the headings to hotel wording, and 2, 3, 5 or 6 pick what happens after a
     * successful submit.
     */
    private int type;
    private int merchantId;
    /**
     * These four hold the texts sent on submit; they start empty and are replaced only by
     * initText, which stores its argument as given, null included.
     */
    private String housing = "";
    private String decoration = "";
    private String periphery = "";
    private String housing_advantage = "";
    private LoadDialogView mloadDialogView;

    public HousingDescribefragment() {
    }

    /**
     * Android recreates fragments through the no-argument constructor, so a recreated instance has
     * no type and must find its listener on the host activity.
     */
    @SuppressLint("ValidFragment")
    public HousingDescribefragment(AddHousingListener mlistener, int type) {
        this.mlistener = mlistener;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_housing_describe, null);
        ButterKnife.bind(this, mView);
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        // Registration must come before init, because initText posts events during init and
        // EventBus delivers them to this fragment's subscriber right away, on the posting thread.
        EventBus.getDefault().register(this);
        init();
        return mView;
    }

    private void init() {
        mloadDialogView = new LoadDialogView(getActivity());
        // The host must be AddHousingdetailsActivity; any other activity makes this cast throw
        // ClassCastException.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        PoolMerchantBean bean = ((AddHousingdetailsActivity) getActivity()).getMerchantForEditBean();
        // swallow clicks so they do not reach views underneath
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Only type 3 changes these four texts; every other type keeps the layout's own wording.
        if (type == 3) {
            tv_title.setText(R.string.housing_txt164);
            tv_explain.setText(R.string.housing_txt165);
            tv_housing.setText(R.string.hotel_situation);
            tv_housing_advantage_name.setText(R.string.The_advantage_of_the_hotel);
        }
        tv_housing_condition_add.setOnClickListener(this);
        tv_decoration_condition_add.setOnClickListener(this);
        tv_periphery_condition_add.setOnClickListener(this);
        tv_housing_advantage_add.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        // With no saved bean, the texts stay empty and the add labels keep whatever the layout
        // gives them.
        if (bean != null) {
            initText(bean.getBaseDesc(), 1);
            initText(bean.getRenovationDesc(), 2);
            initText(bean.getSurroundingDesc(), 3);
            initText(bean.getOperationStatusDesc(), 4);
        }
    }


    /**
     * 展开收起控件设置
     */
    private void initCollapsibleTextView(CollapsibleTextView  data) {
        // Collapsed text shows at most 3 lines, and the suffix toggles between the see-all and
        // pack-up strings, each prefixed with a full-width space.
        data.setCollapsedLines(3);//默认收缩时最大行数
        data.setExpanded(false);//默认不展开
        data.setCollapsedText("　" + getActivity().getResources().getString(R.string.see_all));
        data.setExpandedText("　" + getActivity().getResources().getString(R.string.pack_up));
        // ARGB value with full alpha, so the suffix colour is opaque.
        data.setSuffixColor(0xFF5CA0DC);
        data.setSuffixTrigger(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step://下一步
                // The dialog stays up until Callback_Next fails or reports an error, or until
                // Callback_PoolBase returns.
                mloadDialogView.ShowLoadDialogView();
                // The texts go in the order overview, surroundings, decoration, advantages, which
                // differs from the order of the sections on screen.
                addCall(ApiClient.getService().submitSettleInDesc(merchantId, housing, periphery, decoration, housing_advantage)).enqueue(Callback_Next);
                break;
            case R.id.tv_housing_condition_add://房源概况
                // Section numbers 1 to 4 here match the cases in initText and
                // onCollapsibleTextEvent.
                mlistener.nextStep(37, tv_housing_condition.getText().toString(), 1);
                break;
            case R.id.tv_decoration_condition_add://装修状况
                mlistener.nextStep(37, tv_decoration_condition.getText().toString(), 2);
                break;
            case R.id.tv_periphery_condition_add://周边环境
                mlistener.nextStep(37, tv_periphery_condition.getText().toString(), 3);
                break;
            case R.id.tv_housing_advantage_add://房源优势
                mlistener.nextStep(37, tv_housing_advantage.getText().toString(), 4);
                break;
        }
    }

    /**
     * Null and empty text both count as empty and get the add label; anything else gets the edit
     * label. section is the section number.
     */
    public void initText(String text, int section) {
        switch (section) {
            case 1:
                if (TextUtils.isEmpty(text)) {
                    tv_housing_condition_add.setText(R.string.add);
                } else {
                    tv_housing_condition_add.setText(R.string.edit);
                }
                // Stored before the event is posted, so a submit always sends what the view was
                // last given.
                this.housing = text;
                // The event carries the same section number so onCollapsibleTextEvent can pick
                // the matching view.
                EventBus.getDefault().post(new CollapsibleTextEvent(text, 1));
                break;
            case 2:
                if (TextUtils.isEmpty(text)) {
                    tv_decoration_condition_add.setText(R.string.add);
                } else {
                    tv_decoration_condition_add.setText(R.string.edit);
                }
                this.decoration = text;
                EventBus.getDefault().post(new CollapsibleTextEvent(text, 2));
                break;
            case 3:
                if (TextUtils.isEmpty(text)) {
                    tv_periphery_condition_add.setText(R.string.add);
                } else {
                    tv_periphery_condition_add.setText(R.string.edit);
                }
                this.periphery = text;
                EventBus.getDefault().post(new CollapsibleTextEvent(text, 3));
                break;
            case 4:
                if (TextUtils.isEmpty(text)) {
                    tv_housing_advantage_add.setText(R.string.add);
                } else {
                    tv_housing_advantage_add.setText(R.string.edit);
                }
                this.housing_advantage = text;
                EventBus.getDefault().post(new CollapsibleTextEvent(text, 4));
                break;
        }
    }

    /**
     * Each event updates only the view whose section number it carries; numbers outside 1 to 4
     * leave every view as it is.
     */
    @Subscribe
    public void onCollapsibleTextEvent(CollapsibleTextEvent data) {
        CollapsibleTextView textView = null;
        switch (data.getType()) {
            case 1:
                textView = tv_housing_condition;
                break;
            case 2:
                textView = tv_decoration_condition;
                break;
            case 3:
                textView = tv_periphery_condition;
                break;
            case 4:
                textView = tv_housing_advantage;
                break;
        }
        if (textView != null) {
            textView.setFullString(data.getText());
            // Three lines or fewer turns the suffix trigger on, and more turns it off. For
            // example, 2 lines gives true and 5 lines gives false.
            if (textView.getLineCount() <= 3) {
                textView.setSuffixTrigger(true);
            } else {
                textView.setSuffixTrigger(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreateView, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * On code 0 the dialog is not dismissed here, because the chained getSettleInApplication call
     * keeps it up until Callback_PoolBase runs; any other code shows the server message and
     * dismisses it.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse result) {
            Log.i("HotelAuthentication", "成功");
            if (result.getCode() == 0) {
                addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_PoolBase);
            } else {
                Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
                mloadDialogView.DismissLoadDialogView();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Dismisses the dialog on every response, then on code 0 with a result hands the fetched bean
     * to the listener before branching on type.
     */
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> result) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (result.getCode() == 0) {
                if (result != null && result.getResult() != null) {
                    mlistener.setPoolMerchantBean(result.getResult());
                    // Types 2 and 3 post a HousingEvent, show a toast and close the flow; 5 and 6
                    // go to step 3; any other type only stores the bean.
                    switch (type) {
                        case 2:
                        case 3:
                            EventBus.getDefault().post(new HousingEvent(6, type, merchantId));
                            Toast.makeText(getActivity(), "房源已提交审核", Toast.LENGTH_LONG).show();
                            mlistener.Exit();
                            break;
                        case 5:
                        case 6:
                            mlistener.nextStep(3);
                            break;
                    }
                }
            } else {
                Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
}
