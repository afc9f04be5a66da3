/*
 * Looks up RegisterSubmitActivity's views by id, stores them in its fields, and routes every
 * clickable one to the activity's single onViewClicked(View), which must choose its action from
 * the view it receives. The constructor does all binding eagerly on the UI thread. unbind(),
 * allowed once, nulls the activity fields and detaches each listener installed here. Twenty-six
 * views get listeners. Three of them, rb_coutry, rb_province and rb_city, have no field in the
 * activity and are reachable only through their listener and the private reference kept in this
 * class.
 */
package com.lantetix.shanghu.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.view.CircleImageView;

/**
 * Each instance binds exactly one activity, and it can be unbound only once.
 */
public class RegisterSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null here to reject a repeat call.
   */
  private RegisterSubmitActivity target;

  /**
   * Each of these fields is assigned once in the constructor, right after its view is found, and
   * read only by unbind(). Pairing is by field name, so adding a clickable view takes three steps:
   * a field, an assignment with its listener, and a release in unbind().
   */
  private View view2131297073;

  private View view2131297106;

  private View view2131297109;

  private View view2131297114;

  private View view2131297121;

  private View view2131297122;

  private View view2131297129;

  private View view2131297133;

  private View view2131297134;

  private View view2131297136;

  private View view2131297138;

  private View view2131297140;

  private View view2131297142;

  private View view2131297144;

  private View view2131297126;

  private View view2131297127;

  private View view2131297128;

  private View view2131297112;

  private View view2131297113;

  private View view2131297087;

  private View view2131297131;

  private View view2131297130;

  private View view2131297132;

  /**
   * These last three hold the views bound only for their click method. They are the only
   * references unbind() has to those views.
   */
  private View view2131297115;

  private View view2131297116;

  private View view2131297117;

  @UiThread
  public RegisterSubmitActivity_ViewBinding(RegisterSubmitActivity target) {
    // Uses the decor view as the search root, so the content view has to be set before this runs,
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong widget type throws from Utils, with the quoted description in the
   * message. Everything bound before that point stays assigned, and no Unbinder is returned.
   */
  @UiThread
  public RegisterSubmitActivity_ViewBinding(final RegisterSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // barLeftBack is cast to RadioButton. Its click still goes through the same shared handler as
    // every other view.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    view2131297073 = view;
    // Debouncing is process-wide. After any bound click, later clicks are ignored until a runnable
    // posted to the view re-enables them, so two clicks queued together on different views reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so onViewClicked can tell the sources apart
        // only by this argument.
        target.onViewClicked(p0);
      }
    });
    target.activityRnext = Utils.findRequiredViewAsType(source, R.id.activity_rnext, "field 'activityRnext'", LinearLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etRandom = Utils.findRequiredViewAsType(source, R.id.et_random, "field 'etRandom'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_time, "field 'btTime' and method 'onViewClicked'");
    // bt_time is cast to TextView rather than Button, so the layout may declare any TextView
    // there. The activity field must accept a TextView.
    target.btTime = Utils.castView(view, R.id.bt_time, "field 'btTime'", TextView.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", EditText.class);
    target.etPassWordToo = Utils.findRequiredViewAsType(source, R.id.et_pass_word_too, "field 'etPassWordToo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'onViewClicked'");
    // img_logo must be the project's CircleImageView in the layout; any other class makes castView
    // throw when the activity opens.
    target.imgLogo = Utils.castView(view, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etShortName = Utils.findRequiredViewAsType(source, R.id.et_short_name, "field 'etShortName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_category, "field 'btCategory' and method 'onViewClicked'");
    // Each Button here is both stored and made clickable. Layout order decides only binding order,
    // not which handler runs.
    target.btCategory = Utils.castView(view, R.id.bt_category, "field 'btCategory'", Button.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.etContactEmail = Utils.findRequiredViewAsType(source, R.id.et_contact_email, "field 'etContactEmail'", EditText.class);
    // The next two buttons are separate click sources with distinct ids, so onViewClicked must
    // handle each id on its own.
    view = Utils.findRequiredView(source, R.id.bt_contact_province_city, "field 'btContactProvinceCity' and method 'onViewClicked'");
    target.btContactProvinceCity = Utils.castView(view, R.id.bt_contact_province_city, "field 'btContactProvinceCity'", Button.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_contact_address, "field 'btContactAddress' and method 'onViewClicked'");
    target.btContactAddress = Utils.castView(view, R.id.bt_contact_address, "field 'btContactAddress'", Button.class);
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankUser = Utils.findRequiredViewAsType(source, R.id.et_bank_user, "field 'etBankUser'", EditText.class);
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_mark, "field 'btMark' and method 'onViewClicked'");
    target.btMark = Utils.castView(view, R.id.bt_mark, "field 'btMark'", Button.class);
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Seven ImageButtons follow, each with its own id and listener. Removing one from the layout
    // breaks binding for the whole screen, since every lookup here is required.
    view = Utils.findRequiredView(source, R.id.imgBt_id_card_front, "field 'imgBtIdCardFront' and method 'onViewClicked'");
    target.imgBtIdCardFront = Utils.castView(view, R.id.imgBt_id_card_front, "field 'imgBtIdCardFront'", ImageButton.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBt_id_card_back, "field 'imgBtIdCardBack' and method 'onViewClicked'");
    target.imgBtIdCardBack = Utils.castView(view, R.id.imgBt_id_card_back, "field 'imgBtIdCardBack'", ImageButton.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBt_business_license, "field 'imgBtBusinessLicense' and method 'onViewClicked'");
    target.imgBtBusinessLicense = Utils.castView(view, R.id.imgBt_business_license, "field 'imgBtBusinessLicense'", ImageButton.class);
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBt_opening_permit, "field 'imgBtOpeningPermit' and method 'onViewClicked'");
    target.imgBtOpeningPermit = Utils.castView(view, R.id.imgBt_opening_permit, "field 'imgBtOpeningPermit'", ImageButton.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBt_bank_card_front, "field 'imgBtBankCardFront' and method 'onViewClicked'");
    target.imgBtBankCardFront = Utils.castView(view, R.id.imgBt_bank_card_front, "field 'imgBtBankCardFront'", ImageButton.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBt_bank_card_back, "field 'imgBtBankCardBack' and method 'onViewClicked'");
    target.imgBtBankCardBack = Utils.castView(view, R.id.imgBt_bank_card_back, "field 'imgBtBankCardBack'", ImageButton.class);
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBt_food_business_license, "field 'imgBtFoodBusinessLicense' and method 'onViewClicked'");
    target.imgBtFoodBusinessLicense = Utils.castView(view, R.id.imgBt_food_business_license, "field 'imgBtFoodBusinessLicense'", ImageButton.class);
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Radio buttons get click listeners, not checked-change listeners. CompoundButton toggles its
    // checked state before calling the click listener, so onViewClicked sees the state after the
    // tap.
    view = Utils.findRequiredView(source, R.id.rb_mark_yes, "field 'rbMarkYes' and method 'onViewClicked'");
    target.rbMarkYes = Utils.castView(view, R.id.rb_mark_yes, "field 'rbMarkYes'", RadioButton.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mark_no, "field 'rbMarkNo' and method 'onViewClicked'");
    target.rbMarkNo = Utils.castView(view, R.id.rb_mark_no, "field 'rbMarkNo'", RadioButton.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mark, "field 'rbMark' and method 'onViewClicked'");
    target.rbMark = Utils.castView(view, R.id.rb_mark, "field 'rbMark'", RadioButton.class);
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_good, "field 'rbGood' and method 'onViewClicked'");
    target.rbGood = Utils.castView(view, R.id.rb_good, "field 'rbGood'", RadioButton.class);
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_food, "field 'rbFood' and method 'onViewClicked'");
    target.rbFood = Utils.castView(view, R.id.rb_food, "field 'rbFood'", RadioButton.class);
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound like the other clickable views: stored in the activity's bt field and routed to the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three radio buttons are handled by click as well. Any grouping among them comes from
    // the layout, not from this binding.
    view = Utils.findRequiredView(source, R.id.rb_individual_customer, "field 'rbIndividualCustomer' and method 'onViewClicked'");
    target.rbIndividualCustomer = Utils.castView(view, R.id.rb_individual_customer, "field 'rbIndividualCustomer'", RadioButton.class);
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_corporate_customer, "field 'rbCorporateCustomer' and method 'onViewClicked'");
    target.rbCorporateCustomer = Utils.castView(view, R.id.rb_corporate_customer, "field 'rbCorporateCustomer'", RadioButton.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_small_micro_customer, "field 'rbSmallMicroCustomer' and method 'onViewClicked'");
    target.rbSmallMicroCustomer = Utils.castView(view, R.id.rb_small_micro_customer, "field 'rbSmallMicroCustomer'", RadioButton.class);
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five layouts are only stored for the activity to use; no listener is attached to them.
    target.linearFoodBusinessLicense = Utils.findRequiredViewAsType(source, R.id.linear_food_business_license, "field 'linearFoodBusinessLicense'", LinearLayout.class);
    target.linearBusinessLicense = Utils.findRequiredViewAsType(source, R.id.linear_business_license, "field 'linearBusinessLicense'", LinearLayout.class);
    target.linearOpeningPermit = Utils.findRequiredViewAsType(source, R.id.linear_opening_permit, "field 'linearOpeningPermit'", LinearLayout.class);
    target.linearBankCardFront = Utils.findRequiredViewAsType(source, R.id.linear_bank_card_front, "field 'linearBankCardFront'", LinearLayout.class);
    target.linearBankCardBack = Utils.findRequiredViewAsType(source, R.id.linear_bank_card_back, "field 'linearBankCardBack'", LinearLayout.class);
    // Bound for the method only. findRequiredView still throws if the id is missing, but no cast
    // is done, so any View type works, and no activity field exists to clear later.
    view = Utils.findRequiredView(source, R.id.rb_coutry, "method 'onViewClicked'");
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_province, "method 'onViewClicked'");
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_city, "method 'onViewClicked'");
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSubmitActivity target = this.target;
    // @CallSuper means an override must call this method. Nulling this.target before any cleanup
    // makes a second call fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the constructor's field assignments. A field bound there but left out
    // here would keep its view after unbind().
    target.tvTitle = null;
    target.barLeftBack = null;
    target.activityRnext = null;
    target.etUserName = null;
    target.etRandom = null;
    target.btTime = null;
    target.etPassWord = null;
    target.etPassWordToo = null;
    target.imgLogo = null;
    target.etTitle = null;
    target.etShortName = null;
    target.btCategory = null;
    target.etContact = null;
    target.etContactPhone = null;
    target.etContactEmail = null;
    target.btContactProvinceCity = null;
    target.btContactAddress = null;
    target.etBankName = null;
    target.etBankUser = null;
    target.etBankNo = null;
    target.btMark = null;
    target.imgBtIdCardFront = null;
    target.imgBtIdCardBack = null;
    target.imgBtBusinessLicense = null;
    target.imgBtOpeningPermit = null;
    target.imgBtBankCardFront = null;
    target.imgBtBankCardBack = null;
    target.imgBtFoodBusinessLicense = null;
    target.rbMarkYes = null;
    target.rbMarkNo = null;
    target.rbMark = null;
    target.rbGood = null;
    target.rbFood = null;
    target.bt = null;
    target.rbIndividualCustomer = null;
    target.rbCorporateCustomer = null;
    target.rbSmallMicroCustomer = null;
    target.linearFoodBusinessLicense = null;
    target.linearBusinessLicense = null;
    target.linearOpeningPermit = null;
    target.linearBankCardFront = null;
    target.linearBankCardBack = null;

    // Listeners are removed in field-declaration order, not binding order. Order does not matter,
    // because every listener only forwards to the same handler.
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    // Clearing these three fields is the only release the binding makes of rb_coutry, rb_province
    // and rb_city, since the activity holds no field for them.
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
  }
}
