/*
 * Shows photo paths in a RecyclerView with an upload status on each one. The adapter keeps a
 * parallel list isUp with one flag per path. The caller must keep it in step by calling addUp and
 * removeUp whenever paths are added or removed, and by calling setIndex, setUpSc and setUpFa as
 * uploads start, succeed or fail. onBindViewHolder reads index and isUp to choose between the
 * uploading, uploaded and waiting states. It forwards taps on the image or delete icon to the
 * OnItemClickListener.
 */
package cn.lorvedex.ui_business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.ui.widget.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Image sources loaded by Glide. isUp must hold exactly one flag per entry at the same index,
     * since binding reads isUp.get(position).
     */
    private List<String> list;
    /**
     * Position currently uploading. The value -1 matches no row, so no row shows the uploading
     * state.
     */
    private int index = -1;
    private List<Boolean> isUp;
    Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public AddPhotoAdapter(List<String> list, Context context) {
        this.list = list;
        mContext = context;
        isUp = new ArrayList<>();
        // Every entry but the last starts as uploaded. For example, three paths give [true, true,
        // false], and an empty list gives no flags.
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                isUp.add(false);
            } else {
                isUp.add(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_phtot, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewholder = (ViewHolder) holder;
        Glide.with(mContext).load(list.get(position)).transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().error(R.mipmap.global_data_icon_add_img3x).into(viewholder.iv);
        // The uploading row takes precedence over its isUp flag and hides the delete icon.
        if (index == position) {
            viewholder.tv_pro.setVisibility(View.VISIBLE);
            viewholder.tv_pro.setText(R.string.uploading);
            viewholder.iv_delete.setVisibility(View.GONE);
        } else {
            if (isUp.get(position)) {
                viewholder.iv_delete.setVisibility(View.VISIBLE);
                viewholder.tv_pro.setText(R.string.successful_upload);
                viewholder.tv_pro.setVisibility(View.GONE);
            } else {
                // A not-uploaded path that exists as a local file shows the waiting text.
                // Otherwise no status text shows, and the delete icon stays hidden in both cases.
                if (new File(list.get(position)).exists()) {
                    viewholder.tv_pro.setVisibility(View.VISIBLE);
                    viewholder.tv_pro.setText(R.string.waiting_for_upload);
                } else {
                    viewholder.tv_pro.setVisibility(View.GONE);
                }
                viewholder.iv_delete.setVisibility(View.GONE);
            }
        }


        // Listeners are set again on every bind and report the position as bound. A listener must
        // be set beforehand, since these handlers call it without a null check.
        viewholder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.delete(position);
            }
        });
        viewholder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.tv_pro)
        TextView tv_pro;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setIndex(int position) {
        index = position;
    }

    public void setUpSc(int position) {
        isUp.set(position, true);
    }

    public void setUpFa(int position) {
        isUp.set(position, false);
    }

    public void addUp() {
        isUp.add(false);
    }

    public void addUp(int position) {
        isUp.add(position, false);
    }

    public void removeUp(int position) {
        isUp.remove(position);
    }

    public interface OnItemClickListener {
        void delete(int position);

        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
