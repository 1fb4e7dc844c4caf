/*
 * Binds BaseItem to String values and adds no members of its own.
 */
package app.model;

public class StringItem extends BaseItem<String> {
}
