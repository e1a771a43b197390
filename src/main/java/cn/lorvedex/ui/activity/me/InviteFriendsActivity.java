/*
 * Runs the invite-friends screen, and onClick routes taps by view id to going back, sharing an
 * invite link, the invited friends list or the invite rules web page. The share link is a relative
 * path with the current user's id. The rules URL is ApiConfig.baseUrl plus a language folder taken
 * from the saved language.
 */
package cn.lorvedex.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.net.ApiConfig;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.MyWebActivity;
import cn.lorvedex.ui.widget.ShareDialog;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.util.UserSession;

/**
 * Invite friends screen: share an invite link, open the invited friends list or the invite rules
 */
public class InviteFriendsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        init();
    }

    /**
     * Only binds views; this class declares no bound fields of its own.
     */
    private void init() {
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                onBackPressed();
                break;
            case R.id.rela_confirm:
                // The path is relative and carries the current user's id as userId; ShareDialog
                // gets it with the invite_txt and invite_txt2 strings.
                String uri = "/share/inviteRegist.html?userId=" + UserSession.getCurrentUser().getId();
                ShareDialog shareDialog = new ShareDialog(this, uri, getString(R.string.invite_txt), getString(R.string.invite_txt2));
                shareDialog.show();
                break;
            case R.id.rela_invited_friends:
                Intent intent1 = new Intent(this, InviteFriendsListActivity.class);
                startActivity(intent1);
                break;
            // For example, a saved language of "ja" gives baseUrl + "ja/inviteRule.html", while
            // "in" gives baseUrl + "id/inviteRule.html".
            case R.id.rela_regulations:
                Intent intent = new Intent(this, MyWebActivity.class);
                // the web pages use "id" for Indonesian where the app language code is "in"
                intent.putExtra("URL", ApiConfig.baseUrl + (AppHelper.getSavedLanguage().equals("in") ? "id" : AppHelper.getSavedLanguage()) + "/inviteRule.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
