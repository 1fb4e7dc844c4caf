/*
 * ValueHolder specialised for String values, adding no members.
 */
package tracking;

public class TextHolder extends ValueHolder<String> {
}
