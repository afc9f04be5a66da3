package com.lantetix.shanghu.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list, one layout per item: convert fills the item through its
 * RecycleHolder, and a tap on an item reaches the OnItemClickListener with its position.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecycleHolder> {
    protected Context context;
    /** Private, so that `list` inside a screen's adapter still names the screen's own field. */
    private List<T> list;
    private final int layoutId;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void OnItemClickListener(View view, int position);
    }

    public RecyclerAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        // The list is held, not copied; changes to it need a notify call to show.
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public abstract void convert(RecycleHolder holder, T item, int position);

    @Override
    public RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecycleHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecycleHolder holder, int position) {
        // convert runs before the click listener is set, for every bind.
        convert(holder, list.get(position), position);
        // Set on every bind, replacing the listener of the recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, since the bound position goes stale after
                    // inserts or removals. It is NO_POSITION (-1) while the item is being removed.
                    listener.OnItemClickListener(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }
}
