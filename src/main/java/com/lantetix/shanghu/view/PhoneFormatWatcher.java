/*
 * Formats a phone number field into 3-4-4 groups as the user types. onTextChanged rebuilds the
 * text with spaces at positions 3 and 8 and writes it back only when it differs. It then moves the
 * cursor to make up for the change and passes the digits, without spaces, to an optional callback.
 */
package com.lantetix.shanghu.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 本类作用：格式化手机号码输入框，按 3-4-4 的格式加空格，
 * 使用方式：ed.addTextChangedListener(new PhoneFormatWatcher(ed));
 */
public class PhoneFormatWatcher implements TextWatcher {
     EditText ed;
     /**
      * Null when built with the one-argument constructor.
      */
     onC call;
    public interface onC{
        void onChange(String num);
    }
    public PhoneFormatWatcher(EditText ed) {
        this.ed = ed;
    }
    public PhoneFormatWatcher(EditText ed,onC call) {
        this.ed = ed;
        this.call=call;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // Characters at positions 3 and 8 are kept even when they are spaces; other spaces are
            // dropped. Typing "1381" appends "138", then the "1" makes length 4, so a space goes
            // in before it, giving "138 1".
            if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                sb.append(s.charAt(i));
                if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }
        if (!sb.toString().equals(s.toString())) {
            // After a typed character the cursor goes past it, and also past a space inserted
            // there; on a deletion that lands on a space it moves back before it.
            int index = start + 1;
            if (sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            // setText re-enters this method, and the nested pass finds the text already formatted,
            // so it does not set it again, though it still runs the callback.
            ed.setText(sb.toString());
            ed.setSelection(index);
        }

        if (call!=null)
            call.onChange(ed.getText().toString().replace(" ", ""));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
