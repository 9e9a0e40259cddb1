/*
 * Checks that RxPublicAgent.getallfields gives one line for each declared field, method and
 * constructor of a class: name, type and modifiers, then a parameter list for methods and
 * constructors, with array dimensions written as commas in brackets, such as int[,,].
 */
import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import demo.Sample;
import org.junit.Test;
import sun.tools.debug.RxPublicAgent;

public class RxPublicAgentTest {
    @Test
    public void listsEachFieldMethodAndConstructor() {
        String[] expected = {
            "count int public static",
            "grid java.lang.String[,] protected final",
            "Sample demo.Sample public ()",
            "Sample demo.Sample (int,java.lang.String)",
            "split java.lang.String[] public static synchronized (java.lang.String,char,int[,,])",
            "run void public ()",
        };
        String[] lines = new RxPublicAgent().getallfields(Sample.class);
        // Sorting both arrays compares the lines as a set, whatever their order.
        Arrays.sort(expected);
        Arrays.sort(lines);
        assertArrayEquals(expected, lines);
    }

    @Test
    public void namesAConstructorOfAClassInNoPackageByTheWholeClassName() {
        assertArrayEquals(new String[] {"Bare Bare ()"}, new RxPublicAgent().getallfields(Bare.class));
    }
}

/** Fixture: a class in no package. */
class Bare {
}
