/* Stand-in for the MATLAB Runtime's Java layer (see README.md). */
package com.mathworks.toolbox.javabuilder;

/** An object holding resources that {@link #dispose()} frees. */
public interface Disposable {
    void dispose();
}
