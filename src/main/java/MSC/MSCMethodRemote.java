package MSC;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The <code>MSCMethodRemote</code> interface provides remote access to the
 * methods of the user-defined MATLAB library.
 */
public interface MSCMethodRemote extends Poolable {
    /**
     * Frees native resources associated with the remote object
     * @exception RemoteException An error has occurred during the function call.
     */
    void dispose() throws RemoteException;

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
    * @exception RemoteException An error has occurred during the function call.
    * @param rhs The inputs to the MATLAB function in an Object array.
    * @param nargout Number of outputs from the function.
    * @return An array of size nargout containing the function outputs.
    */
    Object[] MSC(int nargout, Object... rhs) throws RemoteException;

}
