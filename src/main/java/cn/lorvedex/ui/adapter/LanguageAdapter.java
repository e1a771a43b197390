/*
 * Lists languages, marks the one whose code matches the language passed in, and switches the app
 * language when a different row is tapped. onBindViewHolder records each row's position in its
 * holder, and the holder's click listener uses it to find the tapped LanguageInfo. A switch first
 * writes the new code to the "sys_language" preference. For a logged-in user the choice is then
 * sent to the server, and only a response with code 0 leads to AppHelper.setLanguage and a
 * relaunch, while a failed request writes the previous code back. Without a login, setLanguage and
 * the relaunch happen at once.
 */
package cn.lorvedex.ui.adapter;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.TouApplication;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.LanguageInfo;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import retrofit2.Response;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    private List<LanguageInfo> list;
    Activity mContext;
    BaseActivity baseActivity;
    /**
     * Language code that was active when the adapter was built. It is never reassigned here, so it
     * marks the selected row and is the value a failed server update restores.
     */
    private String language;

    public LanguageAdapter(List<LanguageInfo> list, Activity context, BaseActivity baseActivity, String language) {
        this.list = list;
        this.mContext = context;
        this.baseActivity = baseActivity;
        this.language = language;
    }

    public List<LanguageInfo> getList() {
        return list;
    }

    /**
     * Only swaps the reference and notifies nothing, so the caller must refresh the RecyclerView
     * before the new rows show.
     */
    public void setList(List<LanguageInfo> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_language, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LanguageInfo languageInfo = list.get(position);
        viewHolder.tv_language.setText(languageInfo.getName());
        // A null or empty current language selects no row. With language "en", only the row whose
        // getLang() is "en" shows the marker.
        if (!TextUtils.isEmpty(language)){
            if (language.equals(languageInfo.getLang())){
                viewHolder.iv_selected.setVisibility(View.VISIBLE);
            }else {
                viewHolder.iv_selected.setVisibility(View.GONE);
            }
        }else {
            viewHolder.iv_selected.setVisibility(View.GONE);
        }
        // Stored so the click listener reads the item this holder shows now; holders are recycled,
        // so a position fixed at creation would point at a stale item.
        viewHolder.index = position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_language)
        TextView tv_language;
        @BindView(R.id.iv_selected)
        View iv_selected;
        @BindView(R.id.ll_item)
        View ll_item;
        int index;
        private final LoadDialogView mLoadDialogView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            mLoadDialogView = new LoadDialogView(mContext);
            // Field initializers run before this constructor body, so click is already assigned
            // here even though it is declared below.
            ll_item.setOnClickListener(click);
        }

        public View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final LanguageInfo mlanguage = list.get(index);
                // Tapping the language that is already active does nothing.
                if (!language.equals(mlanguage.getLang())) {
                    mLoadDialogView.ShowLoadDialogView();
                    // commit() writes synchronously, so the new code is stored before the request
                    // or the relaunch that follows.
                    mContext.getSharedPreferences("sp_name", Context.MODE_PRIVATE).edit().putString("sys_language", mlanguage.getLang()).commit();
                    if (UserSession.isLoggedIn()) {
                        baseActivity.addCall(ApiClient.getService().setPreferredLanguage())
                                .enqueue(new ApiCallback<BaseResponse>() {

                                    @Override
                                    public void onSuccess(BaseResponse response) {
                                        mLoadDialogView.DismissLoadDialogView();
                                        // Only code 0 sets the language and relaunches; any other
                                        // code just shows the server's message.
                                        if (response != null && response.getCode() == 0) {
                                            AppHelper.setLanguage(mContext, mlanguage.getLang());
                                            Intent intent = mContext.getPackageManager()
                                                    .getLaunchIntentForPackage(TouApplication.getAppContext().getPackageName());
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            mContext.startActivity(intent);
                                        } else {
                                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Response<BaseResponse> call, Throwable ex) {
                                        // Puts back the code that was active before the tap,
                                        // undoing the early preference write.
                                        mContext.getSharedPreferences("sp_name", Context.MODE_PRIVATE).edit().putString("sys_language", language).commit();
                                        mLoadDialogView.DismissLoadDialogView();
                                    }
                                });
                    } else {
                        AppHelper.setLanguage(mContext, mlanguage.getLang());
                        Intent i = mContext.getPackageManager()
                                .getLaunchIntentForPackage(TouApplication.getAppContext().getPackageName());
                        PendingIntent.getActivity(
                                TouApplication.getAppContext().getApplicationContext(), 0, i,
                                PendingIntent.FLAG_ONE_SHOT);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(i);
                    }
                }
            }
        };
    }

}
