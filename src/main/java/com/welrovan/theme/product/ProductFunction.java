package com.welrovan.theme.product;

/**
 * Product switches read by the theme base.
 */
public class ProductFunction {
    private static boolean featureEnabled = true;

    public static boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public static void setFeatureEnabled(boolean enabled) {
        featureEnabled = enabled;
    }
}
