/*
 * Models a dictionary response: a status code, a message and entries grouped by a type string.
 */
package nlwl.com.ui.model.bean

/**
 * 数据字典数据类
 */
data class Dictionary(
        val code: Int,
        val data: List<Data>,
        val msg: String
) {
    /**
     * One group: a type plus its entries.
     */
    data class Data(
            val type: String,
            val value: List<Value>
    )

    /**
     * Entry carrying a label, value, sort order, style and timestamps.
     */
    data class Value(
            val _id: String,
            val createdTime: Int,
            val delete: Int,
            val desc: String,
            val label: String,
            val sort: Int,
            val style: String,
            val type: String,
            val updatedTime: Int,
            val value: String
    )
}
