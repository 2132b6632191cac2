/*
 * A GPUImage filter that adds grain with a fragment shader. The strength is fixed when the filter
 * is built and sent to the shader once the GL program is ready.
 */
package p.a.a.a.a;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** The light-ray slider's grain: a fixed noise added to each pixel at the given strength. */
public class u_2 extends GPUImageFilter {
    /**
     * The noise depends only on the texture coordinate, so the pattern is the same every frame. It
     * lies in [-0.5, 0.5), and strength 0.2 moves each colour channel by at most 0.1 either way.
     */
    public static final String GRAIN_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp float strength;\n"
            + "void main() {\n"
            + "  lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  highp float noise = fract(sin(dot(textureCoordinate, vec2(12.9898, 78.233))) * 43758.5453) - 0.5;\n"
            + "  gl_FragColor = vec4(color.rgb + noise * strength, color.a);\n"
            + "}";

    public final float strength;
    public int strengthLocation;

    public u_2(float strength) {
        super(NO_FILTER_VERTEX_SHADER, GRAIN_FRAGMENT_SHADER);
        this.strength = strength;
    }

    @Override
    public void onInit() {
        super.onInit();
        // The uniform's location can only be read after super.onInit has built the program.
        strengthLocation = GLES20.glGetUniformLocation(getProgram(), "strength");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // The value is set here, after initialisation, when strengthLocation is known. Since
        // strength is final, a new strength needs a new filter.
        setFloat(strengthLocation, strength);
    }
}
