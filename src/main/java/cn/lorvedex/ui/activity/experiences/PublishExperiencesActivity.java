/*
 * Screen for composing and uploading an "experience" made of a title, a body capped at 3000
 * characters, a category, a country/province/city, an optional merchant, an optional street-level
 * location and images. Input arrives through clicks, EventBus events, activity results and a
 * one-shot location fix, and most of these paths end by calling canPublish(false) to restyle the
 * confirm button. The image list starts with a single empty LocalImage and new pictures are
 * inserted before it, so that placeholder stays last. Publishing builds one multipart request from
 * the current form state and closes the screen when the server reports success.
 */
package cn.lorvedex.ui.activity.experiences;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.LocalImage;
import cn.lorvedex.bean.experience.ExperienceCategoryBase;
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.db.GeoArea;
import cn.lorvedex.db.GeoCity;
import cn.lorvedex.db.GeoCountry;
import cn.lorvedex.db.GeoProvince;
import cn.lorvedex.db.User;
import cn.lorvedex.util.ImageHelper;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.GeoCountryListActivity;
import cn.lorvedex.ui.adapter.LocalImageAdapter;
import cn.lorvedex.ui.widget.BottomPushPopupWindow;
import cn.lorvedex.ui.widget.ExperienceCategoryListPopWindow;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.choosareadialog.ChooseAreaPopWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishExperiencesActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {
    /**
     * Request code for the camera capture intent; onActivityResult matches it and reads the photo
     * back from imageUri.
     */
    private static final int PICK_CAMERA = 0;

    private LinearLayoutManager layoutManager;
    private LoadDialogView mLoadDialogView;


    @BindView(R.id.ev_title)
    EditText vEdTitle;
    @BindView(R.id.et_edittext)
    EditText vEdeditText;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private LocalImageAdapter mLocalImageAdapter;
    /**
     * Holds the picked images followed by one trailing empty LocalImage added in init; inserts go
     * at size()-1 so the placeholder stays last, and a size of 1 means no real image yet.
     */
    List<LocalImage> mLocalImageList;
    /**
     * Where the camera was told to write the photo; saved in onSaveInstanceState and restored in
     * onCreate so the PICK_CAMERA result can still be read after the activity is recreated.
     */
    private Uri imageUri;
    private String IMAGE_FILE_LOCATION;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Set from the country list result; province and city are then set by the area popup, and
     * canPublish needs all three to be non-null.
     */
    public GeoCountry mGeoCountry;
    GeoProvince mGeoProvince;
    public GeoCity mGeoCity;
    public GeoArea mGeoArea;

    @BindView(R.id.tv_city)
    TextView vTvNarrateCity;
    @BindView(R.id.tv_location)
    TextView vTvLocation;
    @BindView(R.id.rela_llocation)
    RelativeLayout vRelaLlocation;
    @BindView(R.id.iv_location)
    ImageView vIvLocation;
    @BindView(R.id.tv_edit_count)
    TextView vTvEditCount;
    @BindView(R.id.tv_classified_label)
    TextView vTvClassifiedLabel;
    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    @BindView(R.id.tv_confirm)
    TextView vTvConfirm;
    @BindView(R.id.tv_room_name)
    TextView vTvRoomName;
    @BindView(R.id.iv_room)
    ImageView vIvRoonIcon;
    @BindView(R.id.rela_room)
    RelativeLayout vRelaRoom;
    @BindView(R.id.tv_title)
    TextView vTvTitle;
    @BindView(R.id.rating_bar_comment)
    RatingBar vRatingBarComment;
    @BindView(R.id.tv_type)
    TextView vTvType;
    @BindView(R.id.iv_choose)
    ImageView vIvChoose;

    private List<ExperienceCategoryBase> mExperienceCategoryBasesList;
    ExperienceCategoryBase mExperienceCategoryBase;
    /**
     * Merchant picked from the consumed-merchant list, or null; its id is sent with the experience
     * only when it is non-null.
     */
    MerchantBase MerchantBaseChoose;

    /**
     * Upper bound on body length, enforced by truncation in the TextWatcher and shown in the
     * counter as "n/3000".
     */
    private static final int MAX_NUM = 3000;

    public AMapLocationClient mlocationClient;

    ExperienceCategoryListPopWindow mExperienceCategoryListPopWindow;
    ChooseAreaPopWindow mChooseAreaPopWindow;

    /**
     * Last location fix received, stored whether or not its error code was zero.
     */
    AMapLocation amapLocation;
    /**
     * Static, so it outlives this instance; set to true after a successful publish, just before
     * finish().
     */
    public static boolean isPushSuess;

    /**
     * Request code for the gallery pick; the result carries the chosen image's Uri in
     * data.getData().
     */
    private static final int CHOOSE_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        User user = UserSession.getCurrentUser();
        // Only users with an order, or with an account type other than 1, get the editable form.
        // The error layout is set without init, so no views are bound, no listeners are attached
        // and the activity is not registered with EventBus.
        if (user.getIsHasOrder() || user.getAccountType() != 1) {
            setContentView(R.layout.activity_publish_experiences);
            init();
        } else {
            setContentView(R.layout.activity_publish_experiences_err);
        }
    }

    private void init() {
        // Binding must come first because every later step and every handler uses the bound views.
        ButterKnife.bind(this);
        mLoadDialogView = new LoadDialogView(this);
        // Pairs with the unregister in onDestroy and lets the LocalImage and DeleteImage
        // subscribers receive events.
        EventBus.getDefault().register(this);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向排列
        mRecyclerView.setLayoutManager(layoutManager);

        mLocalImageList = new ArrayList<>();
        // Seeds the trailing placeholder; canPublish treats a list of size 1 as having no images.
        mLocalImageList.add(new LocalImage());
        mLocalImageAdapter = new LocalImageAdapter(mLocalImageList, this);
        mRecyclerView.setAdapter(mLocalImageAdapter);

        // Both fields share one watcher, so a change in either one re-runs truncation, the counter
        // update and canPublish.
        vEdTitle.addTextChangedListener(watcher);
        vEdeditText.addTextChangedListener(watcher);
        // In this class only this view and the confirm layout get the activity as click listener;
        // the confirm layout receives it from canPublish once the form first becomes valid.
        vIvChoose.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ib_break:
                // Forces and then hides the soft keyboard for this view's window before leaving,
                // so it does not stay up over the previous screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.rela_confirm:
                // canPublish(true) toasts the first failing rule, and nothing is sent unless every
                // rule passes.
                if (canPublish(true)) {
                    mLoadDialogView.ShowLoadDialogView();
                    // The merchant id is converted with Integer.valueOf and passed only when a
                    // merchant is chosen; otherwise null goes in that argument. Province and city
                    // codes may be empty strings when the area popup returned nothing at that
                    // level.
                    if (MerchantBaseChoose != null) {
                        addCall(ApiClient.getService().createExperience(vEdTitle.getText().toString(), vEdeditText.getText().toString(), mExperienceCategoryBase.getId(), Integer.valueOf(MerchantBaseChoose.getId()), vTvLocation.getText().toString(),
                                mLocalImageAdapter.getImageForMultipartBodyPartList(), mGeoCountry.getCountryCode(), mGeoProvince.getProvinceCode(), mGeoCity.getCityCode())).enqueue(mPublishCallback);
                    } else {
                        addCall(ApiClient.getService().createExperience(vEdTitle.getText().toString(), vEdeditText.getText().toString(), mExperienceCategoryBase.getId(), null, vTvLocation.getText().toString(),
                                mLocalImageAdapter.getImageForMultipartBodyPartList(), mGeoCountry.getCountryCode(), mGeoProvince.getProvinceCode(), mGeoCity.getCityCode())).enqueue(mPublishCallback);
                    }
                }
                break;
            case R.id.iv_room:
                // Passes the current choice along; the chosen merchant is read back in
                // onActivityResult under result code 2030.
                Intent intent = new Intent(this, UserConsumedMerchantListActivity.class);
                intent.putExtra("MerchantBaseChoose", MerchantBaseChoose);
                startActivityForResult(intent, 2020);
                break;
            case R.id.rela_classified_label:
                // A cached non-empty category list is reused. A null or empty list triggers a
                // fresh request, whose callback caches the result and shows it.
                if (mExperienceCategoryBasesList != null && mExperienceCategoryBasesList.size() != 0) {
                    showExperienceCategory(mExperienceCategoryBasesList);
                } else {
                    mLoadDialogView.ShowLoadDialogView();
                    addCall(ApiClient.getService().getExperienceCategories()).enqueue(ExperienceCategoryBaseCallback);
                }
                break;
            case R.id.rela_narrate_city:
                // The country list's answer is handled in onActivityResult by result code 999,
                // which then opens the area popup for that country.
                Intent intent1 = new Intent(this, GeoCountryListActivity.class);
                intent1.putExtra("Actitity", "BasicInfoCompleteDataActivity");
                startActivityForResult(intent1, 999);
                break;
            case R.id.iv_choose:
                // Clearing the merchant hides its card and makes the next publish send a null
                // merchant id.
                vRelaRoom.setVisibility(View.GONE);
                MerchantBaseChoose = null;
                break;
            case R.id.iv_location:
                // The dialog is dismissed in onLocationChanged, whether the fix succeeds or fails.
                mLoadDialogView.ShowLoadDialogView();
                Location();
                break;
        }
    }

    //体验分类列表单例弹窗
    private void showExperienceCategory(List<ExperienceCategoryBase> categories) {
        // The popup is built once from the first list passed in; later calls reuse it and ignore
        // their argument.
        if (mExperienceCategoryListPopWindow == null) {
            mExperienceCategoryListPopWindow = new ExperienceCategoryListPopWindow(this, new ExperienceCategoryListPopWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(ExperienceCategoryBase category) {
                    mExperienceCategoryBase = category;
                    vTvClassifiedLabel.setText(category.getName());
                    mExperienceCategoryListPopWindow.dismiss();
                    // Re-checks the form so the confirm button reflects the new category.
                    canPublish(false);
                }
            }, categories);
        }
        mExperienceCategoryListPopWindow.show(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the location client only if Location() ever created it.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LocalImage(LocalImage LocalImagebean) {
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.show(this);
        setvRelaConfirmFalse();
    }


    /**
     * Bottom sheet with no data payload, hence the Void type and the null passed to super; each
     * button dismisses the sheet before acting.
     */
    public class PopupWindow extends BottomPushPopupWindow<Void> {

        public PopupWindow(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void data) {
            View contentView = View.inflate(context, R.layout.bottom_image_dialog, null);
            contentView.findViewById(R.id.btn_map_storage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    selectFromLocal();
                }
            });
            contentView.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    selectPicFromCamera();
                }
            });
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return contentView;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteImage(ExperienceCategoryBase LocalImagebean) {
        canPublish(false);
    }

    private void selectFromLocal() {
        // ACTION_PICK on external image content lets the user choose one image, whose Uri comes
        // back as the result data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    private void selectPicFromCamera() {
        // Without camera permission this only requests it with request code 3 and returns; this
        // call does not launch the camera.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 3);
        } else {
            //调用系统拍照功能
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file is named by the current time in milliseconds under the external storage
            // root, so each capture gets a new file. The photo is read back from imageUri, not
            // from the result intent.
            IMAGE_FILE_LOCATION = "file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";//照片命名
            imageUri = Uri.parse(IMAGE_FILE_LOCATION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//指定图片输出地址
            startActivityForResult(intent, PICK_CAMERA);//启动
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Successful picks are dispatched by request code, while the country and merchant pickers
        // are dispatched by the result code they return.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_CAMERA:
                    try {
                        LocalImage localImage = new LocalImage();
                        localImage.setBitmap(ImageHelper.loadScaledBitmap(this, imageUri));
                        localImage.setUri(imageUri);
                        localImage.setPath(ImageHelper.getImagePath(this, imageUri));
                        // Inserts before the trailing placeholder; for example, with [A, slot] the
                        // new photo lands at index 1, giving [A, B, slot].
                        mLocalImageList.add(mLocalImageList.size() - 1, localImage);//拍照后不用出去到加图片那个地方再选，直接按顺序放到后面
                        // When the list reaches 100 entries, the last one (the placeholder) is
                        // removed, leaving 99 images and no add slot.
                        if (mLocalImageList.size() == 100) {
                            mLocalImageList.remove(mLocalImageList.size() - 1);
                        }
                        mLocalImageAdapter.notifyDataSetChanged();
                        canPublish(false);
                    } catch (Exception e) {
                        // A failure while loading the photo is logged and its message toasted, and
                        // the list is left unchanged.
                        Log.e("Exception", "Failed to load captured photo", e);
                        Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CHOOSE_PICTURE:  // 本地相册的拍照
                    try {
                        LocalImage localImage = new LocalImage();
                        localImage.setBitmap(ImageHelper.loadScaledBitmap(this, data.getData()));
                        localImage.setUri(data.getData());
                        localImage.setPath(ImageHelper.getImagePath(this, data.getData()));
                        mLocalImageList.add(mLocalImageList.size() - 1, localImage);//拍照后不用出去到加图片那个地方再选，直接按顺序放到后面
                        if (mLocalImageList.size() == 100) {
                            mLocalImageList.remove(mLocalImageList.size() - 1);
                        }
                        mLocalImageAdapter.notifyDataSetChanged();
                        canPublish(false);
                    } catch (Exception e) {
                        // Unlike the camera branch, a failure here is only printed, with no toast.
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (resultCode == 999) {
            // Rebuilds the chosen country from the extras the country list returned; id defaults
            // to 0 when absent.
            final String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            String mobilPrefix = data.getStringExtra("mobilPrefix");
            data.getStringExtra("continent");
            int id = data.getIntExtra("id", 0);
            mGeoCountry = new GeoCountry();
            mGeoCountry.setCountryCode(code);
            mGeoCountry.setCountryName(name);
            mGeoCountry.setMobilPrefix(mobilPrefix);
            mGeoCountry.setId(id);

            // A new area popup is created for each country choice and scoped to that country's
            // code.
            mChooseAreaPopWindow = new ChooseAreaPopWindow(this, mGeoCountry.getCountryCode(), new ChooseAreaPopWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(final GeoProvince options1, final GeoCity options2, final GeoArea options3) {
                    mGeoProvince = options1;
                    mGeoCity = options2;
                    mGeoArea = options3;
                    // 返回的分别是三个级别的选中位置

                    if (mGeoProvince == null) {
                        // Levels left unselected become placeholder objects with empty codes, so
                        // canPublish's null check passes once a country is chosen and the popup is
                        // answered.
                        mGeoProvince = new GeoProvince();
                        mGeoProvince.setProvinceCode("");
                    }
                    if (mGeoCity == null) {
                        mGeoCity = new GeoCity();
                        mGeoCity.setCityCode("");
                    }
                    if (mGeoArea == null) {
                        mGeoArea = new GeoArea();
                        mGeoArea.setAreaCode("");
                    }


                    // An empty city code shows the province alone. An empty area code shows the
                    // city alone when no province was selected, and "Province-City" otherwise.
                    // With all three set, the label is "Province-City-Area".
                    if (mGeoCity.getCityCode().equals("")) {
                        vTvNarrateCity.setText(mGeoProvince.getProvinceName(AppHelper.getSavedLanguage()));
                    } else if (mGeoArea.getAreaCode().equals("")) {
                        if (options1 == null) {
                            vTvNarrateCity.setText(mGeoCity.getCityName(AppHelper.getSavedLanguage()));
                        } else {
                            vTvNarrateCity.setText(mGeoProvince.getProvinceName(AppHelper.getSavedLanguage()) + "-" + mGeoCity.getCityName(AppHelper.getSavedLanguage()));
                        }
                    } else {
                        vTvNarrateCity.setText(mGeoProvince.getProvinceName(AppHelper.getSavedLanguage()) + "-" + mGeoCity.getCityName(AppHelper.getSavedLanguage()) + "-" + mGeoArea.getAreaName(AppHelper.getSavedLanguage()));
                    }
                    // With nothing selected at any level, the label falls back to the country name
                    // and replaces whatever was set above.
                    if (options1 == null && options2 == null && options3 == null) {
                        vTvNarrateCity.setText(name);
                    }
                    canPublish(false);
                    mChooseAreaPopWindow.dismiss();
                }
            });
            mChooseAreaPopWindow.show(this);
        } else if (resultCode == 2030) {
            // A null merchant extra means the selection was cleared, which the else branch
            // handles.
            if (data.getSerializableExtra("MerchantBase") != null) {
                MerchantBaseChoose = (MerchantBase) data.getSerializableExtra("MerchantBase");
                vRelaRoom.setVisibility(View.VISIBLE);
                // Shows the first banner image, or only the placeholder colour when there are no
                // banners.
                Glide.with(this).load(MerchantBaseChoose.getBanners() != null && !MerchantBaseChoose.getBanners().isEmpty() ? MerchantBaseChoose.getBanners().get(0) : null).placeholder(R.color.B3).crossFade().into(vIvRoonIcon);
                vTvRoomName.setText(MerchantBaseChoose.getName());
                // Operation type 4 adds the self-employed tag.
                if (MerchantBaseChoose.getOperationType() == 4) {
                    vTvType.setVisibility(View.VISIBLE);
                    vTvType.setText(getResources().getText(R.string.self_employed));
                } else {
                    vTvType.setVisibility(View.GONE);
                }

                // For merchant type 2 the title lists rooms, drawing rooms, beds and toilets, and
                // a toilet count of -1 shows the public-toilet text; for example, subtype "Villa"
                // with 3, 1, 4 and -1 gives "Villa·3<room>1<drawingroom> 4<bed><public_toilet>".
                // Other types show the subtype and room_1 formatted with the total room-type
                // count.
                if (MerchantBaseChoose.getMerchantTypeId() == 2) {
                    vTvTitle.setText(MerchantBaseChoose.getMerchantSubTypeName() + "\u00b7" + MerchantBaseChoose.getLivingRoomNum() + getResources().getText(R.string.room) + MerchantBaseChoose.getDrawingRoomNum() + getResources().getText(R.string.drawingroom) + " " + MerchantBaseChoose.getTotalBedNum() + getResources().getText(R.string.bed) + (MerchantBaseChoose.getToiletNum() == -1 ? getResources().getString(R.string.public_toilet) : ("" + MerchantBaseChoose.getToiletNum() + getResources().getText(R.string.toilet))));
                } else {
                    vTvTitle.setText(MerchantBaseChoose.getMerchantSubTypeName() + "\u00b7" + String.format(getResources().getString(R.string.room_1), MerchantBaseChoose.getTotalRoomTypeNum()));
                }
                // The rating is updated only when the merchant has rate data; otherwise the bar
                // keeps its previous value.
                if (MerchantBaseChoose.getRateAmount() != null) {
                    vRatingBarComment.setRating(Float.parseFloat("" + MerchantBaseChoose.getRateAmount().getTotalAverageRate()));
                }
            } else {
                vRelaRoom.setVisibility(View.GONE);
                MerchantBaseChoose = null;
            }

        }
    }

    //获取位置设置
    public void Location() {
        // The client is created once and reused, while each call installs a fresh option set.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Always dismisses the dialog shown by the iv_location click.
        mLoadDialogView.DismissLoadDialogView();
        if (aMapLocation != null) {
            amapLocation = aMapLocation;
            // Error code 0 marks a usable fix, and its "city street" text becomes the location
            // string sent by the publish request. On failure the earlier location text stays.
            if (aMapLocation.getErrorCode() == 0) {
                vRelaLlocation.setVisibility(View.VISIBLE);
                vTvLocation.setText(aMapLocation.getCity() + " " + aMapLocation.getStreet());
                vIvLocation.setImageResource(R.mipmap.footprint_publish_icon_location_sle);
            } else {
                Toast.makeText(this, getString(R.string.location_err), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.location_err), Toast.LENGTH_SHORT).show();
        }
        // Location is not among canPublish's rules, so this only refreshes the button styling.
        canPublish(false);
    }


    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Truncates the body to MAX_NUM characters even when the title triggered the change.
            // The delete fires afterTextChanged again, but that pass finds length 3000 and stops.
            // For example, pasting up to 3010 characters removes 3000..3010 and the counter shows
            // "3000/3000".
            if (vEdeditText.getText().length() > MAX_NUM) {
                vEdeditText.getText().delete(MAX_NUM, vEdeditText.getText().length());
            }
            int number = vEdeditText.getText().length();
            vTvEditCount.setText(String.valueOf(number) + "/" + MAX_NUM);
            canPublish(false);
        }
    };


    /**
     * Returns true only when the title is 6–28 characters inclusive, the content is non-empty, a
     * category is chosen, the country, province and city objects are set and at least one image exists. The
     * first rule that fails decides the toast, and toasts appear only when isToast is set. The
     * listener on rela_confirm is attached only on success, so the button does nothing until the
     * form first becomes valid.
     */
    private boolean canPublish(boolean isToast) {
        // A 5-character title fails this check, as does a 29-character one.
        if (vEdTitle.getText().toString().length() < 6 || vEdTitle.getText().toString().length() > 28) {
            setvRelaConfirmFalse();
            if (isToast)
                Toast.makeText(this, getString(R.string.publish_exper_txt), Toast.LENGTH_SHORT).show();
            return false;
        } else if (vEdeditText.getText().toString().length() == 0) {
            setvRelaConfirmFalse();
            if (isToast)
                Toast.makeText(this, getString(R.string.no_content), Toast.LENGTH_SHORT).show();
            return false;
        } else if (mExperienceCategoryBase == null) {
            setvRelaConfirmFalse();
            if (isToast)
                Toast.makeText(this, getString(R.string.no_label), Toast.LENGTH_SHORT).show();
            return false;
        } else if (mGeoCountry == null || mGeoProvince == null || mGeoCity == null) {
            setvRelaConfirmFalse();
            if (isToast)
                Toast.makeText(this, getString(R.string.no_recount_city), Toast.LENGTH_SHORT).show();
            return false;
        } else if (mLocalImageList.size() == 1) {
            setvRelaConfirmFalse();
            if (isToast)
                Toast.makeText(this, getString(R.string.no_img), Toast.LENGTH_SHORT).show();
            return false;
        }
        vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
        vTvConfirm.setTextColor(getResources().getColor(R.color.T1));
        // setOnClickListener replaces any earlier listener, so repeated successful checks still
        // leave one listener.
        vRelaConfirm.setOnClickListener(this);
        return true;
    }

    public void setvRelaConfirmFalse() {
        // Only restyles the button. A listener attached earlier by canPublish stays, so tapping a
        // greyed button still runs canPublish(true) and toasts the failing rule.
        vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
        vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
    }

    //体验分类
    private ApiCallback<BaseResponse<List<ExperienceCategoryBase>>> ExperienceCategoryBaseCallback = new ApiCallback<BaseResponse<List<ExperienceCategoryBase>>>(this) {

        @Override
        public void onSuccess(BaseResponse<List<ExperienceCategoryBase>> response) {
            mLoadDialogView.DismissLoadDialogView();
            // Caches the result so later label taps skip the request; an empty result is requested
            // again on the next tap.
            mExperienceCategoryBasesList = response.getResult();
            showExperienceCategory(response.getResult());
        }

        @Override
        public void onFailure(Response<BaseResponse<List<ExperienceCategoryBase>>> call, Throwable t) {
            // On failure only the dialog is closed; nothing is cached, so the next tap retries.
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    private ApiCallback<BaseResponse> mPublishCallback = new ApiCallback<BaseResponse>(this) {

        @Override
        public void onSuccess(BaseResponse response) {
            // Shows the server's message, then marks success in the static flag and closes the
            // screen.
            Toast.makeText(PublishExperiencesActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            mLoadDialogView.DismissLoadDialogView();
            isPushSuess = true;
            finish();
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // On failure the form is left as it was, so the user can tap confirm again.
            mLoadDialogView.DismissLoadDialogView();
        }
    };
}
