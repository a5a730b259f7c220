// Stand-in for the StringFunctions library (a compiled B4A class, so its members keep the names the
// app calls): Left, Mid, Split to a List, and ConvertCode, which normalises a product code by
// trimming it and turning Persian and Arabic-Indic digits into 0-9.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.regex.Pattern;

public class stringfunctions {
    private BA ba;

    public String _initialize(BA ba) {
        this.ba = ba;
        return "";
    }

    /** Left(text, count): the first count characters. */
    public String _vvv6(String text, int count) {
        return text.substring(0, Math.max(0, Math.min(count, text.length())));
    }

    /** Mid(text, start, length), start counting from 1. */
    public String _mid(String text, int start, int length) {
        int from = Math.max(0, Math.min(start - 1, text.length()));
        int to = Math.max(from, Math.min(from + length, text.length()));
        return text.substring(from, to);
    }

    /** Split(text, delimiter): the parts between each (literal) delimiter, as a List of Strings. */
    public List _vvvvvv5(String text, String delimiter) {
        List result = new List();
        result.Initialize();
        for (String part : text.split(Pattern.quote(delimiter), -1))
            result.Add(part);
        return result;
    }

    public String _convertcode(String code) {
        if (code == null)
            return "";
        StringBuilder sb = new StringBuilder(code.trim());
        for (int i = 0; i < sb.length(); i++) {
            char c = sb.charAt(i);
            if (c >= '\u06F0' && c <= '\u06F9')
                sb.setCharAt(i, (char) ('0' + c - '\u06F0'));
            else if (c >= '\u0660' && c <= '\u0669')
                sb.setCharAt(i, (char) ('0' + c - '\u0660'));
        }
        return sb.toString();
    }
}
