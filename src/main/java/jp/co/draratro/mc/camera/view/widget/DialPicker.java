/*
 * The dial of the pro and basic modes: a horizontal row of label or icon items, a number of them
 * in view, one selected. A tap on an item (or performItemClick) selects it and tells the listener:
 * onStartValueChange, onValueChanged from the old position to the new one, onStopValueChange.
 * Unavailable items are shown dimmed and cannot be selected.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DialPicker extends RecyclerView {
    public interface OnValueChangedListener {
        /** A tap or gesture starts on the item at the position (the selected one, or another). */
        void onStartValueChange(DialPicker picker, int from);

        void onStartScroll(DialPicker picker);

        void onValueChanged(DialPicker picker, int from, int to);

        void onStopValueChange(DialPicker picker);
    }

    private final List<CharSequence> mLabels = new ArrayList<>();
    private final List<Integer> mIcons = new ArrayList<>();
    private final List<Object> mUnavailable = new ArrayList<>();
    private final List<CharSequence> mDescriptions = new ArrayList<>();
    private OnValueChangedListener mListener;
    private int mSelectedItemPosition = -1;
    private int mDispColumnCount = 5;
    private float mItemRotation;

    public DialPicker(Context context) {
        this(context, null);
    }

    public DialPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new ItemAdapter());
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        mListener = listener;
    }

    public void setLabelItems(List<String> labels, List<String> unavailableLabels) {
        mLabels.clear();
        mLabels.addAll(labels);
        mIcons.clear();
        mUnavailable.clear();
        mUnavailable.addAll(unavailableLabels);
        mDescriptions.clear();
        mDescriptions.addAll(labels);
        getAdapter().notifyDataSetChanged();
    }

    public void setIconItems(List<Integer> icons, List<Integer> unavailableIcons, List<Integer> descriptions) {
        mIcons.clear();
        mIcons.addAll(icons);
        mLabels.clear();
        mUnavailable.clear();
        mUnavailable.addAll(unavailableIcons);
        mDescriptions.clear();
        for (int description : descriptions) {
            mDescriptions.add(getResources().getString(description));
        }
        getAdapter().notifyDataSetChanged();
    }

    public void setDispColumnCount(int count) {
        mDispColumnCount = Math.max(1, count);
        getAdapter().notifyDataSetChanged();
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    /** Selects the item without telling the listener, and brings it into view. */
    public void setSelectedItem(int position, boolean scroll) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        mSelectedItemPosition = position;
        getAdapter().notifyDataSetChanged();
        if (scroll) {
            scrollToPosition(position);
        }
    }

    /** Selects the item as a tap does; an unavailable or out-of-range one is not selected. */
    public void performItemClick(int position) {
        if (!isEnabled() || position < 0 || position >= getItemCount() || !isAvailable(position)) {
            return;
        }
        int from = mSelectedItemPosition;
        if (mListener != null) {
            mListener.onStartValueChange(this, position);
        }
        mSelectedItemPosition = position;
        getAdapter().notifyDataSetChanged();
        smoothScrollToPosition(position);
        if (mListener != null) {
            if (from != position) {
                mListener.onValueChanged(this, from, position);
            }
            mListener.onStopValueChange(this);
        }
    }

    public void setItemRotation(float rotation) {
        mItemRotation = rotation;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setRotation(rotation);
        }
    }

    private int getItemCount() {
        return Math.max(mLabels.size(), mIcons.size());
    }

    private boolean isAvailable(int position) {
        Object item = position < mIcons.size() ? mIcons.get(position) : mLabels.get(position);
        return !mUnavailable.contains(item);
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView item = new TextView(parent.getContext());
            item.setGravity(Gravity.CENTER);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView item = (TextView) holder.itemView;
            int width = getWidth() > 0 ? getWidth() / mDispColumnCount : ViewGroup.LayoutParams.WRAP_CONTENT;
            item.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            item.setText(position < mLabels.size() ? mLabels.get(position) : null);
            item.setCompoundDrawablesWithIntrinsicBounds(0, position < mIcons.size() ? mIcons.get(position) : 0, 0, 0);
            item.setContentDescription(position < mDescriptions.size() ? mDescriptions.get(position) : null);
            item.setSelected(position == mSelectedItemPosition);
            item.setAlpha(isAvailable(position) ? 1.0f : 0.4f);
            item.setRotation(mItemRotation);
            item.setOnClickListener(v -> performItemClick(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return DialPicker.this.getItemCount();
        }
    }
}
