package app.editor.render.filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A glitch effect rendered by GPUImage: one of four fragment shaders with its strength. A filter
 * with a size measures the strength in pixels of that size; one without measures it in texture
 * units.
 */
public class BaseFilter extends GPUImageFilter {
    private static final String HEAD = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform highp float amount;\n"
            + "uniform highp vec2 size;\n";
    /** Red and blue pulled apart sideways by amount. */
    public static final String SHIFT = HEAD + "void main() {\n"
            + "  highp vec2 offset = vec2(amount / size.x, 0.0);\n"
            + "  lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  color.r = texture2D(inputImageTexture, textureCoordinate + offset).r;\n"
            + "  color.b = texture2D(inputImageTexture, textureCoordinate - offset).b;\n"
            + "  gl_FragColor = color;\n}";
    /** Bands amount high, each moved sideways by its own part of amount. */
    public static final String SLICE = HEAD + "void main() {\n"
            + "  highp float band = floor(textureCoordinate.y * size.y / amount);\n"
            + "  highp float shift = (fract(sin(band * 12.9898) * 43758.5453) - 0.5) * amount / size.x;\n"
            + "  gl_FragColor = texture2D(inputImageTexture, vec2(fract(textureCoordinate.x + shift), textureCoordinate.y));\n}";
    /** Every other line of amount height darkened. */
    public static final String SCAN = HEAD + "void main() {\n"
            + "  lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  highp float line = mod(floor(textureCoordinate.y * size.y / amount), 2.0);\n"
            + "  gl_FragColor = vec4(color.rgb * (1.0 - 0.4 * line), color.a);\n}";
    /** Square blocks of amount side, each one colour. */
    public static final String BLOCK = HEAD + "void main() {\n"
            + "  highp vec2 block = vec2(amount) / size;\n"
            + "  gl_FragColor = texture2D(inputImageTexture, (floor(textureCoordinate / block) + 0.5) * block);\n}";

    private final float amount;
    private final float[] size;

    /** size is the filter class's own array, so a later setSize on the class still counts. */
    public BaseFilter(String shader, float amount, float[] size) {
        super(NO_FILTER_VERTEX_SHADER, shader);
        this.amount = amount;
        this.size = size == null ? new float[]{1f, 1f} : size;
    }

    public static void set(float[] size, float width, float height) {
        size[0] = width;
        size[1] = height;
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(GLES20.glGetUniformLocation(getProgram(), "amount"), amount);
        setFloatVec2(GLES20.glGetUniformLocation(getProgram(), "size"), size);
    }
}
