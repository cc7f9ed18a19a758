/*
 * Forwards camera and navigation requests to the viewer, each method making one JsCmd call with
 * its argument unchanged.
 */
package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.JsCmd;

public class NavigationController {

    public void setPivotPoint(int id) {JsCmd.setPivotPoint(id);}

    public void fitViewToObject(int id) {JsCmd.fitViewToObject(id);}

    public void applyHomeView() { JsCmd.applyHomeView();}

    public void rollCamera(Boolean clockwise) {JsCmd.rollCamera(clockwise);}

    public void toOrthographic() {JsCmd.toOrthographic();}

    public void toPerspective() {JsCmd.toPerspective();}

}
