/*
 * Inflates the bottom_image_dialog layout as the popup's content and wires its three buttons. The
 * popup carries no data, so the type argument is Void and the constructor passes null.
 */
package cn.lorvedex.ui_business.widget;

import android.content.Context;
import android.view.View;

import cn.lorvedex.R;
import cn.lorvedex.ui.widget.BottomPushPopupWindow;

/**
 * 选择图片来源的底部弹窗：相册、拍照或取消。每个按钮先关闭弹窗，再通知 PhotoListener。
 */
public class PhotoPopupWindow extends BottomPushPopupWindow<Void> {

    /**
     * This listener is optional; when it is unset, the buttons still dismiss the popup but report
     * nothing.
     */
    private PhotoListener mPhotoListener;

    public PhotoPopupWindow(Context context) {
        super(context, null);
    }

    public interface PhotoListener {
        //从相册选择
        void selectFromLocal();

        //拍照
        void selectPicFromCamera();
    }

    public void setPhouoListener(PhotoListener photoListener) {
        this.mPhotoListener = photoListener;
    }

    @Override
    protected View generateCustomView(Void data) {
        // context is inherited from BottomPushPopupWindow, and the layout is inflated with no
        // parent.
        View view = View.inflate(context, R.layout.bottom_image_dialog, null);
        view.findViewById(R.id.btn_map_storage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, so it is gone before the listener runs.
                dismiss();
                if (mPhotoListener != null) {
                    mPhotoListener.selectFromLocal();
                }
            }
        });
        view.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mPhotoListener != null) {
                    mPhotoListener.selectPicFromCamera();
                }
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
