/*
 * Drives the markup bottom bar, whose rows are either drawing tools or one of three submenu
 * entries (fill, line, text size), each with its own layout and holder. Items arrive from the
 * presenter through setToolItems. getItemViewType turns each item's ViewType into an id,
 * onCreateViewHolder turns that id back into a holder, and onBindViewHolder casts holder and item
 * to the matching pair. The presenter is injected and attached on attach and detached on detach,
 * and row taps call back into it. Tool rows size themselves from the list's measured width, so
 * binding relies on the RecyclerView saved on attach.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.ComponentProvider;
import com.evrinex.bim.docs.ui.viewer.markup.LocationMapper;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorItem;
import com.evrinex.bim.docs.ui.viewer.markup.fill.Opacity;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSizeOption;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.List;

import n5.FillItem;
import n5.ItemData;
import n5.ItemWrapper;
import app.markup.items.LineItem;
import app.markup.items.TextItem;
import app.markup.items.ToolItem;
import n5.ViewType;

import v5.ItemModel;
import v5.ListUpdater;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;

import errors.ErrorInfo;
public class MarkupToolsAdapter extends RecyclerView.Adapter<MarkupToolsAdapter.BaseViewHolder>
    implements DownloadResult {

  /**
   * Backing list for every position; each wrapper's value decides both the row type and its
   * content.
   */
  private List<ItemWrapper<ItemData>> mItems = new ArrayList<>();
  /**
   * Saved on attach so tool rows can read the list's measured width.
   */
  private RecyclerView mRecyclerView;

  /**
   * Not assigned in this class; the injection in onAttachedToRecyclerView supplies it.
   */
  IssueCommentView mPresenter;

  @Override
  public void setToolItems(List<ItemWrapper<ItemData>> items) {
    // ListUpdater receives the current list, the new list and this adapter, and it handles the
    // change and the notifications.
    ListUpdater.update(mItems, items, this);
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    // Reverses getItemViewType: the int passed in is the id that method returned for the position.
    ViewType vType = ViewType.fromId(viewType);
    switch (vType) {
      case MARKUP_TOOL:
        return new ToolViewHolder(layoutInflater
            .inflate(R.layout.create_markup_bottom_bar_tool_item, parent, false));

      case FILL:
        return new FillViewHolder(layoutInflater
            .inflate(R.layout.create_markup_bottom_bar_fill_item, parent, false));

      case TEXT:
        return new TextSizeViewHolder(layoutInflater
            .inflate(R.layout.create_markup_bottom_bar_text_item, parent, false));

      case LINE:
        return new LineViewHolder(layoutInflater
            .inflate(R.layout.create_markup_bottom_bar_line_item, parent, false));

      default:
        return null;
    }
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    // The casts below depend on getItemViewType and onCreateViewHolder using the same mapping, so
    // the holder made for a position always matches its item's kind.
    ItemData item = mItems.get(position).getValue();
    switch (item.getViewType()) {
      case MARKUP_TOOL:
        ToolViewHolder toolViewHolder = (ToolViewHolder) holder;
        ToolItem toolItem = (ToolItem) item;
        bindTool(toolViewHolder, toolItem);
        break;

      case FILL:
        FillViewHolder fillViewHolder = (FillViewHolder) holder;
        FillItem fillItem = (FillItem) item;
        bindFill(fillViewHolder, fillItem);
        break;

      case TEXT:
        TextSizeViewHolder textSizeViewHolder = (TextSizeViewHolder) holder;
        TextItem textItem = (TextItem) item;
        bindTextSize(textSizeViewHolder, textItem);
        break;

      case LINE:
        LineViewHolder lineViewHolder = (LineViewHolder) holder;
        LineItem lineItem = (LineItem) item;
        bindLine(lineViewHolder, lineItem);
        break;
    }
  }

  @Override
  public int getItemViewType(int position) {
    // This id is what RecyclerView uses to choose and recycle holders, so it must stay unique per
    // ViewType.
    return mItems.get(position).getValue().getViewType().getId();
  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    ((ComponentProvider) recyclerView.getContext()).getComponent().inject(this);
    // Injection on the line above is what sets mPresenter, so it must come first.
    mPresenter.attachView(this);
    mRecyclerView = recyclerView;
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    mPresenter.detachView();
    super.onDetachedFromRecyclerView(recyclerView);
  }

  @Override
  public void showError(ErrorInfo error) {
  }

  private void bindTool(ToolViewHolder holder, ToolItem item) {
    // A single tool shows a back arrow. A tool-list entry shows a colour indicator instead, but
    // only when it carries a colour.
    boolean isSingleTool = item.getKind().equals(LocationMapper.ToolKind.SINGLE_TOOL);
    ColorItem colorItem = item.getColor();
    boolean hasColor = colorItem != null;
    final MarkupDrawingTool tool = item.getData();

    ViewUtils2.setVisibleOrGone(isSingleTool, holder.backArrow);
    ViewUtils2.setVisibleOrGone(!isSingleTool && hasColor, holder.colorIndicator);

    // Fits a whole number of buttons across the list. The list width divided by the target button
    // width gives a ratio, ViewUtils2.round turns it into a count, and each container gets an
    // equal share. For example, a 1080 px list with 200 px buttons gives 5.4; if that rounds to 5,
    // each container becomes 216 px.
    ViewGroup.LayoutParams p = holder.container.getLayoutParams();
    Resources resources = holder.itemView.getResources();
    float targetButtonWidth = resources.getDimension(R.dimen.markup_tool_button_width);
    int recyclerWidth = mRecyclerView.getMeasuredWidth();
    float targetRatio = recyclerWidth / targetButtonWidth;
    float closestAccurate = ViewUtils2.round(targetRatio);
    p.width = (int)(recyclerWidth / closestAccurate);
    holder.container.setLayoutParams(p);

    holder.label.setText(tool.getLabelRes());
    holder.icon.setImageResource(tool.getIconRes());

    // The selected state is set on the whole row, so the row's views can show the current tool.
    holder.itemView.setSelected(item.isSelected());

    // Single tools and tool lists call different presenter methods. Only tool lists tint the
    // colour indicator, the same case in which it was made visible above.
    switch (item.getKind()) {
      case SINGLE_TOOL:
        holder.itemView.setOnClickListener(view -> onSingleToolClick(tool, view));
        break;

      case TOOL_LIST:
        if (hasColor) {
          ViewUtils.tint(holder.colorIndicator, colorItem.getColor(holder.itemView.getResources()));
        }
        holder.itemView.setOnClickListener(v -> onToolListClick(tool, v));
        break;
    }
  }

  private void onSingleToolClick(MarkupDrawingTool tool, View view) {
    mPresenter.onSingleToolClicked(tool);
  }

  private void onToolListClick(MarkupDrawingTool tool, View view) {
    mPresenter.onToolListClicked(tool);
  }

  private void bindFill(FillViewHolder viewHolder, FillItem item) {
    bindSubMenu(viewHolder, item);

    Resources resources = viewHolder.itemView.getContext().getResources();
    ColorItem colorItem = item.getColor();
    Opacity opacity = item.getOpacity();

    // The icon must be set first. It has to be a LayerDrawable with an inner_droplet layer,
    // because the cast and the lookup below depend on that.
    viewHolder.fillColor.setImageResource(colorItem.getFillIconRes());
    LayerDrawable layerDrawable = (LayerDrawable) viewHolder.fillColor.getDrawable();
    Drawable drawable = layerDrawable.findDrawableByLayerId(R.id.inner_droplet);

    // Combines the colour's RGB with the opacity as alpha. For example, an alpha of 0.5 gives
    // (int)(255 * 0.5) = 127, so pure red becomes 0x7FFF0000.
    int preAlphaColor = colorItem.getColor(resources);
    int alpha = (int) (255 * opacity.getAlpha());
    int red = Color.red(preAlphaColor);
    int green = Color.green(preAlphaColor);
    int blue = Color.blue(preAlphaColor);
    int color = Color.argb(alpha, red, green, blue);

    // The droplet is recoloured only when the colour asks for tint or the opacity is not SOLID.
    // Otherwise the icon keeps its own colours.
    boolean shouldOverrideColor = colorItem.shouldTint() || opacity != Opacity.SOLID;
    if (shouldOverrideColor) {
      ViewUtils.tintDrawable(drawable, color);
    }

    viewHolder.itemView.setOnClickListener(this::onFillClick);
  }

  private void onFillClick(View view) {
    mPresenter.onFillClicked();
  }

  private void bindLine(LineViewHolder viewHolder, LineItem item) {
    bindSubMenu(viewHolder, item);

    Resources resources = viewHolder.itemView.getResources();
    // The line width's size resource gives the pixel size. It is applied to both height and width,
    // so the dot's height always equals its width.
    int radius = resources.getDimensionPixelSize(item.getLineWidth().getSizeRes());

    ViewGroup.LayoutParams layoutParams = viewHolder.brushInnerCircle.getLayoutParams();
    layoutParams.height = radius;
    layoutParams.width = radius;
    viewHolder.brushInnerCircle.setLayoutParams(layoutParams);
    ColorItem color = item.getColor();
    // The line colour is shown by tinting the circle's background drawable, not by replacing it.
    ViewUtils.tintDrawable(viewHolder.brushInnerCircle.getBackground(), color.getColor(viewHolder.itemView.getResources()));

    viewHolder.itemView.setOnClickListener(this::onLineClick);
  }

  private void onLineClick(View view) {
    mPresenter.onLineClicked();
  }

  private void bindTextSize(TextSizeViewHolder viewHolder, TextItem item) {
    bindSubMenu(viewHolder, item);
    ColorItem color = item.getColor();
    TextSizeOption textSize = item.getTextSize();
    // The icon comes from the colour and is tinted only when the colour asks for tint. applySize
    // then scales it to the chosen text size.
    viewHolder.textSize.setImageResource(color.getTextIconRes());
    if (color.shouldTint()) {
      ViewUtils.tint(viewHolder.textSize, color.getColor(viewHolder.itemView.getResources()));
    }
    ViewUtils.applySize(viewHolder.textSize, textSize.getSize());

    viewHolder.itemView.setOnClickListener(this::onTextSizeClick);
  }

  private void onTextSizeClick(View view) {
    mPresenter.onTextSizeClicked();
  }

  /**
   * Shared by all submenu rows: the indicator mirrors the item's selected state.
   */
  private void bindSubMenu(SubMenuViewHolder holder, ItemModel item) {
    holder.subMenuSelectedIndicator.setSelected(item.isSelected());
  }

  /**
   * Common base type, so one adapter can hold both tool rows and submenu rows.
   */
  abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
      super(itemView);
    }
  }

  class ToolViewHolder extends BaseViewHolder {
    @BindView(R.id.markup_item_container) View container;
    @BindView(R.id.markup_tool_icon) ImageView icon;
    @BindView(R.id.markup_tool_color) ImageView colorIndicator;
    @BindView(R.id.markup_tool_label) TextView label;
    @BindView(R.id.markup_tool_back_arrow) View backArrow;

    public ToolViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * The indicator is filled when a subclass calls ButterKnife.bind, because each subclass binder
   * extends the submenu binder that looks this field up.
   */
  abstract class SubMenuViewHolder extends BaseViewHolder {
    @BindView(R.id.submenu_selected_indicator) View subMenuSelectedIndicator;

    public SubMenuViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Uses the same markup_tool_color id as the tool row's colour indicator, but is inflated from
   * the fill layout.
   */
  class FillViewHolder extends SubMenuViewHolder {
    @BindView(R.id.markup_tool_color) ImageView fillColor;

    public FillViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  class LineViewHolder extends SubMenuViewHolder {
    @BindView(R.id.inner_circle) View brushInnerCircle;

    public LineViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  class TextSizeViewHolder extends SubMenuViewHolder {
    @BindView(R.id.text_size) ImageView textSize;

    public TextSizeViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
