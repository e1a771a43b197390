/*
 * A package-private interface for a pull-to-refresh header: four integer state constants plus
 * callbacks for release, finger movement and completion.
 */
package cn.lorvedex.ui.widget;

interface BaseRefreshHeader {

    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    boolean releaseAction();

    void onMove(float offSet);

    void refreshComplete();
}
