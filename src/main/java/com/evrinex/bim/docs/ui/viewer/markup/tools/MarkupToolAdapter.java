/*
 * Renders the markup toolbar as a RecyclerView list and forwards taps to MarkupToolsPresenter. The
 * presenter pushes complete item lists through setItems, which diffs them into mItems. Each item's
 * MarkupItemType id becomes the view type, so onCreateViewHolder and onBindViewHolder pick a
 * matching holder and binding method for it. The adapter injects itself and attaches to the
 * presenter when it is attached to a RecyclerView, and detaches when it is removed. Every click
 * goes through a static wrapper that opens and closes a trace section around the presenter call.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import app.ui.binding.FrameRelativeBinding;
import app.ui.binding.FrameTextImageBinding;
import app.ui.binding.ImageTextImageBinding;
import app.ui.binding.TextImageImageBinding;
import databinding.ViewerMarkupBrushItemComponentBinding;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.markup.items.FillItem;
import app.markup.items.LineItem;
import app.markup.items.MarkupItem;
import app.markup.items.MarkupItemType;
import app.markup.items.SortableItem;
import app.markup.items.TextItem;
import app.markup.items.ToolItem;

import app.util.AppUtils2;
import app.util.ListDiff;
import app.util.SelectableItem;
import app.util.ViewHelpers;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState.MarkupMode;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillStyle;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSize;

import java.util.ArrayList;
import java.util.List;

import tracing.TraceSection;

import R.BaseActivity;

import errors.ErrorInfo;

public class MarkupToolAdapter extends RecyclerView.Adapter<MarkupToolAdapter.BaseViewHolder> implements MarkupToolsView {
    /**
     * Written by MarkupToolAdapterMembersInjector in onAttachedToRecyclerView, and null until the
     * adapter is first attached to a RecyclerView.
     */
    MarkupToolsPresenter mPresenter;
    /**
     * Backs every position-based callback and is changed only by setItems, through ListDiff, which
     * is given both lists and this adapter.
     */
    private List<SortableItem<MarkupItem>> mItems = new ArrayList<>();
    /**
     * Set on attach; bindToolItem divides its measured width to size each tool button.
     */
    private RecyclerView mRecyclerView;

    @Override
    public void setItems(List<SortableItem<MarkupItem>> items) {
        // The presenter sorts the list before this call, and the diff moves mItems to the new
        // contents.
        ListDiff.applyDiffToAdapter(mItems, items, this);
    }

    /**
     * Errors are ignored and the toolbar keeps its current items.
     */
    @Override
    public void showError(ErrorInfo errorInfo) {
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder's concrete class was picked from this same item's type id in
        // onCreateViewHolder, so each cast below matches its case.
        MarkupItem item = mItems.get(position).getItem();

        // Any type outside these four leaves the holder unbound.
        switch (item.getType()) {
            case MARKUP_TOOL:
                bindToolItem((MarkupToolViewHolder) holder, (ToolItem) item);
                break;
            case LINE:
                bindBrushItem((BrushViewHolder) holder, (LineItem) item);
                break;
            case FILL:
                bindFillItem((FillViewHolder) holder, (FillItem) item);
                break;
            case TEXT:
                bindTextItem((TextViewHolder) holder, (TextItem) item);
                break;
            default:
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the id from getItemViewType, turned back into MarkupItemType; each type maps
        // to one layout binding and one holder class.
        MarkupItemType itemType = MarkupItemType.fromId(viewType);
        BaseViewHolder holder = null;
        switch (itemType) {
            case MARKUP_TOOL:
                FrameRelativeBinding viewBinding = FrameRelativeBinding.inflate(inflater, parent, false);
                holder = new MarkupToolViewHolder(viewBinding);
                break;
            case LINE:
                holder = new BrushViewHolder(FrameTextImageBinding.inflate(inflater, parent, false));
                break;
            case FILL:
                holder = new FillViewHolder(ImageTextImageBinding.inflate(inflater, parent, false));
                break;
            case TEXT:
                holder = new TextViewHolder(TextImageImageBinding.inflate(inflater, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the MarkupItemType id, which onCreateViewHolder decodes with fromId.
        return mItems.get(position).getItem().getType().getId();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
        // Attaching starts the presenter's state subscription. mRecyclerView is assigned after
        // this call, and bindToolItem reads it when tool items are bound.
        mPresenter.attachView(this);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Pairs with attachView in onAttachedToRecyclerView; updateToolbar checks isViewAttached
        // before it builds items, and mRecyclerView is left as it is.
        mPresenter.detachView();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Text entries show a text size icon chosen by the active color, tinted only when that color
     * asks for a tint, and sized as a square from the active text size dimension.
     */
    private void bindTextItem(TextViewHolder holder, TextItem item) {
        bindSubMenuIndicator(holder, item);
        MarkupColor activeColor = item.getColorPalette();
        MarkupTextSize activeTextSize = item.getTextSize();
        // The icon resource comes from the color, and the size is applied separately by
        // setSquareSizeRes below.
        holder.textSize.setImageResource(activeColor.getTextSizeRes());
        if(activeColor.isApplyTint()) {
            ViewHelpers.tintImageView(holder.textSize, activeColor.resolveColor(holder.itemView.getResources()));
        }
        ViewHelpers.setSquareSizeRes(holder.textSize, activeTextSize.getSizeDimenRes());
        holder.itemView.setOnClickListener(view -> onTextClick(this, view));
    }

    private void bindFillItem(FillViewHolder holder, FillItem item) {
        bindSubMenuIndicator(holder, item);
        Resources res = holder.itemView.getContext().getResources();
        MarkupColor fillColor = item.getColorPalette();
        FillStyle fillStyle = item.getFillOpacity();
        holder.fillColor.setImageResource(fillColor.getDropletRes());
        Drawable dropletColor = holder.fillColor.getDrawable();
        // The droplet resource is cast to a LayerDrawable, so getDropletRes must name a layer
        // drawable. Only the layer with this id is tinted, and the other layers keep their colors.
        LayerDrawable layers = (LayerDrawable) dropletColor;
        Drawable colorLayer = layers.findDrawableByLayerId(com.evrinex.bim360.docs.R.id.viewer_fill_item_droplet_color);
        // Turns the opacity into alpha by truncation, so for example an opacity of 0.5 gives (int)
        // 127.5 = 127.
        int alpha = (int) (fillStyle.getFillOpacity() * 255);
        int rgb = fillColor.resolveColor(res);
        // Keeps the palette's RGB channels and replaces its alpha with the fill style's alpha.
        int color = Color.argb(alpha, Color.red(rgb), Color.green(rgb), Color.blue(rgb));

        // A SOLID fill with a color that is not tinted keeps the droplet as drawn; in every other
        // case the layer takes the alpha-adjusted color.
        if (fillColor.isApplyTint() || fillStyle != FillStyle.SOLID) {
            ViewHelpers.tintDrawable(colorLayer, color);
        }
        holder.itemView.setOnClickListener(view -> onFillClick(this, view));
    }

    /**
     * Line entries show a circle sized in pixels by the brush size dimension, with its background
     * tinted in the line color.
     */
    private void bindBrushItem(BrushViewHolder holder, LineItem item) {
        bindSubMenuIndicator(holder, item);
        Resources resources = holder.itemView.getResources();
        int sizeRes = item.getBrushSize().getSizeDimenRes();
        int circleSize = resources.getDimensionPixelSize(sizeRes);
        ViewGroup.LayoutParams params = holder.brushInnerCircle.getLayoutParams();
        // Height and width get the same pixel size, so the circle stays round.
        params.height = circleSize;
        params.width = circleSize;
        holder.brushInnerCircle.setLayoutParams(params);
        MarkupColor activeColor = item.getColorPalette();
        Drawable brushColor = holder.brushInnerCircle.getBackground();
        ViewHelpers.tintDrawable(brushColor, activeColor.resolveColor(holder.itemView.getResources()));
        holder.itemView.setOnClickListener(view -> onLineClick(this, view));
    }

    /**
     * Selected marks the sub menu entry (line, fill or text) that is currently open; the presenter
     * sets it from the active SubMenu.
     */
    private void bindSubMenuIndicator(SubMenuViewHolder holder, SelectableItem selectableItem) {
        holder.subMenuSelectedIndicator.setSelected(selectableItem.isSelected());
    }

    private void bindToolItem(MarkupToolViewHolder holder, ToolItem toolItem) {
        // SINGLE_TOOL rows show the back arrow. TOOL_LIST rows show the color indicator only when
        // getColorPalette returns a color, and in TOOL_LIST mode the presenter passes a palette
        // only for the selected tool.
        boolean isSingleMode = toolItem.getDisplayMode().equals(MarkupMode.SINGLE_TOOL);
        MarkupColor activeColor = toolItem.getColorPalette();
        boolean showColor = activeColor != null;
        AppUtils2.setVisibleOrGone(isSingleMode, holder.backArrow);
        AppUtils2.setVisibleOrGone(!isSingleMode && showColor, holder.colorIndicator);
        MarkupDrawingTool markupTool = toolItem.getItem();
        ViewGroup.LayoutParams params = holder.container.getLayoutParams();
        float itemWidth = holder.itemView.getResources().getDimension(com.evrinex.bim360.docs.R.dimen.default_tool_button_size);
        int parent = mRecyclerView.getMeasuredWidth();
        // Buttons share the measured row width evenly. For example, with a 1080 px RecyclerView,
        // if roundHalf returns 7.5, each container becomes 1080 / 7.5 = 144 px wide.
        float itemsPerRow = (float) AppUtils2.roundHalf(parent / itemWidth);
        float width = parent / itemsPerRow;
        params.width = (int) width;
        holder.container.setLayoutParams(params);
        holder.label.setText(markupTool.getLabelRes());
        holder.icon.setImageResource(markupTool.getIconRes());
        holder.itemView.setSelected(toolItem.isSelected());
        // A tap switches the mode. A tool in the list opens single-tool mode for that tool, and
        // the single tool row with the back arrow returns to the list.
        switch (toolItem.getDisplayMode()) {
            case TOOL_LIST:
                // only set color indication if tool supports it
                if (showColor) {
                    ViewHelpers.tintImageView(holder.colorIndicator, activeColor.resolveColor(holder.itemView.getResources()));
                }
                holder.itemView.setOnClickListener((View view) -> onSingleToolClickStatic(this, markupTool, view));
                break;
            case SINGLE_TOOL:
                holder.itemView.setOnClickListener(view -> onToolListClickStatic(this, markupTool, view));
                break;
            default:
                break;
        }
    }

    /**
     * Each handler forwards to one presenter method. That method changes MarkupState, and the
     * state emission that follows rebuilds the items.
     */
    private void onFillSelected(View view) {
        mPresenter.selectFillMode();
    }

    private void onLineSelected(View view) {
        mPresenter.selectLineMode();
    }

    private void onTextSelected(View view) {
        mPresenter.selectTextMode();
    }

    private void onSingleToolClick(MarkupDrawingTool markupTool, View view) {
        mPresenter.selectSingleTool(markupTool);
    }

    private void onToolListClick(MarkupDrawingTool markupTool, View view) {
        mPresenter.selectToolList(markupTool);
    }

    // Click handling is wrapped so that every click is traced
    private static void onFillClick(MarkupToolAdapter adapter, View view) {
        // The try/finally closes the trace section even if the presenter call throws, so enter and
        // exit stay paired.
        TraceSection.enter(view);

        try {
            adapter.onFillSelected(view);
        } finally {
            TraceSection.exit();
        }
    }

    private static void onLineClick(MarkupToolAdapter adapter, View view) {
        TraceSection.enter(view);

        try {
            adapter.onLineSelected(view);
        } finally {
            TraceSection.exit();
        }
    }

    private static void onTextClick(MarkupToolAdapter adapter, View view) {
        TraceSection.enter(view);

        try {
            adapter.onTextSelected(view);
        } finally {
            TraceSection.exit();
        }
    }

    private static void onSingleToolClickStatic(MarkupToolAdapter adapter, MarkupDrawingTool markupTool, View view) {
        TraceSection.enter(view);

        try {
            adapter.onSingleToolClick(markupTool, view);
        } finally {
            TraceSection.exit();
        }
    }

    private static void onToolListClickStatic(MarkupToolAdapter adapter, MarkupDrawingTool markupTool, View view) {
        TraceSection.enter(view);

        try {
            adapter.onToolListClick(markupTool, view);
        } finally {
            TraceSection.exit();
        }
    }


    /**
     * A common type that lets onCreateViewHolder return any of the four holders.
     */
    abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holders for the line, fill and text entries, which share the selected indicator looked up by
     * id in their item view.
     */
    abstract class SubMenuViewHolder extends BaseViewHolder {
        View subMenuSelectedIndicator;

        public SubMenuViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Subclasses call this from bindViews on their root. If the id is missing from the layout,
         * findViewById returns null and the field stays null.
         */
        protected void findSubMenuIndicator(View v) {
            subMenuSelectedIndicator = v.findViewById(com.evrinex.bim360.docs.R.id.viewer_markup_sub_menu_item_indicator);
        }
    }

    class MarkupToolViewHolder extends BaseViewHolder {
        View container;
        ImageView icon;
        ImageView colorIndicator;
        TextView label;
        View backArrow;
        private FrameRelativeBinding mBinding;

        /**
         * Maps the generated binding's views to role fields once, so the bind methods use names
         * such as icon and label.
         */
        public MarkupToolViewHolder(FrameRelativeBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
            bindViews();

        }

        private void bindViews() {
            container = mBinding.relativeLayout;
            icon = mBinding.trailingImage;
            colorIndicator = mBinding.leadingImage;
            label = mBinding.primaryText;
            backArrow = mBinding.frameLayout;
        }
    }

    class BrushViewHolder extends SubMenuViewHolder {

        private FrameTextImageBinding mBinding;
        private ViewerMarkupBrushItemComponentBinding mViewerMarkupBrushItemComponentBinding;
        View brushInnerCircle;

        public BrushViewHolder(FrameTextImageBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
            // A second binding over the same root view gives access to the inner circle that
            // bindBrushItem resizes and tints.
            mViewerMarkupBrushItemComponentBinding = ViewerMarkupBrushItemComponentBinding.bind(itemView.getRoot());
            bindViews();
        }

        private void bindViews() {
            findSubMenuIndicator(itemView);
            brushInnerCircle = mViewerMarkupBrushItemComponentBinding.ivInnerCircle;
        }
    }

    class FillViewHolder extends SubMenuViewHolder {
        ImageView fillColor;

        private ImageTextImageBinding mBinding;

        public FillViewHolder(ImageTextImageBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
            bindViews();
        }

        private void bindViews() {
            findSubMenuIndicator(itemView);
            fillColor = mBinding.leadingImage;
        }
    }

    class TextViewHolder extends SubMenuViewHolder {
        ImageView textSize;

        private TextImageImageBinding mBinding;

        public TextViewHolder(TextImageImageBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
            bindViews();
        }

        private void bindViews() {
            findSubMenuIndicator(itemView);
            textSize = mBinding.leadingImage;
        }
    }
}
