/*
 * Script-callable helpers for the current time and for reading float arrays. call picks one of
 * four operations by function name and wraps each result in a ParameterObject, returning null for
 * any other name. The static getters can also be called directly, and each one reads a fresh
 * Calendar.
 */
package theme_engine;

import com.cmcm.gl.engine.c3dengine.util.CoordinateUtils;

import java.util.Calendar;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptFunction;

public class ThemeCommonUtils implements ScriptFunction {
    /**
     * These names are the only ones call recognises.
     */
    private static final String FUNC_GET_FLOAT_FROM_ARRAY = "getFloatFromArray";
    private static final String FUNC_CONVERSION_COORDINATES_SG = "conversionCoordinatesSG";
    private static final String FUNC_GET_TIME_ARRAY = "getTimeArray";
    private static final String FUNC_GET_TIME_STRING = "getTimeString";

    /**
     * Digits of the current time with no separators. 14:05:07 gives [1,4,0,5,0,7]. 09:05:07 drops
     * the leading zero and gives [9,0,5,0,7], so the length is 5 or 6.
     */
    public static int[] buildTimeDigits() {
        // A single Calendar instance is used, so hour, minute and second all come from the same
        // moment.
        Calendar calendar = Calendar.getInstance();
        int value = calendar.get(Calendar.HOUR_OF_DAY);
        // Splits a value into two decimal digits: 47 gives tens 4 and ones 7.
        int tens = value / 10;
        int ones = value - tens * 10;

        // The leading hour digit is left out when it is zero
        int index = 0;
        int[] digits;
        if (tens > 0) {
            digits = new int[6];
            digits[0] = tens;
            index++;
        } else {
            digits = new int[5];
        }
        digits[index++] = ones;

        value = calendar.get(Calendar.MINUTE);
        tens = value / 10;
        ones = value - tens * 10;
        // Minutes and seconds always give two digits each, so 5 minutes gives 0 then 5.
        digits[index++] = tens;
        digits[index++] = ones;

        value = calendar.get(Calendar.SECOND);
        tens = value / 10;
        ones = value - tens * 10;
        digits[index++] = tens;
        digits[index++] = ones;
        return digits;
    }

    /**
     * An index out of range gives 0 instead of throwing. With length 3, index 3 or -1 returns 0.0.
     */
    public static float getFloatAt(float[] values, int index) {
        if (index < 0 || index >= values.length) {
            return 0.0f;
        }
        return values[index];
    }

    public static String getYear() {
        return "" + Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getMonth() {
        // Calendar.MONTH counts from zero, so January gives "0".
        return "" + Calendar.getInstance().get(Calendar.MONTH);
    }

    public static String getHour() {
        return "" + Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static String getDayOfMonth() {
        return "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static String getMinute() {
        return "" + Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static String getSecond() {
        return "" + Calendar.getInstance().get(Calendar.SECOND);
    }

    public static String getTimeString() {
        Calendar calendar = Calendar.getInstance();
        // The result has no zero padding and a space before the seconds: 9:05:07 gives "9:5 7".
        return calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + " " + calendar.get(Calendar.SECOND);
    }

    @Override
    public ParameterObject call(String functionName, ParameterObject... parameters) {
        if (FUNC_GET_FLOAT_FROM_ARRAY.equals(functionName)) {
            // The index is the second parameter's float, cut toward zero, so 2.9 reads element 2.
            // This branch needs at least two parameters.
            return new ParameterObject(getFloatAt(parameters[0].mFAValue, (int) parameters[1].mFValue));
        } else if (FUNC_CONVERSION_COORDINATES_SG.equals(functionName)) {
            return new ParameterObject(CoordinateUtils.convertCoordinates(parameters[0].mFValue, parameters[1].mFValue));
        } else if (FUNC_GET_TIME_STRING.equals(functionName)) {
            return new ParameterObject(getTimeString());
        } else if (FUNC_GET_TIME_ARRAY.equals(functionName)) {
            return new ParameterObject(buildTimeDigits());
        }
        return null;
    }
}
