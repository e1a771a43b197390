/*
 * Shows one room type of a merchant's hotel and lets the merchant put it on or take it off shelf.
 * onCreate reads the merchant id, room type id and shelf state from the intent and wires the
 * views. onResume fetches all room types, and mRoomTypesCallback picks the entry whose id matches,
 * then fills the banner, title, price, a room description, a facilities sentence and a horizontal
 * icon list. The bottom popup uses state to choose both its label and the request it sends, and
 * Callback_Next flips state after a successful change so the next popup offers the reverse action.
 */
package cn.lorvedex.ui_business.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.Facility;
import cn.lorvedex.bean.hotel.HotelBase;
import cn.lorvedex.bean.housing.HotelBedRoomBean;
import cn.lorvedex.bean.housing.HotelHouseTypeBean;
import cn.lorvedex.bean.housing.HotelRoomBedTypeBean;
import cn.lorvedex.bean.housing.HotelRoomtTypeBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.BottomPushPopupWindow;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.adapter.HorizontalImageListAdapter;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class HotelRoomPreviewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_break)
    ImageButton vBtnBack;
    @BindView(R.id.btn_more)
    Button btn_more;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.rclv)
    RecyclerView rclv;
    @BindView(R.id.tv_room_describe)
    TextView tv_room_describe;
    @BindView(R.id.tv_roomtype_describe)
    TextView tv_roomtype_describe;
    @BindView(R.id.btn_set)
    Button btn_set;
    @BindView(R.id.banner)
    Banner bannerView;

    /**
     * 1在线，2离线
     */
    private int state;
    /**
     * 商户id
     */
    private int merchantId;
    /**
     * 房型id
     */
    private int roomtypeId;
    private boolean isReview;
    List<String> banners;
    private LoadDialogView mloadDialogView;
    /**
     * Set while a room-type request is pending and cleared by both outcomes of mRoomTypesCallback.
     * onResume therefore skips a new request only while one is in flight, and every later resume
     * fetches again, which refreshes the page after returning from another screen.
     */
    private boolean isCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_room_preview_ly);
        // Binding must come before initView, because initView calls methods on the bound button,
        // banner and recycler view.
        ButterKnife.bind(this);
        initData();
        initView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isCall) {
            isCall = true;
            addCall(ApiClient.getService().getHotelBaseAndRoomTypes()).enqueue(mRoomTypesCallback);
        }

    }

    private void initData() {
        Intent intent = getIntent();
        // Missing extras fall back to -1 for the ids and 0 for state. With state 0, neither switch
        // in the popup matches.
        merchantId = getIntent().getIntExtra("MERCHANT_ID", -1);
        roomtypeId = getIntent().getIntExtra("ROOMTYPE_ID", -1);
        state = intent.getIntExtra("STATE", 0);
        isReview = intent.getBooleanExtra("ISREVIEW", false);

    }

    private void initView(Bundle savedInstanceState) {
        mloadDialogView = new LoadDialogView(this);
        vBtnBack.setOnClickListener(this);
        btn_more.setOnClickListener(this);
        // The banner hands each image to this loader. Glide loads the path, which is one of the
        // room type's banner strings, and shows the placeholder until the image arrives.
        bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context)
                        .load(path)
                        .placeholder(R.mipmap.global_img_picture_load)
                        .into(imageView);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The horizontal orientation makes the icon list scroll sideways instead of down.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rclv.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                finish();
                break;
            case R.id.btn_more:
                // A new popup is built on every tap, so its label comes from the value of state at
                // that moment.
                PopupWindow mPopWindow = new PopupWindow(this);
                mPopWindow.show(HotelRoomPreviewActivity.this);
                break;
            default:
                break;
        }
    }

    private void initBanner(List<String> banners) {
        // A null or empty list leaves the banner as it was.
        if (banners == null || banners.size() == 0) {
            return;
        }
        if (bannerView != null) {
            this.banners = banners;
            bannerView.setImages(banners).start().setDelayTime(100000000);
        }
    }

    private ApiCallback<BaseResponse<HotelHouseTypeBean>> mRoomTypesCallback = new ApiCallback<BaseResponse<HotelHouseTypeBean>>(this) {

        @Override
        public void onSuccess(BaseResponse<HotelHouseTypeBean> response) {
            // The flag is cleared first, so a response with nothing to show still lets the next
            // onResume fetch again.
            isCall = false;
            if (response.getResult() == null) {
                return;
            }
            // Returns only when both the online and the offline list are null or empty. If it does
            // not return, either list may still be null, which is why each is checked again below.
            if ((response.getResult().getOnlineRoomTypeList() == null || response.getResult().getOnlineRoomTypeList().size() <= 0)
                    && (response.getResult().getOfflineRoomTypeList() == null || response.getResult().getOfflineRoomTypeList().size() <= 0)) {
                return;
            }
            List<HotelRoomtTypeBean> onlineRoomTypeList = response.getResult().getOnlineRoomTypeList();
            List<HotelRoomtTypeBean> offlineRoomTypeList = response.getResult().getOfflineRoomTypeList();
            // Online types are added before offline ones. The loop has no break, so every entry
            // with the matching id is rendered and the last one's values stay on screen.
            List<HotelRoomtTypeBean> hotelRoomtTypeBeens = new ArrayList<>();
            if (onlineRoomTypeList != null && onlineRoomTypeList.size() > 0) {
                hotelRoomtTypeBeens.addAll(onlineRoomTypeList);
            }
            if (offlineRoomTypeList != null && offlineRoomTypeList.size() > 0) {
                hotelRoomtTypeBeens.addAll(offlineRoomTypeList);
            }
            for (HotelRoomtTypeBean bean : hotelRoomtTypeBeens) {
                // The request carries no room type id, so the page finds its room type by id in
                // the combined list.
                if (bean.getId() != roomtypeId) {
                    continue;
                }
                List<String> banners = bean.getBanners();
                if (banners != null && banners.size() > 0) {
                    initBanner(banners);
                    // tv_num shows the picture count, for example "5" for five banners, and is
                    // hidden when there are none.
                    tv_num.setText(banners.size() + "");
                } else {
                    tv_num.setVisibility(View.GONE);
                }
                // The title is the name followed by, in parentheses, the total room count and the
                // room_2 text.
                tv_title.setText(bean.getName() + "("+ bean.getTotalNum()+getResources().getString(R.string.room_2) + ")");
                tv_price.setText(bean.getPrice() + "");
                List<Facility> facilitiesList = bean.getFacilitiesList();
                List<HotelBedRoomBean> bedRoomList = bean.getBedRoomList();
                String ps_room = "";
                // The description starts with the area, for example "25m²，". Room, toilet and bed
                // parts are then appended to it.
                String describe = bean.getArea() + "m²，";
                if (bean.getLivingRoomNum() > 0) {
                    ps_room += bean.getLivingRoomNum() + getResources().getString(R.string.room);
                    // The saved language code "in" is mapped to "id" before the comparison. A
                    // comma is appended only when the result is "en"; for other languages the
                    // parts are joined with no separator.
                    if ("en".equals(!AppHelper.getSavedLanguage().equals("in") ? AppHelper.getSavedLanguage() : "id") ) {
                        ps_room += ",";
                    }
                }

                if (bean.getDrawingRoomNum() > 0) {
                    ps_room += bean.getDrawingRoomNum() + getResources().getString(R.string.drawingroom);
                    if ("en".equals(!AppHelper.getSavedLanguage().equals("in") ? AppHelper.getSavedLanguage() : "id") ) {
                        ps_room += ",";
                    }
                }
                String ps_toilet = "";
                // A toilet count of -1 selects the public_toilet text instead of a number. A count
                // of zero, or a negative count other than -1, adds nothing.
                if (bean.getToiletNum() > 0 || bean.getToiletNum() == -1) {
                    if (bean.getToiletNum() == -1) {
                        ps_toilet = getResources().getString(R.string.public_toilet);
                    } else {
                        ps_toilet = bean.getToiletNum() + getResources().getString(R.string.toilet);
                    }
                }
                describe += ps_room;
                describe += ps_toilet;
                List<String> bedtype_name = new ArrayList<>();
                List<Integer> bedtype_num = new ArrayList<>();
                List<String> url = new ArrayList<>();
                if (bedRoomList != null && bedRoomList.size() > 0) {

                    // Bed types with the same name are merged across all bedrooms by summing their
                    // counts, and entries with a count of zero or less are skipped. For example,
                    // one bedroom with 1 Queen and another with 2 Queen and 1 Single give names
                    // [Queen, Single] and counts [3, 1].
                    for (HotelBedRoomBean bedRoomBean : bedRoomList) {
                        List<HotelRoomBedTypeBean> bedTypeList = bedRoomBean.getBedTypeList();
                        if (bedTypeList == null || bedTypeList.size() <= 0) {
                            continue;
                        }
                        for (HotelRoomBedTypeBean typeBean : bedRoomBean.getBedTypeList()) {
                            if (typeBean.getTotalNum() <= 0) {
                                continue;
                            }
                            // bedtype_name and bedtype_num are parallel lists that stay
                            // index-aligned. An icon URL is added only at a name's first
                            // occurrence, so the first entries of url line up with the names as
                            // well.
                            if (bedtype_name.contains(typeBean.getName())) {
                                int i = bedtype_name.indexOf(typeBean.getName());
                                bedtype_num.set(i, bedtype_num.get(i) + typeBean.getTotalNum());
                            } else {
                                bedtype_name.add(typeBean.getName());
                                bedtype_num.add(typeBean.getTotalNum());
                                url.add(typeBean.getIconUrl());
                            }

                        }
                    }

                }
                if (bedtype_name.size() > 0) {
                    for (int i = 0; i < bedtype_name.size(); i++) {
                        // Each bed type appends a full-width comma, its count, the bed_unit text
                        // and its name, for example "，3" + unit + "Queen". The sentence then ends
                        // with "。".
                        describe += "，" + bedtype_num.get(i) + getResources().getString(R.string.bed_unit) + bedtype_name.get(i);
                    }
                }
                describe += "。";
                tv_room_describe.setText(describe);
                String describe2 = bean.getName() + getResources().getString(R.string.have);
                // With no facilities, the sentence is blanked and the whole icon list is hidden,
                // even if bed type icons were collected.
                if (facilitiesList.size() == 0) {
                    describe2 = "";
                    rclv.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < facilitiesList.size(); i++) {
                        describe2 = describe2 + facilitiesList.get(i).getFacilityName() + "，";
                        // Facility icons are appended after the bed type icons, so the list shows
                        // bed types first and facilities after them.
                        url.add(facilitiesList.get(i).getIconUrl());

                    }
                }


                // Replaces the trailing full-width comma left by the loop with "。". For example,
                // the name plus the have text plus "Wi-Fi，TV，" ends as "Wi-Fi，TV。". An emptied
                // sentence has no comma and is left as it is.
                if (describe2.contains("，")) {
                    describe2 = describe2.substring(0, describe2.length() - 1) + "。";
                }
                tv_roomtype_describe.setText(describe2);

                HorizontalImageListAdapter adapter = new HorizontalImageListAdapter(HotelRoomPreviewActivity.this, url);
                rclv.setAdapter(adapter);
                // The listener is attached only once a matching room type has been rendered, so
                // until then the button does nothing. It opens the edit screen with the same
                // merchant and room type ids under the keys shown here.
                btn_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HotelRoomPreviewActivity.this, AddHousingdetailsActivity.class);
                        intent.putExtra("HOUSING_TYPE", 1);
                        intent.putExtra("MERCHANT_ID", merchantId);
                        intent.putExtra("ROOMTTYPE_ID", roomtypeId);
                        intent.putExtra("HOUSING_STATE", 3);
                        intent.putExtra("modify", true);
                        intent.putExtra("ISREVIEW", true);
                        startActivity(intent);
                    }
                });

            }

        }

        @Override
        public void onFailure(Response<BaseResponse<HotelHouseTypeBean>> call, Throwable t) {
            // Only clears the pending flag, so the page keeps whatever it showed before.
            isCall = false;
        }


    };

    /**
     * Bottom sheet with one action button whose label and request both follow state. A state of 1
     * offers taking the room type off shelf, and 2 offers putting it on shelf.
     */
    public class PopupWindow extends BottomPushPopupWindow<Void> {

        public PopupWindow(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void data) {
            View view = View.inflate(context, R.layout.bottom_online_dialog, null);
            Button vBtnOnline = (Button) view.findViewById(R.id.btn_online);
            switch (state) {
                case 1:
                    vBtnOnline.setText(getResources().getString(R.string.downline_room));
                    break;
                case 2:
                    vBtnOnline.setText(getResources().getString(R.string.online_room));
                    break;
                default:
                    break;
            }

            vBtnOnline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loading dialog shown here is dismissed by Callback_Next, whichever way
                    // the request ends.
                    dismiss();
                    mloadDialogView.ShowLoadDialogView();
                    switch (state) {
                        case 1:
                            addCall(ApiClient.getService().pullRoomTypeOffShelves(merchantId, roomtypeId)).enqueue(Callback_Next);
                            break;
                        case 2:
                            addCall(ApiClient.getService().putRoomTypeOnShelves(merchantId, roomtypeId)).enqueue(Callback_Next);
                            break;
                        default:
                            break;
                    }
                }
            });
            View vBtnCancel = view.findViewById(R.id.btn_cancel);
            vBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return view;
        }
    }

    private ApiCallback<BaseResponse<HotelBase>> mCallback = new ApiCallback<BaseResponse<HotelBase>>(this) {

        @Override
        public void onSuccess(BaseResponse<HotelBase> response) {
            if (response.getCode() == 0) {
                response.getResult();
            } else {
                Toast.makeText(HotelRoomPreviewActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<HotelBase>> call, Throwable t) {
        }


    };

    /**
     * Handles both shelf-change requests. On code 0 it shows the matching toast and swaps state
     * between 1 and 2, so the next popup offers the opposite action. Any other code shows the
     * server message and leaves state as it was.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                switch (state) {
                    case 1:
                        Toast.makeText(HotelRoomPreviewActivity.this, R.string.downline_success, Toast.LENGTH_SHORT).show();
                        state = 2;
                        break;
                    case 2:
                        Toast.makeText(HotelRoomPreviewActivity.this, R.string.successful_online, Toast.LENGTH_SHORT).show();
                        state = 1;
                        break;
                    default:
                        break;
                }
            } else {
                Toast.makeText(HotelRoomPreviewActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // A failed request leaves state unchanged, so the popup offers the same action again.
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();

        }


    };


}
