package cn.lorvedex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.lorvedex.db.User;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.ui_business.activity.BusinessIndexActivity;
import cn.lorvedex.util.UserSession;

/**
 * Picks the main screen for the saved mode: the landlord screen when "ismerchant" is set in the
 * preferences ("sp_name" plus the user id, or plain "sp_name" when nobody is logged in), the
 * traveller screen otherwise.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = UserSession.getCurrentUser();
        SharedPreferences sharedPreferences;
        if (user != null) {
            sharedPreferences = getSharedPreferences("sp_name" + user.getId(), Context.MODE_PRIVATE);
        } else {
            sharedPreferences = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        }
        if (sharedPreferences.getBoolean("ismerchant", false)) {
            startActivity(new Intent(this, BusinessIndexActivity.class));
        } else {
            startActivity(new Intent(this, IndexActivity.class));
        }
        finish();
    }
}
