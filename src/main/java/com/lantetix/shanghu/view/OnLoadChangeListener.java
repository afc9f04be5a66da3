/*
 * Callback interface with two methods: one takes an int position, the other a title string.
 */
package com.lantetix.shanghu.view;

public interface OnLoadChangeListener {
   void onChange(int pos);
   void getTitle(String title);
}
