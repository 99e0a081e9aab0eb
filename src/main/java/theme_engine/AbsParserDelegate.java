/*
 * Base for parsers that own a script engine. On construction it registers seven named function
 * providers in the engine's registry so that scripts can call them by those names. Subclasses
 * reach the engine through the protected field.
 */
package theme_engine;

import com.elbelix.launcher.core.MathUtils.MathFunctionProvider;
import com.elbelix.launcher.core.function.CalculateFunction;
import com.elbelix.launcher.core.function.ProductFunction;
import com.elbelix.launcher.core.function.SensorConverterFunction;
import com.elbelix.launcher.core.function.SettingsProvider;
import com.elbelix.launcher.core.function.TimeDateFunction;

import theme_engine.model.ModelBase;
import theme_engine.script.ScriptEngine;

public abstract class AbsParserDelegate extends ModelBase {
    private static String TAG = "AbsParserDelegate";
    /**
     * Assigned before registerDefaultFunctions runs. Subclasses use it to define functions and set
     * globals.
     */
    protected ScriptEngine engine;

    protected AbsParserDelegate(ScriptEngine scriptEngine) {
        engine = scriptEngine;
        registerDefaultFunctions();
    }

    /**
     * Runs from the base constructor, so it uses the engine before any subclass constructor body
     * has run. "Settings" gets the shared instance from getInstance, while every other name gets a
     * new object for each delegate.
     */
    private void registerDefaultFunctions() {
        engine.getFunctionRegistry().register("Math", new MathFunctionProvider());
        engine.getFunctionRegistry().register("Calculate", new CalculateFunction());
        engine.getFunctionRegistry().register("ThemeCommonUtils", new ThemeCommonUtils());
        engine.getFunctionRegistry().register("SensorConverter", new SensorConverterFunction());
        engine.getFunctionRegistry().register("Product", new ProductFunction());
        engine.getFunctionRegistry().register("TimeDate", new TimeDateFunction());
        engine.getFunctionRegistry().register("Settings", SettingsProvider.getInstance());
    }
}
