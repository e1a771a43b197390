/*
 * Lets the signed-in user view and edit a basic profile: name, gender, birthday, country,
 * province/city/area, career and avatar. init fills the form from the current user, using the
 * local geo tables to turn stored codes into names. Dialogs, popups and other activities feed
 * choices back into the mSex, mBirthday and mGeo* fields. Save checks those fields, sends them,
 * then re-fetches the profile, writes it to the local user record and closes the screen. The
 * avatar goes through pick or camera, then crop, then a multipart upload, and the new URL is
 * written back to the local user.
 */
package cn.lorvedex.ui.activity.me;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.TouApplication;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.FaceBase;
import cn.lorvedex.db.DaoMaster;
import cn.lorvedex.db.GeoArea;
import cn.lorvedex.db.GeoAreaDao;
import cn.lorvedex.db.GeoCity;
import cn.lorvedex.db.GeoCityDao;
import cn.lorvedex.db.GeoCountry;
import cn.lorvedex.db.GeoCountryDao;
import cn.lorvedex.db.GeoProvince;
import cn.lorvedex.db.GeoProvinceDao;
import cn.lorvedex.db.User;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.storage.StoragePaths;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.GeoCountryListActivity;
import cn.lorvedex.ui.widget.BottomPushPopupWindow;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.TextViewTypeface;
import cn.lorvedex.ui.widget.choosareadialog.ChooseAreaPopWindow;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.util.DatabaseOpener;
import cn.lorvedex.util.ImageHelper;
import cn.lorvedex.util.UserSession;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;

/**
 * @Description: 基本资料
 */
