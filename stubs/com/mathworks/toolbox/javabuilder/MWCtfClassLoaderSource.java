/* Stand-in for the MATLAB Runtime's Java layer (see README.md). */
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/** Reads the archive as a class path resource beside a class. */
public class MWCtfClassLoaderSource extends MWCtfSource {
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls) {
        fClass = cls;
    }

    @Override
    public InputStream open(String componentName) throws MWException {
        InputStream in = fClass.getResourceAsStream(componentName + ".ctf");
        if (in == null) {
            throw new MWException(componentName + ".ctf not found beside " + fClass.getName());
        }
        return in;
    }
}
