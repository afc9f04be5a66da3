/*
 * Connects the views of SelectAdressActivity's layout to that activity's fields and sends clicks
 * on four of them to its onViewClicked method, using ButterKnife helpers. The constructor finds
 * each required view by id under a root view and casts it to the type of its field. The four
 * clickable views are kept in fields so that unbind can detach their listeners later. unbind
 * clears both the fields and the listeners, and it may run only once per binding.
 */
package com.lantetix.shanghu.activity.personalSettings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class SelectAdressActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind, so a null value means the bindings have
     * already been cleared.
     */
    private SelectAdressActivity target;

    /**
     * These fields hold the clickable views so that unbind can remove their listeners without
     * looking the views up again.
     */
    private View view2131296399;
    private View view2131296400;
    private View view2131297079;
    private View view2131296375;

    @UiThread
    public SelectAdressActivity_ViewBinding(SelectAdressActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be in place
        // or the required-view lookups will throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAdressActivity_ViewBinding(final SelectAdressActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text is used only in the exception message if this id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.chat_publish_complete_cancle, "field 'chatPublishCompleteCancle' and method 'onViewClicked'");
        target.chatPublishCompleteCancle = Utils.castView(view, R.id.chat_publish_complete_cancle, "field 'chatPublishCompleteCancle'", TextView.class);
        view2131296399 = view;
        // A DebouncingOnClickListener drops a click that arrives while an earlier debounced click
        // is still pending, so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method with the clicked view, so onViewClicked
                // has to tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.chatPublishCompleteTitle = Utils.findRequiredViewAsType(source, R.id.chat_publish_complete_title, "field 'chatPublishCompleteTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chat_publish_complete_publish, "field 'chatPublishCompletePublish' and method 'onViewClicked'");
        target.chatPublishCompletePublish = Utils.castView(view, R.id.chat_publish_complete_publish, "field 'chatPublishCompletePublish'", TextView.class);
        view2131296400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.pluginCameraImageFolderHeadview = Utils.findRequiredViewAsType(source, R.id.plugin_camera_image_folder_headview, "field 'pluginCameraImageFolderHeadview'", RelativeLayout.class);
        target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.request, "field 'request' and method 'onViewClicked'");
        target.request = Utils.castView(view, R.id.request, "field 'request'", Button.class);
        view2131297079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editAdress = Utils.findRequiredViewAsType(source, R.id.edit_adress, "field 'editAdress'", EditText.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.select_adress_recy, "field 'recy'", SwipeMenuRecyclerView.class);
        // The field fujin is bound to the id text, not to an id that matches its own name.
        target.fujin = Utils.findRequiredViewAsType(source, R.id.text, "field 'fujin'", TextView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        // button_search gets no field in the activity, so this binding holds its only reference,
        // which unbind needs later.
        view = Utils.findRequiredView(source, R.id.button_search, "method 'onViewClicked'");
        view2131296375 = view;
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
        SelectAdressActivity target = this.target;
        // A second call to unbind fails here instead of trying to clear fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clearing target first marks the binding as used up before any of the later steps
            // run.
            this.target = null;

        target.chatPublishCompleteCancle = null;
        target.chatPublishCompleteTitle = null;
        target.chatPublishCompletePublish = null;
        target.pluginCameraImageFolderHeadview = null;
        target.bmapView = null;
        target.request = null;
        target.editAdress = null;
        target.recy = null;
        target.fujin = null;
        target.swipe = null;

        // Removing each listener stops the view from keeping its anonymous listener, which refers
        // back to the activity.
        view2131296399.setOnClickListener(null);
        view2131296399 = null;
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
        view2131297079.setOnClickListener(null);
        view2131297079 = null;
        view2131296375.setOnClickListener(null);
        view2131296375 = null;
    }
}
