/* Stand-in for the MATLAB Runtime's Java layer (see README.md). */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder that a component's archive is unpacked into. */
public class MWCtfExtractLocation {
    /** A cache folder under java.io.tmpdir. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(new File(System.getProperty("java.io.tmpdir"), "mwctfcache").getPath());

    private final String fPath;

    public MWCtfExtractLocation(String path) {
        fPath = path;
    }

    public String getPath() {
        return fPath;
    }
}
