/*
 * Lets the user set a cover photo and a grid of extra photos for a housing listing, uploads each
 * picked image, and then saves the list of uploaded names. init seeds three parallel lists from
 * the host activity's data. list_all holds every image with the cover at index 0, list_rv holds
 * the grid images plus a trailing empty add slot, and names holds the server file names in
 * list_all order. Photos picked from the gallery or camera reach updatePhoto, which queues local
 * paths in uploads and map_uploads; initUpload and upload then send them one at a time. submit
 * joins names with "|" and posts them, after which Callback_Next reloads the merchant data and a
 * final callback hands it to the listener to exit or move on.
 */
package cn.lorvedex.ui_business.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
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
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.MerchantImageBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.bean.housing.RoomTypeImageBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.storage.StoragePaths;
import cn.lorvedex.util.ImageHelper;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.BottomPushPopupWindow;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.adapter.AddPhotoAdapter;
import cn.lorvedex.ui_business.widget.SpacesItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The host must be an AddHousingdetailsActivity, because init and its type switch cast
 * getActivity() to it to read the ids, the review flag and the existing image data.
 */
public class HousingPhotoSelectfragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = HousingPhotoSelectfragment.class.getSimpleName();
    @BindView(R.id.tv_pro)
    TextView tv_pro;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.v_rclv)
    RecyclerView v_rclv;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    public static final int index = 1;
    /**
     * Target file of a camera capture, read by onActivityResult. onSaveInstanceState keeps its
     * path so it survives the activity being rebuilt while the camera app is in front.
     */
    private File photo;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int PICK_CAMERA = 0;
    private static final int CHOOSE_PICTURE = 1;
    private static final int CROP_PICTURE = 2;
    /**
     * Receives the reloaded data and the exit or next-step call. It comes from the three-argument
     * constructor or, failing that, from the host activity in onCreateView.
     */
    private AddHousingListener mlistener;
    /**
     * Slot the next picked photo goes into: -1 for the cover, otherwise a list_rv position, where
     * the last position is the add slot.
     */
    private int current = -1;
    /**
     * Chooses which image list init reads and which endpoints submit, upload and Callback_Next
     * call. A state of 3 overrides the endpoint choice in submit and upload in favour of the
     * room-type calls.
     */
    private int type;
    private int state;
    private AddPhotoAdapter adapter;
    private LoadDialogView mloadDialogView;
    /**
     * Backing list of the adapter: the grid images (list_all without the cover) followed by one
     * empty add slot, so grid position p matches list_all index p + 1.
     */
    private List<String> list_rv;
    /**
     * Every image, as a local path or a URL, with the cover at index 0.
     */
    private List<String> list_all;
    /**
     * Server file names in list_all order; these, not the paths, are what submit sends.
     */
    private List<String> names;
    /**
     * Local paths still to upload, oldest first; the head is the one sent by upload.
     */
    private List<String> uploads;
    /**
     * Maps each queued path to its list_all index so the upload callback knows which slot it
     * filled. Queuing the same path twice keeps only the later index.
     */
    private Map<String, Integer> map_uploads;
    /**
     * list_all index of the upload in progress; 0 means the cover, otherwise the grid position is
     * upindex - 1.
     */
    private int upindex = -1;
    /**
     * When false, submit calls the Empty endpoint variants without the name list.
     */
    private boolean isModify = false;
    /**
     * True while an upload request is out; updatePhoto starts the queue only when this is false.
     */
    private boolean isUploading = Boolean.FALSE;
    /**
     * Grid gap in dp, converted to pixels in init.
     */
    private int space = 8;
    /**
     * Tells the final save callbacks to call Exit instead of nextStep.
     */
    private boolean isExit = false;
    private int merchantId;
    private int roomtTypeId;
    /**
     * When true, both save paths go through the confirmation dialog first.
     */
    private boolean isReview;

    /**
     * Used when the system recreates the fragment. The listener is then taken from the host
     * activity in onCreateView, and type and state keep their default of 0, since only the other
     * constructor sets them.
     */
    public HousingPhotoSelectfragment() {
    }

    /**
     * Lint is told to allow a fragment constructor with arguments; this one passes the listener,
     * type and state directly.
     */
    @SuppressLint("ValidFragment")
    public HousingPhotoSelectfragment(AddHousingListener mlistener, int type, int state) {
        this.mlistener = mlistener;
        this.type = type;
        this.state = state;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_select, null);
        ButterKnife.bind(this, view);
        // The fallback only applies when no listener came through the constructor and the host
        // implements AddHousingListener.
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        // Restores the camera target so that a capture started before recreation can still be read
        // in onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getString("photo") != null) {
            photo = new File(savedInstanceState.getString("photo"));
        }
        // init runs after ButterKnife.bind because it uses the bound views straight away.
        init();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only set once a camera capture has been started, so nothing is saved otherwise.
        if (photo != null) {
            outState.putString("photo", photo.getPath());
        }
    }

    private void init() {
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        roomtTypeId = ((AddHousingdetailsActivity) getActivity()).getRoomtTypeId();
        isReview = ((AddHousingdetailsActivity) getActivity()).isReview();
        mloadDialogView = new LoadDialogView(getActivity());
        // The empty listener makes the root clickable, so taps on blank areas are consumed here
        // instead of reaching views beneath the fragment.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        btn_next_step.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        tv_pro.setOnClickListener(this);
        //-1代表封面
        iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                current = -1;
                new PopupWindow(getActivity()).show(getActivity());
            }
        });
        // Two-column grid with vertical scrolling turned off.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        v_rclv.setLayoutManager(layoutManager);
        //设置item之间的间隔
        SpacesItemDecoration decoration = new SpacesItemDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space, getActivity().getResources().getDisplayMetrics()));
        v_rclv.addItemDecoration(decoration);
        list_rv = new ArrayList<>();
        list_all = new ArrayList<>();
        names = new ArrayList<>();
        uploads = new ArrayList<>();
        map_uploads = new HashMap<>();

        MerchantDataBean merchantDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
        // Type 1 with state 3 reads room-type images, types 1 and 4 otherwise read the merchant
        // list, and types 2, 3, 5 and 6 read the edit bean's apply list. Any other type leaves
        // every list empty, so the next button starts disabled.
        switch (type) {
            case 1:
                if (state == 3) {
                    MerchantDataBean roombean = ((AddHousingdetailsActivity) getActivity()).getMerchantRoomTypeDataBean();
                    if (roombean != null && roombean.getRoomTypeImageList() != null && roombean.getRoomTypeImageList().size() > 0) {
                        // With three images A, B and C, the cover shows A, list_all becomes [A, B,
                        // C] and list_rv becomes [B, C, add slot].
                        for (int i = 0; i < roombean.getRoomTypeImageList().size(); i++) {
                            RoomTypeImageBean bean = roombean.getRoomTypeImageList().get(i);
                            if (i == 0) {//第一个显示的为封面
                                // The room-type cover is requested with a resize query bounded to
                                // 400 by 400, while the other branches load the plain URL.
                                Glide.with(this).load(bean.getImageUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400").transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().error(R.mipmap.global_data_icon_add_img3x).into(iv_cover);
                            } else {
                                list_rv.add(bean.getImageUrl());
                            }
                            list_all.add(bean.getImageUrl());
                            // The name is the last path segment, e.g. a URL ending "/room/p1.jpg"
                            // yields "p1.jpg"; a URL without "/" leaves the name empty.
                            String name = "";
                            if (bean.getImageUrl().contains("/")) {
                                String[] imgs = bean.getImageUrl().split("/");
                                name = imgs[imgs.length - 1];
                            }
                            names.add(name);
                        }
                        // The add slot is appended only when images existed; with none, list_rv
                        // stays empty until a cover is picked.
                        list_rv.add("");
                    }
                } else {
                    if (merchantDataBean != null && merchantDataBean.getMerchantImageList() != null && merchantDataBean.getMerchantImageList().size() > 0) {
                        for (int i = 0; i < merchantDataBean.getMerchantImageList().size(); i++) {
                            MerchantImageBean bean = merchantDataBean.getMerchantImageList().get(i);
                            if (i == 0) {//第一个显示的为封面
                                Glide.with(this).load(bean.getImageUrl()).transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().error(R.mipmap.global_data_icon_add_img3x).into(iv_cover);
                            } else {
                                list_rv.add(bean.getImageUrl());
                            }
                            list_all.add(bean.getImageUrl());
                            String name = "";
                            if (bean.getImageUrl().contains("/")) {
                                String[] imgs = bean.getImageUrl().split("/");
                                name = imgs[imgs.length - 1];
                            }
                            names.add(name);
                        }
                        list_rv.add("");
                    }
                }
                break;
            case 4:
                if (merchantDataBean != null && merchantDataBean.getMerchantImageList() != null && merchantDataBean.getMerchantImageList().size() > 0) {
                    for (int i = 0; i < merchantDataBean.getMerchantImageList().size(); i++) {
                        MerchantImageBean bean = merchantDataBean.getMerchantImageList().get(i);
                        if (i == 0) {//第一个显示的为封面
                            Glide.with(this).load(bean.getImageUrl()).transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().error(R.mipmap.global_data_icon_add_img3x).into(iv_cover);
                        } else {
                            list_rv.add(bean.getImageUrl());
                        }
                        list_all.add(bean.getImageUrl());
                        String name = "";
                        if (bean.getImageUrl().contains("/")) {
                            String[] imgs = bean.getImageUrl().split("/");
                            name = imgs[imgs.length - 1];
                        }
                        names.add(name);
                    }
                    list_rv.add("");
                }
                break;
            case 2:
            case 3:
            case 5:
            case 6:
                PoolMerchantBean merchantForEditBean = ((AddHousingdetailsActivity) getActivity()).getMerchantForEditBean();
                if (merchantForEditBean != null && merchantForEditBean.getMerchantApplyImageList() != null && merchantForEditBean.getMerchantApplyImageList().size() > 0) {
                    for (int i = 0; i < merchantForEditBean.getMerchantApplyImageList().size(); i++) {
                        MerchantImageBean bean = merchantForEditBean.getMerchantApplyImageList().get(i);
                        if (i == 0) {//第一个显示的为封面
                            Glide.with(this).load(bean.getImageUrl()).transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().error(R.mipmap.global_data_icon_add_img3x).into(iv_cover);
                        } else {
                            list_rv.add(bean.getImageUrl());
                        }
                        list_all.add(bean.getImageUrl());
                        String name = "";
                        if (bean.getImageUrl().contains("/")) {
                            String[] imgs = bean.getImageUrl().split("/");
                            name = imgs[imgs.length - 1];
                        }
                        names.add(name);
                    }
                    list_rv.add("");
                }
                break;
        }
        // Every later change to list_rv is followed by notifyDataSetChanged on this adapter.
        adapter = new AddPhotoAdapter(list_rv, getActivity());
        adapter.setOnItemClickListener(new AddPhotoAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The tapped position may be an existing photo, which will be replaced, or the add
                // slot, which will insert before it.
                current = position;
                new PopupWindow(getActivity()).show(getActivity());
            }

            @Override
            public void delete(int position) {
                //从待上传集合中删除
                uploads.remove(list_rv.get(position));
                // E.g. deleting grid position 0 when list_all is [A, B, C] removes B, leaving
                // list_all [A, C] and list_rv [C, add slot].
                list_rv.remove(position);
                adapter.removeUp(position);
                //+1跳过第0位的封面
                list_all.remove(position + 1);
                // names can be shorter than list_all while uploads for newer photos are still
                // pending, hence the size check.
                if (names.size() > position + 1) {
                    names.remove(position + 1);
                }
                //修改过
                isModify = true;
                if (list_all.size() == 0) {
                    iv_delete.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                initNextButton();
            }
        });
        v_rclv.setAdapter(adapter);
        initNextButton();
    }

    @Override
    public void SaveandExit() {
        super.SaveandExit();
        if (btn_next_step.isEnabled()) {
            if (isReview) {
                showNormalDialog(true);
            } else {
                isExit = true;
                submit();
            }
        } else {
            Toast.makeText(getActivity(), R.string.housing_txt144, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Promotes the first grid entry to the cover: with list_all [A, B, C], the cover
                // shows B, list_all becomes [B, C] and list_rv becomes [C, add slot].
                if (list_rv.size() > 0) {
                    Glide.with(this).load(list_rv.get(0)).transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().error(R.mipmap.global_data_icon_add_img3x).into(iv_cover);
                    list_rv.remove(0);
                    adapter.removeUp(0);
                    list_all.remove(0);
                    if (names.size() > 0) {
                        names.remove(0);
                    }
                    isModify = true;
                    adapter.notifyDataSetChanged();
                    // Once list_rv is empty there is nothing left to promote, so the delete icon
                    // is hidden.
                    if (list_rv.size() == 0) {
                        iv_delete.setVisibility(View.GONE);
                    }
                } else {
                    // With no grid entries left, the cover is cleared too, and every list is
                    // emptied apart from uploads.
                    names.clear();
                    isModify = true;
                    list_all.clear();
                    iv_delete.setVisibility(View.GONE);
                    iv_cover.setImageResource(R.mipmap.global_data_icon_add_img3x);
                    adapter.notifyDataSetChanged();
                }
                //下一步按钮状态
                initNextButton();
                break;
            case R.id.btn_next_step:
                if (isReview) {
                    showNormalDialog(false);
                } else {
                    // isExit is reset here because a cancelled or failed earlier save may have
                    // left it true.
                    isExit = false;
                    submit();
                }
                break;
        }
    }

    private void submit() {
        // The loading dialog is dismissed by Callback_Next and by the reload callbacks it
        // triggers.
        mloadDialogView.ShowLoadDialogView();
        // Names [n1, n2] build "|n1|n2", and the leading "|" is dropped to give "n1|n2". With no
        // names the string stays empty, since it has no "|" to trim.
        String imgUrl = "";
        for (String url : names) {
            imgUrl = imgUrl + "|" + url;
        }
        if (imgUrl.contains("|")) {
            imgUrl = imgUrl.substring(1, imgUrl.length());
        }
        // Room-type images (state 3) use the room-type endpoints whatever the type; isModify
        // chooses between the full and the Empty call.
        if (state == 3) {
            if (isModify) {
                addCall(ApiClient.getService().submitRoomTypeImages(merchantId, roomtTypeId, imgUrl)).enqueue(Callback_Next);
            } else {
                addCall(ApiClient.getService().submitEmptyRoomTypeImages(merchantId, roomtTypeId)).enqueue(Callback_Next);
            }
        } else {
            //写死
            switch (type) {
                case 1:
                case 4:
                    if (isModify) {
                        addCall(ApiClient.getService().submitMerchantImages(merchantId, imgUrl)).enqueue(Callback_Next);
                    } else {
                        addCall(ApiClient.getService().submitEmptyMerchantImages(merchantId)).enqueue(Callback_Next);
                    }
                    break;
                case 2:
                case 5:
                case 3:
                case 6:
                    if (isModify) {
                        addCall(ApiClient.getService().submitSettleInImages(merchantId, imgUrl)).enqueue(Callback_Next);
                    } else {
                        addCall(ApiClient.getService().submitEmptySettleInImages(merchantId)).enqueue(Callback_Next);
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_CAMERA:
                    // photo was set by selectPicFromCamera, or restored in onCreateView after
                    // recreation.
                    updatePhoto(photo.getPath());
                    break;
                case CHOOSE_PICTURE:
                    // 4.4以上
                    if (Integer.valueOf(android.os.Build.VERSION.SDK) >= Build.VERSION_CODES.KITKAT) {
                        Uri uri = data.getData();
                        String path = ImageHelper.getPathFromDocumentUri(getActivity(), uri);
                        updatePhoto(path);
                    } else {
                        Uri originalUri = data.getData();        //获得图片的uri
                        String picPath = ImageHelper.getRealPathFromUri(getActivity(), originalUri);
                        updatePhoto(picPath);
                    }
                    break;
            }
        }
    }

    private void updatePhoto(String path) {
        if (path == null) {
            return;
        }
        if (current == -1) {
            // Replacing index 0 keeps the other slots in place; names[0] is overwritten once the
            // upload succeeds.
            if (list_all.size() > 0) {
                list_all.set(0, path);
            } else {
                list_all.add(path);
            }
            // A first cover also creates the add slot, which lets the grid accept photos and
            // enables the next button.
            if (list_rv.size() == 0) {
                list_rv.add("");
                adapter.addUp();
            }
            uploads.add(path);
            map_uploads.put(path, 0);
            tv_pro.setText(R.string.waiting_for_upload);
            tv_pro.setVisibility(View.VISIBLE);
            //未在上传时开始上传
            if (!isUploading) {
                upindex = 0;
                initUpload();
            }
            File file = new File(path);
            // An existing local file is loaded as a File, anything else as a string such as a URL.
            if (file.exists()) {
                Glide.with(this).load(new File(path)).transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().error(R.mipmap.global_data_icon_add_img3x).into(iv_cover);
            } else {
                Glide.with(this).load(path).transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().error(R.mipmap.global_data_icon_add_img3x).into(iv_cover);
            }
        } else {
            // Tapping the add slot inserts before it, e.g. list_rv [B, C, add] with current 2
            // becomes [B, C, p, add], list_all gains p at index 3, and p is mapped to 3.
            if (current == list_rv.size() - 1) {
                list_rv.add(current, path);
                adapter.addUp(current);
                list_all.add(path);
                uploads.add(path);
                map_uploads.put(path, list_all.size() - 1);
                //未在上传时开始上传
                if (!isUploading) {
                    upindex = list_all.size() - 1;
                    initUpload();
                }
            } else {
                // Replacing grid position 0 overwrites list_all index 1 and queues the new path
                // for that index.
                list_rv.set(current, path);
                adapter.setUpFa(current);
                list_all.set(current + 1, path);
                uploads.add(path);
                map_uploads.put(path, current + 1);
                //未在上传时开始上传
                if (!isUploading) {
                    upindex = current + 1;
                    initUpload();
                }
            }
        }
        adapter.notifyDataSetChanged();
        initNextButton();
    }

    //请求网络写在这里
    private void initUpload() {
        if (uploads.size() > 0) {
            // Only the head is sent. onSuccess calls this again, so the queue drains one upload
            // at a time.
            isUploading = true;
            upload(uploads.get(0));
        } else {
            isUploading = false;
        }
    }

    //对上传结果做处理
    private void upload(final String path) {
        // updatePhoto always maps a path before queuing it, so this lookup finds the index of the
        // slot the path fills.
        upindex = map_uploads.get(path);
        // Cover uploads report through tv_pro, while grid uploads mark grid position upindex - 1
        // through the adapter.
        if (upindex == 0) {
            tv_pro.setText(R.string.uploading);
        } else {
            adapter.setIndex(upindex - 1);
            adapter.notifyDataSetChanged();
        }
        // The compressed file, not the original, is sent as multipart field "imgFile" under its
        // own file name.
        File file = ImageHelper.compressImage(getActivity(), path);
        RequestBody imgfile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part imgBodyPart = MultipartBody.Part.createFormData("imgFile", file.getName(), imgfile);
        ApiCallback<BaseResponse<String>> back = new ApiCallback<BaseResponse<String>>(HousingPhotoSelectfragment.this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                Log.i("HotelAuthentication", "成功");
                if (response.getCode() == 0) {
                    // upindex is still this upload's index, because updatePhoto only resets it
                    // while no upload is running.
                    if (upindex == 0) {
                        tv_pro.setVisibility(View.GONE);
                        iv_delete.setVisibility(View.VISIBLE);
                    } else {
                        adapter.setIndex(-1);
                        adapter.setUpSc(upindex - 1);
                        adapter.notifyDataSetChanged();
                    }
                    // The returned name replaces the entry at upindex when one exists; otherwise
                    // it is appended.
                    if (names.size() > upindex) {
                        //改变名字
                        names.set(upindex, response.getResult());
                    } else {
                        names.add(response.getResult());
                    }
                    isModify = true;
                    // Only code 0 dequeues. onFailure leaves the same path at the head, to be
                    // sent again when the next photo is added.
                    uploads.remove(path);
                } else {
                    // A non-zero code keeps the path in the queue, so the initUpload call below
                    // sends the same path again.
                    Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                }
                initUpload();
            }

            @Override
            public void onFailure(Response<BaseResponse<String>> call, Throwable t) {
                Log.i("HotelAuthentication", "失败");
                // A failed grid upload leaves the adapter's progress index in place; only the
                // cover shows a failure text.
                if (upindex == 0) {
                    tv_pro.setText(R.string.upload_failed);
                    iv_delete.setVisibility(View.VISIBLE);
                }
                // The queue waits for the next photo instead of resending at once.
                isUploading = false;
            }
        };
        // Room types (state 3) have their own upload; the others go by type.
        if (state == 3) {
            addCall(ApiClient.getService().uploadRoomTypeImage(merchantId, roomtTypeId, imgBodyPart)).enqueue(back);
        } else {
            //写死
            switch (type) {
                case 1:
                case 4:
                    addCall(ApiClient.getService().uploadMerchantImage(merchantId, imgBodyPart)).enqueue(back);
                    break;
                case 2:
                case 5:
                case 3:
                case 6:
                    addCall(ApiClient.getService().uploadSettleInApplyImage(merchantId, imgBodyPart)).enqueue(back);
                    break;
            }
        }
    }

    /**
     * Opens the gallery picker for images; the result arrives under CHOOSE_PICTURE.
     */
    private void selectFromLocal() {
        Intent intent;
        intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    private void selectPicFromCamera() {
        // Without the camera permission, this only asks for it and returns, so the camera does not
        // open on this tap.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA}, 3);
            return;
        } else {
            Long time = System.currentTimeMillis();
            // The file is named by the current time in milliseconds, and missing parent folders
            // are created first.
            photo = new File(StoragePaths.storagePath + "/" + time + ".jpg");
            if (!photo.getParentFile().exists()) {
                photo.getParentFile().mkdirs();
            }

            if (photo.exists()) {
                photo.delete();
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The output URI is built from the same path as photo, so the camera writes to the
            // file onActivityResult later reads.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file:///" + StoragePaths.storagePath + "/" + time + ".jpg"));
            startActivityForResult(intent, PICK_CAMERA);
        }
    }

    /**
     * The button is enabled exactly when list_rv is non-empty, which holds once a cover or grid
     * image exists.
     */
    public void initNextButton() {
        if (list_rv.size() > 0) {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_next_step.setEnabled(true);
        } else {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
            btn_next_step.setEnabled(false);
        }
    }

    /**
     * Bottom sheet with gallery, camera and cancel buttons. Callers set current before showing it,
     * so the chosen image lands in the intended slot.
     */
    public class PopupWindow extends BottomPushPopupWindow<Void> {

        public PopupWindow(Context context) {
            // No data is passed; generateCustomView builds the fixed three-button layout.
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void data) {
            View view;
            view = View.inflate(context, R.layout.bottom_image_dialog, null);
            view.findViewById(R.id.btn_map_storage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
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
     * The parameter shadows the field, so the positive button assigns it through
     * HousingPhotoSelectfragment.this before submitting; cancel leaves the field unchanged.
     */
    private void showNormalDialog(final boolean isExit) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle(R.string.title_dialog);
        normalDialog.setMessage(R.string.housing_txt145);
        normalDialog.setPositiveButton(R.string.commit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HousingPhotoSelectfragment.this.isExit = isExit;
                        submit();
                    }
                });
        normalDialog.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }

    private ApiCallback<BaseResponse<MerchantDataBean>> Callback = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                EventBus.getDefault().post(response.getResult().getBaseInfo());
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
    private ApiCallback<BaseResponse<String>> Callback_Up = new ApiCallback<BaseResponse<String>>(this) {
        @Override
        public void onSuccess(BaseResponse<String> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                int selected = current;
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<String>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Runs after the image list is saved and reloads the merchant data so the host gets fresh
     * state. Type 1 reloads room-type data only when state is 3, type 4 reloads home-stay data,
     * and types 2, 3, 5 and 6 reload the settle-in application.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                //写死
                switch (type) {
                    case 1:
                        if (state == 3) {
                            addCall(ApiClient.getService().getRoomTypeMerchantData(merchantId, roomtTypeId, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_Room);
                        } else {
                            addCall(ApiClient.getService().getHotelMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_SaveBase);
                        }
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_SavePoolBase);
                        break;
                    case 4:
                        addCall(ApiClient.getService().getHomeStayMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_SaveBase);
                        break;
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * Stores the reloaded room-type data on the listener, then exits or moves to step 31 for types
     * 2, 3, 5 and 6 and to step 2 otherwise. A non-zero code only closes the loading dialog.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Room = new ApiCallback<BaseResponse<MerchantDataBean>>(HousingPhotoSelectfragment.this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            mloadDialogView.DismissLoadDialogView();
            Log.i("HotelAuthentication", "成功");
            if (response.getCode() == 0) {
                mlistener.setRoomDataBean(response.getResult());
                if (isExit) {
                    mlistener.Exit();
                } else {
                    //写死
                    switch (type) {
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            mlistener.nextStep(31);
                            break;
                        default:
                            mlistener.nextStep(2);
                            break;
                    }
                }
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
            Log.i("AddHousingdetails", "失败");
        }
    };
    /**
     * Stores the reloaded hotel or home-stay data on the listener, then exits or picks the next
     * step with the same type rule as Callback_Room.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_SaveBase = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                mlistener.setMerchantDataBean(response.getResult());
                if (isExit) {
                    mlistener.Exit();
                } else {
                    //写死
                    switch (type) {
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            mlistener.nextStep(31);
                            break;
                        default:
                            mlistener.nextStep(2);
                            break;
                    }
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
    /**
     * Needs a non-null result before storing it on the listener and then exiting or moving on;
     * with a null result nothing further happens.
     */
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_SavePoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> response) {
            Log.i("HousingBedConfigure", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response.getResult() != null) {
                    mlistener.setPoolMerchantBean(response.getResult());
                    if (isExit) {
                        mlistener.Exit();
                    } else {
                        //写死
                        switch (type) {
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                                mlistener.nextStep(31);
                                break;
                            default:
                                mlistener.nextStep(2);
                                break;
                        }
                    }
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable t) {
            Log.i("HousingBedConfigure", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
}
