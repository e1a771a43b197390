/*
 * Screen for setting a single regular price, either for one room type or for the whole merchant,
 * depending on the TYPE extra. On creation it reads ids and optional current settings from the
 * intent, pre-fills the price field, and requests a suggested configuration whose regular price is
 * shown in tv_price and kept in regularPrice. Tapping tv_price copies that suggestion into the
 * field, and the finish button parses the field and submits it. A successful submit posts a
 * CollapsibleTextEvent on the default EventBus and closes the screen; a non-zero response code
 * shows the server message instead.
 */
package cn.lorvedex.ui_business.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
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
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 民宿定价方案
 */
public class HousingPriceFixedActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Suggested price from the last successful config response; it stays 0 until then, so tapping
   * tv_price earlier writes "0.0" into the field.
   */
  private float regularPrice = 0;
  private LoadDialogView mloadDialogView;
  @BindView(R.id.ll_all) View ll_all;
  @BindView(R.id.ib_break) View ib_break;
  @BindView(R.id.et_price) EditText et_price;

  @BindView(R.id.tv_price) TextView tv_price;

  @BindView(R.id.btn_next_step) Button btn_next_step;
  /**
   * Intent extras, each -1 when absent; type selects the submit endpoint: 1 for a room type, 2 for
   * the merchant.
   */
  private int merchantId, roomtTypeId, type;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_price_fixed);
    ButterKnife.bind(HousingPriceFixedActivity.this);

    init();
  }

  private void init() {
    merchantId = getIntent().getIntExtra("MERCHANT_ID", -1);
    roomtTypeId = getIntent().getIntExtra("ROOMTTYPE_ID", -1);
    type = getIntent().getIntExtra("TYPE", -1);
    // Current settings passed in by the caller; may be null, in which case the price field starts
    // empty.
    SystemConfigureBean bean = (SystemConfigureBean) getIntent().getSerializableExtra("DATA");

    mloadDialogView = new LoadDialogView(HousingPriceFixedActivity.this);
    tv_price.setOnClickListener(this);
    ib_break.setOnClickListener(this);
    btn_next_step.setOnClickListener(this);
    btn_next_step.setText(R.string.finsh);
    if (bean != null) et_price.setText(bean.getRegularPrice() + "");
    // The loading dialog stays up until Callback_SYS reports success or failure.
    mloadDialogView.ShowLoadDialogView();
    addCall(ApiClient.getService().getSystemConfigSuggest()).enqueue(Callback_SYS);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ib_break:
        finish();
        break;
      case R.id.tv_price:
        et_price.setText(regularPrice + "");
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
    // Empty input ends the submit silently with no request, only hiding the dialog again.
    if (TextUtils.isEmpty(et_price.getText().toString())) {
      mloadDialogView.DismissLoadDialogView();
      return;
    }
    float et_price_f;
    // Non-numeric text such as "12a" also ends the submit silently; "12.5" parses to 12.5f and
    // goes on.
    try {
      et_price_f = Float.parseFloat(et_price.getText().toString());
    } catch (NumberFormatException e) {
      mloadDialogView.DismissLoadDialogView();
      return;
    }
    switch (type) {
      case 1:
        // The room-type endpoint needs both ids; type 2 sends only the merchant id.
        addCall(ApiClient.getService().submitRoomTypeRegularPrice(merchantId, roomtTypeId, et_price_f)).enqueue(Callback_Next);
        break;
      case 2:
        addCall(ApiClient.getService().submitRegularPrice(merchantId, et_price_f)).enqueue(Callback_Next);
        break;
      default:
    }
  }

  private ApiCallback<BaseResponse<SystemConfigureBean>> Callback_SYS =
      new ApiCallback<BaseResponse<SystemConfigureBean>>(HousingPriceFixedActivity.this) {
        @Override
        public void onSuccess(BaseResponse<SystemConfigureBean> res) {
          Log.i("HotelAuthentication", "成功");
          mloadDialogView.DismissLoadDialogView();
          // Code 0 marks success; any other code has its getMsg() text shown as a toast.
          if (res.getCode() == 0) {
            // 服务端返回的正确的数据
            SystemConfigureBean bean = res.getResult();
            if (bean != null) {
              // The label is the housing_txt122 string, then the currency symbol, then the
              // suggested price.
              tv_price.setText(
                  getResources().getString(R.string.housing_txt122) + getResources().getString(R.string.price_symbol)
                      + bean.getRegularPrice());
              regularPrice = bean.getRegularPrice();
            }
          } else {
            Toast.makeText(HousingPriceFixedActivity.this, res.getMsg(), Toast.LENGTH_SHORT).show();
          }
        }

        @Override public void onFailure(Response<BaseResponse<SystemConfigureBean>> call, Throwable t) {
          Log.i("HotelAuthentication", "失败");
          mloadDialogView.DismissLoadDialogView();
        }
      };
  private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(HousingPriceFixedActivity.this) {
    @Override public void onSuccess(BaseResponse res) {
      Log.i("HotelAuthentication", "成功");
      mloadDialogView.DismissLoadDialogView();
      if (res.getCode() == 0) {
        // Notifies subscribers on the default EventBus, with an empty text, before the screen
        // finishes.
        EventBus.getDefault().post(new CollapsibleTextEvent(""));
        finish();
      } else {
        Toast.makeText(HousingPriceFixedActivity.this, res.getMsg(), Toast.LENGTH_SHORT).show();
      }
    }

    @Override public void onFailure(Response<BaseResponse> call, Throwable t) {
      Log.i("HotelAuthentication", "失败");
      mloadDialogView.DismissLoadDialogView();
    }
  };
}
