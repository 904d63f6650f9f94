package com.privetor.sn.fpslienquan.model;

import unnamed.l36;

/**
 * Nothing in this class assigns the fields, so both getters return null unless they are set from
 * outside.
 */
public class FreeFire {

    @l36("freefire")
    private String freefire;
    @l36("freefiremax")
    private String freefiremax;

    public FreeFire() {
    }

    public String getFreefiremax() {
        return freefiremax;
    }

    public String getFreefire() {
        return freefire;
    }
}
