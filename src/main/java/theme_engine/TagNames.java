/*
 * Holds the element and attribute names of the theme XML as string constants. TAG_ names are
 * element names, ATTR_ names are attribute names, and the two DEBUG_MODE_ON keys are neither.
 * ThemeXmlParser compares names with equals, so the spelling and case of each value must match the
 * XML exactly.
 */
package theme_engine;

public interface TagNames {
    public static final String ATTR_MODEL_REF = "modelRef";
    public static final String TAG_MODEL = "Model";
    public static final String DEBUG_MODE_ON_KEY = "DEBUG_MODE_ON";
    public static final String TAG_GROUP = "Group";
    public static final String TAG_ROOT_GROUP = "RootGroup";
    public static final String TAG_ALL_APPS = "AllApps";
    public static final String TAG_ICON = "Icon";
    public static final String TAG_TEXT = "Text";
    public static final String TAG_ICON_TEXT = "IconText";
    public static final String TAG_OBJECT_ANIMATOR_CONTAINER = "ObjectAnimatorContainer";
    public static final String TAG_CAMERA_PREVIEW = "CameraPreview";
    public static final String TAG_PHYSICS_WORLD = "PhysicsWorld";
    public static final String TAG_THEME = "Theme";
    /**
     * When ThemeXmlParser meets this start tag, it clears the shared command list and reads the
     * action and args attributes. The matching end tag registers the commands gathered in between.
     */
    public static final String TAG_FUNCTION = "Function";
    /**
     * These four names are all upper case, unlike most of the element names here, and must appear
     * in exactly that case in the XML.
     */
    public static final String TAG_IF = "IF";
    public static final String TAG_ELSEIF = "ELSEIF";
    public static final String TAG_ELSE = "ELSE";
    public static final String TAG_ENDIF = "ENDIF";
    public static final String TAG_VAR = "Var";
    /**
     * Read with its name, type and value attributes and stored on the engine at once, while
     * parsing.
     */
    public static final String TAG_GLOBAL_VAR = "GlobalVar";
    public static final String TAG_RETURN = "Return";
    public static final String TAG_COMMAND = "Command";
    public static final String TAG_VALUE_INTERPOLATOR = "ValueInterpolator";
    public static final String TAG_ELEMENT_EFFECT_CORE = "ElementEffectCore";
    public static final String TAG_PARTICLE_EMITTER = "ParticleEmitter";
    public static final String TAG_CALL_FUNC = "CallFunc";
    /**
     * Records the name of the enclosing model. Functions closed after it are registered under that
     * name.
     */
    public static final String TAG_SCRIPT = "Script";
    public static final String TAG_CALL_METHOD = "CallMethod";
    public static final String TAG_FOLDER = "Folder";
    public static final String TAG_APP = "App";
    public static final String TAG_D_VALUE_INTERPOLATOR = "DValueInterpolator";
    public static final String TAG_IMAGE_SWITCH = "ImageSwitch";
    public static final String TAG_PARALLAX_IMAGE = "ParallaxImage";
    public static final String TAG_IMAGE = "Image";
    public static final String TAG_FRAME_IMAGE = "FrameImage";
    public static final String TAG_TIMING_ANIMATION = "TimingAnimation";
    public static final String TAG_WAVE_INTERPOLATOR = "WaveInterpolator";
    public static final String TAG_SPHERE = "Sphere";
    public static final String TAG_TIMER = "Timer";
    public static final String TAG_FLAG = "Flag";
    public static final String TAG_VIDEO = "Video";
    public static final String TAG_THEME_BASIC_CONFIG = "ThemeBasicConfig";
    public static final String TAG_PARTICLE_SPIRAL = "ParticleSpiral";
    public static final String TAG_PARTICLE_LINES = "ParticleLines";
    public static final String TAG_EFFECT = "Effect";
    public static final String TAG_PARTICLE_TAIL = "ParticleTail";
    public static final String TAG_IMAGE_WIPER = "ImageWiper";
    public static final String TAG_EXPERIMENT_VAR = "ExperimentVar";
    public static final String ATTR_ARGS_TYPE = "argsType";
    public static final String TAG_EXPERIMENT_CALL_METHOD = "ExperimentCallMethod";
    public static final String DEBUG_MODE_ON_CN_KEY = "DEBUG_MODE_ON_CN";
    /**
     * Read from the Function start tag and passed on unchanged to the engine's defineFunction.
     */
    public static final String ATTR_ARGS = "args";
    public static final String TAG_LIGHT_TAIL = "LightTail";
    public static final String TAG_PARTICLE_2D = "Particle2D";
    public static final String TAG_PARTICLE_POINT = "ParticlePoint";
    public static final String TAG_PATH = "Path";
    public static final String TAG_WALLPAPER = "Wallpaper";
    public static final String TAG_WATER_RIPPLE = "WaterRipple";
    public static final String ATTR_MODEL = "model";
    public static final String ATTR_TARGET = "target";
    public static final String ATTR_METHOD = "method";
    public static final String ATTR_VALUE = "value";
    /**
     * ATTR_NAME, ATTR_TYPE and ATTR_VALUE are read from GlobalVar tags, and ATTR_ACTION from
     * Function tags.
     */
    public static final String ATTR_NAME = "name";
    public static final String ATTR_JUDGE = "judge";
    public static final String ATTR_TYPE = "type";
    public static final String ATTR_ACTION = "action";
    public static final String TAG_METHOD = "Method";
}
