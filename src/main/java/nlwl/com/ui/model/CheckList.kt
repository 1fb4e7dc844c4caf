/*
 * Wraps a list of CheckItem values so they travel as one object.
 */
package nlwl.com.ui.model

data class CheckList(val checkItem:  List<CheckItem>)
