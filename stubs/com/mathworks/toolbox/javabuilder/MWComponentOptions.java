/* Stand-in for the MATLAB Runtime's Java layer (see README.md). */
package com.mathworks.toolbox.javabuilder;

/** Where a component's archive comes from and where it is unpacked. */
public class MWComponentOptions {
    private MWCtfExtractLocation fExtractLocation;
    private MWCtfSource fCtfSource;

    /** Takes an extract location and a CTF source, in any order. */
    public MWComponentOptions(Object[] options) {
        for (Object option : options) {
            if (option instanceof MWCtfExtractLocation) {
                fExtractLocation = (MWCtfExtractLocation) option;
            } else if (option instanceof MWCtfSource) {
                fCtfSource = (MWCtfSource) option;
            }
        }
    }

    public MWComponentOptions(MWComponentOptions other) {
        this(new Object[] { other.fExtractLocation, other.fCtfSource });
    }

    public MWCtfSource getCtfSource() {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource source) {
        fCtfSource = source;
    }

    public MWCtfExtractLocation getExtractLocation() {
        return fExtractLocation;
    }
}
