/*
 * Stand-in for the string class netrexx.lang.Rexx of the netrexx.lang runtime,
 * which no registry reachable here serves: an immutable string value with only
 * the members that RxPublicAgent calls. A blank is any white space here.
 */
package netrexx.lang;

import java.math.BigDecimal;

public class Rexx {
    private final String value;

    public Rexx(char c) {
        value = String.valueOf(c);
    }

    public Rexx(String s) {
        value = s;
    }

    public Rexx(int i) {
        value = Integer.toString(i);
    }

    @Override
    public String toString() {
        return value;
    }

    /** the = comparison: two numbers compare as numbers, other strings without leading and trailing blanks */
    public boolean OpEq(Object set, Rexx r) {
        BigDecimal a = number(value);
        BigDecimal b = number(r.value);
        if (a != null && b != null) {
            return a.compareTo(b) == 0;
        }
        return value.strip().equals(r.value.strip());
    }

    public Rexx OpAdd(Object set, Rexx r) {
        return new Rexx(new BigDecimal(value.strip()).add(new BigDecimal(r.value.strip())).toPlainString());
    }

    public Rexx OpCc(Object set, Rexx r) {
        return new Rexx(value + r.value);
    }

    public Rexx OpCcblank(Object set, Rexx r) {
        return new Rexx(value + " " + r.value);
    }

    /** 1-based position of the last occurrence of needle, 0 when absent */
    public Rexx lastpos(Rexx needle) {
        return new Rexx(value.lastIndexOf(needle.value) + 1);
    }

    /** from position n to the end */
    public Rexx substr(Rexx n) {
        return new Rexx(value.substring(Math.min(whole(n) - 1, value.length())));
    }

    /** the first n characters, padded with blanks */
    public Rexx left(Rexx n) {
        return new Rexx((value + " ".repeat(whole(n))).substring(0, whole(n)));
    }

    /** the words joined by single blanks */
    public Rexx space() {
        return new Rexx(String.join(" ", value.strip().split("\\s+")));
    }

    public Rexx changestr(Rexx needle, Rexx replacement) {
        return new Rexx(value.replace(needle.value, replacement.value));
    }

    public Rexx copies(Rexx n) {
        return new Rexx(value.repeat(whole(n)));
    }

    /** 1 when the value is of the type, else 0; only type W, a whole number, is answered */
    public Rexx datatype(Rexx type) {
        BigDecimal n = number(value);
        return new Rexx(n != null && n.stripTrailingZeros().scale() <= 0 ? '1' : '0');
    }

    public boolean toboolean() {
        return value.equals("1");
    }

    private static int whole(Rexx r) {
        return Integer.parseInt(r.value.strip());
    }

    private static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.strip());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
