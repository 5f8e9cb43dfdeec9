/*
 * Forms the top of the route response tree: a list of GoogleAPIRoutes, each holding legs, which in
 * turn hold steps.
 */
package com.lanlenor.pabs.bean;

import java.util.ArrayList;

public class GoogleAPIRootObject {
    private ArrayList<GoogleAPIRoutes> routes;

    public ArrayList<GoogleAPIRoutes> getRoutes() {
        return this.routes;
    }

    public void setRoutes(ArrayList<GoogleAPIRoutes> argRoutes) {
        this.routes = argRoutes;
    }
}
