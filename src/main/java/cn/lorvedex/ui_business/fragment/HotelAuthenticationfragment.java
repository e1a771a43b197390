/*
 * Runs one step of a merchant listing flow: the user enters a company name and a registration
 * number, attaches two document photos, and submits them. init reads merchantId, review mode and
 * any saved auth data from the host AddHousingdetailsActivity, then fills in the form. onClick
 * opens a gallery or camera picker, and onActivityResult passes the result to updatePhoto, which
 * shows the image and records its path and flag. On submit, onClick builds multipart parts and
 * picks an endpoint by type and by which photos are set. Callback_Next then fetches merchant data
 * by type, and Callback_Base or Callback_PoolBase hands it to the listener and moves to step 33.
 * currentViewId and photo are saved across recreation, so a pending picker result still reaches
 * the right image view.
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
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.widget.PhotoPopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import retrofit2.Response;

import java.io.File;

/**
 * The lint suppression covers the two-argument constructor. When the system recreates the fragment
 * it uses the no-argument one, so mlistener starts null and onCreateView falls back to the host
 * activity.
 */
@SuppressLint("ValidFragment")
public class HotelAuthenticationfragment extends BaseFragment implements View.OnClickListener {

    public static final int index = 41;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.et_name)//公司名称
            EditText et_name;
    @BindView(R.id.et_IDCard)//工商注册号
            EditText et_IDCard;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_business_licence)
    ImageView iv_business_licence;
    @BindView(R.id.iv_property)
    ImageView iv_property;
    private String TAG;
    private AddHousingListener mlistener;
    // 当前点击的 view id
    private int currentViewId;
    /**
     * Category passed in by the constructor; it selects the title in init, the submit endpoint in
     * onClick and the data request in Callback_Next.
     */
    private int type;
    private int merchantId;
    /**
     * Shown when a submit starts and dismissed by whichever callback ends the request chain,
     * whether it ends in success, a nonzero code or a failure.
     */
    private LoadDialogView mloadDialogView;
    /**
     * Each flag becomes true only after updatePhoto has shown an existing local file. The matching
     * path then holds that file, or "" when the image came from a path with no local file.
     */
    private boolean isSet_Business_licence = false;
    private boolean isSet_Property = false;
    private String path_business_licence;
    private String path_property;
    /**
     * Target file for a camera capture; onActivityResult reads its path once the camera returns,
     * which is why onSaveInstanceState keeps it.
     */
    private File photo;
    /**
     * Request codes that let onActivityResult tell a camera capture from a gallery pick.
     */
    private final static int PICK_CAMERA = 410;
    private final static int CHOOSE_PICTURE = 411;
    //审核确定
    private boolean isreview = false;
    private RequestListener<File, GlideDrawable> mRequestListener = new RequestListener<File, GlideDrawable>() {
        @SuppressLint("LongLogTag")
        @Override
        public boolean onException(Exception e, File model, Target<GlideDrawable> target, boolean isFirstResource) {
            Log.w(TAG, "onException: ", e);
            Log.d(TAG, "onException: " + model);
            Log.d(TAG, "onException: " + target.getRequest().isRunning());

            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, File model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

            return false;
        }
    };
    /**
     * Handles the submit response. On code 0 it does not advance at once but first fetches the
     * merchant data for the current type, so the next step gets freshly loaded data. On a nonzero
     * code it dismisses the dialog itself and shows the server message.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {

        @Override
        public void onSuccess(BaseResponse response) {
            Log.i("HotelAuthentication", "成功");
            if (response.getCode() == 0) {
                // Type 1 loads hotel data and type 4 homestay data, both into Callback_Base; types
                // 2, 3, 5 and 6 load the settle-in application into Callback_PoolBase.
                switch (type) {
                    case 1:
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
                mloadDialogView.DismissLoadDialogView();
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
            Log.i("HotelAuthentication", "失败");
        }
    };
    /**
     * Receives the settle-in application, stores it on the listener and advances to step 33; the
     * dialog is dismissed after either branch.
     */
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {

        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> response) {
            Log.i("HotelAuthentication", "成功");

            if (response.getCode() == 0) {
                if (response != null && response.getResult() != null) {

                    mlistener.setPoolMerchantBean(response.getResult());
                    mlistener.nextStep(33);
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Same flow as Callback_PoolBase, but for MerchantDataBean results of types 1 and 4; here the
     * dialog is dismissed before the code is checked.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {

        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response != null && response.getResult() != null) {

                    mlistener.setMerchantDataBean(response.getResult());
                    mlistener.nextStep(33);
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    public HotelAuthenticationfragment() {
        super();
    }

    /**
     * Lets the flow inject the listener and type; system recreation does not call it, see the
     * class comment.
     */
    public HotelAuthenticationfragment(AddHousingListener mlistener, int type) {
        super();
        this.mlistener = mlistener;
        this.type = type;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_authentication, null);
        ButterKnife.bind(this, view);
        // Fallback for the no-argument path: the host activity becomes the listener if it
        // implements AddHousingListener, otherwise mlistener stays null.
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        // Restores the view id and camera file written by onSaveInstanceState, so a pending
        // onActivityResult can still update the right image.
        if (savedInstanceState != null) {
            currentViewId = savedInstanceState.getInt("currentViewId");
            if (savedInstanceState.getString("photo") != null) {
                photo = new File(savedInstanceState.getString("photo"));
            }
        }
        init();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written on every save; photo is added only once a capture has been started.
        outState.putInt("currentViewId", currentViewId);
        if (photo != null) {
            outState.putString("photo", photo.getPath());
        }
    }

    /**
     * Requires the host to be AddHousingdetailsActivity, since any other host makes these casts
     * throw ClassCastException. The text watchers are attached before the prefill, so its setText
     * calls re-evaluate the button, and the final initNextButton covers the case with no saved
     * data.
     */
    private void init() {
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        isreview = ((AddHousingdetailsActivity) getActivity()).isReview();
        MerchantDataBean merchantDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
        mloadDialogView = new LoadDialogView(getActivity());
        // Types 1, 2 and 3 set the same certification title; other types leave the title as
        // inflated.
        switch (type) {
            case 1:
                tv_title.setText(getActivity().getResources().getString(R.string.certification_of_hotel_certification));
                break;
            case 2:
            case 3:
                tv_title.setText(getActivity().getResources().getString(R.string.certification_of_hotel_certification));
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
        }
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截空白处的点击
            }
        });
        btn_next_step.setOnClickListener(this);
        //只能查看不能修改
        if (isreview) {
            et_name.setEnabled(false);
            et_IDCard.setEnabled(false);
            showNormalDialog();
        } else {
            iv_business_licence.setOnClickListener(this);
            iv_property.setOnClickListener(this);
        }
        // Every edit re-evaluates the submit button; afterTextChanged is the call that sees the
        // new text.
        et_name.addTextChangedListener(new TextWatcher() {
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
        });
        et_IDCard.addTextChangedListener(new TextWatcher() {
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
        });
        // Prefills from saved auth data. The image values go through updatePhoto, which for a path
        // with no local file loads it through Glide without setting the flags, so images left
        // untouched are not attached on submit.
        if (merchantDataBean != null && merchantDataBean.getAuthInfo() != null) {
            et_IDCard.setText(merchantDataBean.getAuthInfo().getBusinessLicenceNo());
            et_name.setText(merchantDataBean.getAuthInfo().getBusinessLicenceCompanyName());
            updatePhoto(merchantDataBean.getAuthInfo().getBusinessLicenceImgUri(), iv_business_licence.getId());
            updatePhoto(merchantDataBean.getAuthInfo().getCertificateImageUri(), iv_property.getId());

        }
        initNextButton();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_business_licence:
                // Each image view gets its own popup. Both choices record currentViewId before
                // launching, because onActivityResult uses it to know which image the result is
                // for.
                PhotoPopupWindow popupWindow = new PhotoPopupWindow(getActivity());
                popupWindow.setPhouoListener(new PhotoPopupWindow.PhotoListener() {
                    @Override
                    public void selectFromLocal() {
                        currentViewId = iv_business_licence.getId();
                        ImageHelper.pickImage(HotelAuthenticationfragment.this, CHOOSE_PICTURE);
                    }

                    @Override
                    public void selectPicFromCamera() {
                        // The current millisecond count gives each capture a new file name under
                        // StoragePaths.storagePath. Parent directories are created and any
                        // same-named file removed before the camera writes to it.
                        Long time = System.currentTimeMillis();
                        photo = new File(StoragePaths.storagePath + "/" + time
                                + ".jpg");
                        if (!photo.getParentFile().exists()) {
                            photo.getParentFile().mkdirs();
                        }
                        if (photo.exists()) {
                            photo.delete();
                        }
                        currentViewId = iv_business_licence.getId();
                        ImageHelper.openCameraFromFragment(HotelAuthenticationfragment.this, photo.getPath(), PICK_CAMERA);
                    }
                });
                popupWindow.show(getActivity());
                break;
            case R.id.iv_property:
                PhotoPopupWindow popupWindow1 = new PhotoPopupWindow(getActivity());
                popupWindow1.setPhouoListener(new PhotoPopupWindow.PhotoListener() {
                    @Override
                    public void selectFromLocal() {
                        currentViewId = iv_property.getId();
                        ImageHelper.pickImage(HotelAuthenticationfragment.this, CHOOSE_PICTURE);
                    }

                    @Override
                    public void selectPicFromCamera() {
                        Long time = System.currentTimeMillis();
                        photo = new File(StoragePaths.storagePath + "/" + time
                                + ".jpg");
                        currentViewId = iv_property.getId();
                        ImageHelper.openCameraFromFragment(HotelAuthenticationfragment.this, photo.getPath(), PICK_CAMERA);
                    }
                });
                popupWindow1.show(getActivity());
                break;
            // Shows the loading dialog, then builds up to two parts. An image is attached only
            // when its flag is set and its stored path is non-empty. It is first compressed by
            // ImageHelper, so the part carries the compressed copy's file name.
            case R.id.btn_next_step:
                mloadDialogView.ShowLoadDialogView();
                String companyName = et_name.getText().toString();
                String BusinessLicenseNum = et_IDCard.getText().toString();
                MultipartBody.Part businessLicenceMultipartfile = null;
                MultipartBody.Part certificateMultipartfile = null;
                //营业执照
                if (isSet_Business_licence && !TextUtils.isEmpty(path_business_licence)) {
                    File file = new File(path_business_licence);
                    File newfile = ImageHelper.compressImage(getActivity(), file.getPath());
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), newfile);
                    // MultipartBody.Part is used to send also the actual file name
                    businessLicenceMultipartfile = MultipartBody.Part.createFormData("businessLicenceImage", newfile.getName(), requestFile);
                }
                //物业产权证
                if (isSet_Property && !TextUtils.isEmpty(path_property)) {
                    File file = new File(path_property);
                    File newfile = ImageHelper.compressImage(getActivity(), file.getPath());
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), newfile);
                    // MultipartBody.Part is used to send also the actual file name
                    certificateMultipartfile = MultipartBody.Part.createFormData("certificateImage", newfile.getName(), requestFile);
                }
                // Each type has four endpoints, one for each combination of attached images. For
                // example, only the licence set picks the Front variant with one part, and neither
                // set sends the text fields alone. Types 2 and 3 pass the name before the number,
                // the reverse of type 1; other types send nothing from here.
                switch (type) {
                    case 1:
                        if (isSet_Business_licence && isSet_Property) {
                            addCall(ApiClient.getService().uploadBusinessLicenceImages(merchantId, BusinessLicenseNum, companyName, businessLicenceMultipartfile, certificateMultipartfile)).enqueue(Callback_Next);
                        } else if (isSet_Business_licence) {
                            addCall(ApiClient.getService().uploadBusinessLicenceFront(merchantId, BusinessLicenseNum, companyName, businessLicenceMultipartfile)).enqueue(Callback_Next);
                        } else if (isSet_Property) {
                            addCall(ApiClient.getService().uploadBusinessLicenceBack(merchantId, BusinessLicenseNum, companyName, certificateMultipartfile)).enqueue(Callback_Next);
                        } else {
                            addCall(ApiClient.getService().submitBusinessLicence(merchantId, BusinessLicenseNum, companyName)).enqueue(Callback_Next);
                        }
                        break;
                    case 2:
                    case 3:
                        if (isSet_Business_licence && isSet_Property) {
                            addCall(ApiClient.getService().uploadSettleInBusinessLicenceImages(merchantId, companyName, BusinessLicenseNum, businessLicenceMultipartfile, certificateMultipartfile)).enqueue(Callback_Next);
                        } else if (isSet_Business_licence) {
                            addCall(ApiClient.getService().uploadSettleInBusinessLicenceFront(merchantId, companyName, BusinessLicenseNum, businessLicenceMultipartfile)).enqueue(Callback_Next);
                        } else if (isSet_Property) {
                            addCall(ApiClient.getService().uploadSettleInBusinessLicence(merchantId, companyName, BusinessLicenseNum, certificateMultipartfile)).enqueue(Callback_Next);
                        } else {
                            addCall(ApiClient.getService().submitSettleInBusinessLicence(merchantId, companyName, BusinessLicenseNum)).enqueue(Callback_Next);
                        }
                        break;
                    case 4:
                        break;
                    case 5:
                        break;
                    case 6:
                        break;
                    case 7:
                        break;
                    case 8:
                        break;
                    case 9:
                        break;
                }
                break;
        }
    }


    /**
     * Enables the button only when both text fields are non-empty and, if the licence flag is set,
     * its path is non-empty; the property path is checked only inside that branch. Example: both
     * fields filled and no photo chosen gives enabled, while the licence flag set with path ""
     * gives disabled.
     */
    public void initNextButton() {
        if (!TextUtils.isEmpty(et_name.getText().toString()) && !TextUtils.isEmpty(et_IDCard.getText().toString()) &&
                (!isSet_Business_licence || (!TextUtils.isEmpty(path_business_licence) && (!isSet_Property || !TextUtils.isEmpty(path_property))))) {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_next_step.setEnabled(true);
        } else {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
            btn_next_step.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The camera wrote to photo, so its path goes to the image recorded in
                // currentViewId.
                case PICK_CAMERA:
                    updatePhoto(photo.getPath(), currentViewId);
                    break;

                case CHOOSE_PICTURE:
                    if (data == null)
                        return;
                    Uri selectedImage = data.getData();
                    // Build.VERSION.SDK is a string, hence the parse. From KitKat on the
                    // document-URI resolver is used, before that the older one. A null path leaves
                    // the view unchanged.
                    String picturePath = Integer.valueOf(Build.VERSION.SDK) >= Build.VERSION_CODES.KITKAT
                            ? ImageHelper.getPathFromDocumentUri(getActivity(),
                            selectedImage)
                            : ImageHelper.getRealPathFromUri(getActivity(),
                            selectedImage);
                    if (picturePath == null)
                        return;
                    updatePhoto(picturePath, currentViewId);
                    break;
                default:
                    break;
            }
        }

    }

    @SuppressLint("WrongConstant")
    private void updatePhoto(String path, int currentViewId) {
        ImageView iv = null;

        switch (currentViewId) {
            case R.id.iv_business_licence:
                iv = iv_business_licence;
                break;
            case R.id.iv_property:
                iv = iv_property;
                break;
            default:
                break;
        }
        File file = new File(path);
        if (file.exists()) {
            Glide.with(this).load(file)
                    .transform(new BitmapTransformation[]{new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4)})
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade().error(R.mipmap.global_data_icon_add_img3x)
                    .into(iv);
            switch (currentViewId) {
                case R.id.iv_business_licence:
                    path_business_licence = file.getPath();
                    isSet_Business_licence = true;
                    break;
                case R.id.iv_property:
                    path_property = file.getPath();
                    isSet_Property = true;
                    break;
            }
        } else {
            Glide.with(this).load(path)
                    .transform(new BitmapTransformation[]{new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4)})
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade().error(R.mipmap.global_data_icon_add_img3x)
                    .into(iv);
            switch (currentViewId) {
                case R.id.iv_business_licence:
                    path_business_licence = "";
                    break;
                case R.id.iv_property:
                    path_property = "";
                    break;
            }
        }
        initNextButton();
    }

    /**
     * Shown only from init in review mode; its single button just closes it.
     */
    private void showNormalDialog() {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle(R.string.title_dialog);
        normalDialog.setMessage(R.string.housing_txt134);
        normalDialog.setPositiveButton(R.string.commit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        normalDialog.show();
    }
}
