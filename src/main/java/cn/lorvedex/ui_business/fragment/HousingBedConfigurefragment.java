/*
 * Lets a merchant set how many beds of each type every room of a listing holds, then saves the
 * setup and moves the step-by-step flow on. On start it reads the merchant id, room type id and
 * cached data from the host activity. If no saved rooms are cached, it loads the listing from the
 * server, then fetches bed type templates and gives each room its own copy. A single shared room
 * list backs the RecyclerView adapter; initNextButton checks it and submit serializes it. Saving
 * is a chain: a save request, then a reload whose result goes to the listener, after which isExit
 * decides between exiting and advancing.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.HotelBedRoomBean;
import cn.lorvedex.bean.housing.HotelRoomBedTypeBean;
import cn.lorvedex.bean.housing.HotelRoomtTypeBean;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.JsonBuilder;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.Interface.RoomListAdapterListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.adapter.RoomListAdapter;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 房间管理-床配置fragment
 * */
public class HousingBedConfigurefragment extends BaseFragment implements View.OnClickListener, RoomListAdapterListener {

	@BindView(R.id.ll_all)
	View ll_all;
	/* 下一步 */
	@BindView(R.id.btn_next_step4)
	Button btn_next_step;
	@BindView(R.id.v_rclv)
	RecyclerView rclv;
	/**
	 * Rebuilt each time the room list is loaded. setBedType calls into it, so it must exist before
	 * the listener reports a bed type.
	 */
	private RoomListAdapter roomListAdapter;
	/**
	 * Last room index passed on to the listener by setBedNum.
	 */
	private int position;
	private int merchantId;
	/**
	 * Selects the flow. Values 1 and 4 choose what init loads, 1–3 and 4–6 choose the save
	 * endpoint, and Callback_Next splits further. It stays 0 when the fragment is recreated
	 * through the no-argument constructor.
	 */
	private int type;
	private AddHousingListener mlistener;
	private HotelRoomtTypeBean roomtTypeBean;
	private int roomtTypeId;
	/**
	 * Rooms in display order, shared by the adapter, the template copy step, initNextButton and
	 * submit.
	 */
	private List<HotelBedRoomBean> list;
	private LoadDialogView mloadDialogView;
	/**
	 * True when the save came from SaveandExit; the post-save callbacks read it to call Exit
	 * instead of nextStep.
	 */
	private boolean isExit;
	public static final int index = 36;

	/**
	 * Lets the platform recreate the fragment; mlistener and type then stay unset until
	 * onCreateView falls back to the activity.
	 */
	public HousingBedConfigurefragment(){

	}

	/**
	 * Lint flags fragments with non-default constructors because their arguments are lost on
	 * recreation; this annotation silences that check.
	 */
	@SuppressLint("ValidFragment")
	public HousingBedConfigurefragment(AddHousingListener listener, int type){
		this.mlistener = listener;
		this.type = type;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			Bundle savedInstanceState) {
		View mview = inflater.inflate(R.layout.fragment_housing_bed_configure, null);
		ButterKnife.bind(this,mview);
		// Fallback for the no-argument constructor path, used when the host activity itself
		// implements the listener.
		if (mlistener == null && getActivity() instanceof AddHousingListener) {
			mlistener = (AddHousingListener) getActivity();
		}
		init();
		return mview;
	}

