package cn.lorvedex.util;

import java.util.List;

import cn.lorvedex.TouApplication;
import cn.lorvedex.db.User;

/**
 * The logged-in user is the one row of the USER table; nobody is logged in while it is empty.
 */
public final class UserSession {

    public static User getCurrentUser() {
        if (TouApplication.getDaoSession() == null) {
            return null;
        }
        List<User> users = TouApplication.getDaoSession().getUserDao().loadAll();
        return users.isEmpty() ? null : users.get(0);
    }

    public static boolean isLoggedIn() {
        return getCurrentUser() != null;
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static User getUserInfo() {
        return getCurrentUser();
    }

    public static User getMerchant() {
        return getCurrentUser();
    }
}
