package theme_engine.script.CommandParser;

/**
 * One script value. Numbers are held as floats in mFValue; the other fields hold the other kinds.
 */
public class ParameterObject {
    public float mFValue;
    public String mSValue;
    public boolean mBValue;
    public float[] mFAValue;
    public int[] mIAValue;

    public ParameterObject(float value) {
        mFValue = value;
    }

    public ParameterObject(String value) {
        mSValue = value;
    }

    public ParameterObject(float[] value) {
        mFAValue = value;
    }

    public ParameterObject(int[] value) {
        mIAValue = value;
    }

    /**
     * A GlobalVar's type and value as written. The text is always kept; "float" and "int" are
     * also parsed into mFValue, "boolean" into mBValue.
     */
    public ParameterObject(String type, String value) {
        mSValue = value;
        if ("float".equals(type) || "int".equals(type)) {
            mFValue = Float.parseFloat(value);
        } else if ("boolean".equals(type)) {
            mBValue = Boolean.parseBoolean(value);
        }
    }
}
