import sun.tools.debug.RxPublicAgent;

/** Prints a line for each field, method and constructor of the class named by the first argument. */
public class ListMembers {
    public static void main(String[] args) throws ClassNotFoundException {
        for (String line : new RxPublicAgent().getallfields(Class.forName(args[0]))) {
            System.out.println(line);
        }
    }
}
