/*
 * Adapts a list of regions to a list view, reusing recycled rows, and shows a letter heading on a
 * row only when it is the first row with that letter. The heading test pairs getSectionForPosition
 * with getPositionForSection, which scan the list in its current order. The list must therefore
 * already be sorted by letter, as PinyinComparator does, for each letter to form one run.
 */
package com.lantetix.shanghu.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantetix.shanghu.R;

import java.util.List;

/**
 * The sorted region list; the first region of each letter shows that letter above its name.
 */
public class SortAdapter extends BaseAdapter {

    /**
     * Replaced whole by updateListView. getCount does not check it for null, so it must be set.
     */
    private List<LocationBean.DataBean> list;
    private final Context mContext;

    public SortAdapter(Context mContext, List<LocationBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void updateListView(List<LocationBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sort, parent, false);
        }
        TextView catalog = (TextView) view.findViewById(R.id.catalog);
        TextView title = (TextView) view.findViewById(R.id.title);
        LocationBean.DataBean bean = list.get(position);
        // A row is a heading row when the first position with its letter is itself. In A, A, B,
        // rows 0 and 2 show a heading and row 1 does not.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(bean.getSortLetters());
        } else {
            // GONE rather than INVISIBLE, so a recycled row that had a heading takes no space for
            // it.
            catalog.setVisibility(View.GONE);
        }
        title.setText(bean.getName());
        return view;
    }

    /** The letter of the region at this position, as a char. */
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }

    /** The position of the first region with this letter, or -1 when none has it. */
    public int getPositionForSection(int section) {
        // Linear scan from the top, so each call costs up to the list size, and getView makes one
        // call per row.
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
