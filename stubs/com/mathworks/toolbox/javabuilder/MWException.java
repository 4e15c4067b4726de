/* Stand-in for the MATLAB Runtime's Java layer (see README.md). */
package com.mathworks.toolbox.javabuilder;

/** An error of the runtime or of the MATLAB code it runs. */
public class MWException extends Exception {
    public MWException(String message) {
        super(message);
    }
}
