package cn.lorvedex.util;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Tells whether a phone form is filled in: the country code and the number both carry text.
 */
public final class InputChecker {

    public static boolean isNotEmpty(TextView countryCode, EditText phone) {
        return !TextUtils.isEmpty(countryCode.getText()) && !TextUtils.isEmpty(phone.getText());
    }
}
