/*
 * Calls ThemeCommonUtils script functions by name through the provider a ThemeXmlParser registers
 * on its engine. The tests cover array lookup with a float index, coordinate conversion, the
 * current time as text and as digits, and null for an unknown name.
 */
package theme_engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Collections;
import java.util.Set;

import org.junit.Test;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptEngine;
import theme_engine.script.ScriptFunction;

public class ThemeCommonUtilsTest {
    private final ScriptFunction utils;

    public ThemeCommonUtilsTest() {
        ScriptEngine engine = new ScriptEngine();
        // The parser is built only for the providers it registers; its config is empty because
        // nothing is parsed.
        new ThemeXmlParser(engine, new ParserConfig() {
            public String getEntityFullClassnamePrefix() {
                return "";
            }

            public String getPathSuffix() {
                return ".xml";
            }

            public Set<String> getModelKeySet() {
                return Collections.emptySet();
            }
        });
        utils = engine.getFunctionRegistry().get("ThemeCommonUtils");
    }

    @Test
    public void getFloatFromArray() {
        ParameterObject array = new ParameterObject(new float[]{1f, 2f, 3f});
        // The index 1.7 drops its fraction and reads element 1, which is 2. Index 3 is past the
        // end of the three-element array and gives 0 instead of throwing.
        assertEquals(2f, utils.call("getFloatFromArray", array, new ParameterObject(1.7f)).mFValue, 0f);
        assertEquals(0f, utils.call("getFloatFromArray", array, new ParameterObject(3f)).mFValue, 0f);
    }

    @Test
    public void conversionCoordinatesSG() {
        ParameterObject result = utils.call("conversionCoordinatesSG", new ParameterObject(3f), new ParameterObject(4f));
        assertArrayEquals(new float[]{3f, 4f}, result.mFAValue, 0f);
    }

    @Test
    public void timeAgainstClock() {
        // The clock is read before and after the two calls, and the round is retried whenever the
        // second changed in between, so the expected values come from the same second the
        // functions saw.
        while (true) {
            Calendar before = Calendar.getInstance();
            String text = utils.call("getTimeString").mSValue;
            int[] digits = utils.call("getTimeArray").mIAValue;
            Calendar after = Calendar.getInstance();
            if (before.get(Calendar.SECOND) != after.get(Calendar.SECOND)) {
                continue;
            }
            int h = after.get(Calendar.HOUR_OF_DAY), m = after.get(Calendar.MINUTE), s = after.get(Calendar.SECOND);
            // The text form has no zero padding: hour:minute, a space, then the second, such as
            // 9:5 7 at 09:05:07.
            assertEquals(h + ":" + m + " " + s, text);
            // The digit form pads minute and second to two digits but not the hour, so 09:05:07
            // gives 9,0,5,0,7 and 14:30:05 gives 1,4,3,0,0,5.
            String expected = String.format("%d%02d%02d", h, m, s);
            assertEquals(expected.length(), digits.length);
            for (int i = 0; i < digits.length; i++) {
                assertEquals(expected.charAt(i) - '0', digits[i]);
            }
            return;
        }
    }

    @Test
    public void unknownNameGivesNull() {
        assertNull(utils.call("noSuchFunction"));
    }
}
