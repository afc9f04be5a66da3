/*
 * RecyclerView holder that caches child views by id and offers chainable setters for text, images,
 * visibility, colors, checkboxes and layout size. findView is the shared lookup: on the first
 * request for an id it calls findViewById and stores the result in a SparseArray, and later
 * requests read from that cache. The typed setters cast the cached view to the type they need, so
 * an id of the wrong type throws ClassCastException. Network images are loaded with Glide into the
 * found view.
 */
package com.lantetix.shanghu.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.lantetix.shanghu.view.GlideCircleTransform;
import com.lantetix.shanghu.view.GlideRoundTransform;
import com.lantetix.shanghu.view.MoneyView1;

/**
 * RecyclerView的ViewHolder
 */
@SuppressWarnings("unchecked")
public class RecycleHolder extends RecyclerView.ViewHolder {
    /**
     * Cache from view id to child view, filled lazily by findView for as long as this holder
     * lives.
     */
    private SparseArray<View> mViews;
    /**
     * Last ImageView set by setImageNet, setImageCircle or setImageR, returned by getView.
     */
    ImageView imageView;

    public RecycleHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<View>();
    }

    /**
     * Return type comes from the caller's assignment, so `ImageView iv = findView(id)` casts
     * without checks; a wrong type fails with ClassCastException at the assignment.
     */
    public <T extends View> T findView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
    public RecycleHolder setSlideClickListener(int viewId,View.OnClickListener listener) {
         findView(viewId).setOnClickListener(listener);
        return this;
    }

    public RecycleHolder setText(int viewId, String text) {
        // A null text is shown as "0.0"; the method then picks MoneyView1, CheckBox or plain
        // TextView by the view's runtime type.
        if (text == null) {
            text = "0.0";
        }
        if (findView(viewId) instanceof MoneyView1) {
            ((MoneyView1) findView(viewId)).setMoneyText(text);
        } else if (findView(viewId) instanceof CheckBox) {
            ((CheckBox) findView(viewId)).setText(text);
        } else if (findView(viewId) instanceof MoneyView1) {
            ((MoneyView1) findView(viewId)).setMoneyText(text);
        } else {
            ((TextView) findView(viewId)).setText(text);
        }
        return this;
    }

    public RecycleHolder setMoney(int viewId, String text) {
        // Here null becomes an empty string rather than "0.0" as in setText.
        if (text == null) {
            text = "";
        }
        ((MoneyView1) findView(viewId)).setMoneyText(text);
        return this;
    }

    public RecycleHolder setPrefix(int viewId, String text) {
        MoneyView1 mv = findView(viewId);
        // A null prefix leaves the current prefix unchanged.
        if (text != null) {
            mv.setPrefix(text);
        }
        return this;
    }

    public RecycleHolder setCheckBoxText(int viewId, String text) {
        if (text == null) {
            text = "";
        }
        ((CheckBox) findView(viewId)).setText(text);
        return this;
    }

    public RecycleHolder setText(int viewId, int resid) {
        ((TextView) findView(viewId)).setText(resid);
        return this;
    }

    public RecycleHolder setImageResource(int viewId, int resid) {
        ((ImageView) findView(viewId)).setImageResource(resid);
        return this;
    }

    public RecycleHolder setImageBitmap(int viewId, Bitmap bm) {
        ((ImageView) findView(viewId)).setImageBitmap(bm);
        return this;
    }

    public ImageView getView(){
        return imageView;
    }

    public RecycleHolder setImageNet(int viewId, String url, boolean isRound) {
        ImageView iv = findView(viewId);
        imageView=iv;
        if (isRound) {
            // The rounded version applies GlideRoundTransform with a value of 5; the other path
            // loads the URL as a bitmap unchanged.
            Glide.with(iv.getContext()).load(url).bitmapTransform(new GlideRoundTransform(iv.getContext(), 5)).into(iv);
        } else {
            Glide.with(iv.getContext()).load(url).asBitmap().into(iv);
        }
        return this;
    }
    public RecycleHolder setImageCircle(int viewId, String url) {
        ImageView iv = findView(viewId);
        Glide.with(iv.getContext()).load(url).asBitmap().into(iv);
        imageView=iv;
        return this;
    }
    public RecycleHolder setBackgroundForRela(int viewId, String url, boolean isRound) {
        RelativeLayout iv = findView(viewId);
            // A custom ViewTarget lets the loaded image become the layout's background, since a
            // RelativeLayout has no image to set.
            Glide.with(iv.getContext()).load(url).bitmapTransform(new GlideRoundTransform(iv.getContext(), 5)).into(new ViewTarget<View, GlideDrawable>(iv) {

                @Override
                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    view.setBackground(glideDrawable.getCurrent());
                }
        });
        return this;
    }

    public RecycleHolder setImageR(int viewId, int resid) {
        ImageView iv = findView(viewId);iv.setImageResource(resid);
        imageView=iv;
        return this;
    }



    public RecycleHolder setCusImageNet(int viewId, String url) {
        ImageView iv = findView(viewId);
        // Loads the image as a bitmap passed through GlideCircleTransform.
        Glide.with(iv.getContext()).load(url).asBitmap().transform(new GlideCircleTransform(iv.getContext())).into(iv);
        return this;
    }


    public RecycleHolder setVisibility(int viewId, int rid) {
        findView(viewId).setVisibility(rid);;
        return this;
    }

    /**
     * Only makes the view VISIBLE; use the two-argument version to hide it.
     */
    public RecycleHolder setVisibility(int viewId) {
        findView(viewId).setVisibility(View.VISIBLE);;
        return this;
    }

    public RecycleHolder setTextColor(int viewId,String color){
        ((TextView) findView(viewId)).setTextColor(Color.parseColor(color));
        return this;
    }
    public RecycleHolder setBackgroup(int viewId,Drawable drawable){
        findView(viewId).setBackgroundDrawable(drawable);
        return this;
    }
    public RecycleHolder setBackColor(int viewId,int color){
        findView(viewId).setBackgroundColor(color);
        return this;
    }
    public RecycleHolder setCheckedChangeLister(int viewId, CompoundButton.OnCheckedChangeListener lister) {
        ((CheckBox) findView(viewId)).setOnCheckedChangeListener(lister);
        return this;
    }
    public RecycleHolder setChecked(int viewId, boolean checked) {
        ((CheckBox) findView(viewId)).setChecked(checked);
        return this;
    }
    public RecycleHolder setLayoutParams(int viewId,int width,int height){
        View v=findView(viewId);
        // The view must sit in a LinearLayout, or this cast throws; a width or height of 0 leaves
        // that size unchanged.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        if (width != 0) {
            layoutParams.width = width;
        }
        if (height != 0) {
            layoutParams.height = height;
        }
        v.setLayoutParams(layoutParams);
        return this;
    }

}
