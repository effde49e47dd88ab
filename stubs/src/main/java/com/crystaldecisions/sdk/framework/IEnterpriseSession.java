/*
 * Stand-in for the enterprise session (a sign-in service, not rebuilt): the host supplies it, and
 * the key stand-in reads the name of the system the session is logged on to.
 */
package com.crystaldecisions.sdk.framework;

public interface IEnterpriseSession {

	String getCMSName();

}
