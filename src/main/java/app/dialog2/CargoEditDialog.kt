/*
 * Collects a cargo description and hands it to a listener: a cargo type typed with live
 * suggestions, a packing choice with a free-text fallback, and optional weight and volume ranges.
 * Callers set the starting values and the listener with withInfo and withListener before the view
 * is built, because initView reads info to prefill the fields. initView wires the views, starts
 * loadCargoTypes (which fills cargoTypes asynchronously) and builds the packing list. Both the
 * suggestion watcher and the code lookup read cargoTypes, so both see an empty list until the
 * request returns. onConfirmClick validates the input, maps the description to a code, orders each
 * range, and dismisses the dialog before calling onConfirm.
 */
package app.dialog2

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.ResultCallback
import base.BaseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView
import nlwl.com.ui.R
import nlwl.com.ui.adapter.CargoTypeSearchAdapter
import nlwl.com.ui.adapter.CommonSelectAdapter
import nlwl.com.ui.model.CargoTypeInfoModel
import nlwl.com.ui.model.CommonSelectBean
import nlwl.com.ui.utils.ToastUtilsHelper

/***
 *  填写货物信息
 * */
class CargoEditDialog(context: Context) : BaseDialog(context) {
    /**
     * Receives the result on confirm; when null, confirming only dismisses the dialog.
     */
    private var listener: CargoInfoListener? = null
    /**
     * Starting values, read only by initView to prefill the fields and preselect the packing
     * option.
     */
    private var info: CargoInfo? = null
    private var names: MutableList<String>? = null
    /**
     * Code of the chosen cargo type. It starts at 0, is set by a suggestion pick and is looked up
     * again on confirm; if no entry in cargoTypes matches, it keeps whatever value it last had.
     */
    private var cargoCode = 0
    private var cargoDesc: String? = null
    private var tipView: TextView? = null
    private var headerLayout: RLinearLayout? = null
    private var otherLayout: RLinearLayout? = null
    /**
     * Replaced as a whole by loadCargoTypes when the server returns a non-empty list; until then
     * suggestions stay hidden and no code lookup can match.
     */
    private var cargoTypes: MutableList<CargoTypeInfoModel.DataDTO> =
        ArrayList<CargoTypeInfoModel.DataDTO>()
    /**
     * Set just before a suggestion's text is written into the type field, so the watcher skips the
     * one afterTextChanged that setText triggers instead of reopening the list; the watcher clears
     * it again.
     */
    private var searchPicked: Boolean = false
    private val searchAdapter: CargoTypeSearchAdapter by lazy { CargoTypeSearchAdapter() }
    private

    /**
     * Packing options; an item with status 1 is the selected one, and onSelectItemClick keeps at
     * most one selected.
     */
    val selectAdapter: CommonSelectAdapter by lazy { CommonSelectAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.dialog_edit_cargo_info
    }

