// Stand-in for com.kennyc.view.MultiStateView (library "MultiStateView" by Kenny Campagna), which no
// registry serves. Own code written from the app's calls; not the library's source.
package com.kennyc.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A FrameLayout that shows one of four views: its content (the child given in the layout), a
 * loading view, an error view and an empty view. The state views can be named in the layout with
 * the plain attributes loadingView, errorView and emptyView (layout references, no namespace),
 * or set with setViewForState. Without one, loading shows a ProgressBar and error/empty an
 * empty view.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private View mContentView;
    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;
    private int mViewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            int loading = attrs.getAttributeResourceValue(null, "loadingView", 0);
            int error = attrs.getAttributeResourceValue(null, "errorView", 0);
            int empty = attrs.getAttributeResourceValue(null, "emptyView", 0);
            int state = attrs.getAttributeIntValue(null, "viewState", VIEW_STATE_CONTENT);
            if (loading != 0) mLoadingView = inflateState(loading);
            if (error != 0) mErrorView = inflateState(error);
            if (empty != 0) mEmptyView = inflateState(empty);
            mViewState = state;
        }
    }

    private View inflateState(@LayoutRes int layoutRes) {
        return LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mLoadingView && child != mErrorView && child != mEmptyView) {
                mContentView = child;
                break;
            }
        }
        attachStateViews();
        showState();
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (mContentView == null && child != mLoadingView && child != mErrorView && child != mEmptyView) {
            mContentView = child;
        }
    }

    private void attachStateViews() {
        for (View v : new View[]{mLoadingView, mErrorView, mEmptyView}) {
            if (v != null && v.getParent() == null) {
                addView(v);
            }
        }
    }

    /** Shows the view of the given state and hides the others. */
    public void setViewState(int state) {
        mViewState = state;
        if (state == VIEW_STATE_LOADING && mLoadingView == null) {
            ProgressBar bar = new ProgressBar(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.CENTER);
            bar.setLayoutParams(lp);
            mLoadingView = bar;
        } else if (state == VIEW_STATE_ERROR && mErrorView == null) {
            mErrorView = new View(getContext());
        } else if (state == VIEW_STATE_EMPTY && mEmptyView == null) {
            mEmptyView = new View(getContext());
        }
        attachStateViews();
        showState();
    }

    public int getViewState() {
        return mViewState;
    }

    /** Inflates the layout and uses it as the view of the given state, replacing the old one. */
    public void setViewForState(@LayoutRes int layoutRes, int state) {
        View view = inflateState(layoutRes);
        View old = viewFor(state);
        if (old != null) {
            removeView(old);
        }
        switch (state) {
            case VIEW_STATE_LOADING:
                mLoadingView = view;
                break;
            case VIEW_STATE_ERROR:
                mErrorView = view;
                break;
            case VIEW_STATE_EMPTY:
                mEmptyView = view;
                break;
            default:
                mContentView = view;
                break;
        }
        addView(view);
        showState();
    }

    private View viewFor(int state) {
        switch (state) {
            case VIEW_STATE_LOADING:
                return mLoadingView;
            case VIEW_STATE_ERROR:
                return mErrorView;
            case VIEW_STATE_EMPTY:
                return mEmptyView;
            default:
                return mContentView;
        }
    }

    private void showState() {
        View shown = viewFor(mViewState);
        for (View v : new View[]{mContentView, mLoadingView, mErrorView, mEmptyView}) {
            if (v != null) {
                v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