public class BasicInfActivityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Current region selection. init and the area chooser swap missing levels for placeholder
     * objects, so save can read codes without null checks. Choosing a new country sets province,
     * city and area to null until the area chooser answers.
     */
    public GeoCountry mGeoCountry;
    public GeoCity mGeoCity;
    public GeoArea mGeoArea;
    /**
     * Request codes for the gallery, camera and crop steps of the avatar flow; onActivityResult
     * branches on them.
     */
    private static final int CHOOSE_PICTURE = 512;
    private static final int PICK_CAMERA = 513;
    private static final int CROP_PICTURE = 514;
    Context mContext;
    @BindView(R.id.tv_city)
    TextView vTvCity;
    @BindView(R.id.et_name)
    EditText vEName;

    @BindView(R.id.tv_sex)
    TextView vTvSex;
    @BindView(R.id.tv_birthday)
    TextView vTvBirthday;

    @BindView(R.id.tv_country)
    TextView vTvCountry;

    @BindView(R.id.et_job)
    EditText vEdJob;

    @BindView(R.id.iv_face)
    ImageView vIvface;

    @BindView(R.id.rela_introinfo)
    RelativeLayout vRelaIntroinfo;//自我介绍

    /**
     * 0 means no gender chosen yet, and save refuses while it stays 0.
     */
    int mSex = 0;//1:男 2：女
    GeoCountryDao mGeoCountryDao;
    GeoProvinceDao geoProvinceDao;
    GeoCityDao geoCityDao;
    GeoAreaDao geoAreaDao;
    User mUser;
    LoadDialogView mLoadDialogView;
    GeoProvince mGeoProvince;
    /**
     * Birthday as eight digits in yyyyMMdd form, which is what the profile update sends. It stays
     * null until loaded from the user or picked, and save blocks while it is null.
     */
    String mBirthday;
    ChooseAreaPopWindow mChooseAreaPopWindow; //城市

    /**
     * Handles the profile update response. On success it hides the loader and chains a profile
     * re-fetch whose callback closes the screen; on failure it only hides the loader, so the user
     * stays on the form.
     */
    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse result) {
            Toast.makeText(BasicInfActivityActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
            mLoadDialogView.DismissLoadDialogView();
            // The re-fetch makes the local record match what the server stored, not just what was
            // typed.
            addCall(ApiClient.getService().getMyProfile(mUser.getUserId())).enqueue(baseUserCallback);
        }

        @Override
        public void onFailure(retrofit2.Response<BaseResponse> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Receives the re-fetched profile. Only code 0 updates the local user, but the screen finishes
     * either way.
     */
    private ApiCallback<BaseResponse<User>> baseUserCallback = new ApiCallback<BaseResponse<User>>(this) {
        @Override
        public void onSuccess(BaseResponse<User> result) {
            if (result.getCode() == 0) {
                User profile = result.getResult();
                // The server profile replaces the local row, so the local row id, user id and
                // token are copied over first to keep the row key and session.
                profile.setId(mUser.getId());
                profile.setUserId(mUser.getUserId());
                profile.setToken(mUser.getToken());
                TouApplication.getDaoSession().update(profile);
            }
            finish();
        }

        @Override
        public void onFailure(retrofit2.Response<BaseResponse<User>> call, Throwable t) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_inf_activity);
        mContext = this;
        init();
    }

    /**
     * Must run after setContentView so ButterKnife can bind the views. It loads the current user,
     * fills every field and installs the name length limit.
     */
    private void init() {
        ButterKnife.bind(this);
        mLoadDialogView = new LoadDialogView(BasicInfActivityActivity.this);
        TextViewTypeface.setTextViewTypeface(vTvBirthday, this, "fonts/DIN-Light.otf");
        // The four geo DAOs each open their own session on one database from DatabaseOpener. The
        // user record itself is saved through the application's DAO session.
        SQLiteDatabase db = new DatabaseOpener().openDatabase(this);
        mGeoCountryDao = new DaoMaster(db).newSession().getGeoCountryDao();
        geoProvinceDao = new DaoMaster(db).newSession().getGeoProvinceDao();
        geoCityDao = new DaoMaster(db).newSession().getGeoCityDao();
        geoAreaDao = new DaoMaster(db).newSession().getGeoAreaDao();

        mUser = UserSession.getCurrentUser();

        // A gender other than 1 or 2 leaves mSex at 0 and the sex label as laid out, so save will
        // ask for it.
        if (mUser.getGender() == 1) {
            mSex = 1;
            vTvSex.setText(getResources().getString(R.string.male));
        } else if (mUser.getGender() == 2) {
            mSex = 2;
            vTvSex.setText(getResources().getString(R.string.famale));
        }

        // The same date is formatted twice: yyyy-MM-dd for display and yyyyMMdd for sending.
        if (mUser.getBirthday() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String birthday = sdf.format(mUser.getBirthday());
            vTvBirthday.setText(birthday);
            sdf = new SimpleDateFormat("yyyyMMdd");
            mBirthday = sdf.format(mUser.getBirthday());
        }
        if (mUser.getCareer() != null)
            vEdJob.setText(mUser.getCareer());
        // Collects the non-empty names among province, city and area, joined by "-". For example,
        // no province code with city A and area B gives "A-B".
        String address = "";
        if(!TextUtils.isEmpty(mUser.getCountryCode())) {
            // Looks up the single country row for the stored code and shows its name in the saved
            // app language.
            mGeoCountry = mGeoCountryDao.queryBuilder().where(GeoCountryDao.Properties.CountryCode.eq(mUser.getCountryCode())).unique();
            vTvCountry.setText(mGeoCountry.getCountryName(AppHelper.getSavedLanguage()));
        }else{
            // With no stored code, a placeholder with empty code and name is kept so later reads
            // of getCountryCode work.
            mGeoCountry =  new GeoCountry();
            mGeoCountry.setCountryName("");
            mGeoCountry.setCountryCode("");
        }
        if(!TextUtils.isEmpty(mUser.getProvinceCode())) {
            mGeoProvince = geoProvinceDao.queryBuilder().where(GeoProvinceDao.Properties.ProvinceCode.eq(mUser.getProvinceCode())).unique();
            address = mGeoProvince.getProvinceName(AppHelper.getSavedLanguage());
        }else{
            mGeoProvince =  new GeoProvince();
            mGeoProvince.setProvinceCode("");
            mGeoProvince.setProvinceName("");
        }
        if(!TextUtils.isEmpty(mUser.getCityCode())) {
            mGeoCity = geoCityDao.queryBuilder().where(GeoCityDao.Properties.CityCode.eq(mUser.getCityCode())).unique();
            // The dash is only added when something already precedes the name, so the text never
            // starts with "-".
            if (TextUtils.isEmpty(address))
                address += mGeoCity.getCityName(AppHelper.getSavedLanguage());
            else
                address += "-" + mGeoCity.getCityName(AppHelper.getSavedLanguage());
        }else{
            mGeoCity =  new GeoCity();
            mGeoCity.setCityCode("");
            mGeoCity.setCityName("");
        }
        if(!TextUtils.isEmpty(mUser.getAreaCode())) {
            mGeoArea = geoAreaDao.queryBuilder().where(GeoAreaDao.Properties.AreaCode.eq(mUser.getAreaCode())).unique();
            if (TextUtils.isEmpty(address))
                address += mGeoArea.getAreaName(AppHelper.getSavedLanguage());
            else
                address += "-" + mGeoArea.getAreaName(AppHelper.getSavedLanguage());
        }else{
            mGeoArea =  new GeoArea();
            mGeoArea.setAreaCode("");
            mGeoArea.setAreaName("");
        }
        if (!address.equals(""))
            vTvCity.setText(address);

        vEName.setText(mUser.getUserName());
        // Caps the name at 24 bytes of encoded text rather than 24 characters; for example, eight
        // three-byte CJK characters fill it.
        vEName.addTextChangedListener(new MaxLimitTextWatcher(vEName, 24));

        // Center-crops and rounds the avatar, with the placeholder image used if the URL fails to
        // load.
        Glide.with(this)
                .load(mUser.getFaceUrl())
                .transform(new CenterCrop(this), new GlideRoundTransform(this, 90))
                .crossFade()
                .error(R.mipmap.global_img_avatar_null)
                .into(vIvface);
    }

    /**
     * Shows a two-item gender list. Index 0 (male) maps to mSex 1, and the other item to 2,
     * matching the codes in init.
     */
    private void showListDialog() {
        final String[] items = {getResources().getString(R.string.male), getResources().getString(R.string.famale)};
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(BasicInfActivityActivity.this);
        listDialog.setTitle(getResources().getString(R.string.sex));
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                vTvSex.setText(items[which]);
                if (which == 0) {
                    mSex = 1;
                } else {
                    mSex = 2;
                }
            }
        });
        listDialog.show();
    }


    /**
     * Opens a date picker that starts on 12 May 1990, since the month argument is zero-based.
     */
    public void showDatePickerDialog() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(BasicInfActivityActivity.this,
                DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so 1 is added. For year 1990, monthOfYear 4
                        // and day 3, the label shows "1990-5-3" without padding and mBirthday
                        // becomes "19900503".
                        vTvBirthday.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        mBirthday = "" + year;
                        if ((monthOfYear + 1) < 10)
                            mBirthday += "0" + (monthOfYear + 1);
                        else
                            mBirthday += (monthOfYear + 1);
                        if (dayOfMonth < 10)
                            mBirthday += "0" + dayOfMonth;
                        else
                            mBirthday += dayOfMonth;
                    }
                },
                1990, 4, 12);
        datePickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Routes clicks from the bound layout by view id.
        switch (v.getId()) {
            case R.id.ib_break:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                onBackPressed();
                break;
            case R.id.tv_save:
                // Checks run in a fixed order, and the first failing one shows its message and
                // stops the save.
                if (vEName.getText().toString().equals("")) {
                    Toast.makeText(this, getResources().getString(R.string.info_txt1), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mSex == 0) {
                    Toast.makeText(this, getResources().getString(R.string.info_txt1), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mBirthday == null) {
                    Toast.makeText(this, getResources().getString(R.string.info_txt2), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mGeoCountry == null) {
                    Toast.makeText(this, getResources().getString(R.string.info_txt3), Toast.LENGTH_SHORT).show();
                    return;
                }
                // mGeoProvince is null only after a country was picked and the area chooser has
                // not yet answered.
                if (mGeoProvince == null) {
                    Toast.makeText(this, getResources().getString(R.string.info_txt4), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (vEdJob.getText().toString().equals("")) {
                    Toast.makeText(this, getResources().getString(R.string.info_txt5), Toast.LENGTH_SHORT).show();
                    return;
                }
                mLoadDialogView.ShowLoadDialogView();
                // The loader stays up until baseResponseBaseCallback hides it. Empty city and area
                // codes are sent as is when those levels were not chosen.
                addCall(ApiClient.getService().modifyUserExtendInfo(mUser.getUserId(), vEName.getText().toString(), mSex, mBirthday,
                        mGeoCountry.getCountryCode(), mGeoProvince.getProvinceCode(), mGeoCity.getCityCode(), mGeoArea.getAreaCode(), vEdJob.getText().toString())).enqueue(baseResponseBaseCallback);
                break;
            case R.id.iv_face:
                // Opens the bottom sheet that offers gallery, camera or cancel for a new avatar.
                PopupWindow popupWindow = new PopupWindow(this);
                popupWindow.show(this);
                break;
            case R.id.rela_sex:
                showListDialog();
                break;
            case R.id.rela_birthday:
                showDatePickerDialog();
                break;
            case R.id.rela_introinfo:
                startActivity(new Intent(this, SelfIntroductionActivity.class));
                break;
            // 选择国家
            case R.id.rela_country:
                Intent intent = new Intent(BasicInfActivityActivity.this, GeoCountryListActivity.class);
                intent.putExtra("Actitity", "BasicInfoCompleteDataActivity");
                // Started with request code 999, but onActivityResult handles the answer by result
                // code 999.
                startActivityForResult(intent, 999);
                break;
            case R.id.tv_city:// 选择省份
                // The area chooser is scoped to the current country's code, so it cannot open
                // without a country object.
                if (mGeoCountry != null) {
                    mChooseAreaPopWindow = new ChooseAreaPopWindow(BasicInfActivityActivity.this, mGeoCountry.getCountryCode(), new ChooseAreaPopWindow.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(GeoProvince mProvince, GeoCity mCity, GeoArea mArea) {
                            mGeoProvince = mProvince;
                            mGeoCity = mCity;
                            mGeoArea = mArea;
                            String address = "";
                            // Levels the chooser leaves out become placeholders with empty codes,
                            // and the label joins only the chosen names with "-".
                            if (mGeoProvince == null) {
                                mGeoProvince = new GeoProvince();
                                mGeoProvince.setProvinceCode("");
                            } else
                                address = mGeoProvince.getProvinceName(AppHelper.getSavedLanguage());
                            if (mGeoCity == null) {
                                mGeoCity = new GeoCity();
                                mGeoCity.setCityCode("");
                            } else if (TextUtils.isEmpty(address))
                                address += mGeoCity.getCityName(AppHelper.getSavedLanguage());
                            else
                                address += "-" + mGeoCity.getCityName(AppHelper.getSavedLanguage());

                            if (mGeoArea == null) {
                                mGeoArea = new GeoArea();
                                mGeoArea.setAreaCode("");
                            } else if (TextUtils.isEmpty(address))
                                address += mGeoArea.getAreaName(AppHelper.getSavedLanguage());
                            else
                                address += "-" + mGeoArea.getAreaName(AppHelper.getSavedLanguage());

                            vTvCity.setText(address);
                            mChooseAreaPopWindow.dismiss();
                        }
                    });
                    mChooseAreaPopWindow.show(this);
                }
                break;


        }
    }

    /**
     * Bottom sheet with three buttons. Each one dismisses the sheet before acting, so it is gone
     * before the picker or camera takes over.
     */
    public class PopupWindow extends BottomPushPopupWindow<Void> {
        public PopupWindow(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void data) {
            View content = View.inflate(context, R.layout.bottom_image_dialog, null);
            content.findViewById(R.id.btn_map_storage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    selectFromLocal();
                }
            });

            content.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    selectPicFromCamera();
                }
            });

            content.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return content;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }



    private Uri imageUri = Uri.parse(StoragePaths.storagePath + "/icon.jpg");
    private Uri imageUri2 = Uri.parse(StoragePaths.storagePath + "/icon2.jpg");

    /**
     * Asks for any image from external media storage; the answer comes back under CHOOSE_PICTURE.
     */
    private void selectFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    /**
     * The camera writes to icon.jpg in the app storage path, which is the same file the
     * PICK_CAMERA branch hands to cropping.
     */
    private void selectPicFromCamera() {
        String fileName = StoragePaths.storagePath + "/icon.jpg";
        ImageHelper.openCamera(BasicInfActivityActivity.this, fileName, PICK_CAMERA);
    }

    /**
     * Crops the image at paths into a square and writes it to icon2.jpg, which the CROP_PICTURE
     * branch reads back.
     */
    public void startPhotoZoom(String paths) {
        File portraitFiles2 = new File(StoragePaths.storagePath + "/icon2.jpg");
        // If mkdirs made a directory at the icon2.jpg path, it is removed so a plain file can be
        // created there.
        if (portraitFiles2.mkdirs())
            portraitFiles2.delete();
        File image = new File(paths);
        if (!portraitFiles2.exists()) {
            try {
                portraitFiles2.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        final Uri sourceUri = Uri.fromFile(image);
        final Uri destinationUri = Uri.fromFile(portraitFiles2);
        Crop.of(sourceUri, destinationUri).asSquare().start(this, CROP_PICTURE);
    }

    /**
     * Builds a system crop intent with a 1:1 aspect and a square screenWidth-sized JPEG output to
     * out, started through mContext.
     */
    public void startPhotoZoom(Context ctx, Uri from, Uri out, int screenWidth, int requestCode) {
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(from, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", screenWidth);
        intent.putExtra("outputY", screenWidth);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    if (data == null) {
                        return;
                    }

                    Uri uri = data.getData();

                    // 4.4及以上系统使用这个方法处理图片
                    String path = Integer.valueOf(Build.VERSION.SDK) >= Build.VERSION_CODES.KITKAT ?
                            ImageHelper.getPathFromDocumentUri(this, uri) :
                            ImageHelper.getRealPathFromUri(this, uri);
                    // When the URI cannot be resolved to a file path, the pick is dropped with no
                    // message.
                    if (path == null) {
                        return;
                    }
                    startPhotoZoom(path);
                    break;
                case PICK_CAMERA: {
                    // The captured photo is already at the path given to the camera, so no intent
                    // data is needed.
                    startPhotoZoom(StoragePaths.storagePath + "/icon.jpg");
                }
                break;
                case CROP_PICTURE:
                    try {
                        final Bitmap photo;
                        //载入设置的图片
                        mLoadDialogView.DismissLoadDialogView();
                        // The millisecond timestamp names the saved bitmap, so each upload gets
                        // its own file name.
                        Long tsLong = System.currentTimeMillis();
                        File mFile2 = new File(StoragePaths.storagePath + "/icon2.jpg");

                        // The stream is closed in finally even if decoding throws.
                        InputStream in = getContentResolver().openInputStream(Uri.fromFile(mFile2));
                        try {
                            photo = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                        File file = ImageHelper.saveBitmap(photo, tsLong + ".jpg");

                        // The file goes up as form part "faceFile", and ModifyAvatarCallback
                        // handles the reply.
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body =
                                MultipartBody.Part.createFormData("faceFile", file.getName(), requestFile);
                        addCall(ApiClient.getService().modifyUserFace(mUser.getUserId(), body)).enqueue(ModifyAvatarCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (resultCode == 999) {
            // Extras come from the country picker. mobilPrefix and id are kept on the new country
            // object, while continent is read but not stored.
            final String countryName = data.getStringExtra("name");
            String countryCode = data.getStringExtra("code");
            String mobilPrefix = data.getStringExtra("mobilPrefix");
            String Continent =  data.getStringExtra("continent");
            int id = data.getIntExtra("id",0);

            mGeoCountry = new GeoCountry();
            mGeoCountry.setCountryCode(countryCode);
            mGeoCountry.setCountryName(countryName);
            mGeoCountry.setMobilPrefix(mobilPrefix);
            mGeoCountry.setId(id);

            vTvCountry.setText(countryName);
            vTvCity.setText("");
            // Province, city and area from the old country no longer apply, so they are cleared.
            // Save then blocks until the area chooser, opened next, supplies a new selection.
            mGeoProvince = null;
            mGeoCity = null;
            mGeoArea = null;

            // Opens the area chooser right away for the new country, so the user picks the region
            // in the same step.
            mChooseAreaPopWindow = new ChooseAreaPopWindow(BasicInfActivityActivity.this, mGeoCountry.getCountryCode(), new ChooseAreaPopWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(GeoProvince mProvince, GeoCity mCity, GeoArea mArea) {
                    mGeoProvince = mProvince;
                    mGeoCity = mCity;
                    mGeoArea = mArea;

                    if (mGeoProvince == null) {
                        mGeoProvince = new GeoProvince();
                        mGeoProvince.setProvinceName("");
                    }
                    if (mGeoCity == null) {
                        mGeoCity = new GeoCity();
                        mGeoCity.setCityCode("");
                    }
                    if (mGeoArea == null) {
                        mGeoArea = new GeoArea();
                        mGeoArea.setAreaCode("");
                    }
                    // An empty city code shows the province name alone. An empty area code shows
                    // province-city, or just the city when no province came back. Otherwise all
                    // three names are shown with dashes.
                    if (mGeoCity.getCityCode().equals(""))
                        vTvCity.setText(mGeoProvince.getProvinceName(AppHelper.getSavedLanguage()));
                    else if (mGeoArea.getAreaCode().equals("")) {
                        if (mProvince == null)
                            vTvCity.setText(mGeoCity.getCityName(AppHelper.getSavedLanguage()));
                        else
                            vTvCity.setText(mGeoProvince.getProvinceName(AppHelper.getSavedLanguage()) + "-" + mGeoCity.getCityName(AppHelper.getSavedLanguage()));
                    } else
                        vTvCity.setText(mGeoProvince.getProvinceName(AppHelper.getSavedLanguage()) + "-" + mGeoCity.getCityName(AppHelper.getSavedLanguage()) + "-" + mGeoArea.getAreaName(AppHelper.getSavedLanguage()));
                    // When the chooser returns nothing at all, the label falls back to the country
                    // name.
                    if(mProvince == null && mCity == null && mArea == null){
                        vTvCity.setText(countryName);
                    }

                    mChooseAreaPopWindow.dismiss();
                }
            });
            mChooseAreaPopWindow.show(this);

        }
    }

    /**
     * On a successful avatar upload, shows the new face URL and saves it on the local user so
     * other screens see it. On failure it only hides the loader.
     */
    private ApiCallback<BaseResponse<FaceBase>> ModifyAvatarCallback = new ApiCallback<BaseResponse<FaceBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<FaceBase> result) {
            Toast.makeText(BasicInfActivityActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
            mLoadDialogView.DismissLoadDialogView();
            Glide.with(BasicInfActivityActivity.this)
                    .load(result.getResult().getFaceUrl())
                    .transform(new CenterCrop(BasicInfActivityActivity.this), new GlideRoundTransform(BasicInfActivityActivity.this, 90))
                    .crossFade()
                    .error(R.mipmap.global_img_avatar_null)
                    .into(vIvface);
            mUser.setFaceUrl(result.getResult().getFaceUrl());
            TouApplication.getDaoSession().update(mUser);
        }

        @Override
        public void onFailure(retrofit2.Response<BaseResponse<FaceBase>> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Limits the byte length of an EditText's text by cutting the text back whenever an edit goes
     * over the limit.
     */
    public class MaxLimitTextWatcher implements TextWatcher {
        private EditText mEditText;//输入框
        private int mMaxBytes;//最多输入的字节数

        public MaxLimitTextWatcher(EditText meditText, int maxBytes) {
            mEditText = meditText;
            mMaxBytes = maxBytes;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // It reads the whole current text, not just the changed range, so pasted text is
            // checked too.
            Editable editable = mEditText.getText();
            String str = editable.toString();
            // On Android the default charset is UTF-8, so this agrees with the count in
            // getWholeText.
            if (str.getBytes().length > mMaxBytes) {
                //超出规定的字节数，只取规定范围内的字符串内容
                int selEndIndex = Selection.getSelectionEnd(editable);
                String newStr = getWholeText(str, mMaxBytes);

                // setText calls this watcher again, but the shorter text is within the limit, so
                // the nested call does nothing.
                mEditText.setText(newStr);
                editable = mEditText.getText();
                //保持光标在原有的位置
                int newLen = editable.length();
                // The caret is clamped to the new length. For example, a caret at 30 in text cut
                // to 27 characters ends up at 27.
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                Selection.setSelection(editable, selEndIndex);
            }
        }

        /**
         * Returns the longest prefix of s whose counted UTF-8 size fits in maxBytes. Strings that
         * already fit, and null, come back unchanged.
         */
        public String getWholeText(String s, int maxBytes) {
            try {
                if (s != null && s.getBytes("utf-8").length > maxBytes) {
                    int byteCount = 0;
                    char[] arr = s.toCharArray();
                    int i = 0;
                    for (int len = arr.length; i < len; ++i) {
                        char ech = arr[i];
                        // Characters up to 127 count as 1 byte, up to 2047 as 2, and all others as
                        // 3. With maxBytes 24 and nine CJK characters, the ninth reaches 27, so
                        // the loop stops at index 8.
                        if (ech >= 0 && ech <= 127) {
                            ++byteCount;
                        } else if (ech >= 128 && ech <= 2047) {
                            byteCount += 2;
                        } else {
                            byteCount += 3;
                        }

                        // The loop stops on the first character that goes over the limit, so i is
                        // its index and that character is left out of the result.
                        if (byteCount > maxBytes) {
                            break;
                        }
                    }

                    // A trailing high surrogate is dropped so the result never ends halfway
                    // through a surrogate pair.
                    if (i > 0 && Character.isHighSurrogate(arr[i - 1])) {
                        --i;
                    }
                    return String.valueOf(arr, 0, i);
                }
            } catch (UnsupportedEncodingException e1) {
            }
            // Also reached if the UTF-8 charset lookup fails, in which case the text comes back
            // uncut.
            return s;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }


}
