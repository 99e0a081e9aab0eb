/*
 * Callback receiving a success flag, the command concerned and its result strings.
 */
package com.telbenex.base.userbehavior;

public interface ResultCallback {
    void onResult(boolean success, String cmd, String[] results);
}
