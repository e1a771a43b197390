/*
 * Puts a custom loading/error row into the footer of an XRecyclerView. Both public methods find or
 * create a single FootContent child inside the footer ViewGroup and switch it between a spinner
 * with loading text and error text alone. The error method also makes the footer visible.
 * FootContent switches itself back to loading when the footer is hidden or the row leaves the
 * window, so an error shows only until the footer next disappears.
 */
package cn.lorvedex.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lorvedex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * XRecyclerView 上拉加载的底部样式。
 * setXRecyclerViewFoot：加载中（进度圈 + 文字）；
 * setXRecyclerViewFootErr：加载失败的提示，底部隐藏或移出列表后恢复成加载中。
 */
public class XRecyclerViewMore {

    public static void setXRecyclerViewFoot(Activity activity, XRecyclerView recyclerView) {
        FootContent content = getFootContent(recyclerView);
        if (content != null) {
            content.setLoading();
        }
    }

    public static void setXRecyclerViewFootErr(Activity activity, XRecyclerView recyclerView) {
        FootContent content = getFootContent(recyclerView);
        if (content != null) {
            content.setError();
            // The footer is made visible after switching to error so the error text shows even if
            // the footer was hidden; hiding the footer again later resets the row through
            // onVisibilityChanged.
            recyclerView.getFootView().setVisibility(View.VISIBLE);
        }
    }

    private static FootContent getFootContent(XRecyclerView recyclerView) {
        View footView = recyclerView.getFootView();
        // A footer that is not a ViewGroup cannot hold the row, so both public methods then do
        // nothing.
        if (!(footView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup footGroup = (ViewGroup) footView;
        // Reuses an existing row, so repeated calls never add a second FootContent to the footer.
        for (int i = 0; i < footGroup.getChildCount(); i++) {
            if (footGroup.getChildAt(i) instanceof FootContent) {
                return (FootContent) footGroup.getChildAt(i);
            }
        }
        // First call only: the row is added after the children the footer already has and matches
        // the footer's width.
        FootContent content = new FootContent(recyclerView.getContext());
        footGroup.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return content;
    }

    private static class FootContent extends LinearLayout {
        private ProgressBar mProgressBar;
        private TextView mTextView;

        FootContent(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            // 12dp converted to pixels for the current density, for example 36px at density 3.0.
            // It is used for the row padding and for the gap before the text.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            setPadding(padding, padding, padding, padding);

            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            mTextView = new TextView(context);
            mTextView.setPadding(padding, 0, 0, 0);
            addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        void setLoading() {
            mProgressBar.setVisibility(VISIBLE);
            mTextView.setText(R.string.w_xrv_loading);
        }

        void setError() {
            // GONE rather than INVISIBLE, so the spinner takes no space and the error text is
            // centred alone in the row.
            mProgressBar.setVisibility(GONE);
            mTextView.setText(R.string.w_xrv_load_failed);
        }

        @Override
        protected void onVisibilityChanged(View changedView, int visibility) {
            super.onVisibilityChanged(changedView, visibility);
            // 底部被隐藏（加载完成）后，下次出现时显示加载中
            if (changedView != this && visibility == GONE) {
                setLoading();
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // 移出列表后不再显示失败提示
            setLoading();
        }
    }
}
