/*
 * Choice entry whose selected flag is mutable and defaults to false.
 */
package nlwl.com.ui.model

data class SingleChoice(var isChoice: Boolean = false, val name:String)
