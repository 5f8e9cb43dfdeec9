// Stand-in for Sceneform UX (com.google.ar.sceneform.ux): shows or hides the "find a surface"
// instruction view laid over the AR view.
package com.google.ar.sceneform.ux;

import android.view.View;

public class PlaneDiscoveryController {
    private View instructionView;

    public PlaneDiscoveryController(View instructionView) {
        this.instructionView = instructionView;
    }

    /** Replaces the instruction view; null leaves the controller with nothing to show. */
    public void setInstructionView(View instructionView) {
        this.instructionView = instructionView;
    }

    public void show() {
        if (instructionView != null) {
            instructionView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (instructionView != null) {
            instructionView.setVisibility(View.GONE);
        }
    }
}
