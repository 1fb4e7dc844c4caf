/*
 * Immutable record pairing a display name with a fixed checked flag.
 */
package nlwl.com.ui.model

data class CheckItem(
     val isCheck:Boolean ,
     val name:String
)
