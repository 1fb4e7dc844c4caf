/*
 * Response wrapper whose data is untyped Any, so callers check or cast it before typed use.
 */
package nlwl.com.ui.model.bean

data class UseCancelEntity(val code: Int,  //    状态码
                           val msg: String,  //    响应消息
                           val data: Any //响应的数据
)
