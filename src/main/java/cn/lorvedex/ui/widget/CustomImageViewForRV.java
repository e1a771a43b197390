/*
 * An ImageView that skips the superclass detach handling while isUsedInRV is true; the field
 * starts true and no code here changes it.
 */
package cn.lorvedex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class CustomImageViewForRV extends ImageView {
    private boolean isUsedInRV = true;
    public CustomImageViewForRV(Context context) {
        super(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isUsedInRV) {
            super.onDetachedFromWindow();
        }
    }

}
