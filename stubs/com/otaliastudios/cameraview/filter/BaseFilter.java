// Stands in for com.otaliastudios.cameraview.filter.BaseFilter of CameraView 2.7.2 (served) as the app's fork has it:
// the same GL filter base plus FlipMode/setFlipMode, which mirror the frame through the texture transform.
package com.otaliastudios.cameraview.filter;

import android.opengl.Matrix;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.opengl.draw.GlDrawable;
import com.otaliastudios.opengl.draw.GlRect;
import com.otaliastudios.opengl.program.GlTextureProgram;

public abstract class BaseFilter implements Filter {
    public enum FlipMode { NONE, VERTICAL, HORIZONTAL, BOTH }

    protected static final String DEFAULT_VERTEX_POSITION_NAME = "aPosition";
    protected static final String DEFAULT_VERTEX_TEXTURE_COORDINATE_NAME = "aTextureCoord";
    protected static final String DEFAULT_VERTEX_MVP_MATRIX_NAME = "uMVPMatrix";
    protected static final String DEFAULT_VERTEX_TRANSFORM_MATRIX_NAME = "uTexMatrix";
    protected static final String DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME = "vTextureCoord";

    GlTextureProgram program;
    private GlDrawable programDrawable;
    Size size;
    private FlipMode flipMode = FlipMode.NONE;
    protected String vertexPositionName = DEFAULT_VERTEX_POSITION_NAME;
    protected String vertexTextureCoordinateName = DEFAULT_VERTEX_TEXTURE_COORDINATE_NAME;
    protected String vertexModelViewProjectionMatrixName = DEFAULT_VERTEX_MVP_MATRIX_NAME;
    protected String vertexTransformMatrixName = DEFAULT_VERTEX_TRANSFORM_MATRIX_NAME;
    protected String fragmentTextureCoordinateName = DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME;

    public FlipMode getFlipMode() { return flipMode; }

    public void setFlipMode(FlipMode flipMode) { this.flipMode = flipMode; }

    protected String createDefaultVertexShader() {
        return "uniform mat4 " + vertexModelViewProjectionMatrixName + ";\nuniform mat4 " + vertexTransformMatrixName + ";\n"
                + "attribute vec4 " + vertexPositionName + ";\nattribute vec4 " + vertexTextureCoordinateName + ";\n"
                + "varying vec2 " + fragmentTextureCoordinateName + ";\nvoid main() {\n"
                + "    gl_Position = " + vertexModelViewProjectionMatrixName + " * " + vertexPositionName + ";\n"
                + "    " + fragmentTextureCoordinateName + " = (" + vertexTransformMatrixName + " * " + vertexTextureCoordinateName + ").xy;\n}\n";
    }

    protected String createDefaultFragmentShader() {
        return "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n"
                + "varying vec2 " + fragmentTextureCoordinateName + ";\nuniform samplerExternalOES sTexture;\n"
                + "void main() {\n    gl_FragColor = texture2D(sTexture, " + fragmentTextureCoordinateName + ");\n}\n";
    }

    @Override
    public void onCreate(int programHandle) {
        program = new GlTextureProgram(programHandle, vertexPositionName, vertexModelViewProjectionMatrixName,
                vertexTextureCoordinateName, vertexTransformMatrixName);
        programDrawable = new GlRect();
    }

    @Override
    public void onDestroy() {
        if (program != null) program.release();
        program = null;
        programDrawable = null;
    }

    @Override
    public String getVertexShader() { return createDefaultVertexShader(); }

    @Override
    public void setSize(int width, int height) { size = new Size(width, height); }

    @Override
    public void draw(long timestampUs, float[] transformMatrix) {
        // CameraView's BaseFilter logs a warning before returning when it is drawn after
        // onDestroy(), but this stub returns silently.
        if (program == null) return;
        onPreDraw(timestampUs, transformMatrix);
        onDraw(timestampUs);
        onPostDraw(timestampUs);
    }

    protected void onPreDraw(long timestampUs, float[] transformMatrix) {
        float[] m = transformMatrix.clone();
        boolean h = flipMode == FlipMode.HORIZONTAL || flipMode == FlipMode.BOTH;
        boolean v = flipMode == FlipMode.VERTICAL || flipMode == FlipMode.BOTH;
        // texture coordinates s -> 1 - s and/or t -> 1 - t before the camera's own transform
        Matrix.translateM(m, 0, h ? 1 : 0, v ? 1 : 0, 0);
        Matrix.scaleM(m, 0, h ? -1 : 1, v ? -1 : 1, 1);
        program.setTextureTransform(m);
        program.onPreDraw(programDrawable, programDrawable.getModelMatrix());
    }

    protected void onDraw(long timestampUs) { program.onDraw(programDrawable); }

    protected void onPostDraw(long timestampUs) { program.onPostDraw(programDrawable); }

    @Override
    public final BaseFilter copy() {
        BaseFilter copy = onCopy();
        // CameraView's copy() also carries parameter1 and parameter2 over for OneParameterFilter
        // and TwoParameterFilter subclasses; this stub copies only the size and flip mode, so
        // those values survive a copy only if the subclass's onCopy() sets them.
        if (size != null) copy.setSize(size.getWidth(), size.getHeight());
        copy.flipMode = flipMode;
        return copy;
    }

    protected BaseFilter onCopy() {
        try {
            return getClass().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Filters need a public no-argument constructor or their own onCopy()", e);
        }
    }
}
