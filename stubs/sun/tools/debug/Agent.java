/*
 * Stand-in for the long-gone JDK class sun.tools.debug.Agent, the in-VM
 * debugger agent: it reads a class's members with java.lang.reflect.
 */
package sun.tools.debug;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

class Agent {
    /** one Field for each field that c declares */
    Field[] getFields(Class c) {
        java.lang.reflect.Field[] fields = c.getDeclaredFields();
        Field[] result = new Field[fields.length];
        for (int i = 0; i < fields.length; ++i) {
            result[i] = new Field(fields[i].getName(), fields[i].getType().descriptorString(),
                                  fields[i].getModifiers(), c);
        }
        return result;
    }

    /** one Field named <init> for each constructor that c declares, then one for each method */
    Field[] getMethods(Class c) {
        Constructor[] constructors = c.getDeclaredConstructors();
        Method[] methods = c.getDeclaredMethods();
        Field[] result = new Field[constructors.length + methods.length];
        int index = 0;
        for (Constructor k : constructors) {
            result[index++] = new Field("<init>", descriptor(void.class, k.getParameterTypes()),
                                        k.getModifiers(), c);
        }
        for (Method m : methods) {
            result[index++] = new Field(m.getName(), descriptor(m.getReturnType(), m.getParameterTypes()),
                                        m.getModifiers(), c);
        }
        return result;
    }

    private static String descriptor(Class returns, Class[] parameters) {
        return MethodType.methodType(returns, parameters).toMethodDescriptorString();
    }
}
