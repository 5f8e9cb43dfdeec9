// Stand-in for Sceneform (com.google.ar.sceneform; the renderer is not here): the switch for drawing
// detected planes. The stand-in device reports no planes, so it only keeps the setting.
package com.google.ar.sceneform.rendering;

public class PlaneRenderer {
    private boolean visible = true;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
