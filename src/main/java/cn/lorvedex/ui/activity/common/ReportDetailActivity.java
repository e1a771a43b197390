/*
 * Screen for writing a report of one of three kinds, chosen by the integer "Type" extra, with
 * photos attached. init reads the intent extras and wires the text watcher and the horizontal
 * image list. A LocalImage event posted on EventBus opens a bottom popup whose buttons start the
 * gallery or the camera, and onActivityResult inserts each returned image into the shared list
 * ahead of its trailing placeholder. The confirm click picks one of six API calls by type and by
 * whether images exist, all answered by mReportCallback, which closes the loading dialog and
 * finishes the activity on success.
 */
package cn.lorvedex.ui.activity.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.LocalImage;
import cn.lorvedex.bean.comments.ReportTypeBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.ImageHelper;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.order.OrderDetailActivity;
import cn.lorvedex.ui.adapter.LocalImageAdapter;
import cn.lorvedex.ui.fragment.MyOrderListFragemt;
import cn.lorvedex.ui.widget.BottomPushPopupWindow;
import cn.lorvedex.ui.widget.LoadDialogView;

import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Report kind from the "Type" extra: 1, 2 or 3 select which submit endpoints onClick calls,
     * and any other value, including the default 0, submits nothing.
     */
    private int mType;
    private LocalImageAdapter mLocalImageAdapter;
    /**
     * Backing list of the adapter; it starts with one empty LocalImage placeholder, and new images
     * are always inserted just before the last entry.
     */
    List<LocalImage> mLocalImageList;
    private LinearLayoutManager layoutManager;
    
    /**
     * Character limit for the report text, enforced by the watcher and shown in the counter.
     */
    private static final int MAX_NUM = 200;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the camera
     * permission request uses the separate literal 3.
     */
    private static final int CHOOSE_PICTURE = 1;
    private static final int CROP_PICTURE = 2;
    private static final int PICK_CAMERA = 0;
    private String IMAGE_FILE_LOCATION;
    /**
     * File the camera writes to; it is saved in the instance state because the activity can be
     * recreated while the camera app is in front.
     */
    private Uri imageUri;
    private Long mUserId;
    private LoadDialogView mLoadDialogView;


    @BindView(R.id.tv_title)
    TextView vTvTitle;
    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_desc)
    TextView vTvDesc;
    @BindView(R.id.tv_edit_count)
    TextView vTvEditCount;
    @BindView(R.id.editText)
    EditText vEeditText;
    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    @BindView(R.id.tv_confirm)
    TextView vTvConfirm;

    ReportTypeBase mReportTypeBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        // Restore the camera target before init so that a pending PICK_CAMERA result can still
        // read the image.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        init();
    }

    /**
     * Merchant id from the "MerchantID" extra, sent by types 1 and 3; it is 0 when the extra is
     * absent.
     */
    private int merchant_id;

    private void init() {
        this.mLoadDialogView = new LoadDialogView(this);
        // Registered here and unregistered in onDestroy, so LocalImage events reach this activity
        // only during that span.
        EventBus.getDefault().register(this);
        // Binding must come before any bound view is used below.
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mType = getIntent().getIntExtra("Type", 0);
        mUserId = getIntent().getLongExtra("user_id", 0);
        merchant_id = getIntent().getIntExtra("MerchantID", 0);
        // This extra must be present, since its name, description and, on submit, its id are read
        // without a check.
        mReportTypeBase = (ReportTypeBase) getIntent().getSerializableExtra("ReportTypeBase");
        mRecyclerView.setLayoutManager(layoutManager);
        vEeditText.addTextChangedListener(watcher);
        vTvTitle.setText(mReportTypeBase.getName());
        vTvDesc.setText(mReportTypeBase.getDesc());
        mLocalImageList = new ArrayList<>();
        // The single empty LocalImage acts as the add-image placeholder shown by the adapter.
        mLocalImageList.add(new LocalImage());
        mLocalImageAdapter = new LocalImageAdapter(mLocalImageList, this);
        mRecyclerView.setAdapter(mLocalImageAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                // Back button: hide the keyboard for the clicked view's window, then go back.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.rela_confirm:
                // Submitting needs non-empty text; with empty text the click does nothing,
                // matching the grey button style set by the watcher.
                if (vEeditText.length() > 0) {
                    // The loading dialog stays up until mReportCallback dismisses it on success or
                    // on failure.
                    mLoadDialogView.ShowLoadDialogView();
                    if (mType == 2) {
                        if (mLocalImageAdapter.isHasImage()) {
                            // Type 2 sends the user id, the report type id and the text, plus
                            // image parts when the adapter reports a real image.
                            addCall(ApiClient.getService().submitUserExpressionReportWithImages(mUserId, mReportTypeBase.getId(), vEeditText.getText().toString(), mLocalImageAdapter.getImageForMultipartBodyPartList())).enqueue(mReportCallback);
                        } else {
                            addCall(ApiClient.getService().submitUserExpressionReport(mUserId, mReportTypeBase.getId(), vEeditText.getText().toString())).enqueue(mReportCallback);
                        }
                    } else if (mType == 1) {
                        if (mLocalImageAdapter.isHasImage()) {
                            addCall(ApiClient.getService().submitMerchantServiceReportWithImages(merchant_id, mReportTypeBase.getId(), vEeditText.getText().toString(), mLocalImageAdapter.getImageForMultipartBodyPartList())).enqueue(mReportCallback);
                        } else {
                            addCall(ApiClient.getService().submitMerchantServiceReport(merchant_id, mReportTypeBase.getId(), vEeditText.getText().toString())).enqueue(mReportCallback);
                        }
                        // The static Refresh flags of the order screens are set as soon as the
                        // call is enqueued, whatever its outcome.
                        OrderDetailActivity.Refresh = true;
                        MyOrderListFragemt.Refresh = true;
                    } else if (mType == 3) {
                        if (mLocalImageAdapter.isHasImage()) {
                            // Type 3 sends both the user id and the merchant id.
                            addCall(ApiClient.getService().submitUserConsumeReportWithImages(mUserId, merchant_id, mReportTypeBase.getId(), vEeditText.getText().toString(), mLocalImageAdapter.getImageForMultipartBodyPartList())).enqueue(mReportCallback);
                        } else {
                            addCall(ApiClient.getService().submitUserConsumeReport(mUserId, merchant_id, mReportTypeBase.getId(), vEeditText.getText().toString())).enqueue(mReportCallback);
                        }
                        OrderDetailActivity.Refresh = true;
                        MyOrderListFragemt.Refresh = true;
                    }
                }
                break;
        }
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
    }

    // 收到 LocalImage 事件时弹出选择图片来源的窗口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LocalImage(LocalImage localImage) {
        // A new popup is built for each event; the event object itself is not read.
        PopupWindow mPopupWindow = new PopupWindow(this);
        mPopupWindow.show(this);
    }

    /**
     * Bottom sheet with gallery, camera and cancel buttons; each button dismisses the sheet before
     * starting its picker.
     */
    public class PopupWindow extends BottomPushPopupWindow<Void> {
        public PopupWindow(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void data) {
            View view = View.inflate(context, R.layout.bottom_image_dialog, null);
            view.findViewById(R.id.btn_map_storage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    selectFromLocal();
                }
            });
            view.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    selectPicFromCamera();
                }
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return view;
        }
    }

    //从相册选择
    private void selectFromLocal() {
        // The chosen image returns as a content uri in the result intent's data, handled under
        // CHOOSE_PICTURE.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    // 从相机选择
    private void selectPicFromCamera() {
        // Without camera permission only the request is made, and no camera is started on this
        // tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 3);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file name is the current time in milliseconds plus ".jpg" at the external
            // storage root, so each shot gets a new file.
            IMAGE_FILE_LOCATION = "file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";// 照片保存路径
            imageUri = Uri.parse(IMAGE_FILE_LOCATION);
            // With EXTRA_OUTPUT the camera writes to imageUri, which is why the PICK_CAMERA branch
            // reads imageUri instead of the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, PICK_CAMERA);
        }
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Pasting 250 characters keeps the first 200; the delete re-enters afterTextChanged,
            // which then sees length 200 and skips this branch.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            int length = s.length();
            // Counter text such as "37/200".
            vTvEditCount.setText(String.valueOf(length) + "/" + MAX_NUM);
            // Confirm button switches between the active and grey styles as the text becomes
            // non-empty or empty.
            if (vEeditText.length() > 0) {
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T1));
            } else {
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and captures are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_CAMERA:
                    try {
                        // Camera result: the image is read from imageUri, set in
                        // selectPicFromCamera or restored in onCreate.
                        LocalImage mLocalImage = new LocalImage();
                        mLocalImage.setBitmap(ImageHelper.loadScaledBitmap(ReportDetailActivity.this, imageUri));
                        mLocalImage.setBitmap(ImageHelper.loadScaledBitmap(ReportDetailActivity.this, imageUri));
                        mLocalImage.setUri(imageUri);
                        mLocalImage.setPath(ImageHelper.getImagePath(this, imageUri));
                        // Insert before the trailing placeholder, so [P] becomes [I1, P] and [I1,
                        // P] becomes [I1, I2, P].
                        mLocalImageList.add(mLocalImageList.size() - 1, mLocalImage);
                        // Size 7 means six images plus the placeholder; removing the last entry
                        // drops the placeholder, which leaves six images.
                        if (mLocalImageList.size() == 7) {
                            mLocalImageList.remove(mLocalImageList.size() - 1);
                        }
                        mLocalImageAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Log.e("Exception", String.valueOf(e.getMessage()), e);
                    }
                    break;
                case CHOOSE_PICTURE:
                    try {
                        LocalImage mLocalImage = new LocalImage();
                        mLocalImage.setBitmap(ImageHelper.loadScaledBitmap(ReportDetailActivity.this, data.getData()));
                        mLocalImage.setUri(data.getData());
                        mLocalImage.setPath(ImageHelper.getImagePath(this, data.getData()));
                        mLocalImageList.add(mLocalImageList.size() - 1, mLocalImage);
                        if (mLocalImageList.size() == 7) {
                            mLocalImageList.remove(mLocalImageList.size() - 1);
                        }
                        mLocalImageAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Log.e("Exception", String.valueOf(e.getMessage()), e);
                        // For gallery picks the error message is also shown to the user.
                        Toast.makeText(ReportDetailActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CROP_PICTURE:
                    try {
                        final long timestamp = System.currentTimeMillis();
                        File file = ImageHelper.saveBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri)), timestamp + ".jpg");
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part.createFormData("faceFile", file.getName(), requestFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Shared by all six submit calls. On success it shows the server message and closes the
     * screen; on failure it keeps the screen open so the user can submit again.
     */
    private ApiCallback<BaseResponse> mReportCallback = new ApiCallback<BaseResponse>(ReportDetailActivity.this) {

        @Override
        public void onSuccess(BaseResponse result) {
            mLoadDialogView.DismissLoadDialogView();
            Toast.makeText(ReportDetailActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onFailure(Response<BaseResponse> response, Throwable e) {
            // A failure can arrive without a response or without a parsed body, so the message is
            // shown only when both exist.
            if (response != null && response.body() != null)
                Toast.makeText(ReportDetailActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
            // The dialog is dismissed on every failure, whether or not a message was shown.
            mLoadDialogView.DismissLoadDialogView();
        }
    };
}
