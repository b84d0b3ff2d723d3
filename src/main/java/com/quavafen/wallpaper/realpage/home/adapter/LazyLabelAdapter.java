/*
 * Binds category beans to label views from a layout the caller supplies, showing each name and
 * marking an item selected from the bean's own isSelect flag. A tap records the position and
 * forwards the position and bean to the optional click listener. Selection state and list contents
 * are left to the caller: the adapter neither changes beans nor notifies itself.
 */
package com.quavafen.wallpaper.realpage.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.wallpaper.bean.WallPaperCategoryBean;
import com.syteza.server.ctseligib.a.R;

import java.util.List;

/**
 * 分类标签横向列表
 */
public class LazyLabelAdapter extends RecyclerView.Adapter<LazyLabelAdapter.LabelHorizonListViewHolder> {
    private final Context context;
    /**
     * Kept by reference, so the caller's later changes appear once the caller notifies the
     * adapter.
     */
    private final List<WallPaperCategoryBean> list;
    /**
     * The layout must contain tv_label_name and ll_label_item, which the view holder looks up.
     */
    private final int layoutId;
    /**
     * Starts at 0 and changes only through selectPosition, including from taps.
     */
    private int selectedPosition;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, WallPaperCategoryBean bean);
    }

    public LazyLabelAdapter(Context context, List<WallPaperCategoryBean> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public List<WallPaperCategoryBean> dataList() {
        return list;
    }

    public int selectedPosition() {
        return selectedPosition;
    }

    /**
     * Records the index only; no bean or view is touched and nothing is redrawn.
     */
    public void selectPosition(int position) {
        selectedPosition = position;
    }

    public OnItemClickListener itemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public LabelHorizonListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the view itself.
        return new LabelHorizonListViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LabelHorizonListViewHolder holder, int position) {
        WallPaperCategoryBean bean = list.get(position);
        holder.nameView().setText(bean.getName());
        // The visual selection follows bean.isSelect, not selectedPosition.
        holder.itemLayout().setSelected(bean.isSelect());
        holder.itemLayout().setOnClickListener(v -> {
            selectPosition(position);
            // The listener is read at tap time, so one set after binding still receives taps.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public static class LabelHorizonListViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final View itemLayout;

        public LabelHorizonListViewHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null if the layout lacks these ids, and onBindViewHolder then
            // throws.
            nameView = itemView.findViewById(R.id.tv_label_name);
            itemLayout = itemView.findViewById(R.id.ll_label_item);
        }

        public TextView nameView() {
            return nameView;
        }

        public View itemLayout() {
            return itemLayout;
        }
    }
}
