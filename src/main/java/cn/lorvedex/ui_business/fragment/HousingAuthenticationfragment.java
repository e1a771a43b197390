/*
 * Runs one step of a housing-listing flow in which the merchant supplies a certificate photo and,
 * optionally, business licence details, then uploads them. The host must be an
 * AddHousingdetailsActivity: init reads the merchant id, the review flag and any saved merchant
 * data from it to prefill the step, and the listener (passed in, or the activity itself) handles
 * navigation. Photos from the camera or gallery arrive in onActivityResult and go to updatePhoto,
 * which records the path and refreshes the next button. Submit picks an endpoint from type and
 * uplincense. Callback_Next then reloads the merchant data, and Callback_Base or Callback_PoolBase
 * hands it to the listener before moving to step 33 or exiting.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import cn.lorvedex.bean.housing.HousingAuthBean;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HousingAuthenticationfragment extends BaseFragment implements View.OnClickListener {

    private PhotoPopupWindow popupWindow;
    /**
     * These request codes tell onActivityResult whether a result came from the camera or from the
     * gallery picker.
     */
    private static final int PICK_CAMERA = 510;
    private static final int CHOOSE_PICTURE = 511;
    /**
     * Target file for a camera capture. Its path is saved under "photo" in onSaveInstanceState and
     * restored in onCreateView, so the camera result can still be found if the fragment is
     * recreated while the camera is open.
     */
    private File photo;
    public static final int index = 34;
    /**
     * The field is named btn_next_step but is bound to the btn_next_step2 id, which is the id
     * onClick switches on.
     */
    @BindView(R.id.btn_next_step2)
    Button btn_next_step;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_add_license)
    TextView tv_add_license;
    @BindView(R.id.tv_license_dec)
    TextView tv_license_dec;
    @BindView(R.id.iv_housing_certify)
    ImageView iv_housing_certify;
    /**
     * Local file path of a newly chosen certificate image. It is empty when the shown image is
     * only a server uri or when nothing is set.
     */
    private String path_housing_certifye = "";
    /**
     * Licence image path. setLicense compares it with the incoming path to decide whether the
     * licence image must be re-uploaded.
     */
    private String path_license = "";
    /**
     * 0 means no licence data and 1 means licence data is present. The value decides what
     * tv_add_license does and which upload endpoint Submit uses.
     */
    private int uplincense = 0;
    private String licenseName, licenseCode;
    /**
     * Set to true only by SaveandExit. The callbacks then call Exit instead of nextStep(33).
     */
    private boolean isExit = false;
    /**
     * True only after updatePhoto has found an existing local file, meaning the certificate must
     * be uploaded.
     */
    private boolean isSetCertifye = false;
    private boolean isSetLicense = false;
    /**
     * Becomes false when saved data already has a certificate uri. This lets the next button stay
     * enabled without a new local photo.
     */
    private boolean isNew = true;
    /**
     * In review mode the certificate image gets no click listener, so the photo cannot be
     * replaced, and a notice dialog is shown instead.
     */
    private boolean isreview = false;
    /**
     * Set only by the two-argument constructor. It selects the title text (1 to 3), the upload
     * endpoints (4, 5, 6) and the reload endpoint in Callback_Next.
     */
    private int type;
    /**
     * Licence data in the order [name, code, image path]. setLicense reads indices 0, 1 and 2, and
     * initCompany receives the list unchanged.
     */
    private List<String> list;
    private int merchantId;
    private AddHousingListener mlistener;
    private LoadDialogView mloadDialogView;

    /**
     * With this constructor type stays 0 and mlistener stays null until onCreateView takes the
     * activity as the listener.
     */
    public HousingAuthenticationfragment() {

    }

    @SuppressLint("ValidFragment")
    public HousingAuthenticationfragment(AddHousingListener listener, int type) {
        this.mlistener = listener;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_housing_authentication, null);
        ButterKnife.bind(this, view);
        // Falls back to the hosting activity when no listener was passed in, for example after the
        // no-argument constructor.
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        if (savedInstanceState != null && savedInstanceState.getString("photo") != null) {
            photo = new File(savedInstanceState.getString("photo"));
        }
        // init must run after ButterKnife.bind because it writes to the bound views straight away.
        init();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) {
            outState.putString("photo", photo.getPath());
        }
    }

    private void init() {
        // Each of these casts throws ClassCastException if the host is not an
        // AddHousingdetailsActivity.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        isreview=((AddHousingdetailsActivity) getActivity()).isReview();
        MerchantDataBean dataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
        PoolMerchantBean merchantForEditBean = ((AddHousingdetailsActivity) getActivity()).getMerchantForEditBean();
        mloadDialogView = new LoadDialogView(getActivity());
        list = new ArrayList<>();
        // Only types 1 to 3 replace the title and explanation; other types keep the layout's own
        // text.
        switch (type) {
            case 1:
            case 2:
            case 3:
                tv_title.setText(getActivity().getResources().getString(R.string.certification_of_hotel_certification));
                tv_explain.setText(getActivity().getResources().getString(R.string.housing_txt133));
                break;
        }
        // Saved merchant data takes precedence; the edit bean is used only when there is no auth
        // info.
        if (dataBean != null && dataBean.getAuthInfo() != null) {
            HousingAuthBean authInfo = dataBean.getAuthInfo();
            // A non-empty remote certificate marks the step as already done, so initNextButton
            // enables the button even though path_housing_certifye stays empty.
            if (!TextUtils.isEmpty(authInfo.getCertificateImageUri())) {
                isNew = false;
            }
            // A server uri is not an existing file, so updatePhoto only displays it and leaves
            // isSetCertifye false. The image is therefore not uploaded again.
            updatePhoto(authInfo.getCertificateImageUri());
            // Here all three licence fields must be non-empty before the licence counts as added.
            if (!TextUtils.isEmpty(authInfo.getBusinessLicenceNo()) && !TextUtils.isEmpty(authInfo.getBusinessLicenceImgUri()) &&
                    !TextUtils.isEmpty(authInfo.getBusinessLicenceCompanyName())) {
                licenseName = authInfo.getBusinessLicenceCompanyName();
                licenseCode = authInfo.getBusinessLicenceNo();
                path_license = authInfo.getBusinessLicenceImgUri();
                list.add(licenseName);
                list.add(licenseCode);
                list.add(path_license);
                uplincense = 1;
                tv_license_dec.setText(getActivity().getResources().getString(R.string.already_added));
                tv_add_license.setText(getActivity().getResources().getString(R.string.see));
            }

        } else if (merchantForEditBean != null) {
            if (!TextUtils.isEmpty(merchantForEditBean.getCertificateImageUri())) {
                isNew = false;
            }
            updatePhoto(merchantForEditBean.getCertificateImageUri());
            // Unlike the branch above, any one non-empty licence field is enough here, so the list
            // can hold null or empty entries.
            if (!TextUtils.isEmpty(merchantForEditBean.getBusinessLicenceNo()) || !TextUtils.isEmpty(merchantForEditBean.getBusinessLicenceImgUri()) ||
                    !TextUtils.isEmpty(merchantForEditBean.getBusinessLicenceCompanyName())) {
                licenseName = merchantForEditBean.getBusinessLicenceCompanyName();
                licenseCode = merchantForEditBean.getBusinessLicenceNo();
                path_license = merchantForEditBean.getBusinessLicenceImgUri();
                list.add(licenseName);
                list.add(licenseCode);
                list.add(path_license);
                uplincense = 1;
                tv_license_dec.setText(getActivity().getResources().getString(R.string.already_added));
                tv_add_license.setText(getActivity().getResources().getString(R.string.see));
            }

        }
        // Swallow clicks so they do not reach views underneath
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                return;
            }
        });
        // In review mode only tv_add_license and the next button receive this fragment as their
        // click listener.
        if (isreview){
            showNormalDialog();
        }else {
            iv_housing_certify.setOnClickListener(this);
        }

        tv_add_license.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        initNextButton();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_housing_certify:
                popupWindow = new PhotoPopupWindow(getActivity());
                popupWindow.setPhouoListener(new PhotoPopupWindow.PhotoListener() {
                    @Override
                    public void selectPicFromCamera() {
                        // A timestamped name gives each capture its own file. Any file already at
                        // that path is deleted so the camera writes a fresh one.
                        Long timestamp = System.currentTimeMillis();
                        photo = new File(StoragePaths.storagePath + "/" + timestamp + ".jpg");
                        Log.i("PathFile:", "selectPicFromCamera : " + photo.getPath());
                        //这里是调用系统相机的部分
                        if (!photo.getParentFile().exists()) {
                            photo.getParentFile().mkdirs();
                        }
                        if (photo.exists())
                            photo.delete();
                        ImageHelper.openCameraFromFragment(HousingAuthenticationfragment.this, photo.getPath(), PICK_CAMERA);
                    }

                    @Override
                    public void selectFromLocal() {
                        //从相册选取
                        ImageHelper.pickImage(HousingAuthenticationfragment.this, CHOOSE_PICTURE);
                    }
                });
                popupWindow.show(getActivity());
                break;
            case R.id.tv_add_license:
                // With no licence yet, the listener opens step 42 to enter one, except for account
                // type 3, where the tap does nothing. Once a licence exists, step 42 is reopened
                // with the current list.
                switch (uplincense) {
                    case 0:
                        if (UserSession.getCurrentUser().getAccountType() == 3) {
                            return;
                        }
                        mlistener.nextStep(42);
                        break;
                    case 1:
                        mlistener.initCompany(42,list);
                        break;
                }
                break;
            case R.id.btn_next_step2:
                // A normal next-step submit clears any exit request left by an earlier
                // SaveandExit.
                isExit = false;
                Submit();
                break;
        }
    }


    private void Submit() {
        // The loading dialog is shown before any branch is taken. In the branches below it is
        // dismissed either directly or by the callback chain.
        mloadDialogView.ShowLoadDialogView();
        MultipartBody.Part partCertifye = null;
        MultipartBody.Part partLicense = null;
        // Only a newly chosen local image is compressed and wrapped as a multipart part; otherwise
        // the part stays null and that upload is left out.
        if (isSetCertifye && !TextUtils.isEmpty(path_housing_certifye)) {
            File file = new File(path_housing_certifye);
            File compressImage = ImageHelper.compressImage(getActivity(), file.getPath());//压缩图片并转换成file
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressImage);
            partCertifye = MultipartBody.Part.createFormData("certificateImage", compressImage.getName(), requestBody);
        }
        if (isSetLicense && !TextUtils.isEmpty(path_license)) {
            File file = new File(path_license);
            File compressImage = ImageHelper.compressImage(getActivity(), file.getPath());//压缩图片并转换成file
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressImage);
            partLicense = MultipartBody.Part.createFormData("businessLicenceImage", compressImage.getName(), requestBody);
        }

        // Type 4 uses one set of endpoints and types 5 and 6 share another. Within each,
        // uplincense 0 sends only the certificate, and uplincense 1 picks one of four calls
        // depending on which images are new. Example: type 5, licence present, new certificate,
        // unchanged licence image leads to uploadSettleInBusinessLicence with only partCertifye.
        switch (type) {
            case 4:
                switch (uplincense) {
                    case 0:
                        // When there is no new certificate there is nothing to send, so the dialog
                        // is dismissed and the flow moves on without a request.
                        if (isSetCertifye) {
                            addCall(ApiClient.getService().uploadCertificateImage(merchantId, partCertifye)).enqueue(Callback_Next);
                        } else {
                            mloadDialogView.DismissLoadDialogView();
                            if (isExit) {
                                mlistener.Exit();
                            } else {
                                mlistener.nextStep(33);
                            }
                        }
                        break;
                    case 1:
                        if (isSetCertifye) {
                            if (isSetLicense) {
                                // These type 4 calls take the licence code before the name; the
                                // type 5 and 6 calls below take the name first.
                                addCall(ApiClient.getService().uploadBusinessLicenceImages(merchantId, licenseCode, licenseName, partCertifye, partLicense)).enqueue(Callback_Next);
                            } else {
                                addCall(ApiClient.getService().uploadBusinessLicenceBack(merchantId, licenseCode, licenseName, partCertifye)).enqueue(Callback_Next);
                            }
                        } else {
                            if (isSetLicense) {
                                addCall(ApiClient.getService().uploadBusinessLicenceFront(merchantId, licenseCode, licenseName, partLicense)).enqueue(Callback_Next);
                            } else {
                                addCall(ApiClient.getService().updateBusinessLicence(merchantId, licenseCode, licenseName)).enqueue(Callback_Next);
                            }
                        }
                        break;
                }
                break;
            case 5:
            case 6:
                switch (uplincense) {
                    case 0:
                        if (isSetCertifye) {
                            addCall(ApiClient.getService().uploadSettleInCertificate(merchantId, partCertifye)).enqueue(Callback_Next);
                        } else {
                            mloadDialogView.DismissLoadDialogView();
                            if (isExit) {
                                mlistener.Exit();
                            } else {
                                mlistener.nextStep(33);
                            }
                        }
                        break;
                    case 1:
                        if (isSetCertifye) {
                            if (isSetLicense) {
                                addCall(ApiClient.getService().uploadSettleInBusinessLicenceImages(merchantId, licenseName, licenseCode, partCertifye, partLicense)).enqueue(Callback_Next);
                            } else {
                                addCall(ApiClient.getService().uploadSettleInBusinessLicence(merchantId, licenseName, licenseCode, partCertifye)).enqueue(Callback_Next);
                            }
                        } else {
                            if (isSetLicense) {
                                addCall(ApiClient.getService().uploadSettleInBusinessLicenceFront(merchantId, licenseName, licenseCode, partLicense)).enqueue(Callback_Next);
                            } else {
                                addCall(ApiClient.getService().submitSettleInBusinessLicence(merchantId, licenseName, licenseCode)).enqueue(Callback_Next);
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * When code is 0 the upload succeeded, and the merchant data is fetched again through the
     * endpoint that matches type. The dialog stays open until that second callback dismisses it.
     * When code is not 0, the server message is shown and the dialog is dismissed here.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            if (response.getCode() == 0) {
                switch (type) {
                    case 1:
                        addCall(ApiClient.getService().getHotelMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1))
                                .enqueue(Callback_Base);
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_PoolBase);
                        break;
                    case 4:
                        addCall(ApiClient.getService().getHomeStayMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1))
                                .enqueue(Callback_Base);
                        break;
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                mloadDialogView.DismissLoadDialogView();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Dismisses the dialog first, then passes the refreshed pool merchant data to the listener. It
     * navigates only when a result is present.
     */
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> response) {
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response != null && response.getResult() != null) {
                    mlistener.setPoolMerchantBean(response.getResult());
                    if (isExit) {
                        mlistener.Exit();
                    } else {
                        mlistener.nextStep(33);
                    }
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * Same as Callback_PoolBase, but for the hotel and home-stay merchant data that Callback_Next
     * requests for types 1 and 4.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response != null && response.getResult() != null) {
                    mlistener.setMerchantDataBean(response.getResult());
                    if (isExit) {
                        mlistener.Exit();
                    } else {
                        mlistener.nextStep(33);
                    }
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Only RESULT_OK results are handled; a cancelled camera or picker leaves the current image
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_CAMERA:
                    // Relies on photo still pointing at the capture file, which onCreateView
                    // restores from the saved state.
                    updatePhoto(photo.getPath());
                    break;
                case CHOOSE_PICTURE:
                    if (data == null) {
                        return;
                    }
                    Uri uri = data.getData();
                    // On KitKat and later the gallery uri is resolved as a document uri; older
                    // versions use the real-path lookup.
                    String path = Integer.valueOf(android.os.Build.VERSION.SDK) >= Build.VERSION_CODES.KITKAT ? ImageHelper.getPathFromDocumentUri(getActivity(), uri) : ImageHelper.getRealPathFromUri(getActivity(), uri);
                    // A uri that cannot be resolved to a path is ignored, and the current image
                    // stays.
                    if (path == null) {
                        return;
                    }
                    updatePhoto(path);
                    break;
            }
        }
    }


    @SuppressLint("WrongConstant")
    private void updatePhoto(String path) {
        File file = new File(path);
        if (file.exists()) {
            Glide.with(this).load(file)
                    .transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .error(R.mipmap.global_data_icon_add_img3x)
                    .into(iv_housing_certify);
            path_housing_certifye = file.getPath();
            isSetCertifye = true;
        } else {
            Glide.with(this).load(path)
                    .transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .error(R.mipmap.global_data_icon_add_img3x)
                    .into(iv_housing_certify);
            path_housing_certifye = "";
            isSetCertifye = false;
        }
        // The button state depends on the path just set, so it is refreshed after every photo
        // change.
        initNextButton();
    }

    /**
     * The button is disabled only when there is no new local photo and the step has no saved
     * certificate. Example: editing with a server certificate sets isNew to false, so the button
     * is enabled with an empty path.
     */
    private void initNextButton() {
        if (TextUtils.isEmpty(path_housing_certifye) && isNew) {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
            btn_next_step.setEnabled(false);
        } else {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_next_step.setEnabled(true);
        }
    }

    /**
     * Expects a list of [name, code, image path]. isSetLicense is set only when the path differs
     * from the current one, so reopening an unchanged licence does not trigger a re-upload. Once
     * set, it stays true.
     */
    public void setLicense(Object o) {
        list = (List<String>) o;
        licenseName = list.get(0);
        licenseCode = list.get(1);
        if (!path_license.equals(list.get(2))) {
            isSetLicense = true;
        }
        path_license = list.get(2);
        uplincense = 1;
        tv_license_dec.setText(getActivity().getResources().getString(R.string.already_added));
        tv_add_license.setText(getActivity().getResources().getString(R.string.see));
    }
    /**
     * Submits only when the next button is enabled, and sets isExit first so the callbacks call
     * Exit rather than nextStep(33). Otherwise a toast is shown and nothing is sent.
     */
    @Override
    public void SaveandExit(){
        super.SaveandExit();
        if (btn_next_step.isEnabled()){
            isExit = true;
            Submit();
        }else {
            Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.invoice_txt5),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An information dialog shown from init in review mode. Its button only dismisses it.
     */
    private void showNormalDialog(){
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getActivity());
        normalDialog.setTitle(getActivity().getResources().getString(R.string.title_dialog));
        normalDialog.setMessage(getActivity().getResources().getString(R.string.housing_txt134));
        normalDialog.setPositiveButton(getActivity().getResources().getString(R.string.commit),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
        });
        normalDialog.show();
    }

}
