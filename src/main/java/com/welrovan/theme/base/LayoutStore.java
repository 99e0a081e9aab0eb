/*
 * Holds one process-wide layout state in static fields and reads and writes it through static
 * accessors, so every caller sees and changes the same values. Sizing follows a three-step
 * lifecycle. initSize derives left and top from the size and saves them as a reference. updateSize
 * recomputes them and, when the product feature is on, starts a drag once either moves more than
 * defaultSize away from that reference. endResize applies the final size and ends the drag only if
 * updateSize started it, which the pending flag records.
 */
package com.welrovan.theme.base;

import com.welrovan.theme.product.ProductFunction;

public class LayoutStore
{
  /**
   * Drag threshold used by updateSize; it is public and mutable, so a change affects every later
   * updateSize comparison.
   */
  public static int defaultSize = 32;
  private static LayoutState state = new LayoutState();
  private static LayoutState backupState;
  
  static
  {
    backupState = new LayoutState();
  }
  
  /**
   * Only the validity flag is cleared: the two stored numbers stay in the array, so callers should
   * check isBoundsValid before trusting getBounds.
   */
  public static void clearBounds()
  {
    state.bounds.valid = false;
  }
  
  /**
   * Returns the live array rather than a copy, so writes through it change the shared state
   * without marking it valid.
   */
  public static float[] getBounds()
  {
    return state.bounds.bounds;
  }
  
  public static float getHeight()
  {
    return state.height;
  }
  
  public static float getLeft()
  {
    return state.left;
  }
  
  public static float getOffsetX()
  {
    return state.offsetX;
  }
  
  public static float getOffsetY()
  {
    return state.offsetY;
  }
  
  public static float getScale()
  {
    return state.scale;
  }
  
  public static float getTop()
  {
    return state.top;
  }
  
  public static int getType()
  {
    return state.type;
  }
  
  public static float getWidth()
  {
    return state.width;
  }
  
  public static float getX()
  {
    return state.x;
  }
  
  public static float getY()
  {
    return state.y;
  }
  
  public static boolean isBoundsValid()
  {
    return state.bounds.valid;
  }
  
  public static boolean isDragging()
  {
    return state.dragging;
  }
  
  public static boolean isEnabled()
  {
    return state.enabled;
  }
  
  public static boolean isSizeSet()
  {
    return state.sizeSet;
  }
  
  public static void setBounds(float first, float second)
  {
    state.bounds.valid = true;
    state.bounds.bounds[0] = first;
    state.bounds.bounds[1] = second;
  }
  
  public static void setDragging(boolean dragging)
  {
    state.dragging = dragging;
  }
  
  public static void setEnabled(boolean enabled)
  {
    state.enabled = enabled;
  }
  
  public static void setMargin(float margin)
  {
    state.margin = margin;
  }
  
  public static void setOffset(float offsetX, float offsetY)
  {
    state.offsetX = offsetX;
    state.offsetY = offsetY;
  }
  
  public static void setPosition(float x, float y)
  {
    state.x = x;
    state.y = y;
  }
  
  public static void setScale(float scale)
  {
    state.scale = scale;
  }
  
  public static void setType(int type)
  {
    state.type = type;
  }
  
  // Sets the initial size and remembers the resulting left/top as the reference for later drag detection.
  public static void initSize(int width, int height)
  {
    state.sizeSet = true;
    state.width = width;
    state.height = height;
    // DEFAULT_WIDTH / 2 is integer division; with DEFAULT_WIDTH 100 and width 400, left becomes
    // 350.
    state.left = (width - LayoutState.DEFAULT_WIDTH / 2);
    // Margin is read here, so setMargin must come before initSize for it to count; height 200,
    // margin 10, DEFAULT_HEIGHT 50 gives top = -210 + 25 = -185.
    state.top = (-(state.height + state.margin) + LayoutState.DEFAULT_HEIGHT / 2);
    // This is the only place the reference position is saved, so updateSize measures drift from
    // the last initSize, not from the previous update.
    state.savedLeft = state.left;
    state.savedTop = state.top;
  }
  
  // Starts dragging once the size moves beyond the threshold from the saved reference.
  public static void updateSize(float width, float height)
  {
    state.width = width;
    state.height = height;
    state.left = (width - LayoutState.DEFAULT_WIDTH / 2);
    state.top = (-(state.margin + height) + LayoutState.DEFAULT_HEIGHT / 2);
    // With DEFAULT_WIDTH 100, initSize(400, …) saves left 350; updateSize with width 440 gives
    // left 390, a difference of 40 > 32, so dragging starts. The !isDragging guard means pending
    // is set only when this method itself turns dragging on.
    if ((ProductFunction.isFeatureEnabled()) && (!isDragging()) && ((Math.abs(state.savedLeft - state.left) > defaultSize) || (Math.abs(state.savedTop - state.top) > defaultSize)))
    {
      state.pending = true;
      setDragging(true);
    }
  }
  
  // Applies the final size and ends a drag that was started by updateSize.
  public static void endResize(float width, float height)
  {
    state.sizeSet = false;
    state.width = width;
    state.height = height;
    state.left = (width - LayoutState.DEFAULT_WIDTH / 2);
    state.top = (-(height + state.margin) + LayoutState.DEFAULT_HEIGHT / 2);
    // A drag turned on through setDragging leaves pending false, so it is not ended here.
    if ((ProductFunction.isFeatureEnabled()) && (state.pending))
    {
      setDragging(false);
      state.pending = false;
    }
  }
  
  /**
   * A two-value pair with a flag saying whether the pair currently holds meaningful values.
   */
  public static class Bounds
  {
    public float[] bounds = new float[2];
    public boolean valid = false;
  }
  
  public static class LayoutState
  {
    public static int DEFAULT_HEIGHT;
    public static int DEFAULT_WIDTH;
    public static final int STATE_ONE = 1;
    public static final int STATE_THREE = 3;
    public static final int STATE_TWO = 2;
    public static final int STATE_ZERO = 0;
    public Bounds bounds = new Bounds();
    public boolean dragging;
    public boolean enabled;
    public float height;
    public float left;
    public float margin;
    public float offsetX;
    public float offsetY;
    /**
     * Set by updateSize and cleared by endResize, so that endResize ends only the drags that
     * updateSize started.
     */
    public boolean pending = false;
    /**
     * Private, but the enclosing LayoutStore can still read and write it because Java allows
     * access to a nested class's private members.
     */
    private float savedLeft;
    private float savedTop;
    public float scale;
    public boolean sizeSet = false;
    public float top;
    public int type = 0;
    public float width;
    public float x;
    public float y;
  }
}
