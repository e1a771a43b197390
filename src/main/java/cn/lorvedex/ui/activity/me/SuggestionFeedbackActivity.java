/*
 * Shows a feedback form that takes up to 300 characters of text and an optional row of images,
 * then submits it through ApiClient's service. A TextWatcher trims the text, updates the counter
 * and restyles the confirm button as the user types. Images arrive through a bottom popup: a
 * LocalImage event on the default EventBus opens it, and it starts either the gallery picker or
 * the camera. onActivityResult loads each picked image and inserts it into the list the adapter
 * shows. On confirm, the text is sent with the adapter's image parts, or alone when there are
 * none, and the activity closes on success.
 */
package cn.lorvedex.ui.activity.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.LocalImage;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.LocalImageAdapter;
import cn.lorvedex.ui.widget.BottomPushPopupWindow;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.util.ImageHelper;

import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 意见反馈
 */
public class SuggestionFeedbackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the camera
     * permission request uses the separate literal 3 instead.
     */
    private static final int PICK_CAMERA = 0;
    private static final int CHOOSE_PICTURE = 1;
    private static final int CROP_PICTURE = 2;
    /**
     * Upper bound on feedback length in characters; the watcher enforces it and the counter shows
     * it as the denominator.
     */
    private static final int MAX_NUM = 300;
    private Long mUserId;
    private String IMAGE_FILE_LOCATION;
    /**
     * Target URI handed to the camera; the image is read back from here rather than from the
     * result intent, so it is saved in onSaveInstanceState and restored in onCreate in case the
     * activity is recreated while the camera is open.
     */
    private Uri imageUri;
    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView vTvTitle;
    @BindView(R.id.tv_edit_count)
    TextView vTvEditCount;
    @BindView(R.id.editText)
    EditText vEeditText;
    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    @BindView(R.id.tv_confirm)
    TextView vTvConfirm;

    private LocalImageAdapter mLocalImageAdapter;
    /**
     * Backing list shared with mLocalImageAdapter; it starts with one empty LocalImage, and picked
     * images are always inserted just before the last element.
     */
    List<LocalImage> mLocalImageList;
    private LinearLayoutManager layoutManager;

    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting inside afterTextChanged re-enters the watcher, and the second pass sees
            // exactly MAX_NUM and deletes nothing; for example, pasting up to 310 characters
            // removes indices 300 to 309 and the counter reads "300/300".
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            int number = s.length();
            vTvEditCount.setText(String.valueOf(number) + "/" + MAX_NUM);
            // The button style mirrors the check in onClick: a non-empty text gets the t4
            // background with T1 text and will submit on tap, while empty text gets b3 with T3 and
            // a tap does nothing.
            if (vEeditText.length() > 0) {
                vRelaConfirm.setBackgroundDrawable(SuggestionFeedbackActivity.this.getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                vTvConfirm.setTextColor(SuggestionFeedbackActivity.this.getResources().getColor(R.color.T1));
            } else {
                vRelaConfirm.setBackgroundDrawable(SuggestionFeedbackActivity.this.getResources().getDrawable(R.drawable.shape_4dp_b3));
                vTvConfirm.setTextColor(SuggestionFeedbackActivity.this.getResources().getColor(R.color.T3));
            }
        }
    };
    //加载Dialog显示类
    private LoadDialogView mLoadDialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion_feedback);
        // Restoring the camera target here lets a result that arrives after recreation still find
        // the photo.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }

        init();
    }

    private void init() {
        mLoadDialogView = new LoadDialogView(this);
        // Pairs with the unregister in onDestroy; while registered, the LocalImage subscriber
        // below receives events on the main thread.
        EventBus.getDefault().register(this);
        // Binding must run before any bound view is used, and the lines below touch mRecyclerView,
        // vEeditText and vTvTitle.
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mUserId = this.getIntent().getLongExtra("user_id", 0);
        mRecyclerView.setLayoutManager(layoutManager);
        vEeditText.addTextChangedListener(watcher);
        vTvTitle.setText(this.getText(R.string.suggestion_feedback));

        mLocalImageList = new ArrayList<>();
        // This empty entry is the initial element; because inserts go before the last position, it
        // stays at the end until the list reaches seven entries.
        mLocalImageList.add(new LocalImage());
        mLocalImageAdapter = new LocalImageAdapter(mLocalImageList, this);
        mRecyclerView.setAdapter(mLocalImageAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break://返回
                // Uses the tapped view's window token to hide the keyboard before leaving the
                // screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);    //强制隐藏键盘
                onBackPressed();
                break;
            case R.id.rela_confirm://反馈
                // Empty text sends nothing and shows no dialog; the loading dialog is shown before
                // the request and dismissed by mFeedbackCallback.
                if (vEeditText.length() > 0) {
                    mLoadDialogView.ShowLoadDialogView();
                    // Switches to the multipart endpoint only when isHasImage is true; the text is
                    // sent either way.
                    if (mLocalImageAdapter.isHasImage()) {
                        addCall(ApiClient.getService().submitFeedbackWithImages(vEeditText.getText().toString()
                                , mLocalImageAdapter.getImageForMultipartBodyPartList())).enqueue(mFeedbackCallback);
                    } else {
                        addCall(ApiClient.getService().submitFeedback(vEeditText.getText().toString()
                        )).enqueue(mFeedbackCallback);
                    }
                }
                break;
        }
    }

    //意见反馈接口回调
    private ApiCallback<BaseResponse> mFeedbackCallback = new ApiCallback<BaseResponse>(this) {

        @Override
        public void onSuccess(BaseResponse response) {
            mLoadDialogView.DismissLoadDialogView();
            Toast.makeText(SuggestionFeedbackActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            SuggestionFeedbackActivity.this.finish();
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must mirror the register in init, otherwise the default bus keeps a reference to the
        // destroyed activity and may still deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any LocalImage posted to the default bus opens a fresh bottom popup on the main thread; the
     * event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LocalImage(LocalImage mLocalImage) {
        PopupWindow mPopupWindow = new PopupWindow(this);
        mPopupWindow.show(this);
    }

    /**
     * Bottom sheet with gallery, camera and cancel buttons; each handler dismisses the popup
     * before acting, and the item passed through the constructor is null and not used by
     * generateCustomView.
     */
    public class PopupWindow extends BottomPushPopupWindow<Void> {

        public PopupWindow(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void item) {
            View view = View.inflate(context, R.layout.bottom_image_dialog, null);
            view.findViewById(R.id.btn_map_storage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    //选择本地照片
                    selectFromLocal();
                }
            });
            view.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    selectPicFromCamera();
                }
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            return view;
        }
    }

    /**
     * 从相册选取图片
     */
    private void selectFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    /**
     * 打开相机拍照
     */
    private void selectPicFromCamera() {
        // Without CAMERA permission this call only asks for it under code 3 and does not open the
        // camera.
        if (ContextCompat.checkSelfPermission(SuggestionFeedbackActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SuggestionFeedbackActivity.this, new String[]{Manifest.permission.CAMERA}, 3);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file name comes from the current time in milliseconds, so a clock value of 12345
            // gives "12345.jpg" in the external storage root; EXTRA_OUTPUT tells the camera to
            // write the photo there.
            IMAGE_FILE_LOCATION = "file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
            imageUri = Uri.parse(IMAGE_FILE_LOCATION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, PICK_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as a cancelled picker, leaves the list and adapter
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    try {
                        LocalImage mLocalImage = new LocalImage();
                        // The bitmap and path are loaded before the insert, so if ImageHelper
                        // throws, nothing is added and the list stays as it was.
                        mLocalImage.setBitmap(ImageHelper.loadScaledBitmap(this, data.getData()));
                        mLocalImage.setUri(data.getData());
                        mLocalImage.setPath(ImageHelper.getImagePath(this, data.getData()));
                        // Keeps the empty entry last. Trace: [E] becomes [A, E] after one pick;
                        // after six picks the list is [A..F, E], size seven, so the empty entry is
                        // dropped, leaving six images.
                        mLocalImageList.add(mLocalImageList.size() - 1, mLocalImage);
                        if (mLocalImageList.size() == 7) {
                            mLocalImageList.remove(mLocalImageList.size() - 1);
                        }
                        mLocalImageAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case PICK_CAMERA:
                    try {
                        LocalImage mLocalImage = new LocalImage();
                        // The camera path reads imageUri instead of the intent data, because the
                        // photo was written to the URI given in EXTRA_OUTPUT.
                        mLocalImage.setBitmap(ImageHelper.loadScaledBitmap(this, imageUri));
                        mLocalImage.setUri(imageUri);
                        mLocalImage.setPath(ImageHelper.getImagePath(this, imageUri));
                        mLocalImageList.add(mLocalImageList.size() - 1, mLocalImage);
                        if (mLocalImageList.size() == 7) {
                            mLocalImageList.remove(mLocalImageList.size() - 1);
                        }
                        mLocalImageAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Log.e("Exception", String.valueOf(e.getMessage()), e);
                    }
                    break;
                // Decodes the image at imageUri, saves it through ImageHelper.saveBitmap under a
                // time-based jpg name, and builds a multipart part named "faceFile".
                case CROP_PICTURE:
                    try {
                        long time = System.currentTimeMillis();
                        Bitmap photo = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(imageUri));
                        File file = ImageHelper.saveBitmap(photo, time + ".jpg");
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part.createFormData("faceFile", file.getName(), requestFile);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    }
}
