/*
 * Fixed debug switch and version code, kept as a string so its leading zeros survive.
 */
package com.telbenex.base.userbehavior;

/**
 * 统计模块的一些配置
 */
public class VersionConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final String APP_VERSION_CODE = "0024025";
}
