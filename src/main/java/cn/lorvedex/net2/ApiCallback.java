/*
 * Base Retrofit callback that turns each HTTP result into either onSuccess(body) or
 * onFailure(response, throwable) for subclasses, after handling server codes for the whole app. A
 * body with code 0 succeeds; when its result is a RegistBase, the server's time difference is
 * first added to a stored offset. Other codes cause side effects such as clearing the user's data
 * and opening the registration screen, toasts or EventBus posts before failure is reported, except
 * 10015, which adjusts the stored offset and re-sends a copy of the request. Transport failures
 * reach subclasses with a null response, and an optional CallTracker hears when each call
 * finishes.
 */
package cn.lorvedex.net2;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.lorvedex.R;
import cn.lorvedex.TouApplication;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.CallBackInfo;
import cn.lorvedex.bean.registandlogin.RegistBase;
import cn.lorvedex.event.MessageEvent2;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.util.UserSession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

public abstract class ApiCallback<T extends BaseResponse> implements Callback<T> {

    /**
     * Null when built with the no-argument constructor, and then no tracking happens.
     */
    private CallTracker callWrapper;

    boolean silent = false;

    public ApiCallback() {
    }

    public ApiCallback(CallTracker callWrapper) {
        this.callWrapper = callWrapper;
    }

    public ApiCallback(CallTracker callWrapper, boolean isSilent) {
        this.callWrapper = callWrapper;
        silent = isSilent;
    }

    /**
     * Called only when the body's code is 0.
     */
    public abstract void onSuccess(T result);

