/*
 * Lets any GL10 context be handed where a GL11 is expected, and traces its calls. Each override
 * first calls log with the method name, then forwards the same arguments and returns the wrapped
 * result unchanged. GL10 methods go to gl10; methods only GL11 declares go through gl11(), which
 * throws UnsupportedOperationException when the wrapped context lacks them. The wrapper keeps no
 * GL state, so the context's state and error flags are as if it were called directly. Because the
 * class implements GL11, an instanceof GL11 check on the wrapper always passes; only the actual
 * call shows whether 1.1 is there.
 */
package com.torrerio.ar;

import android.util.Log;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Wraps the GL of the AR surface: every call goes on to the wrapped GL (GL11 calls only where it
 * offers them), and is logged while ArLog.debug is on.
 */
class GlCallWrapper implements GL11 {
    /**
     * Trace lines use this tag rather than ArLog's, so they can be filtered apart from the
     * engine's messages. They are switched by ArLog.debug, not by debugEnabled.
     */
    private static final String TAG = "GlCallWrapper";

    /**
     * Never null after construction; every GL 1.0 call is forwarded here.
     */
    private final GL10 gl10;
    /**
     * Null when the wrapped context is only GL10. gl11() checks it before every 1.1 call.
     */
    private final GL11 gl11;

    /**
     * The cast throws ClassCastException for a GL that is not a GL10, so a wrapper never exists
     * without a 1.0 target. Whether 1.1 calls work is decided here, once, for the wrapper's whole
     * life.
     */
    public GlCallWrapper(GL gl) {
        gl10 = (GL10) gl;
        gl11 = gl instanceof GL11 ? (GL11) gl : null;
    }

    /**
     * The flag is read on every call, so switching ArLog.debug takes effect at the next GL call
     * without a new wrapper. Only the method name is logged, not arguments or results. Logging
     * comes before forwarding, so a call that then throws is still traced.
     */
    private void log(String call) {
        if (ArLog.debug) {
            Log.d(TAG, call);
        }
    }

    /**
     * The name is used only in the exception text. For example, glBindBuffer on a 1.0-only context
     * throws "glBindBuffer needs OpenGL ES 1.1", after its trace line was already written.
     */
    private GL11 gl11(String call) {
        if (gl11 == null) {
            throw new UnsupportedOperationException(call + " needs OpenGL ES 1.1");
        }
        return gl11;
    }

