package com.zendetor.emitter.config;

import com.render.engine.core.RenderContext;
import com.render.engine.core.element.view.RenderView;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

/**
 * Holds the render context and the view an emitter config drives. Subclasses add their own
 * settings and commands; the base has none.
 */
public class BaseEmitterConfig {
    protected RenderContext context;
    protected RenderView view;

    public BaseEmitterConfig(RenderContext context, RenderView view) {
        this.context = context;
        this.view = view;
    }

    public void draw() {
    }

    public void restart() {
    }

    public ParameterObject dispatchCommand(String command, ParameterObject... parameters) {
        return null;
    }

    public static BaseEmitterConfig applyParams(Map<String, String> params, BaseEmitterConfig config) {
        return config;
    }
}
