// Stand-in for LWJGL 2's GL12 (host renderer, not shipped): constants only.
package org.lwjgl.opengl;

public class GL12 {
    public static final int GL_RESCALE_NORMAL = 32826;
}
