package theme_engine;

import com.cmcm.gl.engine.c3dengine.util.CoordinateUtils;

import java.util.Calendar;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptFunction;

/**
 * Script functions reached through call() by name; the static helpers can also be called directly.
 */
public class ThemeCommonUtils implements ScriptFunction {
    private static final String FUNC_GET_FLOAT_FROM_ARRAY = "getFloatFromArray";
    private static final String FUNC_CONVERSION_COORDINATES_SG = "conversionCoordinatesSG";
    private static final String FUNC_GET_TIME_ARRAY = "getTimeArray";
    private static final String FUNC_GET_TIME_STRING = "getTimeString";

    /**
     * Digits of the current time with no separators. 14:05:07 gives [1,4,0,5,0,7]. 09:05:07 drops
     * the leading zero and gives [9,0,5,0,7], so the length is 5 or 6.
     */
    public static int[] buildTimeDigits() {
        Calendar calendar = Calendar.getInstance();
        int i = calendar.get(Calendar.HOUR_OF_DAY);
        // Integer division splits tens and ones, e.g. 47 gives 4 and 7.
        int tenths = i / 10;
        int ones = i - tenths * 10;

        // The leading hour digit is left out when it is zero
        int index = 0;
        int[] digits;
        if (tenths > 0) {
            digits = new int[6];
            digits[0] = tenths;
            index++;
        } else {
            digits = new int[5];
        }
        digits[index++] = ones;

        i = calendar.get(Calendar.MINUTE);
        tenths = i / 10;
        ones = i - tenths * 10;
        digits[index++] = tenths;
        digits[index++] = ones;

        i = calendar.get(Calendar.SECOND);
        tenths = i / 10;
        ones = i - tenths * 10;
        digits[index++] = tenths;
        digits[index++] = ones;
        return digits;
    }

    public static float getFloatAt(float[] fArr, int i) {
        // An out-of-range index yields 0 instead of throwing.
        if (i < 0 || i >= fArr.length) {
            return 0.0f;
        }
        return fArr[i];
    }

    public static String getYear() {
        return "" + Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getMonth() {
        // Calendar.MONTH is zero-based, so January is "0".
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
        // Not zero-padded, e.g. 9:05:07 gives "9:5 7".
        return calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + " " + calendar.get(Calendar.SECOND);
    }

    @Override
    public ParameterObject call(String functionName, ParameterObject... parameterObjectArr) {
        if (FUNC_GET_FLOAT_FROM_ARRAY.equals(functionName)) {
            return new ParameterObject(getFloatAt(parameterObjectArr[0].mFAValue, (int) parameterObjectArr[1].mFValue));
        } else if (FUNC_CONVERSION_COORDINATES_SG.equals(functionName)) {
            return new ParameterObject(CoordinateUtils.convertCoordinates(parameterObjectArr[0].mFValue, parameterObjectArr[1].mFValue));
        } else if (FUNC_GET_TIME_STRING.equals(functionName)) {
            return new ParameterObject(getTimeString());
        } else if (FUNC_GET_TIME_ARRAY.equals(functionName)) {
            return new ParameterObject(buildTimeDigits());
        }
        return null;
    }
}
