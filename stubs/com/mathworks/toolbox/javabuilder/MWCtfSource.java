/* Stand-in for the MATLAB Runtime's Java layer (see README.md). */
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/** Where a component's archive, {@code <component name>.ctf}, is read from. */
public abstract class MWCtfSource {
    /** Opens the archive of the named component; an MWException names the file when it is missing. */
    public abstract InputStream open(String componentName) throws MWException;
}
