/*
 * Declares one permission name constant inside a nested permission class.
 */
package com.bralevio.v2.rc;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.bralevio.wls_31031031.rc.C2D_MESSAGE";
  }
}
