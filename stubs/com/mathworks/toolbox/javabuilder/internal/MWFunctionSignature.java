/* Stand-in for the MATLAB Runtime's Java layer (see README.md). */
package com.mathworks.toolbox.javabuilder.internal;

/** A MATLAB function's name and the number of its inputs and outputs. */
public class MWFunctionSignature {
    private final String fName;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin) {
        fName = name;
    }

    public String getName() {
        return fName;
    }
}
