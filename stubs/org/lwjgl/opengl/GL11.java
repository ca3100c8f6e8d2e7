// Stand-in for LWJGL 2's GL11 (host renderer, not shipped): constants, calls draw nothing.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_LIGHTING = 2896;
    public static final int GL_DEPTH_TEST = 2929;
    public static final int GL_BLEND = 3042;
    public static final int GL_TEXTURE_2D = 3553;

    public static void glEnable(int cap) {}
    public static void glDisable(int cap) {}
    public static void glColor4f(float r, float g, float b, float a) {}
    /**
     * No matrix stack is kept here, while OpenGL flags unbalanced pushes and pops as stack
     * overflow or underflow.
     */
    public static void glPushMatrix() {}
    public static void glPopMatrix() {}
    public static void glTranslatef(float x, float y, float z) {}
    public static void glTranslated(double x, double y, double z) {}
    public static void glScalef(float x, float y, float z) {}
    public static void glRotatef(float angle, float x, float y, float z) {}
    public static void glNormal3f(float x, float y, float z) {}
    public static void glBlendFunc(int src, int dst) {}
    public static void glDepthMask(boolean flag) {}
    public static void glCallList(int list) {}
}
