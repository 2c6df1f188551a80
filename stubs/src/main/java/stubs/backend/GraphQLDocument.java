// Stand-in for the app's backend: reads the selection sets of the GraphQL documents the app sends.
package stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A GraphQL document cut into its operations and fragments (no directives, no schema). */
final class GraphQLDocument {

    /** A field, a fragment spread (name only) or an inline fragment (typeCondition + selections). */
    static final class Selection {
        String alias;
        String name;
        String fragmentName;
        String typeCondition;
        final Map<String, Object> args = new LinkedHashMap<>();
        List<Selection> selections;
    }

    /** A variable reference inside an argument value. */
    static final class Variable {
        final String name;
        Variable(String name) { this.name = name; }
    }

    /** An enum value inside an argument value. */
    static final class EnumValue {
        final String name;
        EnumValue(String name) { this.name = name; }
    }

    String operationType = "query";
    String operationName;
    List<Selection> root = new ArrayList<>();
    final Map<String, Selection> fragments = new HashMap<>();

    private final String src;
    private int pos;

    private GraphQLDocument(String src) { this.src = src; }

    static GraphQLDocument parse(String text) {
        GraphQLDocument doc = new GraphQLDocument(text);
        doc.document();
        return doc;
    }

    private void document() {
        boolean first = true;
        while (peek() != 0) {
            if (peek() == '{') {
                root = selectionSet();
                first = false;
                continue;
            }
            String word = name();
            if (word.equals("fragment")) {
                Selection f = new Selection();
                f.fragmentName = name();
                // The word in this position is taken as the keyword "on" without checking it,
                // whereas a GraphQL parser rejects a fragment definition whose third word is
                // anything else.
                name(); // on
                f.typeCondition = name();
                f.selections = selectionSet();
                fragments.put(f.fragmentName, f);
            } else {
                String type = word;
                String opName = peek() == '(' || peek() == '{' ? null : name();
                // Variable definitions are skipped whole, so default values declared there are not
                // recorded, while a GraphQL server uses such a default when the request omits the
                // variable.
                if (peek() == '(') skipBalanced('(', ')');
                List<Selection> set = selectionSet();
                // Only the first operation becomes root, and the others are parsed and dropped; a
                // GraphQL server given several operations runs the one named by the request's
                // operationName.
                if (first) {
                    operationType = type;
                    operationName = opName;
                    root = set;
                    first = false;
                }
            }
        }
    }

    private List<Selection> selectionSet() {
        expect('{');
        List<Selection> list = new ArrayList<>();
        while (peek() != '}') {
            Selection s = new Selection();
            if (peek() == '.') {
                pos += 3;
                String word = name();
                if (word.equals("on")) {
                    s.typeCondition = name();
                    s.selections = selectionSet();
                } else {
                    s.fragmentName = word;
                }
            } else {
                s.name = name();
                if (peek() == ':') {
                    pos++;
                    s.alias = s.name;
                    s.name = name();
                }
                if (peek() == '(') {
                    pos++;
                    while (peek() != ')') {
                        String arg = name();
                        expect(':');
                        s.args.put(arg, value());
                    }
                    pos++;
                }
                // directives (@include(if: $x), @skip …): the field is answered either way
                while (peek() == '@') {
                    pos++;
                    name();
                    if (peek() == '(') skipBalanced('(', ')');
                }
                if (peek() == '{') s.selections = selectionSet();
            }
            list.add(s);
        }
        pos++;
        return list;
    }

    private Object value() {
        char c = peek();
        if (c == '$') {
            pos++;
            return new Variable(name());
        }
        if (c == '"') {
            StringBuilder sb = new StringBuilder();
            pos++;
            while (src.charAt(pos) != '"') {
                char ch = src.charAt(pos++);
                if (ch == '\\') ch = src.charAt(pos++);
                sb.append(ch);
            }
            pos++;
            return sb.toString();
        }
        if (c == '[') {
            pos++;
            List<Object> list = new ArrayList<>();
            while (peek() != ']') list.add(value());
            pos++;
            return list;
        }
        if (c == '{') {
            pos++;
            Map<String, Object> map = new LinkedHashMap<>();
            while (peek() != '}') {
                String key = name();
                expect(':');
                map.put(key, value());
            }
            pos++;
            return map;
        }
        if (c == '-' || Character.isDigit(c)) {
            int start = pos;
            while (pos < src.length() && "-+.eE0123456789".indexOf(src.charAt(pos)) >= 0) pos++;
            String num = src.substring(start, pos);
            return num.contains(".") || num.contains("e") ? (Object) Double.parseDouble(num) : (Object) Long.parseLong(num);
        }
        String word = name();
        switch (word) {
            case "true": return Boolean.TRUE;
            case "false": return Boolean.FALSE;
            case "null": return null;
            default: return new EnumValue(word);
        }
    }

    private void skipBalanced(char open, char close) {
        int depth = 0;
        do {
            char c = src.charAt(pos++);
            if (c == '"') {
                while (src.charAt(pos) != '"') pos += src.charAt(pos) == '\\' ? 2 : 1;
                pos++;
            } else if (c == open) depth++;
            else if (c == close) depth--;
        } while (depth > 0);
    }

    private String name() {
        peek();
        int start = pos;
        while (pos < src.length() && (Character.isLetterOrDigit(src.charAt(pos)) || src.charAt(pos) == '_')) pos++;
        if (start == pos) throw new IllegalArgumentException("GraphQL syntax error at " + pos);
        return src.substring(start, pos);
    }

    private void expect(char c) {
        if (peek() != c) throw new IllegalArgumentException("GraphQL: expected '" + c + "' at " + pos);
        pos++;
    }

    /** The next meaningful character (whitespace, commas and comments skipped), 0 at the end. */
    private char peek() {
        while (pos < src.length()) {
            char c = src.charAt(pos);
            if (c == '#') {
                while (pos < src.length() && src.charAt(pos) != '\n') pos++;
            } else if (Character.isWhitespace(c) || c == ',') {
                pos++;
            } else {
                return c;
            }
        }
        return 0;
    }
}
