/*
 * Generic response envelope holding a status code, a payload of type T and a message.
 */
package nlwl.com.ui.model

data class HttpResult<T>(val code:Int,val data:T,val msg:String) {

}
