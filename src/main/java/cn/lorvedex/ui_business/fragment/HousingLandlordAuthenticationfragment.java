/*
 * Collects an owner's identity document for one step of a multi-step housing listing flow, then
 * saves it to the server: the holder's name, the document number and photos of one or both sides.
 * onCreateView binds the views and takes the listener from the host activity when none was passed
 * in. It also restores a pending camera file and its target view, then calls init to wire the
 * listeners and initData to prefill from the host activity's merchant data. Photos from the
 * gallery or camera come back through onActivityResult into updatePhoto, which shows them and
 * records their paths; every text or photo change re-runs initNextButton to enable or disable the
 * submit button. submit compresses the newly chosen local photos and sends them through one of
 * eight endpoints, chosen by type and by which sides were set. Callback_Next then refetches the
 * merchant data, and its follow-up callbacks hand that data to the listener and either exit or
 * advance the flow.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.storage.StoragePaths;
import cn.lorvedex.util.ImageHelper;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.widget.PhotoPopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.nanchen.compresshelper.CompressHelper;

import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 房源业主认证
 */

public class HousingLandlordAuthenticationfragment extends BaseFragment implements TextWatcher, View.OnClickListener {
    /**
     * Root of the layout; init gives it an empty click listener, which makes it clickable so
     * touches on blank areas stop here.
     */
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.tv_ID_code_name)
    TextView tv_ID_code_name;
    @BindView(R.id.ll_photo2)
    View ll_photo2;
    @BindView(R.id.tv_photo1_name)
    TextView tv_photo1_name;
    @BindView(R.id.ll_ID_type)
    View ll_ID_type;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_IDCard)
    EditText et_IDCard;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.iv_obverse)
    ImageView iv_obverse;
    @BindView(R.id.iv_reverse)
    ImageView iv_reverse;
    @BindView(R.id.tv_ID_type)
    TextView tv_ID_type;
    /**
     * Labels for the document-type picker, ID card at index 0 and passport at index 1; these
     * indexes match the which values handled in showDialog.
     */
    private List<String> items;
    private String[] strings;
    /**
     * Request codes that route results in onActivityResult: PICK_CAMERA for a photo taken by the
     * camera, CHOOSE_PICTURE for one picked from the gallery.
     */
    private static final int PICK_CAMERA = 330;
    private static final int CHOOSE_PICTURE = 331;
    /**
     * Target file for the camera app to write into; it is kept in the saved instance state so the
     * photo can still be found if the fragment is recreated while the camera is open.
     */
    private File photo;
    public static final int index = 33;
    private AddHousingListener mlistene;
    /**
     * Either a local file path or any other path string given to updatePhoto; initNextButton only
     * checks whether these are non-empty.
     */
    private String path_obverse;//正面照
    private String path_reverse;//反面照
    /**
     * Id of the ImageView waiting for a photo; it is set before the picker or camera is launched
     * and read back in onActivityResult to decide which side the result fills.
     */
    private int viewId;
    private boolean isExit = false;//是否保存退出
    /**
     * Selects the submit endpoints, the refetch request and the next step number; the switches
     * below handle values 1 to 6.
     */
    private int type;
    private int merchantId;
    private LoadDialogView mloadDialogView;
    /**
     * Review mode from the host activity; when true, the fields are locked and only the notice
     * dialog is shown.
     */
    private boolean isreview;
    private int card_type;//(1：身份证;2:护照)
    /**
     * Set to true by updatePhoto only when the path is an existing local file, so submit sends
     * image parts only for photos newly chosen on this device.
     */
    private boolean isSetCardFrint = false;
    private boolean isSetCardBg = false;
    /**
     * Runs after the save request. On code 0 it keeps the loading dialog open and refetches the
     * merchant data that matches type; Callback_Base or Callback_PoolBase dismisses the dialog
     * later. On any other code it shows the server message and dismisses the dialog.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse result) {
            Log.i("HotelAuthentication", "成功");
            if (result.getCode() == 0) {
                switch (type) {
                    case 1:
                        // Type 1 refetches hotel merchant data and type 4 refetches homestay data,
                        // both through Callback_Base; types 2, 3, 5 and 6 refetch the settle-in
                        // application through Callback_PoolBase.
                        addCall(ApiClient.getService().getHotelMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_Base);
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_PoolBase);
                        break;
                    case 4:
                        addCall(ApiClient.getService().getHomeStayMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_Base);
                        break;
                }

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
     * Takes the refreshed merchant data, stores it on the listener and then exits or advances.
     * Every success and failure path ends by dismissing the loading dialog shown in submit.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> result) {
            Log.i("HotelAuthentication", "成功");
            if (result.getCode() == 0) {
                if (result != null && result.getResult() != null) {
                    mlistene.setMerchantDataBean(result.getResult());
                    // isExit is set by SaveandExit and cleared by the next button, so a
                    // save-and-exit leaves the flow instead of advancing a step. Types 1–3 and 4–6 advance to different steps.
                    if (isExit) {
                        mlistene.Exit();
                    } else {
                        switch (type) {
                            case 1:
                            case 2:
                            case 3:
                                mlistene.nextStep(28);
                                break;
                            case 4:
                            case 5:
                            case 6:
                                mlistene.nextStep(35);
                                break;
                        }

                    }
                }
            } else {
                Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
            }
            mloadDialogView.DismissLoadDialogView();
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * Mirror of Callback_Base for settle-in applications; it passes a PoolMerchantBean to
     * setPoolMerchantBean and follows the same exit-or-advance rule.
     */
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> result) {
            Log.i("HotelAuthentication", "成功");
            if (result.getCode() == 0) {
                if (result != null && result.getResult() != null) {
                    mlistene.setPoolMerchantBean(result.getResult());
                    if (isExit) {
                        mlistene.Exit();
                    } else {
                        // For example, type 2 moves to step 28 and type 5 moves to step 35.
                        switch (type) {
                            case 1:
                            case 2:
                            case 3:
                                mlistene.nextStep(28);
                                break;
                            case 4:
                            case 5:
                            case 6:
                                mlistene.nextStep(35);
                                break;
                        }

                    }
                }
            } else {
                Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
            }
            mloadDialogView.DismissLoadDialogView();
        }

        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * Holds the back-photo flag while a passport is selected. Choosing passport moves isSetCardBg
     * into it, and choosing ID card again restores it, so a back photo picked earlier is still
     * uploaded.
     */
    private boolean Record = false;

    public HousingLandlordAuthenticationfragment() {
    }

    /**
     * The lint suppression is needed because the system recreates fragments through the
     * no-argument constructor, which leaves the listener and type unset; onCreateView recovers the
     * listener from the activity.
     */
    @SuppressLint("ValidFragment")
    public HousingLandlordAuthenticationfragment(AddHousingListener listene, int type) {
        this.mlistene = listene;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters of the root come from the layout
        // file alone.
        View view = inflater.inflate(R.layout.fragment_landlord_authentication, null);
        ButterKnife.bind(this, view);
        // Covers the case where the fragment was built by the no-argument constructor; the host
        // activity then serves as the listener if it implements the interface.
        if (mlistene == null && getActivity() instanceof AddHousingListener) {
            mlistene = (AddHousingListener) getActivity();
        }
        // Restores the view awaiting a photo and the camera file, so a camera result delivered
        // after recreation still reaches the right ImageView.
        if (savedInstanceState != null) {
            viewId = savedInstanceState.getInt("viewId");
            if (savedInstanceState.getString("photo") != null) {
                photo = new File(savedInstanceState.getString("photo"));
            }
        }
        // init must run first: it creates the loading dialog and registers the text watchers, so
        // the setText calls in initData re-evaluate the next button.
        init();
        initData();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("viewId", viewId);
        if (photo != null) {
            outState.putString("photo", photo.getPath());
        }
    }

    /**
     * Assumes the host is AddHousingdetailsActivity and casts to it. It prefills from the merchant
     * data's auth info first and falls back to the settle-in bean; either source counts only if it
     * has a name or a number. With neither source, it defaults to ID card.
     */
    private void initData() {
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        isreview = ((AddHousingdetailsActivity) getActivity()).isReview();
        MerchantDataBean Bean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
        PoolMerchantBean PoolBean = ((AddHousingdetailsActivity) getActivity()).getMerchantForEditBean();
        if (Bean != null && Bean.getAuthInfo() != null && (!TextUtils.isEmpty(Bean.getAuthInfo().getIdentityCardUserName())|| !TextUtils.isEmpty(Bean.getAuthInfo().getIdentityCardNo()))) {
            et_name.setText(Bean.getAuthInfo().getIdentityCardUserName());
            et_IDCard.setText(Bean.getAuthInfo().getIdentityCardNo());
            card_type = Bean.getAuthInfo().getIdentityCardType();
            // For a stored passport this copies isSetCardBg into Record; that flag is still unset
            // here because updatePhoto runs on the next lines.
            if (card_type == 2) {
                Record = isSetCardBg;
            }
            // Values that are not existing local files are loaded by Glide as given and only
            // recorded as paths, so prefilled photos fill the fields for initNextButton but add no
            // upload part.
            updatePhoto(Bean.getAuthInfo().getIdentityCardFront(), iv_obverse.getId());
            updatePhoto(Bean.getAuthInfo().getIdentityCardBg(), iv_reverse.getId());
        } else if (PoolBean != null && (!TextUtils.isEmpty(PoolBean.getIdentityCardUserName())|| !TextUtils.isEmpty(PoolBean.getIdentityCardNo()))) {

            et_name.setText(PoolBean.getIdentityCardUserName());
            et_IDCard.setText(PoolBean.getIdentityCardNo());
            card_type = PoolBean.getIdentityCardType();
            if (card_type == 2) {
                Record = isSetCardBg;
            }
            updatePhoto(PoolBean.getIdentityCardFront(), iv_obverse.getId());
            updatePhoto(PoolBean.getIdentityCardBg(), iv_reverse.getId());
        } else {
            card_type = 1;
        }
        // Type 1 shows both photo slots; type 2 relabels the fields for a passport and hides the
        // second slot. Any other value leaves the layout as inflated.
        switch (card_type) {
            case 1:
                tv_photo1_name.setText(R.string.housing_txt74);
                et_IDCard.setHint(R.string.id_card_txt1);
                ll_photo2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_ID_type.setText(getResources().getString(R.string.passport));
                tv_ID_code_name.setText(getResources().getString(R.string.passport_number));
                tv_photo1_name.setText(R.string.housing_txt171);
                et_IDCard.setHint(R.string.id_card_txt2);
                ll_photo2.setVisibility(View.GONE);
                break;
        }
        // Review mode, or type 4 for an account whose type is not 1, locks the text fields and
        // shows a notice. The document-type and photo views then get no click listeners, while the
        // next button keeps the listener set in init.
        if (isreview) {
            et_name.setEnabled(false);
            et_IDCard.setEnabled(false);
            showNormalDialog();
        } else {
            if (type == 4 && UserSession.getCurrentUser().getAccountType() != 1) {
                et_name.setEnabled(false);
                et_IDCard.setEnabled(false);
                showNormalDialog();
            } else {
                ll_ID_type.setOnClickListener(this);
                iv_obverse.setOnClickListener(this);
                iv_reverse.setOnClickListener(this);
            }
        }
        // The array copy is what showDialog receives; its order fixes the meaning of which in the
        // picker.
        items = new ArrayList<>();
        items.add(getActivity().getResources().getString(R.string.id_card));
        items.add(getActivity().getResources().getString(R.string.passport));
        strings = new String[items.size()];
        items.toArray(strings);
    }

    /**
     * Creates the loading dialog used by submit and the callbacks, wires the next button and text
     * watchers, and sets the initial button state.
     */
    private void init() {
        mloadDialogView = new LoadDialogView(getActivity());
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        btn_next_step.setOnClickListener(this);
        et_name.addTextChangedListener(this);
        et_IDCard.addTextChangedListener(this);
        initNextButton();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing isExit makes the refetch callbacks advance to the next step instead of
            // exiting.
            case R.id.btn_next_step://保存并且下一步
                isExit = false;
                submit();
                break;
            case R.id.ll_ID_type://选择类型
                showDialog(getActivity().getResources().getString(R.string.document_type), strings, tv_ID_type);
                break;
            case R.id.iv_obverse://正面照
                // Each choice records viewId before launching, so onActivityResult knows which
                // side the returned photo belongs to.
                PhotoPopupWindow photoPopupWindow = new PhotoPopupWindow(getActivity());
                photoPopupWindow.setPhouoListener(new PhotoPopupWindow.PhotoListener() {
                    @Override
                    public void selectFromLocal() {
                        viewId = iv_obverse.getId();
                        ImageHelper.pickImage(HousingLandlordAuthenticationfragment.this, CHOOSE_PICTURE);
                    }

                    @Override
                    public void selectPicFromCamera() {
                        viewId = iv_obverse.getId();
                        // The camera output goes to a new file in the app storage path, named by
                        // the current milliseconds so that each capture gets its own file.
                        Long name = System.currentTimeMillis();
                        photo = new File(StoragePaths.storagePath + "/" + name + ".jpg");
                        ImageHelper.openCameraFromFragment(HousingLandlordAuthenticationfragment.this, photo.getPath(), PICK_CAMERA);
                    }
                });
                photoPopupWindow.show(getActivity());
                break;
            case R.id.iv_reverse://反面照
                PhotoPopupWindow _photoPopupWindow = new PhotoPopupWindow(getActivity());
                _photoPopupWindow.setPhouoListener(new PhotoPopupWindow.PhotoListener() {
                    @Override
                    public void selectFromLocal() {
                        viewId = iv_reverse.getId();
                        ImageHelper.pickImage(HousingLandlordAuthenticationfragment.this, CHOOSE_PICTURE);
                    }

                    @Override
                    public void selectPicFromCamera() {
                        viewId = iv_reverse.getId();
                        Long name = System.currentTimeMillis();
                        photo = new File(StoragePaths.storagePath + "/" + name + ".jpg");
                        ImageHelper.openCameraFromFragment(HousingLandlordAuthenticationfragment.this, photo.getPath(), PICK_CAMERA);
                    }
                });
                _photoPopupWindow.show(getActivity());
                break;

        }
    }

    /**
     * Shows the loading dialog first; it stays up until a callback dismisses it. For each side
     * with a newly set local photo, it compresses a copy and wraps it as a multipart form part. It
     * then calls the endpoint for that set of parts: both photos, front only, back only or text
     * only.
     */
    private void submit() {
        mloadDialogView.ShowLoadDialogView();
        MultipartBody.Part frontPart = null;

        if (!TextUtils.isEmpty(path_obverse) && isSetCardFrint) {
            File file_obverse = new File(path_obverse);
            File files = null;
            if (file_obverse.exists()) {
                Long name = System.currentTimeMillis();
                // Compression caps the image at 1080 by 1920 with quality 50 and writes the copy,
                // named by the current milliseconds, into the storage path, leaving the user's
                // original file in place.
                files = new CompressHelper.Builder(getActivity())
                        .setMaxWidth(1080)
                        .setMaxHeight(1920)
                        .setFileName(name + "")
                        .setQuality(50)
                        .setDestinationDirectoryPath(StoragePaths.storagePath)
                        .build()
                        .compressToFile(file_obverse);
            }
            RequestBody requestBodyObverse = RequestBody.create(MediaType.parse("multipart/form-data"), files);
            // The form field names identityCardFront and identityCardBg are the keys the server
            // receives for the two sides.
            frontPart = MultipartBody.Part.createFormData("identityCardFront", files.getName(), requestBodyObverse);

        }
        MultipartBody.Part backPart = null;
        if (!TextUtils.isEmpty(path_reverse) && isSetCardBg) {
            File file_reverse = new File(path_reverse);
            File files = null;
            if (file_reverse.exists()) {
                Long name = System.currentTimeMillis();
                files = new CompressHelper.Builder(getActivity())
                        .setMaxWidth(1080)
                        .setMaxHeight(1920)
                        .setFileName(name + "")
                        .setQuality(50)
                        .setDestinationDirectoryPath(StoragePaths.storagePath)
                        .build()
                        .compressToFile(file_reverse);
            }
            RequestBody requestBodyReverse = RequestBody.create(MediaType.parse("multipart/form-data"), files);
            backPart = MultipartBody.Part.createFormData("identityCardBg", files.getName(), requestBodyReverse);

        }
        // Types 1 and 4 use the identity authentication endpoints, and types 2, 3, 5 and 6 use the
        // settle-in ones. For example, type 1 with only a new front photo calls
        // uploadIdAuthenticationFront, and type 5 with neither photo new calls
        // submitSettleInIdAuthentication.
        switch (type) {
            case 1:
            case 4:
                if (isSetCardFrint) {
                    if (isSetCardBg) {
                        addCall(ApiClient.getService().uploadIdAuthenticationImages(merchantId, card_type, et_name.getText().toString(), et_IDCard.getText().toString(), frontPart, backPart)).enqueue(Callback_Next);
                    } else {
                        addCall(ApiClient.getService().uploadIdAuthenticationFront(merchantId, card_type, et_name.getText().toString(), et_IDCard.getText().toString(), frontPart)).enqueue(Callback_Next);
                    }
                } else {
                    if (isSetCardBg) {
                        addCall(ApiClient.getService().uploadIdAuthenticationBack(merchantId, card_type, et_name.getText().toString(), et_IDCard.getText().toString(), backPart)).enqueue(Callback_Next);
                    } else {
                        addCall(ApiClient.getService().submitIdAuthentication(merchantId, card_type, et_name.getText().toString(), et_IDCard.getText().toString())).enqueue(Callback_Next);
                    }
                }
                break;
            case 2:
            case 3:
            case 5:
            case 6:
                if (isSetCardFrint) {
                    if (isSetCardBg) {
                        addCall(ApiClient.getService().uploadSettleInIdAuthImages(merchantId, card_type, et_name.getText().toString(), et_IDCard.getText().toString(), frontPart, backPart)).enqueue(Callback_Next);
                    } else {
                        addCall(ApiClient.getService().uploadSettleInIdAuthFront(merchantId, card_type, et_name.getText().toString(), et_IDCard.getText().toString(), frontPart)).enqueue(Callback_Next);
                    }
                } else {
                    if (isSetCardBg) {
                        addCall(ApiClient.getService().uploadSettleInIdAuthImage(merchantId, card_type, et_name.getText().toString(), et_IDCard.getText().toString(), backPart)).enqueue(Callback_Next);
                    } else {
                        addCall(ApiClient.getService().submitSettleInIdAuthentication(merchantId, card_type, et_name.getText().toString(), et_IDCard.getText().toString())).enqueue(Callback_Next);
                    }
                }
                break;
        }

    }

    /**
     * Reuses the enabled state of the next button as the completeness check, so a save-and-exit
     * sends the same request as the next button. Setting isExit makes the refetch callback call
     * Exit instead of advancing.
     */
    @Override
    public void SaveandExit() {
        super.SaveandExit();
        if (btn_next_step.isEnabled()) {
            isExit = true;
            submit();
        } else {
            Toast.makeText(getActivity(), R.string.invoice_txt5, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return early and leave the current photos and flags unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PICK_CAMERA:
                // The camera returns no path in the intent, so the result is read from the file
                // chosen before launch, which may have been restored from saved state.
                updatePhoto(photo.getPath(), viewId);
                break;
            case CHOOSE_PICTURE:
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                String path;
                // Build.VERSION.SDK is the API level as a string, parsed here. From KitKat on,
                // gallery results can be document URIs that need a separate resolver. A URI that
                // resolves to no path is ignored.
                if (Integer.valueOf(Build.VERSION.SDK) >= Build.VERSION_CODES.KITKAT) {
                    path = ImageHelper.getPathFromDocumentUri(getActivity(), uri);
                } else {
                    path = ImageHelper.getRealPathFromUri(getActivity(), uri);
                }
                if (path == null) {
                    return;
                }
                updatePhoto(path, viewId);
                break;
        }
    }

    /**
     * Picks the target ImageView from viewId and loads the image center-cropped with 4-pixel
     * rounded corners, or the add-image placeholder if loading fails. An existing local file is
     * recorded and flagged for upload; any other string is only recorded as the path. Both
     * branches end by re-checking the next button.
     */
    @SuppressLint("WrongConstant")
    private void updatePhoto(String path, int viewId) {
        ImageView imageView = null;
        switch (viewId) {
            case R.id.iv_obverse:
                imageView = iv_obverse;
                break;
            case R.id.iv_reverse:
                imageView = iv_reverse;
                break;
        }
        File file = new File(path);
        if (file.exists()) {
            Glide.with(this).load(file).transform(new BitmapTransformation[]{
                    new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4)
            }).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().error(R.mipmap.global_data_icon_add_img3x).into(imageView);
            switch (viewId) {
                case R.id.iv_reverse:
                    path_reverse = file.getPath();
                    isSetCardBg = true;
                    break;
                case R.id.iv_obverse:
                    path_obverse = file.getPath();
                    isSetCardFrint = true;
                    break;
            }
        } else {
            Glide.with(this).load(path).transform(new BitmapTransformation[]{
                    new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4)
            }).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().error(R.mipmap.global_data_icon_add_img3x).into(imageView);
            switch (viewId) {
                case R.id.iv_reverse:
                    path_reverse = path;
                    break;
                case R.id.iv_obverse:
                    path_obverse = path;
                    break;
            }
        }
        initNextButton();
    }

    /**
     * The button is enabled only when the name, the number and the front path are all filled in
     * and, unless the document is a passport, the back path is filled in too. Because && binds
     * tighter than ||, the card_type check applies only to the back path. For example, an ID card
     * with everything except a back photo stays disabled.
     */
    public void initNextButton() {
        // A passport needs only the front photo, an ID card needs both sides
        if (TextUtils.isEmpty(et_name.getText().toString()) || TextUtils.isEmpty(et_IDCard.getText().toString()) || TextUtils.isEmpty(path_obverse) || card_type != 2 && TextUtils.isEmpty(path_reverse)) {
            // Changes the background along with the enabled state, so the button looks different
            // when disabled.
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
            btn_next_step.setEnabled(false);
        } else {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_next_step.setEnabled(true);
        }
    }

    /**
     * Writes the chosen label into the given TextView and switches the field labels, hint and
     * second photo slot. Choosing passport moves a pending back photo into Record so that submit
     * does not send it; choosing ID card after a passport restores it.
     */
    private void showDialog(String title, final String[] items, final TextView tv) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv.setText(items[which]);
                switch (which) {
                    case 0://身份证
                        if (card_type == 2) {
                            isSetCardBg = Record;
                        }
                        card_type = 1;
                        tv_ID_code_name.setText(getResources().getString(R.string.ID_number));
                        tv_photo1_name.setText(R.string.housing_txt74);
                        et_IDCard.setHint(R.string.id_card_txt1);
                        ll_photo2.setVisibility(View.VISIBLE);
                        break;
                    case 1://护照
                        card_type = 2;
                        tv_ID_code_name.setText(getResources().getString(R.string.passport_number));
                        tv_photo1_name.setText(R.string.housing_txt171);
                        et_IDCard.setHint(R.string.id_card_txt2);
                        ll_photo2.setVisibility(View.GONE);
                        if (isSetCardBg) {
                            Record = isSetCardBg;
                            isSetCardBg = false;
                        }
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * The button state is re-checked both before and after each edit; the call in afterTextChanged
     * is the one that reflects the new text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        initNextButton();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        initNextButton();
    }

    /**
     * 弹出框
     */
    private void showNormalDialog() {
        // Uses the support library dialog; its only button just closes it, so the dialog serves as
        // a read-only notice when the fields are locked.
        final android.support.v7.app.AlertDialog.Builder normalDialog =
                new android.support.v7.app.AlertDialog.Builder(getActivity());
        normalDialog.setTitle(R.string.title_dialog);
        normalDialog.setMessage(R.string.housing_txt172);
        normalDialog.setPositiveButton(R.string.commit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }
}
