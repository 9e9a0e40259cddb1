package demo;

/** Fixture: a class with a field, method and constructor of each kind that the job formats. */
public class Sample {
    public static int count;
    protected final String[][] grid = null;
    public Sample() {}
    Sample(int a, String b) {}
    public static synchronized String[] split(String s, char c, int[][][] cube) { return null; }
    public void run() {}
}
