/*
 * Screen for setting a floating price scheme: a base price, a lowest and a highest price, and a
 * sliding proportion entered in per-mille, either for one room type (TYPE 1) or for the whole
 * merchant (TYPE 2). init() wires the listeners, requests a suggested configuration whose values
 * fill the four hint labels, and pre-fills the fields when the passed-in settings already use
 * pricing strategy 2. Focus listeners tidy each field's text and hint, and every text change
 * re-runs initButton(), which enables the finish button only when all four fields hold positive
 * numbers. submit() converts the proportion to a fraction, checks the price order and the
 * proportion limit, then sends the request; success posts a CollapsibleTextEvent and closes the
 * screen.
 */
package cn.lorvedex.ui_business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.SystemConfigureBean;
import cn.lorvedex.event.CollapsibleTextEvent;
import cn.lorvedex.net.ApiConfig;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.MyWebActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 浮动定价方案
 */
public class HousingPriceFluctuationActivity extends BaseActivity
    implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

  /**
   * Suggested values from the last successful config response, with proportion kept as the
   * fraction received; all stay 0 until that response arrives.
   */
  private float minimum_price = 0, maximum_price = 0, proportion = 0;
  private float base_price = 0;
  private LoadDialogView mloadDialogView;

  @BindView(R.id.ll_all) View ll_all;
  @BindView(R.id.ib_break) View ib_break;
  @BindView(R.id.et_base_price) EditText et_base_price;
  @BindView(R.id.et_minimum_price) EditText et_minimum_price;
  @BindView(R.id.et_maximum_price) EditText et_maximum_price;
  @BindView(R.id.et_proportion) EditText et_proportion;
  @BindView(R.id.tv_base_price) TextView tv_base_price;
  @BindView(R.id.tv_minimum_price) TextView tv_minimum_price;
  @BindView(R.id.tv_maximum_price) TextView tv_maximum_price;
  @BindView(R.id.tv_proportion) TextView tv_proportion;
  @BindView(R.id.btn_next_step) Button btn_next_step;
  /**
   * Intent extras, each -1 when absent; type picks the submit endpoint.
   */
  private int merchantId, roomtTypeId, type;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_price_fluctuation);
    ButterKnife.bind(HousingPriceFluctuationActivity.this);

    init();
  }

  private void init() {
    merchantId = getIntent().getIntExtra("MERCHANT_ID", -1);
    roomtTypeId = getIntent().getIntExtra("ROOMTTYPE_ID", -1);
    type = getIntent().getIntExtra("TYPE", -1);
    SystemConfigureBean bean = (SystemConfigureBean) getIntent().getSerializableExtra("DATA");
    btn_next_step.setText(R.string.finsh);
    mloadDialogView = new LoadDialogView(HousingPriceFluctuationActivity.this);
    ib_break.setOnClickListener(this);
    findViewById(R.id.tv_plan_introduce).setOnClickListener(this);
    tv_base_price.setOnClickListener(this);
    tv_minimum_price.setOnClickListener(this);
    tv_maximum_price.setOnClickListener(this);
    tv_proportion.setOnClickListener(this);
    btn_next_step.setOnClickListener(this);
    // The three price fields share this activity's onFocusChange; the proportion field gets its
    // own listener because it also strips and appends the ‰ sign.
    et_base_price.setOnFocusChangeListener(this);
    et_minimum_price.setOnFocusChangeListener(this);
    et_maximum_price.setOnFocusChangeListener(this);
    // the per-mille sign is shown only while the field is not focused
    et_proportion.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          String str = et_proportion.getText().toString();
          if (!TextUtils.isEmpty(str)) {
            // Drops the last character, which is the ‰ added when focus was lost, so "62.5‰"
            // becomes "62.5"; a value AppHelper.parseFloatOrZero maps to zero is cleared so typing
            // starts fresh.
            str = str.substring(0, str.length() - 1);
            if (AppHelper.parseFloatOrZero(str) == 0f) {
              et_proportion.setText("");
            } else {
              et_proportion.setText(str);
              et_proportion.setSelection(str.length());
            }
          } else {
            // For an empty field, the "0‰" hint is cleared while editing.
            et_proportion.setHint("");
          }
        } else {
          String str = et_proportion.getText().toString();
          if (!TextUtils.isEmpty(str)) {
            // Each setText here fires the text watcher, so initButton() runs again with the sign
            // present, which it removes before parsing.
            et_proportion.setText(str + "‰");
          } else {
            et_proportion.setHint("0‰");
          }
        }
      }
    });

    // Every edit of any of the four fields re-evaluates the finish button through initButton().
    et_base_price.addTextChangedListener(this);
    et_minimum_price.addTextChangedListener(this);
    et_maximum_price.addTextChangedListener(this);
    et_proportion.addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        initButton();
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }
    });

    // The request is only queued here; its response fills the hint labels later, independently of
    // the pre-fill below.
    mloadDialogView.ShowLoadDialogView();
    addCall(ApiClient.getService().getSystemConfigSuggest()).enqueue(Callback_SYS);
    // Pre-fill happens only when the existing settings already use pricing strategy 2; these
    // setText calls run after the watchers are attached, so the button state reflects the
    // pre-filled values.
    if (bean != null && bean.getPricingStrategy() == 2) {
      et_base_price.setText(bean.getRegularPrice() + "");
      et_minimum_price.setText(bean.getLowestPrice() + "");
      et_maximum_price.setText(bean.getHighestPrice() + "");
      // The sliding scale arrives as a fraction and is shown per-mille: 0.0625 becomes "62.5‰".
      et_proportion.setText(bean.getSlidingScale() * 1000f + "‰");
    }
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      // The cast holds because this listener is attached only to the three price EditTexts.
      EditText tab_price = (EditText) v;
      String str = tab_price.getText().toString();
      if (!TextUtils.isEmpty(str)) {
        // A value AppHelper.parseFloatOrZero maps to zero, such as "0.0", is cleared on focus;
        // otherwise the same text is set back and the cursor moved to its end.
        if (AppHelper.parseFloatOrZero(str) == 0f) {
          tab_price.setText("");
        } else {
          tab_price.setText(str);
          tab_price.setSelection(str.length());
        }
      } else {
        tab_price.setHint("");
      }
    } else {

      EditText tab_price = (EditText) v;
      String str = tab_price.getText().toString();
      if (!TextUtils.isEmpty(str)) {
        // Setting the same text again triggers afterTextChanged, so initButton() re-checks the
        // button.
        tab_price.setText(str);
      } else {
        // An empty field shows "0.0" as its hint while not focused.
        tab_price.setHint("0.0");
      }
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ib_break:
        finish();
        break;
      case R.id.tv_plan_introduce:
        Intent intent = new Intent(HousingPriceFluctuationActivity.this, MyWebActivity.class);
        // The page address is the configured base URL, then the saved language code, then the
        // fixed page name, so the page shown depends on the app language.
        intent.putExtra("URL", ApiConfig.baseUrl + AppHelper.getSavedLanguage() + "/aboutPricingStrategy.html");
        startActivity(intent);
        break;
      case R.id.btn_next_step:
        submit();
        break;
      default:
        break;
    }
  }

  private void submit() {
    mloadDialogView.ShowLoadDialogView();
    // Empty price fields count as 0, which then fails the order check below.
    float base_price_f =
        TextUtils.isEmpty(et_base_price.getText().toString()) ? 0 : Float.parseFloat(et_base_price.getText().toString());
    float minimum_price_f =
        TextUtils.isEmpty(et_minimum_price.getText().toString()) ? 0 : Float.parseFloat(et_minimum_price.getText().toString());
    float maximum_price_f =
        TextUtils.isEmpty(et_maximum_price.getText().toString()) ? 0 : Float.parseFloat(et_maximum_price.getText().toString());
    // the field holds a per-mille value; it is sent as a fraction
    float proportion_f = 0;
    if (!TextUtils.isEmpty(et_proportion.getText().toString())) {
      // The ‰ sign is present after focus has left the field and absent while it is being edited;
      // both forms are divided by 1000, so "50‰" and "50" both give about 0.05.
      if (et_proportion.getText().toString().contains("‰")) {
        proportion_f = Float.parseFloat(et_proportion.getText().toString().substring(0, et_proportion.getText().toString().length() - 1))
            / 1000f;
      } else {
        proportion_f = Float.parseFloat(et_proportion.getText().toString()) / 1000f;
      }
    } else {
      proportion_f = 0;
    }
    // Requires lowest < base < highest, strictly: base 200, lowest 150, highest 300 passes, while
    // lowest 200 with base 200 shows housing_txt124 and stops.
    if (minimum_price_f >= base_price_f || maximum_price_f <= base_price_f) {
      Toast.makeText(HousingPriceFluctuationActivity.this, getResources().getString(R.string.housing_txt124), Toast.LENGTH_LONG).show();
      mloadDialogView.DismissLoadDialogView();
      return;
    }
    // The limit is on the per-mille value the field shows: at most 100‰.
    if (proportion_f * 1000 > 100) {
      Toast.makeText(HousingPriceFluctuationActivity.this, getResources().getString(R.string.housing_txt125), Toast.LENGTH_SHORT).show();
      mloadDialogView.DismissLoadDialogView();
      return;
    }
    switch (type) {
      case 1:
        // Both endpoints take the prices in the order base, highest, lowest, then the proportion
        // as a fraction.
        addCall(ApiClient.getService().submitRoomTypeFloatPrice(merchantId, roomtTypeId, base_price_f, maximum_price_f, minimum_price_f, proportion_f)).enqueue(
            Callback_Next);
        break;
      case 2:
        addCall(ApiClient.getService().submitFloatPrice(merchantId, base_price_f, maximum_price_f, minimum_price_f, proportion_f)).enqueue(Callback_Next);
        break;
      default:
        break;
    }
  }

  private ApiCallback<BaseResponse<SystemConfigureBean>> Callback_SYS =
      new ApiCallback<BaseResponse<SystemConfigureBean>>(HousingPriceFluctuationActivity.this) {
        @Override
        public void onSuccess(BaseResponse<SystemConfigureBean> res) {
          mloadDialogView.DismissLoadDialogView();
          // Code 0 marks success; each suggested value is written both into its label, prefixed
          // with housing_txt122 or housing_txt123, and into the matching member.
          if (res.getCode() == 0) {
            // 服务端返回的正确的数据
            SystemConfigureBean bean = res.getResult();
            if (bean != null) {
              tv_base_price.setText(
                  getResources().getString(R.string.housing_txt122) + getResources().getString(R.string.price_symbol)
                      + bean.getRegularPrice());
              base_price = bean.getRegularPrice();
              tv_minimum_price.setText(getResources().getString(R.string.housing_txt122) + getResources().getString(R.string.price_symbol)
                  + bean.getLowestPrice());
              minimum_price = bean.getLowestPrice();
              tv_maximum_price.setText(getResources().getString(R.string.housing_txt122) + getResources().getString(R.string.price_symbol)
                  + bean.getHighestPrice());
              maximum_price = bean.getHighestPrice();
              // The proportion label shows per-mille, while proportion keeps the raw fraction.
              tv_proportion.setText(getResources().getString(R.string.housing_txt123) + bean.getSlidingScale() * 1000f + "‰");
              proportion = bean.getSlidingScale();
            }
          } else {
            Toast.makeText(HousingPriceFluctuationActivity.this, res.getMsg(), Toast.LENGTH_SHORT).show();
          }
        }

        @Override public void onFailure(Response<BaseResponse<SystemConfigureBean>> call, Throwable t) {
          mloadDialogView.DismissLoadDialogView();
        }
      };
  private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(HousingPriceFluctuationActivity.this) {
    @Override public void onSuccess(BaseResponse res) {
      mloadDialogView.DismissLoadDialogView();
      if (res.getCode() == 0) {
        // A successful submit notifies subscribers on the default EventBus with an empty text,
        // then closes the screen; other codes show the server message.
        EventBus.getDefault().post(new CollapsibleTextEvent(""));
        finish();
      } else {
        Toast.makeText(HousingPriceFluctuationActivity.this, res.getMsg(), Toast.LENGTH_SHORT).show();
      }
    }

    @Override public void onFailure(Response<BaseResponse> call, Throwable t) {
      mloadDialogView.DismissLoadDialogView();
    }
  };

  @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

  @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

  /**
   * Shared by the three price fields; the proportion field has its own watcher with the same
   * effect.
   */
  @Override public void afterTextChanged(Editable editable) {initButton();}

  private void initButton() {
    // All four fields must be non-empty and parse to more than zero, the proportion after removing
    // ‰, so "0‰" leaves the button disabled. Only presence and sign are checked here; the price
    // order is checked in submit().
    if (!TextUtils.isEmpty(et_base_price.getText().toString()) && !TextUtils.isEmpty(et_minimum_price.getText().toString()) && !TextUtils
        .isEmpty(et_maximum_price.getText().toString()) && !TextUtils.isEmpty(et_proportion.getText()
        .toString()) && AppHelper.parseFloatOrZero(et_base_price.getText().toString()) > 0 && AppHelper.parseFloatOrZero(et_minimum_price.getText()
        .toString()) > 0 && AppHelper.parseFloatOrZero(et_maximum_price.getText().toString())
        > 0 && AppHelper.parseFloatOrZero(et_proportion.getText().toString().replace("‰", "")) > 0) {
      // The background and the enabled state change together, so the button's look matches whether
      // it accepts clicks.
      btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
      btn_next_step.setEnabled(true);
    } else {
      btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
      btn_next_step.setEnabled(false);
    }
  }
}
