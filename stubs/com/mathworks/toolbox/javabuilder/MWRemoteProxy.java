/* Stand-in for the MATLAB Runtime's Java layer (see README.md). */
package com.mathworks.toolbox.javabuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;

/** Makes a component instance implement its remote interface, to be exported over RMI. */
public class MWRemoteProxy {
    /** Forwards each call to the instance's public method of the same name and parameter types. */
    public static <T> T newProxy(Object componentInstance, Class<T> remoteInterface) {
        return remoteInterface.cast(Proxy.newProxyInstance(remoteInterface.getClassLoader(),
            new Class<?>[] { remoteInterface }, (proxy, method, args) -> {
                try {
                    return componentInstance.getClass().getMethod(method.getName(), method.getParameterTypes())
                        .invoke(componentInstance, args);
                } catch (InvocationTargetException e) {
                    throw new RemoteException(e.getCause().getMessage());
                }
            }));
    }
}
