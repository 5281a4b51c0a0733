/*
 * Provides a generic RecyclerView adapter over a list of items; subclasses fill it in by supplying
 * createItemViewHolder and bindItem. RecyclerView's onCreateViewHolder and onBindViewHolder
 * delegate to those two abstract methods. Binding first attaches a per-position click listener
 * unless clickDisabled is set. setItems replaces the contents of the held list in place and then
 * refreshes the whole list.
 */
package com.rallarex.peltavik.ui.home.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.home.listeners.AdapterItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final LayoutInflater inflater;
    public Context context;
    public List<T> items;
    public ItemClickListener<T> itemClickListener;
    public boolean clickDisabled = false;
    public ItemCallback<T> itemCallback;
    /**
     * 获取列表项的数量
     */
    @Override
    public int getItemCount() {
        // Returns zero when items has been set to null from outside; the constructor itself never
        // leaves it null.
        return items == null ? 0 : items.size();
    }

    /**
     * 填充布局符
     */
    public View generateView2(int layout, ViewGroup parent) {
        // Inflates with attachToRoot false, so the parent's layout params apply while RecyclerView
        // does the attaching itself.
        return inflater.inflate(layout, parent, false);
    }

    public View generateView(int layout, ViewGroup parent) {
        return generateView2(layout, parent);
    }

    /**
     * 设置要显示的列表
     */
    public void setItems(List<T> newItems) {

        // items is the list passed to the constructor when one was given, so both branches change
        // that caller's list in place rather than swapping the reference.
        if (newItems != items) {
            items.clear();
            if (newItems != null && newItems.size() > 0)
                items.addAll(newItems);
        } else if (newItems != null && newItems.size() > 0) {
            // When the same list is passed back it is copied first, because clearing items would
            // otherwise also empty the source before addAll reads it.
            ArrayList<T> newList = new ArrayList<>(newItems);
            items.clear();
            items.addAll(newList);
        }
        notifyDataSetChanged();

    }


    /**
     * 构造函数
     */
    public BaseAdapter(Context context, List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 创建一个列表项对应的 ViewHolder 对象
     */
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 布局列表项
     */
    public abstract void bindItem(VH holder, int position);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // With clickDisabled set, itemView must be a ViewGroup, since it is cast to one to call
        // requestDisallowInterceptTouchEvent(false).
        if (!clickDisabled) {
            // A fresh listener carrying this position is set on each bind, so a recycled view gets
            // the position it now shows.
            holder.itemView.setOnClickListener(new AdapterItemClickListener(this, position));
        } else {
            ((ViewGroup) holder.itemView).requestDisallowInterceptTouchEvent(false);
        }

        bindItem(holder, position);
    }

    /**
     * 创建一个列表项对应的 ViewHolder 对象
     */
    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * 设置列表项点击事件
     */
    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    /**
     * 回调功能
     */
    public interface ItemCallback<T> {
        void onItemClick(RecyclerView.Adapter<?> adapter, T data, int position, View view);

    }

    /**
     * 列表项点击事件监听器
     */
    public interface ItemClickListener<T> {
        void onItemClick(RecyclerView.Adapter<?> adapter, T data, int position);
    }
}
