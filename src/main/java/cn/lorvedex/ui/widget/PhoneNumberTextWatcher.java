/*
 * Formats digits typed into an EditText as groups of 3, 4 and 4 separated by spaces. onTextChanged
 * compares the new length with the one it recorded last time to tell typing from deleting. At a
 * group boundary it rewrites the text through setContent, which also moves the cursor to the end.
 */
package cn.lorvedex.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneNumberTextWatcher implements TextWatcher {
    int lastContentLength = 0;
    boolean isDelete = false;
    EditText editText;

    public PhoneNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        StringBuffer buffer = new StringBuffer(s);
        // An unchanged length also counts as a delete.
        isDelete = s.length() <= lastContentLength;
        if (!isDelete) {
            // 输入时在第 3 位和第 7 位数字后插入空格
            if (s.length() == 4 || s.length() == 9) {
                if (s.length() == 4) {
                    // Typing a fourth digit, as in 1381, gives length 4, and inserting at index 3
                    // yields 138 1.
                    buffer.insert(3, " ");
                } else {
                    // At length 9, as in 138 12345, index 8 lies after the seventh digit, giving
                    // 138 1234 5.
                    buffer.insert(8, " ");
                }
                setContent(buffer);
            }
        }
        if (isDelete) {
            if (s.length() == 4 || s.length() == 9) {
                // Deleting down to length 4 or 9 leaves a separator at the end: backspacing 138 1
                // gives 138 followed by a space, and that space is removed to leave 138.
                buffer.deleteCharAt(buffer.length() - 1);
                setContent(buffer);
            }
        }
        // Stores the rewritten length, so the next call compares against what the field now shows.
        lastContentLength = buffer.length();

    }

    /**
     * 重新设置输入的内容 用于判断后的显示
     *
     * @param buffer
     */
    private void setContent(StringBuffer buffer) {
        editText.setText(buffer.toString());
        editText.setSelection(buffer.length());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
