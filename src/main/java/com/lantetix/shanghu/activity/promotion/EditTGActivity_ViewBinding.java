/*
 * Connects EditTGActivity to its views. The constructor finds each required view by id under the
 * given root, which is the window's decor view by default, and assigns it to the matching activity
 * field with a type check. For the back button, the save text, both date rows and the image it
 * also sets a DebouncingOnClickListener that forwards to back or onClick. unbind undoes this once:
 * it nulls the fields and removes those five listeners, and a second call throws
 * IllegalStateException.
 */
package com.lantetix.shanghu.activity.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class EditTGActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private EditTGActivity target;

  /**
   * This and the next four hold the views that get click listeners, so unbind can remove them.
   */
  private View view2131296325;

  private View view2131297292;

  private View view2131297173;

  private View view2131296410;

  private View view2131296470;

  @UiThread
  public EditTGActivity_ViewBinding(EditTGActivity target) {
    // Looks up views in the whole decor view, so the activity's layout must already be in place or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTGActivity_ViewBinding(final EditTGActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    view2131296325 = view;
    // Clicks pass through DebouncingOnClickListener, which discards a click that follows another
    // too closely, before reaching back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_text, "field 'tv_right'", TextView.class);
    view2131297292 = view;
    // Save, both date rows and the image share onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time, "field 'tv_start' and method 'onClick'");
    target.tv_start = Utils.castView(view, R.id.start_time, "field 'tv_start'", TextView.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_time, "field 'tv_end' and method 'onClick'");
    target.tv_end = Utils.castView(view, R.id.close_time, "field 'tv_end'", TextView.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_hint = Utils.findRequiredViewAsType(source, R.id.edit_hint_tv, "field 'img_hint'", TextView.class);
    target.ed_jj = Utils.findRequiredViewAsType(source, R.id.hd_jj_ed, "field 'ed_jj'", EditText.class);
    target.ed_bt = Utils.findRequiredViewAsType(source, R.id.hd_bt, "field 'ed_bt'", EditText.class);
    // Bound without a cast because the field's type is plain View.
    target.time = Utils.findRequiredView(source, R.id.lin_time, "field 'time'");
    target.relaIsShow = Utils.findRequiredViewAsType(source, R.id.rela_isShow, "field 'relaIsShow'", RelativeLayout.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.edit_img, "field 'img'", ImageView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.hd_cb, "field 'cb'", CheckBox.class);
  }

  /**
   * Call at most once. The fields are cleared so the activity no longer holds its views. Each
   * listener refers to the activity, and removing it from its view drops that reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditTGActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tv_right = null;
    target.tv_start = null;
    target.tv_end = null;
    target.img_hint = null;
    target.ed_jj = null;
    target.ed_bt = null;
    target.time = null;
    target.relaIsShow = null;
    target.etDetail = null;
    target.img = null;
    target.cb = null;

    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
  }
}
