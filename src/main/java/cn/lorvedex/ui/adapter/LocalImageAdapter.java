/*
 * Shows picked local images in a RecyclerView, where an entry with a null uri stands for the
 * add-image slot. Tapping that slot posts a new LocalImage on EventBus. Deleting an image removes
 * it, may restore the add slot, refreshes the list and posts an ExperienceCategoryBase event.
 * Before upload, entries that have a uri are compressed and turned into multipart parts named
 * "images".
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.comments.LocalImage;
import cn.lorvedex.bean.experience.ExperienceCategoryBase;
import cn.lorvedex.util.ImageHelper;
import cn.lorvedex.ui.widget.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocalImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    List<LocalImage> list;
    Context mContext;

    public LocalImageAdapter(List<LocalImage> list, Context context) {
        this.list = list;
        this.mContext = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_image, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LocalImage localImage = list.get(position);
        // Saved for the click listeners, which look the entry up by this index when tapped.
        viewHolder.index = position;
        if (localImage.getUri() == null) {
            viewHolder.vIvDel.setVisibility(View.GONE);
            // Cancels any load still bound to this recycled view, so a late image cannot replace
            // the add icon.
            Glide.clear(viewHolder.vIvImg);
            viewHolder.vIvImg.setImageResource(R.mipmap.global_release_icon_add_img);
        } else {
            viewHolder.vIvDel.setVisibility(View.VISIBLE);
            // Center-crops, then rounds the corners with radius 4, and fades the image in.
            Glide.with(mContext).load(localImage.getUri())
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)})
                    .crossFade().into(viewHolder.vIvImg);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView vIvImg;
        @BindView(R.id.iv_del)
        ImageView vIvDel;
        int index;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            vIvImg.setOnClickListener(click);
            // Both listeners are field initializers, which run before this body, so they are
            // already set when attached.
            vIvDel.setOnClickListener(delCilck);
        }


        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果等于空,添加图片
                if (list.get(index).getUri() == null) {
                    EventBus.getDefault().post(new LocalImage());
                }
            }
        };

        View.OnClickListener delCilck = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.remove(index);
                // re-add the empty add-image slot
                if (list.size() == 99){
                    list.add(new LocalImage());
                }
                // A full refresh makes every holder rebind and pick up its new index after the
                // entries shift.
                notifyDataSetChanged();
                EventBus.getDefault().post(new ExperienceCategoryBase());
            }
        };
    }

    @Override
    public void onClick(View view) {

    }


    public boolean isHasImage() {
        // Returns true if at least one entry has a uri; an empty list, or one holding only the add
        // slot, gives false.
        boolean isHas = false;
        for (int i = 0; list.size() > i; i++) {
            if (list.get(i).getUri() != null) {
                isHas = true;
            }
        }
        return isHas;
    }

    public List<MultipartBody.Part> getImageForMultipartBodyPartList() {
        List<File> files = new ArrayList<>();
        for (int i = 0; list.size() > i; i++) {
            if (list.get(i).getUri() != null) {
                try {
                    // An image whose compression throws is left out, so the result can have fewer
                    // parts than isHasImage suggests.
                    files.add(ImageHelper.compressImage(mContext, list.get(i).getPath()));
                } catch (Exception e) {

                }
            }
        }
        return filesToMultipartBodyParts(files);
    }

    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("images", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }
}