    /**
     * Receives a null response with a throwable for transport errors, unsuccessful or empty
     * responses, and a null throwable for cancels; it receives the response with a null throwable
     * when the server returned a non-zero code.
     */
    public abstract void onFailure(Response<T> response, Throwable throwable);

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        // Reported before any branching, so the tracker hears of the call whichever branch
        // follows.
        if (callWrapper != null) {
            callWrapper.finishCall(call);
        }
        // This goes through the call overload, which runs finishCall a second time and passes a
        // null response on. A successful response with no body (empty or unreadable) goes the same
        // way.
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, new NetworkErrorException("服务器访问失败"));
            return;
        }
        if (response.body() != null && response.body().getCode() == 0) {
            if (response.body() != null &&
                    response.body().getResult() != null
                    && response.body().getResult() instanceof RegistBase) {

                // The server's difference is added to the stored value rather than written over
                // it: stored 500 plus a difference of -200 stores 300. commit writes
                // synchronously, so the value is saved before onSuccess runs.
                SharedPreferences sp = TouApplication.getAppContext().getSharedPreferences("timeDiffMills", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putLong("LongValue", sp.getLong("LongValue", 0) + ((RegistBase) response.body().getResult()).getTimeDiffMills());
                editor.commit();
            }
            onSuccess(response.body());
            return;
        } else {
            // Code 100008 posts the server message with a true flag on the default EventBus and
            // then still goes through the chain below, so it also gets the fallback toast and an
            // onFailure.
            if (response.body().getCode() == 100008) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent2(response.body().getMsg(), true));
            }
            // Codes 10003 and 10004 clear the current user's preferences file (sp_name plus the
            // user id), delete every row of the user table, show a toast for that code and start
            // RegisterActivity; the new-task flag is needed because it starts from the application
            // context rather than from an activity.
            if (response.body().getCode() == 10003 || response.body().getCode() == 10004) {
                SharedPreferences sharedPreferences = TouApplication.getAppContext().getSharedPreferences("sp_name" + UserSession.getCurrentUser().getId(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
         /* 清空用户信息表 */
                TouApplication.getDaoSession().getUserDao().deleteAll();
                Intent intent = new Intent(TouApplication.getAppContext(), RegisterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (response.body().getCode() == 10004) {
                    Toast.makeText(TouApplication.getAppContext(), R.string.register_text13, Toast.LENGTH_SHORT).show();
                } else if (response.body().getCode() == 10003) {
                    Toast.makeText(TouApplication.getAppContext(), R.string.register_text14, Toast.LENGTH_SHORT).show();

                }
                TouApplication.getAppContext().startActivity(intent);

            } else if (response.body().getCode() == 20015 || response.body().getCode() == 20004 || response.body().getCode() == 20089 || response.body().getCode() == 20079) {
                // no toast for these codes
            } else if (response.body() != null && response.body().getCode() == 20037) {
                Toast.makeText(TouApplication.getAppContext(), R.string.room_txt2, Toast.LENGTH_SHORT).show();
            } else if (response.body() != null && response.body().getCode() == 20028) {
                Toast.makeText(TouApplication.getAppContext(), R.string.room_txt3, Toast.LENGTH_SHORT).show();
            } else if (response.body() != null && response.body().getCode() == 10016) {
                // Shows the server's message, posts CallBackInfo(true) and then reports failure
                // like the other codes.
                if (response.body() != null)
                    Toast.makeText(TouApplication.getAppContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                org.greenrobot.eventbus.EventBus.getDefault().post(new CallBackInfo(true));
            } else if (response.body() != null && response.body().getCode() == 10015) {
                // For 10015 the message must be a decimal millisecond count, which is added to the
                // stored offset; any other text makes Long.parseLong throw before the retry
                // starts.
                SharedPreferences sp = TouApplication.getAppContext().getSharedPreferences("timeDiffMills", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putLong("LongValue", sp.getLong("LongValue", 0) + Long.parseLong(response.body().getMsg()));
                editor.commit();
                try {

                    // Repeats the request on a new thread, through the tracker if there is one.
                    // Because of the return below, the caller hears only from that retry and gets
                    // no onFailure for this response.
                    final Call<T> clonedCall = call.clone();
                    // The retry reuses this same callback, so another 10015 answer adds to the
                    // offset again and starts another retry.
                    new Thread() {
                        @Override
                        public void run() {
                            // An exception from addCall or enqueue is dropped here, so that retry
                            // then reaches neither onSuccess nor onFailure.
                            try {
                                (callWrapper != null ? callWrapper.addCall(clonedCall) : clonedCall).enqueue(ApiCallback.this);
                            }catch (Exception e){

                            }
                        }
                    }.start();
                }catch (Exception e){
                    e.printStackTrace();
                }

                return;
            } else {
                // Fallback: if response.code() is not 200, response.message() is shown; otherwise the
                // server message is shown.
                if (response != null && response.code() != HttpURLConnection.HTTP_OK) {
                    // Only 2xx responses get this far, so this shows the HTTP reason phrase for a
                    // 2xx code other than 200, such as 201.
                    Toast.makeText(TouApplication.getAppContext(), response.message(), Toast.LENGTH_SHORT).show();
                } else if (response.body() != null) {
                    Toast.makeText(TouApplication.getAppContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Every non-zero code except 10015 ends here, with the response and no throwable.
        onFailure(response, null);
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        if (callWrapper != null) {
            callWrapper.finishCall(call);
        }
        // When call.isCanceled() is true, onFailure gets no throwable. Timeouts are replaced by a
        // SocketTimeoutException carrying a user-facing message; other throwables pass through
        // unchanged.
        if (call.isCanceled()) {
            onFailure((Response<T>) null, null);
        } else {
            if (throwable != null) {
                // Logged to standard error and to Logcat before it is mapped below.
                throwable.printStackTrace();
                android.util.Log.e("ApiCallback", "网络请求出错", throwable);
            }
            if (throwable instanceof SocketTimeoutException) {
                // The replacement keeps only the message; the original exception's stack and cause
                // are not passed on.
                onFailure((Response<T>) null, new SocketTimeoutException("网络请求失败，请检查网络是否连接。"));
            } else {
                onFailure((Response<T>) null, throwable);
            }
        }
    }
}
