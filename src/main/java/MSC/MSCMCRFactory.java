package MSC;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The <code>MSCMCRFactory</code> is a factory for 
 * {@link MWMCR} instances.
 *
 * @see MWComponentOptions
 */
public class MSCMCRFactory {
    
    //Suppress default constructor for noninstantiability
    private MSCMCRFactory() {
    }

    /**
     * The component identifer.
     */
    private static final String sComponentId = "MSC_3D1AF245ECA2313B6EDB90686C86BF6B";

    /**
     * The component name.
     */
    private static final String sComponentName = "MSC";

    /**
     * The component's default options.
     */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(new Object[] {
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(MSCMCRFactory.class)
        });

    /**
     * Creates a new MWMCR instance.
     * @param options the user-specified component options
     *
     * @see com.mathworks.toolbox.javabuilder.MWComponentOptions
     *
     * @return a new MWMCR instance
     * @throws MWException if an error occurs during creation
     */
    public static MWMCR newInstance(MWComponentOptions options) throws MWException {
        //Set the CTF source to default, if not already set
        if (null == options.getCtfSource()) {
            // Copy the caller's options so that filling in the default CTF source does not change
            // an object the caller still holds.
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }

        // The int array is passed through to MWMCR.newInstance as this component's version triple,
        // 9.0.0, next to its fixed name and identifier.
        return MWMCR.newInstance(options,
                                 MSCMCRFactory.class,
                                 sComponentName,
                                 sComponentId,
                                 new int[] { 9, 0, 0 });
    }

    /**
     * Creates a new MWMCR instance.
     * @return a new MWMCR instance
     * @throws MWException if an error occurs during creation
     */
    public static MWMCR newInstance() throws MWException {
        // The shared default options already carry a CTF source, so the copy branch above never
        // runs for this call.
        return newInstance(sDefaultComponentOptions);
    }
}