    override fun initView() {
        val btnCancel = findViewById<ImageView>(io.rong.imkit.R.id.btn_cancel)
        headerLayout = findViewById(R.id.header_layout)
        otherLayout = findViewById(R.id.other_layout)
        val packingOtherEdit = findViewById<EditText>(R.id.packing_other_edit)
        val searchResultLayout = findViewById<LinearLayout>(R.id.search_result_layout)
        val searchCargoView = findViewById<RecyclerView>(R.id.search_cargo_view)
        val selectView = findViewById<RecyclerView>(R.id.select_view)
        val cargoTypeEdit = findViewById<EditText>(R.id.cargo_type_edit)
        tipView = findViewById(R.id.tip_view)
        val minWeightEdit = findViewById<EditText>(R.id.min_weight_edit)
        val maxWeightEdit = findViewById<EditText>(R.id.max_weight_edit)
        val minVolumeEdit = findViewById<EditText>(R.id.min_volume_edit)
        val maxVolumeEdit = findViewById<EditText>(R.id.max_volume_edit)
        val confirmView = findViewById<RTextView>(R.id.confirm_view)
        searchCargoView.adapter = searchAdapter
        selectView.adapter = selectAdapter
        // Empty range strings are skipped, so those fields keep the layout's own hint or empty
        // state.
        if (info != null) {
            if (!info!!.minWeight.isEmpty()) {
                minWeightEdit.setText(info!!.minWeight)
            }
            if (!info!!.maxWeight.isEmpty()) {
                maxWeightEdit.setText(info!!.maxWeight)
            }
            if (!info!!.minVolume.isEmpty()) {
                minVolumeEdit.setText(info!!.minVolume)
            }
            if (!info!!.maxVolume.isEmpty()) {
                maxVolumeEdit.setText(info!!.maxVolume)
            }
            if (!info!!.cargoDesc.isNullOrEmpty()) {
                cargoTypeEdit?.setTextColor(Color.parseColor("#4F4B4E"))
                cargoTypeEdit?.setText(info!!.cargoDesc)
            }
        }
        // Watches the cargo type field and shows suggestions for each edit the user makes.
        cargoTypeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Lists every cargo type whose desc contains the typed text as a substring. For
            // example, with types "A1", "B2" and "A3", typing "A" shows "A1" and "A3". The list is
            // hidden when the text is empty, nothing matches, or the types have not loaded yet.
            override fun afterTextChanged(editable: Editable?) {
                if (!searchPicked) {
                    if (editable != null && editable.toString().isNotEmpty() && cargoTypes.isNotEmpty()) {
                        val content = editable.toString()
                        val searchResult: MutableList<String> =
                            ArrayList<String>()
                        for (item in cargoTypes) {
                            if (item.desc.contains(content)) {
                                searchResult.add(item.desc)
                            }
                        }
                        if (searchResult.isNotEmpty()) {
                            searchResultLayout.visibility = View.VISIBLE
                            searchAdapter.keyword = content
                            searchAdapter.setList(searchResult)
                        } else {
                            searchResultLayout.visibility = View.GONE
                        }
                    } else {
                        searchResultLayout.visibility = View.GONE
                    }
                } else {
                    searchPicked = false
                }
            }
        })
        btnCancel.setOnClickListener { v -> onCancelClick(v) }
        // Assigning filters replaces any set in the layout, including a maxLength; each field then
        // rejects edits that would make its value exceed 999.
        minWeightEdit.filters = arrayOf<InputFilter>(MaxValueFilter(999.00))
        maxWeightEdit.filters = arrayOf<InputFilter>(MaxValueFilter(999.00))
        minVolumeEdit.filters = arrayOf<InputFilter>(MaxValueFilter(999.00))
        maxVolumeEdit.filters = arrayOf<InputFilter>(MaxValueFilter(999.00))
        confirmView.setOnClickListener { v ->
            onConfirmClick(
                cargoTypeEdit,
                minWeightEdit,
                maxWeightEdit,
                minVolumeEdit,
                maxVolumeEdit,
                packingOtherEdit,
                v
            )
        }
        // Fires the type request; the result arrives later through the callback.
        loadCargoTypes()
        searchAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            onSearchItemClick(
                cargoTypeEdit,
                searchResultLayout,
                adapter,
                view,
                position
            )
        })
        // Fixed packing labels; the last one, "其他", is the free-text choice that reveals
        // otherLayout and its edit field.
        val packingList: MutableList<String?> = ArrayList<String?>()
        packingList.add("袋装")
        packingList.add("散装")
        packingList.add("吨包")
        packingList.add("纸箱")
        packingList.add("托盘")
        packingList.add("其他")
        val content: MutableList<CommonSelectBean?> =
            ArrayList<CommonSelectBean?>()
        for (item in packingList) {
            val commonSelect = CommonSelectBean()
            commonSelect.content = item
            // Preselects the option whose label equals the saved packing, and shows the free-text
            // area when that option is "其他".
            if (info != null && info!!.packing == item) {
                commonSelect.status = 1
                // 勾选是其他时
                if (commonSelect.content == "其他") {
                    otherLayout?.visibility = View.VISIBLE
                }
            }
            content.add(commonSelect)
        }
        // A saved packing that is none of the fixed labels must have come from the free-text
        // field, so "其他" is selected and the text is restored there. For example, a saved "crates"
        // shows "其他" checked with "crates" in the field.
        if (info != null && info!!.packing != null && !info!!.packing.isNullOrEmpty()) {
            val packing = info!!.packing
            if (!packingList.contains(packing)) {
                for (it in content) {
                    if (it!!.content == "其他") {
                        it.status = 1
                        otherLayout?.visibility = View.VISIBLE
                        packingOtherEdit?.setText(info!!.packing)
                    }
                }
            }
        }
        selectAdapter.setList(content)
        selectAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            onSelectItemClick(
                adapter,
                view,
                position
            )
        })
    }


    /**
     * Fetches the cargo type list. A null or empty response and any error leave the current list
     * unchanged; each call issues a new request.
     */
    fun loadCargoTypes() {
        ApiClient.getInstance().getCargoTypeList(
            null,
            object : ResultCallback<CargoTypeInfoModel> {
                override fun onNext(infoModel: CargoTypeInfoModel?) {
                    if (infoModel != null) {
                        val data = infoModel.data
                        if (data != null && !data.isEmpty()) {
                            cargoTypes = data
                        }
                    }
                }

                override fun onError(msg: String?) {
                }
            })
    }

    /**
     * Builder-style setter that returns this for chaining; it must run before initView, which
     * reads info.
     */
    fun withInfo(content: CargoInfo?): CargoEditDialog {
        this.info = content
        return this
    }

    /**
     * Builder-style setter for the confirm callback; returns this for chaining.
     */
    fun withListener(listener: CargoInfoListener?): CargoEditDialog {
        this.listener = listener
        return this
    }

    /**
     * Closes the dialog without notifying the listener.
     */
    fun onCancelClick(v: View?) {
        dismiss()
    }

    /**
     * Checks run in this order: type text, packing, then at least one range value. Any failed
     * check shows a toast and returns, leaving the dialog open and discarding the partly filled
     * CargoInfo.
     */
    fun onConfirmClick(
        cargoTypeEdit: EditText,
        minWeightEdit: EditText,
        maxWeightEdit: EditText,
        minVolumeEdit: EditText,
        maxVolumeEdit: EditText,
        packingOtherEdit: EditText,
        v: View?
    ) {
        cargoDesc = cargoTypeEdit.text.toString()
        if (cargoDesc!!.isEmpty()) {
            ToastUtilsHelper.showShortCenter("请填写货物类型")
            return
        }
        // An exact desc match gives the code; otherwise the code of the "其他" entry is used. If
        // several entries share a desc, the last one wins; if none matches, cargoCode keeps its
        // earlier value.
        val searchResult: MutableList<String> = ArrayList<String>()
        for (item in cargoTypes) {
            searchResult.add(item.desc)
        }
        if (searchResult.contains(cargoDesc)) {
            for (item in cargoTypes) {
                if (item.desc == cargoDesc) {
                    cargoCode = item.code
                }
            }
        } else {
            for (item in cargoTypes) {
                if (item.desc == "其他") {
                    cargoCode = item.code
                }
            }
        }
        // Raw text, possibly empty; the filters already cap each value at 999.
        val minWeight = minWeightEdit.text.toString()
        val maxWeight = maxWeightEdit.text.toString()
        val minVolume = minVolumeEdit.text.toString()
        val maxVolume = maxVolumeEdit.text.toString()
        val cargoInfo = CargoInfo()
        cargoInfo.setMinWeight(minWeight)
        cargoInfo.setMaxWeight(maxWeight)
        cargoInfo.setMinVolume(minVolume)
        cargoInfo.setMaxVolume(maxVolume)
        cargoInfo.code = cargoCode
        cargoInfo.cargoDesc = cargoDesc
        var packing = ""
        // Takes the label of the selected option; with none selected, packing stays empty and the
        // check below stops the confirm.
        for (item in selectAdapter.data) {
            if (item.status == 1) {
                packing = item.content
            }
        }
        if (packing.isEmpty()) {
            ToastUtilsHelper.showShortCenter("请选择包装方式")
            return
        }
        // With "其他" chosen and its field left blank, the stored packing is the label "其他" itself.
        if (packing == "其他" && packingOtherEdit.text.toString().isNotEmpty()) {
            cargoInfo.packing = packingOtherEdit.text.toString()
        } else {
            cargoInfo.packing = packing
        }

        if (minWeight.isEmpty() && maxWeight.isEmpty() && minVolume.isEmpty() && maxVolume.isEmpty()) {
            ToastUtilsHelper.showShortCenter("请填写重量或者体积")
            return
        }
        // Swaps a reversed range, so min "50" and max "20" become min "20" and max "50". If either
        // value fails to parse, the NaN comparison is false and nothing is swapped; a range with
        // only one side filled is kept as entered.
        if (minWeight.isNotEmpty() && maxWeight.isNotEmpty()) {
            if ((maxWeight.toDoubleOrNull() ?: Double.NaN) < (minWeight.toDoubleOrNull() ?: Double.NaN)) {
                cargoInfo.setMinWeight(maxWeight)
                cargoInfo.setMaxWeight(minWeight)
            }
        }
        if (minVolume.isNotEmpty() && maxVolume.isNotEmpty()) {
            if ((maxVolume.toDoubleOrNull() ?: Double.NaN) < (minVolume.toDoubleOrNull() ?: Double.NaN)) {
                cargoInfo.setMinVolume(maxVolume)
                cargoInfo.setMaxVolume(minVolume)
            }
        }
        if (names == null) {
            names = ArrayList<String>()
        }
        // The dialog closes before the listener runs, so the listener receives the result after
        // dismissal.
        dismiss()
        if (listener != null) {
            listener!!.onConfirm(cargoInfo)
        }
    }

    /**
     * Writes the tapped suggestion into the type field, hides the list and keyboard, and records
     * its code and description right away.
     */
    fun onSearchItemClick(
        cargoTypeEdit: EditText,
        searchResultLayout: LinearLayout,
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        val item = searchAdapter.getItem(position) as String
        // Must be set before setText so the watcher ignores the change this call causes.
        searchPicked = true
        cargoTypeEdit.setText(item)
        searchResultLayout.visibility = View.GONE
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(cargoTypeEdit.windowToken, 0) //强制隐藏键盘
        // If several types share this desc, the last match sets the code.
        for (tmp in cargoTypes) {
            if (tmp.desc == item) {
                cargoCode = tmp.code
            }
        }
        cargoDesc = item
    }

    /**
     * Tapping the selected option does nothing, so the user cannot clear the choice, only move it.
     * Otherwise all rows are cleared and refreshed, the tapped row is marked, and the free-text
     * area is shown only for "其他".
     */
    fun onSelectItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = selectAdapter.getItem(position) as CommonSelectBean
        if (item.status == 0) {
            for (bean in selectAdapter.data) {
                bean.status = 0
            }
            selectAdapter.notifyItemRangeChanged(0, selectAdapter.getItemCount())
            item.status = 1
            selectAdapter.notifyItemChanged(position)
            if (item.content == "其他") {
                otherLayout?.visibility = View.VISIBLE
            } else {
                otherLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Result passed to the listener. Ranges are raw text, empty when not entered; code and
     * cargoDesc come from the type lookup, and packing holds either a fixed label or the free
     * text.
     */
    class CargoInfo {
        var packing: String? = null
        var cargoDesc: String? = null
        var code: Int = 0

        @JvmField
        var minWeight: String = ""

        @JvmField
        var maxWeight: String = ""

        @JvmField
        var minVolume: String = ""

        @JvmField
        var maxVolume: String = ""

        fun getMinWeight(): String {
            return minWeight
        }

        fun setMinWeight(minWeight: String) {
            this.minWeight = minWeight
        }

        fun getMaxWeight(): String {
            return maxWeight
        }

        fun setMaxWeight(maxWeight: String) {
            this.maxWeight = maxWeight
        }

        fun getMinVolume(): String {
            return minVolume
        }

        fun setMinVolume(minVolume: String) {
            this.minVolume = minVolume
        }

        fun getMaxVolume(): String {
            return maxVolume
        }

        fun setMaxVolume(maxVolume: String) {
            this.maxVolume = maxVolume
        }
    }

    /**
     * onConfirmClick always passes a non-null CargoInfo here, even though the parameter is
     * nullable.
     */
    interface CargoInfoListener {
        fun onConfirm(info: CargoInfo?)
    }

    /**
     * Builds the text as it would read after the edit and rejects the whole edit when that value
     * exceeds maxValue. For example, "99" plus a typed "9" gives 999.0, which is accepted, while
     * one more "9" gives 9999.0, which is dropped. An empty result is accepted, and text that does
     * not parse, such as "." alone, throws, is caught and is accepted.
     */
    class MaxValueFilter(private val maxValue: Double) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Joins the text before the replaced range, the inserted characters and the text after
            // it.
            val strDest = dest.toString()
            val startStr = strDest.substring(0, dstart)
            val sourceStr = source.subSequence(start, end).toString()
            val endStr = strDest.substring(dend)
            val result = startStr + sourceStr + endStr

            try {
                if (result.isNotEmpty() && result.toDouble() > maxValue) {
                    return "" // 返回空字符串，表示拒绝输入
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

            return null // 返回null，表示接受输入
        }
    }
}
