/*
 * Holds one permission name as a string constant, nested as Manifest.permission.
 */
package com.tallarix.tabridhatif.tabrid;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.tallarix.tabridhatif.tabrid.permission.C2D_MESSAGE";
    }
}
