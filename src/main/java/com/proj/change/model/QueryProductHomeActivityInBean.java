/*
 * Response payload with two separate lists of Plate, plateAbove and plateBelow. Each is null until
 * set and is returned as the same list instance, not a copy.
 */
package com.proj.change.model;

import java.util.ArrayList;

public class QueryProductHomeActivityInBean {
    private ArrayList<Plate> plateAbove;
    private ArrayList<Plate> plateBelow;

    public ArrayList<Plate> getPlateAbove() {
        return plateAbove;
    }

    public void setPlateAbove(ArrayList<Plate> plateAbove) {
        this.plateAbove = plateAbove;
    }

    public ArrayList<Plate> getPlateBelow() {
        return plateBelow;
    }

    public void setPlateBelow(ArrayList<Plate> plateBelow) {
        this.plateBelow = plateBelow;
    }
}
