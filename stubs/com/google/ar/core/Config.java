// Stand-in for ARCore's Config (com.google.ar:core, see ArCoreApk): only the depth modes are called.
package com.google.ar.core;

public class Config {
    public enum DepthMode {
        DISABLED, AUTOMATIC
    }
}
