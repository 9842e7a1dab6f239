/*
 * Holds the app's custom permission name strings as constants for use in code.
 */
package com.bravator;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.bravator.permission.C2D_MESSAGE";
        public static final java.lang.String MAPS_RECEIVE = "com.bravator.fragment.permission.MAPS_RECEIVE";
    }
}