	private void init() {
		// The host must be AddHousingdetailsActivity; any other activity makes these casts throw.
		merchantId = ((AddHousingdetailsActivity)getActivity()).getMerchantId();
		roomtTypeId = ((AddHousingdetailsActivity)getActivity()).getRoomtTypeId();
		mloadDialogView = new LoadDialogView(getActivity());
		roomtTypeBean = ((AddHousingdetailsActivity)getActivity()).getRoomtTypeBean();

		// An empty handler makes the root consume taps so they do not reach views beneath it.
		ll_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 仅拦截点击，不做处理
			}
		});
		btn_next_step.setOnClickListener(this);

		// The list itself never scrolls vertically.
		rclv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
		list = new ArrayList<>();
		// Cached rooms from the activity are shown at once; otherwise the listing is fetched, and
		// its callback chain fills and shows the list.
		switch (type) {
			case 1:
				MerchantDataBean dataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantRoomTypeDataBean();
				if (dataBean != null && dataBean.getBedRoomList() != null && dataBean.getBedRoomList().size() > 0) {
					list.addAll(dataBean.getBedRoomList());
					roomListAdapter = new RoomListAdapter(list, getActivity(), this);
					rclv.setAdapter(roomListAdapter);
				} else {
					mloadDialogView.ShowLoadDialogView();
					addCall(ApiClient.getService()
							.getRoomTypeMerchantData(merchantId, roomtTypeId,
									1, 1, 1, 1, 1, 1, 1, 1, 1))
							.enqueue(Callback_Hotel);
				}
				break;
			case 4:
				MerchantDataBean housesDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
				if (housesDataBean != null && housesDataBean.getBedRoomList() != null && housesDataBean.getBedRoomList().size() > 0) {
					list.addAll(housesDataBean.getBedRoomList());
					roomListAdapter = new RoomListAdapter(list, getActivity(), this);
					rclv.setAdapter(roomListAdapter);
				} else {
					mloadDialogView.ShowLoadDialogView();
					addCall(ApiClient.getService()
							.getHomeStayMerchantData(merchantId,
									1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1))
							.enqueue(Callback_Houses);
				}
				break;
		}
		// Runs on whatever the list holds now: cached rooms, or nothing while a request is
		// pending, which leaves the button disabled.
		initNextButton();
	}

	/** 有床类型设置且不为零，则可以点击下一步 */
	private void initNextButton() {
		// Every room except the last must have at least one bed type with a count above zero; the
		// last entry is not checked. Example: two bedrooms plus a public area give size 3, so only
		// indices 0 and 1 are checked. If room 1 has only zero counts, the button is disabled and
		// the method returns early.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (i< (list.size()-1)) {
					boolean hasBed = false;
					for (HotelRoomBedTypeBean bedtypeBean : list.get(i).getBedTypeList()) {
						if (bedtypeBean.getTotalNum() > 0) {
							hasBed = true;
						}
					}
					if (!hasBed) {
						btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
						btn_next_step.setEnabled(false);
                    	return;
					}
				}
			}
			btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
			btn_next_step.setEnabled(true);
		} else {
			btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
			btn_next_step.setEnabled(false);
		}
	}

	/**
	 * Type 1 loader. The template request is queued before the response code is read, so
	 * Callback_bedList runs even when this response is an error.
	 */
	private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Hotel = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {

		@Override
		public void onSuccess(BaseResponse<MerchantDataBean> response) {
			addCall(ApiClient.getService().getRoomTypeBedTypeTemplates(merchantId, roomtTypeId, 1)).enqueue(Callback_bedList);
			switch (response.getCode()) {
			case 0:
				if (response.getResult() != null && response.getResult().getMerchantRoomType() != null) {
					List<HotelBedRoomBean> bedRoomList = response.getResult().getBedRoomList();
					if (bedRoomList != null && bedRoomList.size() != 0) {
						list.addAll(bedRoomList);
						roomListAdapter = new RoomListAdapter(list, getActivity(), HousingBedConfigurefragment.this);
						rclv.setAdapter(roomListAdapter);
						initNextButton();
					} else {
						// With no saved rooms, it builds livingRoomNum numbered bedrooms plus one
						// public area. Example: livingRoomNum 2 gives bedroom_name + "1",
						// bedroom_name + "2" and public_area. These are not shown here:
						// Callback_bedList attaches templates and sets the adapter, and the dialog
						// stays up until then.
						for (int i = 0; i < response.getResult().getMerchantRoomType().getLivingRoomNum(); i++) {
							HotelBedRoomBean bedBean = new HotelBedRoomBean();
							bedBean.setName(getActivity().getResources().getString(R.string.bedroom_name) + (i + 1));
							list.add(bedBean);
						}
						HotelBedRoomBean bedBean = new HotelBedRoomBean();
						bedBean.setName(getActivity().getResources().getString(R.string.public_area));
						list.add(bedBean);
					}
				}
				break;
			default:
				Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
				mloadDialogView.DismissLoadDialogView();
				break;
			}
		}

		@Override
		public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
			mloadDialogView.DismissLoadDialogView();
		}

	};
	/**
	 * Type 4 loader. Like Callback_Hotel, it always chains the template request, but it reads
	 * livingRoomNum from the base info.
	 */
	private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Houses = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {

		@Override
		public void onSuccess(BaseResponse<MerchantDataBean> response) {
			// Dismissing and then showing keeps the dialog visible for the template request that
			// follows.
			mloadDialogView.DismissLoadDialogView();
			mloadDialogView.ShowLoadDialogView();
			addCall(ApiClient.getService().getHomeStayBedTypeTemplates(merchantId, 1)).enqueue(Callback_bedList);
			switch (response.getCode()) {
			case 0:
				if (response.getResult() != null && response.getResult().getBaseInfo() != null) {
					List<HotelBedRoomBean> bedRoomList = response.getResult().getBedRoomList();
					if (bedRoomList != null && bedRoomList.size() != 0) {
						list.addAll(bedRoomList);
					} else {
						for (int i = 0; i < response.getResult().getBaseInfo().getLivingRoomNum(); i++) {
							HotelBedRoomBean bedBean = new HotelBedRoomBean();
							bedBean.setName(getActivity().getResources().getString(R.string.bedroom_name) + (i + 1));
							// Empty bed type lists let initNextButton loop over them before
							// templates arrive, and Callback_bedList treats an empty list as
							// needing a template copy.
							bedBean.setBedTypeList(new ArrayList<HotelRoomBedTypeBean>());
							list.add(bedBean);
						}
						HotelBedRoomBean bedBean = new HotelBedRoomBean();
						bedBean.setName(getActivity().getResources().getString(R.string.public_area));
						bedBean.setBedTypeList(new ArrayList<HotelRoomBedTypeBean>());
						list.add(bedBean);
					}
					// Unlike the hotel path, the list is shown at once, before templates arrive.
					roomListAdapter = new RoomListAdapter(list, getActivity(), HousingBedConfigurefragment.this);
					rclv.setAdapter(roomListAdapter);
					initNextButton();
				}
				break;
			default:
				Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
				break;
			}
		}

		@Override
		public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
			mloadDialogView.DismissLoadDialogView();
		}

	};
	/* 获取床类型 */
	private ApiCallback<BaseResponse<MerchantDataBean>> Callback_bedList = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
		// Every room gets its own fresh copy of each template, counts included, so editing one
		// room never changes another. Rooms that already hold a non-empty bed type list keep it.
		@Override
		public void onSuccess(BaseResponse<MerchantDataBean> response) {
			mloadDialogView.DismissLoadDialogView();
			switch (response.getCode()) {
				case 0:
					if (response.getResult() != null) {
						List<HotelRoomBedTypeBean> templateList = response.getResult().getBedTypeTemplateList();
						for (int i = 0; i < list.size(); i++) {
							if (list.get(i).getBedTypeList() != null && list.get(i).getBedTypeList().size() > 0) {
								continue;
							}
							List<HotelRoomBedTypeBean> roomBedTypeBeans = new ArrayList<>();
							for (HotelRoomBedTypeBean bean : templateList) {
								HotelRoomBedTypeBean bedtypeBean2 = new HotelRoomBedTypeBean();
								bedtypeBean2.setId(bean.getId());
								bedtypeBean2.setMerchantTypeId(bean.getMerchantTypeId());
								bedtypeBean2.setTotalNum(bean.getTotalNum());
								bedtypeBean2.setDesc(bean.getDesc());
								bedtypeBean2.setIconUrl(bean.getIconUrl());
								bedtypeBean2.setName(bean.getName());
								roomBedTypeBeans.add(bedtypeBean2);
							}
							list.get(i).setBedTypeList(roomBedTypeBeans);
						}
						// A new adapter is set rather than notifying the old one, so rows rebind
						// from the updated list.
						roomListAdapter = new RoomListAdapter(list, getActivity(), HousingBedConfigurefragment.this);
						rclv.setAdapter(roomListAdapter);
					}
					break;
				default:
					Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
					break;
			}
		}

		@Override
		public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
			mloadDialogView.DismissLoadDialogView();
		}
	};
	/**
	 * Replaces one room's bed types, updates that row's label through the adapter and rechecks the
	 * next button. position must be a valid index in list.
	 */
	public void setBedType(String name, int position, List<HotelRoomBedTypeBean> bedTypeList) {
		list.get(position).setBedTypeList(bedTypeList);
		roomListAdapter.setBedtype(name, position);
		initNextButton();
	}

	/**
	 * The next button saves and then advances rather than exits.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next_step4:
			isExit = false;
			submit();
			break;
		default:
			break;
		}
	}
	/**
	 * Saves only when the next button is enabled, so Save and Exit follows the same rule as
	 * advancing; otherwise a toast is shown.
	 */
	@Override
	public void SaveandExit() {
		super.SaveandExit();
		if (btn_next_step.isEnabled()) {
			isExit = true;
			submit();
		} else {
			Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.invoice_txt5), Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Joins each room's bed type JSON with '|' separators, skips rooms whose list is null, and
	 * posts the result. Example: two rooms giving A and B build "|A|B", and the substring drops
	 * the first separator to give "A|B".
	 */
	private void submit() {
		mloadDialogView.ShowLoadDialogView();
		String data="";
		try {
			for (HotelBedRoomBean bean : list) {
				List<HotelRoomBedTypeBean> bedTypeList = bean.getBedTypeList();
				if (bedTypeList == null) {
					continue;
				}
				data += "|" + JsonBuilder.bedTypesToJson(bedTypeList);
			}
			data = data.substring(1, data.length());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Types 1–3 save against the room type, and 4–6 against the merchant only. The dialog
		// shown above stays up for the follow-up reload.
		switch (type) {
		case 1:
		case 2:
		case 3:
			addCall(ApiClient.getService().submitBedRoomInfo(merchantId,roomtTypeId, data)).enqueue(Callback_Next);
			break;
		case 4:
		case 5:
		case 6:
			addCall(ApiClient.getService().submitBedRoomInfoOnly(merchantId,data)).enqueue(Callback_Next);
			break;
		}
	}

	/**
	 * After a successful save, reloads the data for the flow type so the listener holds the saved
	 * state before moving on. On an error code it dismisses the dialog and shows the message.
	 */
	private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {

		@Override
		public void onSuccess(BaseResponse response) {
			switch (response.getCode()) {
			case 0:
				switch (type) {
				case 1:
					addCall(ApiClient.getService().getRoomTypeMerchantData(merchantId,roomtTypeId,1,1,1,1,1,1,1,1,1)).enqueue(Callback_Room);
					break;
				case 2:
				case 3:
				case 5:
				case 6:
					addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_PoolBase);
					break;
				case 4:
					addCall(ApiClient.getService().getHomeStayMerchantData(merchantId,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1)).enqueue(Callback_Base);
					break;
                default:
                    break;
                }
                break;
            default:
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                mloadDialogView.DismissLoadDialogView();
                break;
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }

    };

    /** 酒店类型请求房间配置 */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Room = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {

        // Stores the reloaded room type data on the listener, then exits if isExit is set or
        // advances by type: 1 goes to step 6, 4 to step 4, and other types stay.
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            mloadDialogView.DismissLoadDialogView();
            switch (response.getCode()) {
                case 0:
                    if (response != null && response.getResult() != null) {
                        mlistener.setRoomDataBean(response.getResult());
                        if (isExit) {
                            mlistener.Exit();
                        } else {
                            switch (type) {
                                case 1:
                                    mlistener.nextStep(6);
                                    break;
                                case 4:
                                    mlistener.nextStep(4);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                default:
                    Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }

    };
    /** 请求商家基本信息接口 */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {

        // Same outcome as Callback_Room, but the result is stored with setMerchantDataBean.
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            mloadDialogView.DismissLoadDialogView();
            switch (response.getCode()) {
                case 0:
                    if (response != null && response.getResult() != null) {
                        mlistener.setMerchantDataBean(response.getResult());
                        if (isExit) {
                            mlistener.Exit();
                        } else {
                            switch (type) {
                                case 1:
                                    mlistener.nextStep(6);
                                    break;
                                case 4:
                                    mlistener.nextStep(4);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                default:
                    Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }

    };
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {

        // Reached for types 2, 3, 5 and 6, none of which has a nextStep case. Unless isExit is
        // set, the result is only stored on the listener.
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> response) {
            mloadDialogView.DismissLoadDialogView();
            switch (response.getCode()) {
                case 0:
                    if (response != null && response.getResult() != null) {
                        mlistener.setPoolMerchantBean(response.getResult());
                        if (isExit) {
                            mlistener.Exit();
                        } else {
                            switch (type) {
                                case 1:
                                    mlistener.nextStep(6);
                                    break;
                                case 4:
                                    mlistener.nextStep(4);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                default:
                    Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }

    };

    /**
     * Passes the tapped room to the listener as a new bean holding only its name and bed type
     * list, and records position; the 100 is passed on as given.
     */
    @Override
    public void setBedNum(HotelBedRoomBean bedRoomBean, int position) {
        HotelBedRoomBean bedRoomBean1 = new HotelBedRoomBean();
        bedRoomBean1.setName(bedRoomBean.getName());
        bedRoomBean1.setBedTypeList(bedRoomBean.getBedTypeList());
        this.position = position;
        mlistener.setBedNum(100, bedRoomBean1, this.position);
    }
}
