/*
 * A form fragment that adds, edits or deletes one chargeable service of a merchant. If `initdate`
 * supplies a position and a bean before the view is created, `init` pre-fills the four fields and
 * Save sends an update. With the position left at -1, Save sends an add instead. Both requests end
 * in `Callback_Save`, which hands the server's result to the `AddHousingListener`.
 * `delectPaidService` sends a delete through `Callback_Next`, which reports the position to
 * remove. The host must be an `AddHousingdetailsActivity`, because `init` casts it to read the
 * merchant id.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.ChargeableServiceBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import retrofit2.Response;

public  class AddPaidServicefragment extends BaseFragment
{

  private int merchantId;
  /**
   * Receives the results of saves and deletes. It comes from the second constructor or, if that
   * was not used, from the host activity in `onCreateView`.
   */
  private AddHousingListener mlistene;
  private LoadDialogView mloadDialogView;
  public static final int index = 101;
  @BindView(R.id.btn_save) Button btn_save;
  @BindView(R.id.et_name) EditText et_name;
  @BindView(R.id.et_introduce) EditText et_introduce;
  @BindView(R.id.et_unit) EditText et_unit;
  @BindView(R.id.et_price) EditText et_price;
  @BindView(R.id.ll_all) View ll_all;
  private ChargeableServiceBean bean;
  /**
   * -1 means a new service is being added. Any other value is the list position of the service
   * being edited, and it chooses update over add both when sending and in `Callback_Save`.
   */
  private int position = -1;

  public AddPaidServicefragment()
  {
  }

  /**
   * A fragment recreated by the system goes through the no-argument constructor, so a listener
   * passed here is lost then. `onCreateView` makes up for that by taking the host activity as the
   * listener.
   */
  @SuppressLint("ValidFragment")
  public AddPaidServicefragment(AddHousingListener mlistene)
  {
    this.mlistene = mlistene;
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_add_paid_service, null);
    ButterKnife.bind(this, view);
    // This only replaces a missing listener, so one passed to the constructor takes priority over
    // the activity.
    if (mlistene == null && getActivity() instanceof AddHousingListener) {
        mlistene = (AddHousingListener) getActivity();
    }
    init();
    return view;
  }

  private void init()
  {
    // This throws a ClassCastException if the fragment is hosted by any other activity.
    merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
    mloadDialogView = new LoadDialogView(getActivity());
    // Setting a listener makes this view clickable, so taps on it are consumed here even though
    // the handler does nothing.
    ll_all.setOnClickListener(new View.OnClickListener()
    {
      @Override public void onClick(View v)
      {

      }
    });
    btn_save.setOnClickListener(new View.OnClickListener()
    {
      @Override public void onClick(View v)
      {
        // The loading dialog is shown before the request, and each success and failure path of
        // `Callback_Save` dismisses it.
        mloadDialogView.ShowLoadDialogView();
        String name = et_name.getText().toString();
        String introduce = et_introduce.getText().toString();
        String unit = et_unit.getText().toString();
        // The price goes to the server as the raw text typed in; it is not parsed to a number
        // here.
        String price = et_price.getText().toString();
        if(position==-1)
        {
          addCall(ApiClient.getService().addCustomizeChargeableService(merchantId,name,introduce,unit,price)).enqueue(Callback_Save);
        }else {
          addCall(ApiClient.getService().updateChargeableService(merchantId,bean.getId(),name,introduce,unit,price)).enqueue(Callback_Save);
        }
      }
    });

    // The form is pre-filled only when `initdate` ran before the view was created. `getUnitPrice()
    // + ""` turns the price into text, for example 88 becomes "88".
    if (bean!=null){
      et_name.setText(bean.getServiceName());
      et_introduce.setText(bean.getServiceDesc());
      et_unit.setText(bean.getUnitName());
      et_price.setText(bean.getUnitPrice()+"");
    }
  }

  /**
   * Call this before the fragment's view is created so `init` can pre-fill the form. A later call
   * still changes which service the next save or delete targets.
   */
  public void initdate(int position,ChargeableServiceBean bean){
    this.position=position;
    this.bean=bean;
  }

  private ApiCallback<BaseResponse<ChargeableServiceBean>> Callback_Save = new ApiCallback<BaseResponse<ChargeableServiceBean>>(this)
  {

    @Override
    public void onSuccess(BaseResponse<ChargeableServiceBean> response)
    {
      Log.i("HotelAuthentication", "成功");
      mloadDialogView.DismissLoadDialogView();
      // A code of 0 is treated as success. Any other code shows the server's message and does not
      // notify the listener.
      if (response.getCode()==0) {
        if (position==-1){
          // A new service is passed back as it was returned by the server; an edit also passes the
          // position so the listener can replace that entry.
          mlistene.returnNewPiadService(response.getResult());
        }else {
          mlistene.setPaidService(position, response.getResult());
        }
      }else{
        Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
      }

    }

    @Override
    public void onFailure(Response<BaseResponse<ChargeableServiceBean>> call, Throwable t)
    {
      Log.i("HotelAuthentication", "失败");
      mloadDialogView.DismissLoadDialogView();
    }
  };

  private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this)
  {

    @Override
    public void onSuccess(BaseResponse response)
    {
      Log.i("HotelAuthentication", "成功");
      mloadDialogView.DismissLoadDialogView();
      if (response.getCode()==0) {
        // The listener gets the same position that `initdate` stored, so it knows which entry to
        // drop.
        mlistene.deletePaidService(position);
      }else{
        Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
      }

    }

    @Override
    public void onFailure(Response<BaseResponse> call, Throwable t)
    {
      Log.i("HotelAuthentication", "失败");
      mloadDialogView.DismissLoadDialogView();
    }
  };

  /**
   * Deletes the service held in `bean` by its id. The result is reported through `Callback_Next`,
   * which dismisses the dialog shown here.
   */
  public void delectPaidService()
  {
    mloadDialogView.ShowLoadDialogView();
    addCall(ApiClient.getService().deleteChargeableService(merchantId,bean.getId())).enqueue(Callback_Next);
  }
}
