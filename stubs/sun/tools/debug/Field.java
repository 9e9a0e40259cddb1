/*
 * Stand-in for the long-gone JDK class sun.tools.debug.Field: one field,
 * method or constructor, as the in-VM debugger agent handed it out.
 */
package sun.tools.debug;

class Field {
    /** the member's name; <init> for a constructor */
    final String name;
    /** the JVM signature, such as I, [[Ljava/lang/String; or (IZ)V */
    final String signature;
    /** the JVM access flags, the bits of java.lang.reflect.Modifier */
    final short access;
    /** the class that holds the member */
    final Class clazz;

    Field(String name, String signature, int access, Class clazz) {
        this.name = name;
        this.signature = signature;
        this.access = (short) access;
        this.clazz = clazz;
    }
}
