/*
 * Base for the app's fragments, with the same call tracking as the activity base. addCall
 * registers Retrofit calls and finishCall drops them. onDestroyView cancels those still live and
 * hides the soft keyboard. SaveandExit posts a HousingEvent built from 6, -1, -1.
 */
package cn.lorvedex.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;

import cn.lorvedex.event.HousingEvent;
import cn.lorvedex.net2.CallTracker;
import cn.lorvedex.util.UserSession;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment implements CallTracker {

    private List<Call> callList;

    @Override
    public <T> Call<T> addCall(Call<T> call) {
        if (callList == null) {
            callList = new ArrayList<>();
        }
        callList.add(call);
        return call;
    }

    @Override
    public <T> Call<T> finishCall(Call<T> call) {
        if (callList == null) {
            return call;
        }
        callList.remove(call);
        return call;
    }

    /**
     * Cancellation is tied to the view, not the fragment, so calls started for a view are
     * cancelled when that view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (callList != null) {
            for (Call call : callList) {
                if (call.isCanceled()) {
                    continue;
                }
                call.cancel();
            }
        }
        // Hides the keyboard through the activity's decor view token, so an open keyboard does not
        // stay up after the fragment's view is gone. getActivity() is dereferenced here, so the
        // fragment must still be attached.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        return isLogin(true);
    }

    /**
     * Returns only whether UserSession has a logged-in user; isLogin() passes true.
     */
    public boolean isLogin(boolean showLoginPrompt) {
        if (!UserSession.isLoggedIn()) {
            return false;
        }
        return true;
    }

    public void SaveandExit() {
        EventBus.getDefault().post(new HousingEvent(6, -1, -1));
    }
}
