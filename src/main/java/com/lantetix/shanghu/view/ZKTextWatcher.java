/*
 * Clamps numeric entry in an EditText. The constructor limits the field to three characters.
 * afterTextChanged parses the text and writes back 10 or 2 when the value falls outside that
 * range, then moves the cursor to the end.
 */
package com.lantetix.shanghu.view;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制输入最多 3 个字符，数值限定在 2 到 10 之间
 */
public class ZKTextWatcher implements TextWatcher {
    private EditText ed;

    public ZKTextWatcher(EditText ed) {
        this.ed = ed;
        // This replaces any filters already set on the field.
        ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null && !s.equals("") && !s.equals("0.1") && !s.equals("0") && !s.equals("0.")) {
            double y = 2;
            try {
                // If parsing fails, y stays at 2, so the text is left as typed.
                y = Double.parseDouble(s.toString());
            }catch (NumberFormatException e){

            }
            if (y > 10) {
                // For "15" this writes "10"; setText runs this watcher again with "10", which then
                // places the cursor, so the return skips doing it here.
                ed.setText("10");
                return;
            } else if (y < 2) {
                // For "1" or "0.5" this writes "2", then falls through to move the cursor to the
                // end.
                ed.setText("2");
            }
            Editable etext = ed.getText();
            int position = etext.length();
            ed.setSelection(position);
        }
    }
}
