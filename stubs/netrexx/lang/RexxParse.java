/*
 * Stand-in for netrexx.lang.RexxParse, the PARSE instruction of the
 * netrexx.lang runtime, which no registry reachable here serves.
 *
 * A template holds the text of a PARSE template: 'text' is a literal
 * pattern, +n a relative one, and any other word a target; the targets
 * are filled in the order that the template names them.
 */
package netrexx.lang;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RexxParse {
    private static final Pattern TOKEN = Pattern.compile("'[^']*'|\\S+");
    private static final Pattern WORD = Pattern.compile("\\s*(\\S*)\\s?(.*)", Pattern.DOTALL);

    public static void parse(Rexx source, char[] template, Rexx[] targets) {
        String s = source.toString();
        int pos = 0;     // where the text of the next target starts
        int anchor = 0;  // where the last pattern matched: +n counts from here
        int filled = 0;
        int named = 0;
        Matcher m = TOKEN.matcher(new String(template));
        while (true) {
            boolean more = m.find();
            String token = more ? m.group() : "";
            int start = pos;
            int stop;
            if (!more) {
                stop = s.length();
            } else if (token.startsWith("'")) {
                String literal = token.substring(1, token.length() - 1);
                int at = s.indexOf(literal, pos);
                stop = anchor = at < 0 ? s.length() : at;
                pos = at < 0 ? s.length() : at + literal.length();
            } else if (token.startsWith("+")) {
                int to = Math.min(anchor + Integer.parseInt(token.substring(1)), s.length());
                stop = to > pos ? to : s.length();
                pos = anchor = to;
            } else {
                ++named;
                continue;
            }
            words(s.substring(start, stop), targets, filled, named);
            filled = named;
            if (!more) {
                return;
            }
        }
    }

    /** splits text into blank-delimited words for targets from..to-1, the last taking the rest */
    private static void words(String text, Rexx[] targets, int from, int to) {
        for (int i = from; i < to - 1; ++i) {
            Matcher w = WORD.matcher(text);
            w.matches();
            targets[i] = new Rexx(w.group(1));
            text = w.group(2);
        }
        if (from < to) {
            targets[to - 1] = new Rexx(text);
        }
    }
}
