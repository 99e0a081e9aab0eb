/*
 * Uses Robolectric to create BehaviorService and deliver one start command with flags 0 and start
 * id 1. It then checks that the service has not stopped itself and that onBind refuses binding by
 * returning null.
 */
package com.telbenex.base.userbehavior;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BehaviorServiceTest {

    @Test
    public void startsAndRefusesBinding() {
        BehaviorService service = Robolectric.buildService(BehaviorService.class).create().startCommand(0, 1).get();
        assertFalse(shadowOf(service).isStoppedBySelf());
        assertNull(service.onBind(new Intent()));
    }
}
