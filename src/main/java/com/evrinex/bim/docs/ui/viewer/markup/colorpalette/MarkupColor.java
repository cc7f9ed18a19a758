/*
 * Lists the markup palette colors. Each constant holds an index into the markup colors array
 * resource, a border color, droplet and text-size drawable resources, a tint flag and the matching
 * MarkupTool stroke color. resolveColor turns the index into an ARGB color, and rank exposes the
 * same index as the ordering key for SelectableItem.
 */
package com.evrinex.bim.docs.ui.viewer.markup.colorpalette;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.evrinex.lmv.bridge.tools.MarkupTool;

import app.util.SelectableItem;

import logging.AppLogger;

/**
 * Colors are read from the markup color array resource at each item's color index.
 * If that array changes, update the indexes here.
 */
public enum MarkupColor implements SelectableItem.Rankable{
  RED(0, MarkupTool.Color.RED),
  BLACK(1, MarkupTool.Color.BLACK),
  ORANGE(2, MarkupTool.Color.ORANGE),
  YELLOW(3, MarkupTool.Color.YELLOW),
  PINK(4, MarkupTool.Color.PINK),
  GREEN(5, MarkupTool.Color.GREEN),
  TRANSPARENT(6, res.Colors.BORDER_ALT,
      res.Drawables.DROPLET_TRANSPARENT, res.Drawables.TEXT_SIZE_DEFAULT, false, MarkupTool.Color.NO_COLOR),
  WHITE(7, res.Colors.BORDER_ALT,
      res.Drawables.DROPLET_WHITE, res.Drawables.TEXT_SIZE_WHITE, false, MarkupTool.Color.WHITE),
  CYAN(8, MarkupTool.Color.CYAN),
  BLUE(9, MarkupTool.Color.BLUE),
  PURPLE(10, MarkupTool.Color.PURPLE);

  /**
   * Every constant reads its color from this one array resource.
   */
  @ArrayRes
  private final int mColorArray = res.Arrays.MARKUP_COLORS;
  private final int mColorIndex;
  @ColorRes
  private final int mBorderColor;
  @DrawableRes
  private final int mDropletRes;
  @DrawableRes
  private final int mTextSizeRes;
  private final boolean mApplyTint;
  private MarkupTool.Color mStrokeColor;

  /**
   * Two-argument constants get the default border, droplet and text-size resources with tinting
   * on. TRANSPARENT and WHITE pass their own border and drawables with tinting off.
   */
  MarkupColor(
      int colorIndex,
      MarkupTool.Color strokeColor) {
    this(
        colorIndex,
        res.Colors.BORDER_DEFAULT,
        res.Drawables.DROPLET_DEFAULT,
        res.Drawables.TEXT_SIZE_DEFAULT,
        true,
        strokeColor
    );
  }

  /**
   * The rank equals the array index; for example, RED is 0 and PURPLE is 10.
   */
  @Override
  public int rank() {
    return this.getColorIndex();
  }

  MarkupColor(
      int colorIndex,
      @ColorRes int borderColor,
      @DrawableRes int dropletRes,
      @DrawableRes int textSizeRes,
      boolean applyTint,
      MarkupTool.Color strokeColor
  ) {
    mColorIndex = colorIndex;
    mBorderColor = borderColor;
    mDropletRes = dropletRes;
    mTextSizeRes = textSizeRes;
    mApplyTint = applyTint;
    mStrokeColor = strokeColor;
  }

  public boolean isApplyTint() {
    return mApplyTint;
  }

  @ColorRes
  public int getBorderColorRes() {
    return mBorderColor;
  }

  public int resolveColor(Resources resources) {
    TypedArray colors = resources.obtainTypedArray(mColorArray);
    // Integer.MAX_VALUE serves as the default. When the entry at mColorIndex holds no value, an
    // error is logged and the color falls back to Color.TRANSPARENT.
    int resolvedColor = colors.getColor(mColorIndex, Integer.MAX_VALUE);
    if (resolvedColor == Integer.MAX_VALUE) {
      AppLogger.error("Unknown color set in MarkupColor for enum item"
          + " %s, please set the correct array and index", this);
      resolvedColor = Color.TRANSPARENT;
    }
    // The TypedArray is recycled before returning, on both the found and the fallback path.
    colors.recycle();

    return resolvedColor;
  }

  @DrawableRes
  public int getDropletRes() {
    return mDropletRes;
  }

  @DrawableRes
  public int getTextSizeRes() {
    return mTextSizeRes;
  }

  public int getColorIndex() {
    return mColorIndex;
  }

  public MarkupTool.Color getStrokeColor() {
    return mStrokeColor;
  }
}
