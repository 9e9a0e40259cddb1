/*
 * Stand-in for the long-gone JDK interface sun.tools.java.Constants.
 * RxPublicAgent implements it but uses none of its constants, so it is empty.
 */
package sun.tools.java;

public interface Constants {
}
