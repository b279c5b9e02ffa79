/*
 * Key and display text pair; toString returns text, so list widgets show that.
 */
package app.model;

public class NamedValue {
    public String key, text;

    @Override
    public String toString() {
        return text;
    }
}
