package com.evrinex.views.customspinner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * A spinner drawn as a title row; a tap opens its items in a drop-down list anchored to it. Picking
 * an item selects it, shows its title and tells the listener.
 *
 * @param <T> the item type
 */
public class CustomSpinner<T extends CustomSpinnerItem> extends LinearLayout
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Told about each item the user picks.
     */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(T item);
    }

    /**
     * The title of the selected item; android.R.id.text1 of the spinner layout.
     */
    protected TextView mTitle;
    protected CustomSpinnerAdapter<T> mAdapter;
    protected ListPopupWindow mPopup;

    @Nullable
    private OnItemSelectedListener<T> onItemSelectedListener;

    public CustomSpinner(Context context) {
        super(context);
        init(context, null);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflates the spinner layout into this view and builds the drop-down. Runs from the
     * constructor, before a subclass's own fields are set.
     */
    protected void init(Context context, @Nullable AttributeSet attrs) {
        final int layoutResId = getSpinnerLayout();
        if (layoutResId != 0) {
            LayoutInflater.from(context).inflate(layoutResId, this, true);
            mTitle = findViewById(android.R.id.text1);
        } else {
            mTitle = new TextView(context);
            mTitle.setId(android.R.id.text1);
            addView(mTitle);
        }
        mPopup = new ListPopupWindow(context);
        mPopup.setAnchorView(this);
        mPopup.setModal(true);
        mPopup.setOnItemClickListener(this);
        setOnClickListener(this);
    }

    /**
     * The layout of the closed spinner; 0 gives a plain title.
     */
    @LayoutRes
    public int getSpinnerLayout() {
        return 0;
    }

    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener<T> listener) {
        this.onItemSelectedListener = listener;
    }

    public void setAdapter(CustomSpinnerAdapter<T> adapter) {
        this.mAdapter = adapter;
        mPopup.setAdapter(adapter);
    }

    /**
     * Selects the item at the position without telling the listener.
     */
    public void setInitialSelectedItem(int position) {
        showSelection(position);
    }

    /**
     * Selects the item at the position as if the user picked it.
     */
    public void setSelection(int position) {
        showSelection(position);
        if (onItemSelectedListener != null && mAdapter != null && position >= 0 && position < mAdapter.getCount()) {
            onItemSelectedListener.onItemSelected(mAdapter.getItem(position));
        }
    }

    private void showSelection(int position) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.setSelectedPosition(shouldShowSelection() ? position : -1);
        if (shouldUpdateTitle() && mTitle != null && position >= 0 && position < mAdapter.getCount()) {
            final T item = mAdapter.getItem(position);
            if (item.getTitleResId() != 0) {
                mTitle.setText(item.getTitleResId());
            } else {
                mTitle.setText(item.getTitle());
            }
        }
    }

    /**
     * Whether the drop-down marks the selected row.
     */
    protected boolean shouldShowSelection() {
        return true;
    }

    /**
     * Whether the title shows the selected item.
     */
    protected boolean shouldUpdateTitle() {
        return true;
    }

    /**
     * The drop-down's background; null keeps the default one.
     */
    @Nullable
    protected Drawable getDropDownListBackground() {
        return null;
    }

    /**
     * Sizes the drop-down before it shows; subclasses set offsets here.
     */
    protected void layoutPopup() {
        final Drawable background = getDropDownListBackground();
        if (background != null) {
            mPopup.setBackgroundDrawable(background);
        }
    }

    /**
     * Opens the drop-down unless there is nothing to pick.
     */
    protected void showPopup() {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        layoutPopup();
        mPopup.show();
    }

    @Override
    public void onClick(View view) {
        if (mPopup.isShowing()) {
            mPopup.dismiss();
        } else {
            showPopup();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mPopup.dismiss();
        setSelection(position);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mPopup.isShowing()) {
            mPopup.dismiss();
        }
        super.onDetachedFromWindow();
    }
}
