// Stand-in for Sceneform (com.google.ar.sceneform; the renderer is not here): what a tap hit (the app reads nothing of it).
package com.google.ar.sceneform;

public class HitTestResult {
}
