/* Stand-in for the MATLAB Runtime's Java layer (see README.md). */
package com.mathworks.toolbox.javabuilder.pooling;

/** A component interface that instances can be served through. */
public interface Poolable {
}
