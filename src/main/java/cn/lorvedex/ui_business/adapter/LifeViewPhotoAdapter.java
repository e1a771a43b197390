/*
 * Pages through images given as URL strings, one zoomable PhotoView per page, loaded with Glide.
 * Each page's inflated view and its image view are cached by position in two maps, so a position
 * shown again reuses its view instead of inflating a new one. destroyItem only detaches the view
 * from the pager and keeps it cached. The constructor casts the context to Activity to read the
 * screen metrics, so it needs an Activity.
 */
package cn.lorvedex.ui_business.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.lorvedex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class LifeViewPhotoAdapter extends PagerAdapter {

    private PhotoViewAttacher photoViewAttacher;
    private List<String> mList;
    private Context mContext;
    /**
     * Page views keyed by position. destroyItem leaves entries in place, and deinit drops the
     * whole map.
     */
    private Map<Integer, View> Views;
    private Map<Integer, ImageView> ImageViews;
    private int PHeight = 0;
    private OnLongClickListener mOnLongClickListener;

    public LifeViewPhotoAdapter(Context context, List<String> list) {
        mContext = context;
        Views = new HashMap<>();
        ImageViews = new HashMap<>();
        mList = list;
        WindowManager wm = ((Activity) mContext).getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        // Screen height in pixels, read from the default display.
        PHeight = dm.heightPixels;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return null == mList ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(Views.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        String url = mList.get(position);
        ImageView iv;
        View view;
        if (Views.containsKey(position)) {
            view = Views.get(position);
            iv = ImageViews.get(position);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout
                    .item_photo_pic_ly, null);
            iv = (PhotoView) view.findViewById(R.id.life_photo_view_pic);
            Views.put(position, view);
            ImageViews.put(position, iv);
        }
        // Attaches a new PhotoViewAttacher, which gives zoom gestures, to the image view on each
        // instantiation. The field keeps only the most recent one.
        photoViewAttacher = new PhotoViewAttacher(iv);
        // FitCenter scales the image to fit inside the view, keeping its aspect ratio.
        // global_img_picture_load is shown when loading fails.
        Glide.with(mContext)
                .load(url).transform(new BitmapTransformation[]{new FitCenter(mContext)}).crossFade().error(R.mipmap.global_img_picture_load).into(iv);
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    /**
     * Releases the page view cache. instantiateItem and destroyItem then reach a null map, so this
     * call belongs after the pager is done with the adapter.
     */
    public void deinit() {
        for (Map.Entry<Integer, View> entry : Views.entrySet()) {
            View vv = entry.getValue();
        }
        Views = null;
    }

    public interface OnLongClickListener {
        void onLongClick();
    }

}
