/*
 * Reports whether the default locale lays text out right to left; the answer follows
 * Locale.getDefault at each call, not at creation of the shared instance.
 */
package com.sollavo.core.utils;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public class LocaleUtils {

    private static final LocaleUtils instance = new LocaleUtils();

    public static LocaleUtils getInstance() {
        return instance;
    }

    public boolean isRtlLocale() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
