/* Stand-in for the MATLAB Runtime's Java layer (see README.md). */
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/** A component interface that instances can be served through over RMI. */
public interface Poolable extends Remote {
}
