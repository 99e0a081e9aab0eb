/*
 * Exercises LayoutStore's static resize state: the reference size from initSize, drag detection in
 * updateSize against defaultSize and a product feature flag, how endResize ends a drag, and a
 * stored bounds pair.
 */
package com.welrovan.theme.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrovan.theme.product.ProductFunction;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

public class LayoutStoreTest {

    /**
     * LayoutStore keeps its state in a private static field, so each test swaps in a new
     * LayoutState by reflection and resets defaultSize and the feature flag. Without this, one
     * test's drag or size would leak into the next.
     */
    @Before
    public void resetState() throws Exception {
        Field state = LayoutStore.class.getDeclaredField("state");
        state.setAccessible(true);
        state.set(null, new LayoutStore.LayoutState());
        LayoutStore.defaultSize = 32;
        ProductFunction.setFeatureEnabled(true);
    }

    @Test
    public void initSizeSetsReference() {
        // With margin 10, initSize(100, 200) gives left 100 and top -(200 + 10) = -210.
        LayoutStore.setMargin(10f);
        LayoutStore.initSize(100, 200);
        assertTrue(LayoutStore.isSizeSet());
        assertEquals(100f, LayoutStore.getLeft(), 0f);
        assertEquals(-210f, LayoutStore.getTop(), 0f);
    }

    @Test
    public void dragStartsOnlyPastDefaultSize() {
        LayoutStore.initSize(100, 200);
        // A move of 32 on each axis only equals defaultSize and starts no drag. Going past it on
        // one axis is enough: 32.5 on y here, and 40 on x in a later test.
        LayoutStore.updateSize(132f, 232f);
        assertFalse(LayoutStore.isDragging());
        LayoutStore.updateSize(100f, 232.5f);
        assertTrue(LayoutStore.isDragging());
    }

    @Test
    public void dragNeedsFeature() {
        LayoutStore.initSize(100, 200);
        ProductFunction.setFeatureEnabled(false);
        LayoutStore.updateSize(300f, 200f);
        assertFalse(LayoutStore.isDragging());
    }

    @Test
    public void endResizeEndsOnlyDragStartedByUpdateSize() {
        LayoutStore.initSize(100, 200);
        // A drag set directly survives endResize, which still clears the size flag; endResize only
        // ends a drag that updateSize started.
        LayoutStore.setDragging(true);
        LayoutStore.endResize(100f, 200f);
        assertTrue(LayoutStore.isDragging());
        assertFalse(LayoutStore.isSizeSet());

        LayoutStore.setDragging(false);
        // The drag starts here even though isSizeSet is false after the earlier endResize.
        LayoutStore.updateSize(140f, 200f);
        assertTrue(LayoutStore.isDragging());
        LayoutStore.endResize(140f, 200f);
        assertFalse(LayoutStore.isDragging());
    }

    @Test
    public void bounds() {
        LayoutStore.setBounds(1f, 2f);
        assertTrue(LayoutStore.isBoundsValid());
        assertArrayEquals(new float[]{1f, 2f}, LayoutStore.getBounds(), 0f);
        LayoutStore.clearBounds();
        assertFalse(LayoutStore.isBoundsValid());
    }
}
