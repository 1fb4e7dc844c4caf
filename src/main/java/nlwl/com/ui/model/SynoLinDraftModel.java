/*
 * Declares an empty class with no fields or methods of its own.
 */
package nlwl.com.ui.model;

public class SynoLinDraftModel {

}
