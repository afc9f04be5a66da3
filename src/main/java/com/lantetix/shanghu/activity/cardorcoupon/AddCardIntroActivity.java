/*
 * Shows two text fields prefilled from the launching intent's "xuzhi" and "shuoming" extras and
 * returns their trimmed contents to the caller. The "t" extra read in loadData decides which
 * fields are shown, filled and editable. The title-bar back button and the text action both end in
 * returnResult, which writes the two values back onto the launching intent and finishes with
 * result code 200.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.util.SharedPreferencesHelper;

public class AddCardIntroActivity extends SwipBaseActivity {


    @BindView(R.id.bar_left_back)
    RadioButton back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.et_addcardintro1)
    EditText et_addcardintro1;
    @BindView(R.id.et_addcardintro2)
    EditText et_addcardintro2;
    @BindView(R.id.tx_st2)
    TextView txSt2;
    private int type = 0;// display mode passed by the caller in the "t" extra

    @Override
    public int setLayout() {
        return R.layout.activity_add_card_intro;
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        tv_text.setVisibility(View.VISIBLE);
        tv_text.setText("完成");
        tv_title.setText("简介");
    }

    @Override
    public void loadData() {
        // A missing extra reads as 0. Values 2 and 4 fill only the first field and hide the second
        // field with its label; 0 fills each field only when its extra is non-empty; 3 fills both
        // and disables them; 5 fills and disables the first and hides the second; 1 fills both.
        // Any other value leaves both fields unfilled and editable.
        type = getIntent().getIntExtra("t", 0);
        if (type == 2 || type == 4) {
            et_addcardintro1.setText(getIntent().getStringExtra("xuzhi"));
            txSt2.setVisibility(View.GONE);
            et_addcardintro2.setVisibility(View.GONE);
        } else if (type == 0) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("xuzhi"))) {
                et_addcardintro1.setText(getIntent().getStringExtra("xuzhi"));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("shuoming"))) {
                et_addcardintro2.setText(getIntent().getStringExtra("shuoming"));
            }
        } else if (type == 3) {
            et_addcardintro1.setEnabled(false);
            et_addcardintro2.setEnabled(false);
            et_addcardintro1.setText(getIntent().getStringExtra("xuzhi"));
            et_addcardintro2.setText(getIntent().getStringExtra("shuoming"));
        } else if (type == 5) {
            et_addcardintro1.setText(getIntent().getStringExtra("xuzhi"));
            txSt2.setVisibility(View.GONE);
            et_addcardintro2.setVisibility(View.GONE);
            et_addcardintro1.setEnabled(false);
        }else if (type == 1) {
            et_addcardintro1.setText(getIntent().getStringExtra("xuzhi"));
            et_addcardintro2.setText(getIntent().getStringExtra("shuoming"));
        }
        // Puts the cursor after the last character of the first field so typing continues after
        // the prefilled text; with an empty field the position is 0.
        et_addcardintro1.setSelection(et_addcardintro1.getText().toString().length());
    }


    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String message) {

    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public Context getC() {
        return this;
    }

    @Override
    public String getLogin() {
        return null;
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @OnClick({R.id.bar_left_back, R.id.tv_text})
    public void onclick(View view) {
        switch (view.getId()) {
            // Hides the soft keyboard for this window, then returns the current text just as the
            // confirm action does, so leaving this way keeps the edits.
            case R.id.bar_left_back:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                returnResult();
                break;
            case R.id.tv_text:
                returnResult();
                break;
        }
    }

    private void returnResult() {
        String xuzhi = et_addcardintro1.getText().toString().trim();
        // The second field is read even when it is hidden, so modes 2, 4 and 5 also return its
        // current text under "shuoming".
        String shuoming = et_addcardintro2.getText().toString().trim();
        // The launching intent is reused, so its original extras, such as "t", go back with the
        // result, while putExtras overwrites "xuzhi" and "shuoming" with the edited values.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("xuzhi", xuzhi);
        bundle.putString("shuoming", shuoming);
        intent.putExtras(bundle);
        // Result code 200 is not RESULT_OK (-1), so a caller that checks for RESULT_OK will not
        // pick up these values.
        setResult(200, intent);
        finish();
    }
}
