/*
 * Shows a screen-width QR code for the signed-in partner, with the partner's logo when one is set.
 * initView passes 255 to setBrightness and then either loads the logo URL into imgParLogo as a
 * bitmap or hides it. loadData sizes img to a square and fills it with a QR bitmap built from a
 * portal URL. Both methods read the shared Base.userState data and the "user" preferences helper,
 * so both need to hold the partner's data when these methods run.
 */
package com.lantetix.shanghu.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.zxing.QRCodeUtil;

/**
 * 二维码
 */

public class MyEWMActivity extends SwipBaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.img_parLogo)
    ImageView imgParLogo;

    /**
     * Hides the soft keyboard using the clicked view's window token before finishing, so the
     * keyboard does not stay open after this screen closes.
     */
    @OnClick(R.id.imgBt_back)
    void back(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        finish();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String errorMessage) {

    }

    @Override
    public void initView() {
        setBrightness(this, 255);
        // TextUtils.isEmpty is true for both null and "", so either case hides imgParLogo instead
        // of leaving an empty image slot.
        if (!TextUtils.isEmpty(Base.userState.getData().getLogoUrl())) {
            Glide.with(this)
                    .load(Base.userState.getData().getLogoUrl())

                    .asBitmap()
                    .into(imgParLogo);
        } else {
            imgParLogo.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadData() {
        // The cast needs img's parent to be a RelativeLayout. Width and height are both set to the
        // screen width in pixels, so a 1080-pixel-wide screen gives a 1080×1080 square.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth;
        img.setLayoutParams(layoutParams);

        log(screenWidth+"\n"+layoutParams.width+"\n"+layoutParams.height+"\n"+img.getWidth()+"\n"+img.getHeight());

        // The query carries the partner id as pid and, as the _ parameter, the business number
        // joined directly to the user name stored in the "user" preferences.
        String url = "https://www.merchant-portal.example/kc-member/open-app.html?pid=" + Base.userState.getData().getPartnerID()+"&_="+Base.userState.getData().getBusinessNum()+getSPHelper("user").getStringValue("name");

        Bitmap bitmap;
        try {
            // If this throws WriterException, only the stack trace is printed and img gets no new
            // bitmap.
            bitmap = QRCodeUtil.createQRCode(url, screenWidth);


            log(Base.userState.getData().getBusinessNum()+getSPHelper("user").getStringValue("name"));
            img.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_ewm;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Returns the same "user" preferences store that loadData reads the name from.
        return getSPHelper("user");
    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return this;
    }

    @Override
    public boolean isSave() {
        return false;
    }
}
