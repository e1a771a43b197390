/*
 * Collects a business licence entry: two text fields (et_name, et_IDCard) and a licence photo,
 * which is picked from the gallery or taken with the camera. The photo choice goes through
 * PhotoPopupWindow and ImageHelper, comes back in onActivityResult, and is shown and recorded by
 * updatePhoto. The next button is enabled only when all three values are non-empty. Tapping it
 * hands the listener a list of name, et_IDCard text and photo path. A list passed to the
 * constructor prefills the form in that same order. The camera target file is kept in the instance
 * state, so a result that arrives after the fragment is recreated can still be read.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.storage.StoragePaths;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.net2.ApiCallback;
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

import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家认证中的营业执照信息
 */


public class HousesCompanyCertifyfragment extends BaseFragment implements View.OnClickListener {

    public static final int index = 42;
    private LoadDialogView mloadDialogView;
    private int merchantId;
    /**
     * Holds the form values in the order name, et_IDCard text, photo path. When it is non-null and
     * non-empty, init reads indices 0 to 2, so it must have at least three entries.
     */
    private List<String> list;

    private AddHousingListener mlistener;
    /**
     * Target file for the camera shot. It is set just before the camera opens and is read back on
     * a PICK_CAMERA result.
     */
    private File photo;
    /**
     * Set only by updatePhoto, either to an existing file's path or to the raw string given. It
     * must be non-empty for the next button to be enabled.
     */
    private String path_business_licence;
    /**
     * Together with the account type, decides whether the licence can be edited. Type 4 with an
     * account type other than 1 makes the form read-only.
     */
    private int type;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.ll_contract)
    View ll_contract;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_IDCard)
    EditText et_IDCard;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.iv_business_licence)
    ImageView iv_business_licence;

    public HousesCompanyCertifyfragment() {
    }

    @SuppressLint("ValidFragment")
    public HousesCompanyCertifyfragment(AddHousingListener Listener, int type, Object list) {
        this.mlistener = Listener;
        this.type = type;
        if (list!=null){
            this.list = (List<String>) list;

        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_authentication, null);
        ButterKnife.bind(this, view);
        // After a recreation through the no-argument constructor the listener is null, so the host
        // activity is used instead when it implements the interface.
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        // Restores the camera file saved under the key "photo", so the PICK_CAMERA branch does not
        // find photo null.
        if (savedInstanceState != null && savedInstanceState.getString("photo") != null) {
            photo = new File(savedInstanceState.getString("photo"));
        }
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
        mloadDialogView = new LoadDialogView(getActivity());
        btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
        // Starts disabled and grey. initNextButton, run at the end of init and after every text
        // change or photo update, decides the real state.
        btn_next_step.setEnabled(false);
        tv_title.setText(getActivity().getResources().getString(R.string.business_license_information));
        tv_explain.setText(getActivity().getResources().getString(R.string.business_license_information));
        // Prefill goes through updatePhoto, which also records path_business_licence and re-checks
        // the button.
        if (list!=null&&list.size()>0){
            et_name.setText(list.get(0));
            et_IDCard.setText(list.get(1));
            updatePhoto(list.get(2));
        }

        ll_contract.setVisibility(View.GONE);
        // The empty listener makes the root view clickable, so it consumes taps rather than
        // leaving them unhandled.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_next_step.setOnClickListener(this);

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Checking both before and after each change keeps the button in step. Only the
                // afterTextChanged call sees the new text.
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
        // Example: type 4 with account type 2 disables both fields and does not attach the image
        // click, so the prefilled values cannot be changed. Any other type, or account type 1,
        // leaves everything editable.
        if (type != 4 || UserSession.getCurrentUser().getAccountType() == 1) {
            iv_business_licence.setOnClickListener(this);
        } else {
            et_name.setEnabled(false);
            et_IDCard.setEnabled(false);

        }

        initNextButton();
        // Requires the host to be AddHousingdetailsActivity, otherwise the cast throws
        // ClassCastException.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_business_licence:
                PhotoPopupWindow popup = new PhotoPopupWindow(getActivity());
                popup.setPhouoListener(new PhotoPopupWindow.PhotoListener() {
                    @Override
                    public void selectFromLocal() {
                        ImageHelper.pickImage(HousesCompanyCertifyfragment.this, CHOOSE_PICTURE);
                    }

                    @Override
                    public void selectPicFromCamera() {
                        Long time = System.currentTimeMillis();
                        // The name comes from the current millis, e.g. storagePath/1500000000000.jpg.
                        // Missing parent folders are created and any old file of that name is
                        // removed before the camera writes.
                        photo = new File(StoragePaths.storagePath + "/" + time + ".jpg");
                        if (!photo.getParentFile().exists()) {
                            photo.getParentFile().mkdirs();
                        }

                        if (photo.exists()) {
                            photo.delete();
                        }

                        // The camera writes to photo's path. onActivityResult then loads that same
                        // file through the PICK_CAMERA branch.
                        ImageHelper.openCameraFromFragment(HousesCompanyCertifyfragment.this, photo.getPath(), PICK_CAMERA);
                    }
                });
                popup.show(getActivity());
                break;
            case R.id.btn_next_step:
               String  name = et_name.getText().toString();
               String IDCard = et_IDCard.getText().toString();
                // A fresh list is built on each tap, in the same order that init reads for
                // prefill. For example, name "A", et_IDCard "B" and photo "/s/1.jpg" give [A, B,
                // /s/1.jpg].
                list = new ArrayList<>();
                list.add(name);
                list.add(IDCard);
                list.add(path_business_licence);
                mlistener.upSuccess(list);
                break;
        }
    }

    /**
     * Always dismisses the load dialog. On code 0 it reports the three values joined with '|' (for
     * example "A|B|/s/1.jpg"); on any other code it toasts the server message.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse data) {
            mloadDialogView.DismissLoadDialogView();
            if (data.getCode() == 0) {
                mlistener.upSuccess(et_name.getText().toString() + "|" + et_IDCard.getText().toString() + "|" + path_business_licence);
            } else {
                Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Enables the button with the active background only when the name, et_IDCard text and photo
     * path are all non-empty. Otherwise it shows the grey, disabled style.
     */
    public void initNextButton() {
        if (!TextUtils.isEmpty(et_name.getText().toString()) && !TextUtils.isEmpty(et_IDCard.getText().toString()) && !TextUtils.isEmpty(path_business_licence)) {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_next_step.setEnabled(true);
        } else {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
            btn_next_step.setEnabled(false);
        }
    }

    /**
     * The two request codes differ so that onActivityResult can tell a camera return from a
     * gallery return.
     */
    private static final int PICK_CAMERA = 0x19a;
    private static final int CHOOSE_PICTURE = 0x19b;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early, which leaves the current photo and path
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case CHOOSE_PICTURE:
                if (data == null) {
                    return;
                }

                Uri uri = data.getData();
                String path = null;
                // From KitKat onward the URI is resolved as a document URI, and older versions use
                // the plain path lookup. When neither finds a path, the result is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    path = ImageHelper.getPathFromDocumentUri(getActivity(), uri);

                } else {
                    path = ImageHelper.getRealPathFromUri(getActivity(), uri);
                }

                if (path == null) {
                    return;
                }

                updatePhoto(path);

                break;
            case PICK_CAMERA:
                updatePhoto(photo.getPath());

                break;
        }
    }

    @SuppressLint("WrongConstant")
    private void updatePhoto(String path) {
        File file = new File(path);
        if (file.exists()) {
            Glide.with(this)
                    .load(file)
                    .transform(new BitmapTransformation[]{new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4)})
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .error(R.mipmap.global_data_icon_add_img3x)
                    .into(iv_business_licence);
            this.path_business_licence = file.getPath();

        } else {
            Glide.with(this)
                    .load(path)
                    .transform(new BitmapTransformation[]{new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4)})
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .error(R.mipmap.global_data_icon_add_img3x)
                    .into(iv_business_licence);
            this.path_business_licence = path;
        }
        initNextButton();

    }


}