    /**
     * From here through glViewport, each method is declared by GL10 and goes straight to gl10, so
     * none of them throws for a missing GL version.
     */
    @Override public void glActiveTexture(int a0) { log("glActiveTexture"); gl10.glActiveTexture(a0); }
    @Override public void glAlphaFunc(int a0, float a1) { log("glAlphaFunc"); gl10.glAlphaFunc(a0, a1); }
    /**
     * The x variants take 16.16 fixed-point values as OpenGL ES defines them, where 65536 means
     * 1.0. They are forwarded bit for bit, with no conversion.
     */
    @Override public void glAlphaFuncx(int a0, int a1) { log("glAlphaFuncx"); gl10.glAlphaFuncx(a0, a1); }
    @Override public void glBindTexture(int a0, int a1) { log("glBindTexture"); gl10.glBindTexture(a0, a1); }
    @Override public void glBlendFunc(int a0, int a1) { log("glBlendFunc"); gl10.glBlendFunc(a0, a1); }
    @Override public void glClear(int a0) { log("glClear"); gl10.glClear(a0); }
    @Override public void glClearColor(float a0, float a1, float a2, float a3) { log("glClearColor"); gl10.glClearColor(a0, a1, a2, a3); }
    /**
     * For example, glClearColorx(65536, 0, 0, 65536) clears to opaque red, the same as
     * glClearColor(1, 0, 0, 1).
     */
    @Override public void glClearColorx(int a0, int a1, int a2, int a3) { log("glClearColorx"); gl10.glClearColorx(a0, a1, a2, a3); }
    @Override public void glClearDepthf(float a0) { log("glClearDepthf"); gl10.glClearDepthf(a0); }
    @Override public void glClearDepthx(int a0) { log("glClearDepthx"); gl10.glClearDepthx(a0); }
    @Override public void glClearStencil(int a0) { log("glClearStencil"); gl10.glClearStencil(a0); }
    @Override public void glClientActiveTexture(int a0) { log("glClientActiveTexture"); gl10.glClientActiveTexture(a0); }
    @Override public void glColor4f(float a0, float a1, float a2, float a3) { log("glColor4f"); gl10.glColor4f(a0, a1, a2, a3); }
    @Override public void glColor4x(int a0, int a1, int a2, int a3) { log("glColor4x"); gl10.glColor4x(a0, a1, a2, a3); }
    @Override public void glColorMask(boolean a0, boolean a1, boolean a2, boolean a3) { log("glColorMask"); gl10.glColorMask(a0, a1, a2, a3); }
    /**
     * In this Buffer form GL reads vertex colours from client memory at draw time. The buffer must
     * stay unchanged until glDrawArrays or glDrawElements has run.
     */
    @Override public void glColorPointer(int a0, int a1, int a2, Buffer a3) { log("glColorPointer"); gl10.glColorPointer(a0, a1, a2, a3); }
    @Override public void glCompressedTexImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, Buffer a7) { log("glCompressedTexImage2D"); gl10.glCompressedTexImage2D(a0, a1, a2, a3, a4, a5, a6, a7); }
    @Override public void glCompressedTexSubImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, Buffer a8) { log("glCompressedTexSubImage2D"); gl10.glCompressedTexSubImage2D(a0, a1, a2, a3, a4, a5, a6, a7, a8); }
    @Override public void glCopyTexImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7) { log("glCopyTexImage2D"); gl10.glCopyTexImage2D(a0, a1, a2, a3, a4, a5, a6, a7); }
    @Override public void glCopyTexSubImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7) { log("glCopyTexSubImage2D"); gl10.glCopyTexSubImage2D(a0, a1, a2, a3, a4, a5, a6, a7); }
    @Override public void glCullFace(int a0) { log("glCullFace"); gl10.glCullFace(a0); }
    /**
     * The array forms take an offset into the array: glDeleteTextures(2, ids, 1) deletes ids[1]
     * and ids[2]. The IntBuffer form reads from the buffer's current position.
     */
    @Override public void glDeleteTextures(int a0, int[] a1, int a2) { log("glDeleteTextures"); gl10.glDeleteTextures(a0, a1, a2); }
    @Override public void glDeleteTextures(int a0, IntBuffer a1) { log("glDeleteTextures"); gl10.glDeleteTextures(a0, a1); }
    @Override public void glDepthFunc(int a0) { log("glDepthFunc"); gl10.glDepthFunc(a0); }
    @Override public void glDepthMask(boolean a0) { log("glDepthMask"); gl10.glDepthMask(a0); }
    @Override public void glDepthRangef(float a0, float a1) { log("glDepthRangef"); gl10.glDepthRangef(a0, a1); }
    @Override public void glDepthRangex(int a0, int a1) { log("glDepthRangex"); gl10.glDepthRangex(a0, a1); }
    @Override public void glDisable(int a0) { log("glDisable"); gl10.glDisable(a0); }
    @Override public void glDisableClientState(int a0) { log("glDisableClientState"); gl10.glDisableClientState(a0); }
    /**
     * Draw calls are traced like any other, so with tracing on, a frame's calls appear in order
     * and show which state was set before each draw.
     */
    @Override public void glDrawArrays(int a0, int a1, int a2) { log("glDrawArrays"); gl10.glDrawArrays(a0, a1, a2); }
    @Override public void glDrawElements(int a0, int a1, int a2, Buffer a3) { log("glDrawElements"); gl10.glDrawElements(a0, a1, a2, a3); }
    @Override public void glEnable(int a0) { log("glEnable"); gl10.glEnable(a0); }
    @Override public void glEnableClientState(int a0) { log("glEnableClientState"); gl10.glEnableClientState(a0); }
    @Override public void glFinish() { log("glFinish"); gl10.glFinish(); }
    @Override public void glFlush() { log("glFlush"); gl10.glFlush(); }
    @Override public void glFogf(int a0, float a1) { log("glFogf"); gl10.glFogf(a0, a1); }
    @Override public void glFogfv(int a0, float[] a1, int a2) { log("glFogfv"); gl10.glFogfv(a0, a1, a2); }
    @Override public void glFogfv(int a0, FloatBuffer a1) { log("glFogfv"); gl10.glFogfv(a0, a1); }
    @Override public void glFogx(int a0, int a1) { log("glFogx"); gl10.glFogx(a0, a1); }
    @Override public void glFogxv(int a0, int[] a1, int a2) { log("glFogxv"); gl10.glFogxv(a0, a1, a2); }
    @Override public void glFogxv(int a0, IntBuffer a1) { log("glFogxv"); gl10.glFogxv(a0, a1); }
    @Override public void glFrontFace(int a0) { log("glFrontFace"); gl10.glFrontFace(a0); }
    @Override public void glFrustumf(float a0, float a1, float a2, float a3, float a4, float a5) { log("glFrustumf"); gl10.glFrustumf(a0, a1, a2, a3, a4, a5); }
    @Override public void glFrustumx(int a0, int a1, int a2, int a3, int a4, int a5) { log("glFrustumx"); gl10.glFrustumx(a0, a1, a2, a3, a4, a5); }
    /**
     * New names are written into the caller's array from the given offset. GL never hands out 0 as
     * a texture name, which is why GLTexture can use 0 to mean "not loaded".
     */
    @Override public void glGenTextures(int a0, int[] a1, int a2) { log("glGenTextures"); gl10.glGenTextures(a0, a1, a2); }
    @Override public void glGenTextures(int a0, IntBuffer a1) { log("glGenTextures"); gl10.glGenTextures(a0, a1); }
    /**
     * The error is passed back unchanged. Logging makes no GL call, so the flag read here is the
     * one left by the caller's own earlier calls.
     */
    @Override public int glGetError() { log("glGetError"); return gl10.glGetError(); }
    @Override public void glGetIntegerv(int a0, int[] a1, int a2) { log("glGetIntegerv"); gl10.glGetIntegerv(a0, a1, a2); }
    @Override public void glGetIntegerv(int a0, IntBuffer a1) { log("glGetIntegerv"); gl10.glGetIntegerv(a0, a1); }
    /**
     * Returns whatever the context reports, for example for GL_VERSION. This is one way for a
     * caller to learn the wrapped version, since the wrapper always looks like a GL11.
     */
    @Override public String glGetString(int a0) { log("glGetString"); return gl10.glGetString(a0); }
    @Override public void glHint(int a0, int a1) { log("glHint"); gl10.glHint(a0, a1); }
    @Override public void glLightModelf(int a0, float a1) { log("glLightModelf"); gl10.glLightModelf(a0, a1); }
    @Override public void glLightModelfv(int a0, float[] a1, int a2) { log("glLightModelfv"); gl10.glLightModelfv(a0, a1, a2); }
    @Override public void glLightModelfv(int a0, FloatBuffer a1) { log("glLightModelfv"); gl10.glLightModelfv(a0, a1); }
    @Override public void glLightModelx(int a0, int a1) { log("glLightModelx"); gl10.glLightModelx(a0, a1); }
    @Override public void glLightModelxv(int a0, int[] a1, int a2) { log("glLightModelxv"); gl10.glLightModelxv(a0, a1, a2); }
    @Override public void glLightModelxv(int a0, IntBuffer a1) { log("glLightModelxv"); gl10.glLightModelxv(a0, a1); }
    @Override public void glLightf(int a0, int a1, float a2) { log("glLightf"); gl10.glLightf(a0, a1, a2); }
    @Override public void glLightfv(int a0, int a1, float[] a2, int a3) { log("glLightfv"); gl10.glLightfv(a0, a1, a2, a3); }
    @Override public void glLightfv(int a0, int a1, FloatBuffer a2) { log("glLightfv"); gl10.glLightfv(a0, a1, a2); }
    @Override public void glLightx(int a0, int a1, int a2) { log("glLightx"); gl10.glLightx(a0, a1, a2); }
    @Override public void glLightxv(int a0, int a1, int[] a2, int a3) { log("glLightxv"); gl10.glLightxv(a0, a1, a2, a3); }
    @Override public void glLightxv(int a0, int a1, IntBuffer a2) { log("glLightxv"); gl10.glLightxv(a0, a1, a2); }
    @Override public void glLineWidth(float a0) { log("glLineWidth"); gl10.glLineWidth(a0); }
    @Override public void glLineWidthx(int a0) { log("glLineWidthx"); gl10.glLineWidthx(a0); }
    @Override public void glLoadIdentity() { log("glLoadIdentity"); gl10.glLoadIdentity(); }
    @Override public void glLoadMatrixf(float[] a0, int a1) { log("glLoadMatrixf"); gl10.glLoadMatrixf(a0, a1); }
    @Override public void glLoadMatrixf(FloatBuffer a0) { log("glLoadMatrixf"); gl10.glLoadMatrixf(a0); }
    @Override public void glLoadMatrixx(int[] a0, int a1) { log("glLoadMatrixx"); gl10.glLoadMatrixx(a0, a1); }
    @Override public void glLoadMatrixx(IntBuffer a0) { log("glLoadMatrixx"); gl10.glLoadMatrixx(a0); }
    @Override public void glLogicOp(int a0) { log("glLogicOp"); gl10.glLogicOp(a0); }
    @Override public void glMaterialf(int a0, int a1, float a2) { log("glMaterialf"); gl10.glMaterialf(a0, a1, a2); }
    @Override public void glMaterialfv(int a0, int a1, float[] a2, int a3) { log("glMaterialfv"); gl10.glMaterialfv(a0, a1, a2, a3); }
    @Override public void glMaterialfv(int a0, int a1, FloatBuffer a2) { log("glMaterialfv"); gl10.glMaterialfv(a0, a1, a2); }
    @Override public void glMaterialx(int a0, int a1, int a2) { log("glMaterialx"); gl10.glMaterialx(a0, a1, a2); }
    @Override public void glMaterialxv(int a0, int a1, int[] a2, int a3) { log("glMaterialxv"); gl10.glMaterialxv(a0, a1, a2, a3); }
    @Override public void glMaterialxv(int a0, int a1, IntBuffer a2) { log("glMaterialxv"); gl10.glMaterialxv(a0, a1, a2); }
    /**
     * Matrix calls act on whichever stack glMatrixMode selected last. The wrapper does not track
     * that choice, so the caller must set the mode before loading, multiplying or reading a
     * matrix.
     */
    @Override public void glMatrixMode(int a0) { log("glMatrixMode"); gl10.glMatrixMode(a0); }
    @Override public void glMultMatrixf(float[] a0, int a1) { log("glMultMatrixf"); gl10.glMultMatrixf(a0, a1); }
    @Override public void glMultMatrixf(FloatBuffer a0) { log("glMultMatrixf"); gl10.glMultMatrixf(a0); }
    @Override public void glMultMatrixx(int[] a0, int a1) { log("glMultMatrixx"); gl10.glMultMatrixx(a0, a1); }
    @Override public void glMultMatrixx(IntBuffer a0) { log("glMultMatrixx"); gl10.glMultMatrixx(a0); }
    @Override public void glMultiTexCoord4f(int a0, float a1, float a2, float a3, float a4) { log("glMultiTexCoord4f"); gl10.glMultiTexCoord4f(a0, a1, a2, a3, a4); }
    @Override public void glMultiTexCoord4x(int a0, int a1, int a2, int a3, int a4) { log("glMultiTexCoord4x"); gl10.glMultiTexCoord4x(a0, a1, a2, a3, a4); }
    @Override public void glNormal3f(float a0, float a1, float a2) { log("glNormal3f"); gl10.glNormal3f(a0, a1, a2); }
    @Override public void glNormal3x(int a0, int a1, int a2) { log("glNormal3x"); gl10.glNormal3x(a0, a1, a2); }
    @Override public void glNormalPointer(int a0, int a1, Buffer a2) { log("glNormalPointer"); gl10.glNormalPointer(a0, a1, a2); }
    @Override public void glOrthof(float a0, float a1, float a2, float a3, float a4, float a5) { log("glOrthof"); gl10.glOrthof(a0, a1, a2, a3, a4, a5); }
    @Override public void glOrthox(int a0, int a1, int a2, int a3, int a4, int a5) { log("glOrthox"); gl10.glOrthox(a0, a1, a2, a3, a4, a5); }
    @Override public void glPixelStorei(int a0, int a1) { log("glPixelStorei"); gl10.glPixelStorei(a0, a1); }
    @Override public void glPointSize(float a0) { log("glPointSize"); gl10.glPointSize(a0); }
    @Override public void glPointSizex(int a0) { log("glPointSizex"); gl10.glPointSizex(a0); }
    @Override public void glPolygonOffset(float a0, float a1) { log("glPolygonOffset"); gl10.glPolygonOffset(a0, a1); }
    @Override public void glPolygonOffsetx(int a0, int a1) { log("glPolygonOffsetx"); gl10.glPolygonOffsetx(a0, a1); }
    /**
     * Push and pop are forwarded whether or not they balance. The wrapper counts no depth, so an
     * overflow or underflow shows only as a glGetError flag.
     */
    @Override public void glPopMatrix() { log("glPopMatrix"); gl10.glPopMatrix(); }
    @Override public void glPushMatrix() { log("glPushMatrix"); gl10.glPushMatrix(); }
    /**
     * Pixels are written into the caller's buffer, which must be large enough. For example, a 4 by
     * 4 RGBA read with unsigned bytes needs 64 bytes.
     */
    @Override public void glReadPixels(int a0, int a1, int a2, int a3, int a4, int a5, Buffer a6) { log("glReadPixels"); gl10.glReadPixels(a0, a1, a2, a3, a4, a5, a6); }
    @Override public void glRotatef(float a0, float a1, float a2, float a3) { log("glRotatef"); gl10.glRotatef(a0, a1, a2, a3); }
    @Override public void glRotatex(int a0, int a1, int a2, int a3) { log("glRotatex"); gl10.glRotatex(a0, a1, a2, a3); }
    @Override public void glSampleCoverage(float a0, boolean a1) { log("glSampleCoverage"); gl10.glSampleCoverage(a0, a1); }
    @Override public void glSampleCoveragex(int a0, boolean a1) { log("glSampleCoveragex"); gl10.glSampleCoveragex(a0, a1); }
    @Override public void glScalef(float a0, float a1, float a2) { log("glScalef"); gl10.glScalef(a0, a1, a2); }
    @Override public void glScalex(int a0, int a1, int a2) { log("glScalex"); gl10.glScalex(a0, a1, a2); }
    @Override public void glScissor(int a0, int a1, int a2, int a3) { log("glScissor"); gl10.glScissor(a0, a1, a2, a3); }
    @Override public void glShadeModel(int a0) { log("glShadeModel"); gl10.glShadeModel(a0); }
    @Override public void glStencilFunc(int a0, int a1, int a2) { log("glStencilFunc"); gl10.glStencilFunc(a0, a1, a2); }
    @Override public void glStencilMask(int a0) { log("glStencilMask"); gl10.glStencilMask(a0); }
    @Override public void glStencilOp(int a0, int a1, int a2) { log("glStencilOp"); gl10.glStencilOp(a0, a1, a2); }
    @Override public void glTexCoordPointer(int a0, int a1, int a2, Buffer a3) { log("glTexCoordPointer"); gl10.glTexCoordPointer(a0, a1, a2, a3); }
    @Override public void glTexEnvf(int a0, int a1, float a2) { log("glTexEnvf"); gl10.glTexEnvf(a0, a1, a2); }
    @Override public void glTexEnvfv(int a0, int a1, float[] a2, int a3) { log("glTexEnvfv"); gl10.glTexEnvfv(a0, a1, a2, a3); }
    @Override public void glTexEnvfv(int a0, int a1, FloatBuffer a2) { log("glTexEnvfv"); gl10.glTexEnvfv(a0, a1, a2); }
    @Override public void glTexEnvx(int a0, int a1, int a2) { log("glTexEnvx"); gl10.glTexEnvx(a0, a1, a2); }
    @Override public void glTexEnvxv(int a0, int a1, int[] a2, int a3) { log("glTexEnvxv"); gl10.glTexEnvxv(a0, a1, a2, a3); }
    @Override public void glTexEnvxv(int a0, int a1, IntBuffer a2) { log("glTexEnvxv"); gl10.glTexEnvxv(a0, a1, a2); }
    /**
     * Uploads into whichever texture glBindTexture bound last on the active unit, because the
     * wrapper keeps no record of bindings.
     */
    @Override public void glTexImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, Buffer a8) { log("glTexImage2D"); gl10.glTexImage2D(a0, a1, a2, a3, a4, a5, a6, a7, a8); }
    @Override public void glTexParameterf(int a0, int a1, float a2) { log("glTexParameterf"); gl10.glTexParameterf(a0, a1, a2); }
    @Override public void glTexParameterx(int a0, int a1, int a2) { log("glTexParameterx"); gl10.glTexParameterx(a0, a1, a2); }
    @Override public void glTexSubImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, Buffer a8) { log("glTexSubImage2D"); gl10.glTexSubImage2D(a0, a1, a2, a3, a4, a5, a6, a7, a8); }
    @Override public void glTranslatef(float a0, float a1, float a2) { log("glTranslatef"); gl10.glTranslatef(a0, a1, a2); }
    @Override public void glTranslatex(int a0, int a1, int a2) { log("glTranslatex"); gl10.glTranslatex(a0, a1, a2); }
    @Override public void glVertexPointer(int a0, int a1, int a2, Buffer a3) { log("glVertexPointer"); gl10.glVertexPointer(a0, a1, a2, a3); }
    @Override public void glViewport(int a0, int a1, int a2, int a3) { log("glViewport"); gl10.glViewport(a0, a1, a2, a3); }
    /**
     * From here to the end, each method is declared only by GL11 and reaches the context through
     * gl11(). On a 1.0-only context, each of them logs and then throws.
     */
    @Override public void glGetPointerv(int a0, Buffer[] a1) { log("glGetPointerv"); gl11("glGetPointerv").glGetPointerv(a0, a1); }
    /**
     * Once a buffer is bound to GL_ARRAY_BUFFER, the int-offset pointer forms below read from that
     * buffer instead of client memory.
     */
    @Override public void glBindBuffer(int a0, int a1) { log("glBindBuffer"); gl11("glBindBuffer").glBindBuffer(a0, a1); }
    @Override public void glBufferData(int a0, int a1, Buffer a2, int a3) { log("glBufferData"); gl11("glBufferData").glBufferData(a0, a1, a2, a3); }
    @Override public void glBufferSubData(int a0, int a1, int a2, Buffer a3) { log("glBufferSubData"); gl11("glBufferSubData").glBufferSubData(a0, a1, a2, a3); }
    @Override public void glClipPlanef(int a0, float[] a1, int a2) { log("glClipPlanef"); gl11("glClipPlanef").glClipPlanef(a0, a1, a2); }
    @Override public void glClipPlanef(int a0, FloatBuffer a1) { log("glClipPlanef"); gl11("glClipPlanef").glClipPlanef(a0, a1); }
    @Override public void glClipPlanex(int a0, int[] a1, int a2) { log("glClipPlanex"); gl11("glClipPlanex").glClipPlanex(a0, a1, a2); }
    @Override public void glClipPlanex(int a0, IntBuffer a1) { log("glClipPlanex"); gl11("glClipPlanex").glClipPlanex(a0, a1); }
    @Override public void glColor4ub(byte a0, byte a1, byte a2, byte a3) { log("glColor4ub"); gl11("glColor4ub").glColor4ub(a0, a1, a2, a3); }
    /**
     * Unlike the Buffer form above, this int form takes a byte offset into the bound array buffer,
     * so it goes to GL11. For example, an offset of 12 skips three floats.
     */
    @Override public void glColorPointer(int a0, int a1, int a2, int a3) { log("glColorPointer"); gl11("glColorPointer").glColorPointer(a0, a1, a2, a3); }
    @Override public void glDeleteBuffers(int a0, int[] a1, int a2) { log("glDeleteBuffers"); gl11("glDeleteBuffers").glDeleteBuffers(a0, a1, a2); }
    @Override public void glDeleteBuffers(int a0, IntBuffer a1) { log("glDeleteBuffers"); gl11("glDeleteBuffers").glDeleteBuffers(a0, a1); }
    /**
     * The same split applies to glDrawElements: an int last argument is a byte offset into the
     * bound element array buffer, which only a 1.1 context takes.
     */
    @Override public void glDrawElements(int a0, int a1, int a2, int a3) { log("glDrawElements"); gl11("glDrawElements").glDrawElements(a0, a1, a2, a3); }
    @Override public void glGenBuffers(int a0, int[] a1, int a2) { log("glGenBuffers"); gl11("glGenBuffers").glGenBuffers(a0, a1, a2); }
    @Override public void glGenBuffers(int a0, IntBuffer a1) { log("glGenBuffers"); gl11("glGenBuffers").glGenBuffers(a0, a1); }
    @Override public void glGetBooleanv(int a0, boolean[] a1, int a2) { log("glGetBooleanv"); gl11("glGetBooleanv").glGetBooleanv(a0, a1, a2); }
    @Override public void glGetBooleanv(int a0, IntBuffer a1) { log("glGetBooleanv"); gl11("glGetBooleanv").glGetBooleanv(a0, a1); }
    @Override public void glGetBufferParameteriv(int a0, int a1, int[] a2, int a3) { log("glGetBufferParameteriv"); gl11("glGetBufferParameteriv").glGetBufferParameteriv(a0, a1, a2, a3); }
    @Override public void glGetBufferParameteriv(int a0, int a1, IntBuffer a2) { log("glGetBufferParameteriv"); gl11("glGetBufferParameteriv").glGetBufferParameteriv(a0, a1, a2); }
    @Override public void glGetClipPlanef(int a0, float[] a1, int a2) { log("glGetClipPlanef"); gl11("glGetClipPlanef").glGetClipPlanef(a0, a1, a2); }
    @Override public void glGetClipPlanef(int a0, FloatBuffer a1) { log("glGetClipPlanef"); gl11("glGetClipPlanef").glGetClipPlanef(a0, a1); }
    @Override public void glGetClipPlanex(int a0, int[] a1, int a2) { log("glGetClipPlanex"); gl11("glGetClipPlanex").glGetClipPlanex(a0, a1, a2); }
    @Override public void glGetClipPlanex(int a0, IntBuffer a1) { log("glGetClipPlanex"); gl11("glGetClipPlanex").glGetClipPlanex(a0, a1); }
    @Override public void glGetFixedv(int a0, int[] a1, int a2) { log("glGetFixedv"); gl11("glGetFixedv").glGetFixedv(a0, a1, a2); }
    @Override public void glGetFixedv(int a0, IntBuffer a1) { log("glGetFixedv"); gl11("glGetFixedv").glGetFixedv(a0, a1); }
    /**
     * glGetFloatv exists only in GL11. Reading the model-view or projection matrix through this
     * wrapper therefore throws when the wrapped context is 1.0, even though the wrapper passes an
     * instanceof GL11 check.
     */
    @Override public void glGetFloatv(int a0, float[] a1, int a2) { log("glGetFloatv"); gl11("glGetFloatv").glGetFloatv(a0, a1, a2); }
    @Override public void glGetFloatv(int a0, FloatBuffer a1) { log("glGetFloatv"); gl11("glGetFloatv").glGetFloatv(a0, a1); }
    @Override public void glGetLightfv(int a0, int a1, float[] a2, int a3) { log("glGetLightfv"); gl11("glGetLightfv").glGetLightfv(a0, a1, a2, a3); }
    @Override public void glGetLightfv(int a0, int a1, FloatBuffer a2) { log("glGetLightfv"); gl11("glGetLightfv").glGetLightfv(a0, a1, a2); }
    @Override public void glGetLightxv(int a0, int a1, int[] a2, int a3) { log("glGetLightxv"); gl11("glGetLightxv").glGetLightxv(a0, a1, a2, a3); }
    @Override public void glGetLightxv(int a0, int a1, IntBuffer a2) { log("glGetLightxv"); gl11("glGetLightxv").glGetLightxv(a0, a1, a2); }
    @Override public void glGetMaterialfv(int a0, int a1, float[] a2, int a3) { log("glGetMaterialfv"); gl11("glGetMaterialfv").glGetMaterialfv(a0, a1, a2, a3); }
    @Override public void glGetMaterialfv(int a0, int a1, FloatBuffer a2) { log("glGetMaterialfv"); gl11("glGetMaterialfv").glGetMaterialfv(a0, a1, a2); }
    @Override public void glGetMaterialxv(int a0, int a1, int[] a2, int a3) { log("glGetMaterialxv"); gl11("glGetMaterialxv").glGetMaterialxv(a0, a1, a2, a3); }
    @Override public void glGetMaterialxv(int a0, int a1, IntBuffer a2) { log("glGetMaterialxv"); gl11("glGetMaterialxv").glGetMaterialxv(a0, a1, a2); }
    @Override public void glGetTexEnviv(int a0, int a1, int[] a2, int a3) { log("glGetTexEnviv"); gl11("glGetTexEnviv").glGetTexEnviv(a0, a1, a2, a3); }
    @Override public void glGetTexEnviv(int a0, int a1, IntBuffer a2) { log("glGetTexEnviv"); gl11("glGetTexEnviv").glGetTexEnviv(a0, a1, a2); }
    @Override public void glGetTexEnvxv(int a0, int a1, int[] a2, int a3) { log("glGetTexEnvxv"); gl11("glGetTexEnvxv").glGetTexEnvxv(a0, a1, a2, a3); }
    @Override public void glGetTexEnvxv(int a0, int a1, IntBuffer a2) { log("glGetTexEnvxv"); gl11("glGetTexEnvxv").glGetTexEnvxv(a0, a1, a2); }
    @Override public void glGetTexParameterfv(int a0, int a1, float[] a2, int a3) { log("glGetTexParameterfv"); gl11("glGetTexParameterfv").glGetTexParameterfv(a0, a1, a2, a3); }
    @Override public void glGetTexParameterfv(int a0, int a1, FloatBuffer a2) { log("glGetTexParameterfv"); gl11("glGetTexParameterfv").glGetTexParameterfv(a0, a1, a2); }
    @Override public void glGetTexParameteriv(int a0, int a1, int[] a2, int a3) { log("glGetTexParameteriv"); gl11("glGetTexParameteriv").glGetTexParameteriv(a0, a1, a2, a3); }
    @Override public void glGetTexParameteriv(int a0, int a1, IntBuffer a2) { log("glGetTexParameteriv"); gl11("glGetTexParameteriv").glGetTexParameteriv(a0, a1, a2); }
    @Override public void glGetTexParameterxv(int a0, int a1, int[] a2, int a3) { log("glGetTexParameterxv"); gl11("glGetTexParameterxv").glGetTexParameterxv(a0, a1, a2, a3); }
    @Override public void glGetTexParameterxv(int a0, int a1, IntBuffer a2) { log("glGetTexParameterxv"); gl11("glGetTexParameterxv").glGetTexParameterxv(a0, a1, a2); }
    /**
     * The boolean comes straight from the context and nothing is cached, so each query is a real
     * GL call.
     */
    @Override public boolean glIsBuffer(int a0) { log("glIsBuffer"); return gl11("glIsBuffer").glIsBuffer(a0); }
    /**
     * glIsEnabled is a GL11 method too, so even a simple enable-state query throws on a 1.0
     * context.
     */
    @Override public boolean glIsEnabled(int a0) { log("glIsEnabled"); return gl11("glIsEnabled").glIsEnabled(a0); }
    @Override public boolean glIsTexture(int a0) { log("glIsTexture"); return gl11("glIsTexture").glIsTexture(a0); }
    @Override public void glNormalPointer(int a0, int a1, int a2) { log("glNormalPointer"); gl11("glNormalPointer").glNormalPointer(a0, a1, a2); }
    @Override public void glPointParameterf(int a0, float a1) { log("glPointParameterf"); gl11("glPointParameterf").glPointParameterf(a0, a1); }
    @Override public void glPointParameterfv(int a0, float[] a1, int a2) { log("glPointParameterfv"); gl11("glPointParameterfv").glPointParameterfv(a0, a1, a2); }
    @Override public void glPointParameterfv(int a0, FloatBuffer a1) { log("glPointParameterfv"); gl11("glPointParameterfv").glPointParameterfv(a0, a1); }
    @Override public void glPointParameterx(int a0, int a1) { log("glPointParameterx"); gl11("glPointParameterx").glPointParameterx(a0, a1); }
    @Override public void glPointParameterxv(int a0, int[] a1, int a2) { log("glPointParameterxv"); gl11("glPointParameterxv").glPointParameterxv(a0, a1, a2); }
    @Override public void glPointParameterxv(int a0, IntBuffer a1) { log("glPointParameterxv"); gl11("glPointParameterxv").glPointParameterxv(a0, a1); }
    /**
     * This OES extension entry point is forwarded like the rest. It throws only when GL11 is
     * missing; whether the extension itself is supported is left to the context.
     */
    @Override public void glPointSizePointerOES(int a0, int a1, Buffer a2) { log("glPointSizePointerOES"); gl11("glPointSizePointerOES").glPointSizePointerOES(a0, a1, a2); }
    @Override public void glTexCoordPointer(int a0, int a1, int a2, int a3) { log("glTexCoordPointer"); gl11("glTexCoordPointer").glTexCoordPointer(a0, a1, a2, a3); }
    @Override public void glTexEnvi(int a0, int a1, int a2) { log("glTexEnvi"); gl11("glTexEnvi").glTexEnvi(a0, a1, a2); }
    @Override public void glTexEnviv(int a0, int a1, int[] a2, int a3) { log("glTexEnviv"); gl11("glTexEnviv").glTexEnviv(a0, a1, a2, a3); }
    @Override public void glTexEnviv(int a0, int a1, IntBuffer a2) { log("glTexEnviv"); gl11("glTexEnviv").glTexEnviv(a0, a1, a2); }
    @Override public void glTexParameterfv(int a0, int a1, float[] a2, int a3) { log("glTexParameterfv"); gl11("glTexParameterfv").glTexParameterfv(a0, a1, a2, a3); }
    @Override public void glTexParameterfv(int a0, int a1, FloatBuffer a2) { log("glTexParameterfv"); gl11("glTexParameterfv").glTexParameterfv(a0, a1, a2); }
    /**
     * The i variants of texture parameters belong to GL11. On a 1.0 context, glTexParameterf with
     * the same value goes to gl10 and works.
     */
    @Override public void glTexParameteri(int a0, int a1, int a2) { log("glTexParameteri"); gl11("glTexParameteri").glTexParameteri(a0, a1, a2); }
    @Override public void glTexParameteriv(int a0, int a1, int[] a2, int a3) { log("glTexParameteriv"); gl11("glTexParameteriv").glTexParameteriv(a0, a1, a2, a3); }
    @Override public void glTexParameteriv(int a0, int a1, IntBuffer a2) { log("glTexParameteriv"); gl11("glTexParameteriv").glTexParameteriv(a0, a1, a2); }
    @Override public void glTexParameterxv(int a0, int a1, int[] a2, int a3) { log("glTexParameterxv"); gl11("glTexParameterxv").glTexParameterxv(a0, a1, a2, a3); }
    @Override public void glTexParameterxv(int a0, int a1, IntBuffer a2) { log("glTexParameterxv"); gl11("glTexParameterxv").glTexParameterxv(a0, a1, a2); }
    /**
     * Offset form of the vertex pointer. Like the other int-offset pointer calls, it needs a bound
     * array buffer and a 1.1 context.
     */
    @Override public void glVertexPointer(int a0, int a1, int a2, int a3) { log("glVertexPointer"); gl11("glVertexPointer").glVertexPointer(a0, a1, a2, a3); }
}
