package MSC;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The <code>MSCMethod</code> class wraps the MATLAB
 * methods of the user-defined MATLAB library.
 */
public class MSCMethod extends MWComponentInstance<MSCMethod> {
    //Keep track of all the instances that have not been disposed.
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Creates a new instance of the <code>MSCMethod</code> class.
     * @exception MWException An error has occurred during the function call.
     */
    private MSCMethod(MWMCR mcr) throws MWException {
        super(mcr);
        // The registry is a plain HashSet, so every access locks on the class object, the same
        // lock that dispose and disposeAllInstances take.
        synchronized(MSCMethod.class) {
            // The instance is registered only after the superclass constructor returns; if that
            // throws, nothing is added and nothing needs removing.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>MSCMethod</code> class
     * using the default component options.
     * @exception MWException An error has occurred during the function call.
     */
    public MSCMethod() throws MWException {
        this(MSCMCRFactory.newInstance());
    }

    /**
     * The same path serves as both the extraction location and the directory that holds the CTF
     * archive.
     */
    private static MWComponentOptions getPathToComponentOptions(String path) {
        return new MWComponentOptions(new Object[] {
            new MWCtfExtractLocation(path),
            new MWCtfDirectorySource(path)
        });
    }

    /**
     * Constructs a new instance of the <code>MSCMethod</code> class.
     * Use the specified path to locate the CTF archive, MSC.ctf.
     * @param pathToComponent Path from which to load the CTF archive.
     * @exception MWException An error has occurred during the function call.
     */
    public MSCMethod(String pathToComponent) throws MWException {
        // A new MWMCR is created for each instance, so each constructor call starts its own
        // runtime instance for this component.
        this(MSCMCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
    }

   /**
     * Constructs a new instance of the <code>MSCMethod</code> class
     * using the supplied component options.
     * @param componentOptions MWComponentOptions instance describing the
     *                         location of the installed MATLAB component.
     *
     * @see MWComponentOptions
     * @exception MWException An error has occurred during the function call.
     */
    public MSCMethod(MWComponentOptions componentOptions)
        throws MWException
    {
        this(MSCMCRFactory.newInstance(componentOptions));
    }

    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose() {
        try {
            // Removal from the registry sits in finally so an instance leaves the set even when
            // native disposal throws.
            super.dispose();
        } finally {
            synchronized(MSCMethod.class) {
                sInstances.remove(this);
            }
        }
    }

   /**
    * Invokes the first MATLAB function specified in the
    * {@link com.mathworks.toolbox.javabuilder.internal.ctf.CTFData} in this
    * library when run on the command line.
    *
    * @param args Command-line arguments to the first MATLAB function specified.
    */
    public static void main (String[] args) {
        try {
            // The runtime made here is never registered, so disposeAllInstances does not reach it;
            // it is disposed only when runMain returns normally.
            MWMCR mcr = MSCMCRFactory.newInstance();
            mcr.runMain( sMSCSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            // Every failure, including errors, is printed rather than rethrown, so main ends
            // normally whatever runMain does.
            t .printStackTrace ();
        }
    }



    /** Frees all native resources associated with all instances of the class.
     * Call this method when all compute threads are
     * complete and you no longer intend to call methods in the library.
     */
    public static void disposeAllInstances()
    {
        // Holding the class lock keeps constructors and individual dispose calls from changing the
        // set during the sweep; dispose reenters the same lock, which Java allows.
        synchronized(MSCMethod.class) {
            // Iterate over a copy, since dispose() removes the instance from the set
            for (Disposable instance : new ArrayList<Disposable>(sInstances)) {
                instance.dispose();
            }
            // Clearing afterwards empties the set even for entries whose dispose did not remove
            // them.
            sInstances.clear();
        }
    }

    /**
     * The signature allows up to 3 inputs and 2 outputs with no varargin or varargout; every MSC
     * overload invokes through it.
     */
    private static final MWFunctionSignature sMSCSignature =
        new MWFunctionSignature(/* max outputs = */ 2,
                                /* has varargout = */ false,
                                /* function name = */ "MSC",
                                /* max inputs = */ 3,
                                /* has varargin = */ false);

    /**
    * From the MSC function, search the Magic Sphere Construction(MSC) for adding
    * or deleting triangles in order to fill the hole region
    * C0 and C1 are the source contour and targeted contour
    * @param C delete or add sphere patch
    * 
    * @param Cinfo Cell data structured. It is correspond to C
    * 
    * @param varargin Type of building sphere, layer by layer (simple) or crossing
    *        layer (complex)
    * 
    * @exception MWException An error has occurred during the function call.
    * @param rhs The inputs to the MATLAB function.
    * @param lhs The outputs from the MATLAB function.
    */
    public void MSC(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sMSCSignature);
    }
    
    /**
    * From the MSC function, search the Magic Sphere Construction(MSC) for adding
    * or deleting triangles in order to fill the hole region
    * C0 and C1 are the source contour and targeted contour
    * @param C delete or add sphere patch
    * 
    * @param Cinfo Cell data structured. It is correspond to C
    * 
    * @param varargin Type of building sphere, layer by layer (simple) or crossing
    *        layer (complex)
    * 
    * @exception MWException An error has occurred during the function call.
    * @param rhs The inputs to the MATLAB function.
    * @param lhs The outputs from the MATLAB function.
    */
    public void MSC(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList gives a fixed-size view backed by the arrays, so outputs written into it
        // land in the caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sMSCSignature);
    }
    
    /**
     * From the MSC function, search the Magic Sphere Construction(MSC) for adding
     * or deleting triangles in order to fill the hole region
     * C0 and C1 are the source contour and targeted contour
     * @param C delete or add sphere patch
     * 
     * @param Cinfo Cell data structured. It is correspond to C
     * 
     * @param varargin Type of building sphere, layer by layer (simple) or crossing
     *        layer (complex)
     * 
     * @exception MWException An error has occurred during the function call.
     * 
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function in an Object array.
     * @return An array of length nargout containing the function
     *         outputs from the MATLAB function.
     */
    public Object[] MSC(int nargout, Object... rhs) throws MWException
    {
        // Slots are allocated for exactly nargout outputs; the runtime fills them through the list
        // view, and nargout above the signature's 2 outputs is outside what it declares.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sMSCSignature),
                    sMSCSignature);
        return lhs;
    }


}
