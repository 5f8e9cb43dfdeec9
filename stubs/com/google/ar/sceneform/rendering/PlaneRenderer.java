// Stand-in for Sceneform (com.google.ar.sceneform; the renderer is not here): the switch for drawing
// detected planes. The stand-in device reports no planes, so the setting changes nothing.
package com.google.ar.sceneform.rendering;

public class PlaneRenderer {
    public void setVisible(boolean visible) {
    }
}
