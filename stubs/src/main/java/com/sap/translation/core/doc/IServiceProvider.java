/*
 * Stand-in for the translation manager's service provider interface: the host hands it to a
 * document factory, which asks it for the File to open and for other services by type.
 */
package com.sap.translation.core.doc;

public interface IServiceProvider {

	<T> T getService(Class<T> serviceType);

}
