/*
 * Fills a group card view from its module code, asks the server for the card's configuration, and
 * opens a mini program when the card is tapped. bindView sets the icon, page title and source
 * number locally, hides some cards for users whose type is not "1", installs the click listener
 * and sends getQrCodeConfig. The Ref boxes are the shared state: GroupCardCallback writes the
 * image URL, trimmed province and scene into them when the response arrives, and launchGroupCard
 * reads them only when the card is clicked. A tap before the response lands therefore uses scene 1
 * and an empty image.
 */
package group.card

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.api.ApiClient
import app.api.ResultCallback
import kotlin.jvm.internal.Ref
import nlwl.com.ui.R
import nlwl.com.ui.model.GroupErCodeModel
import nlwl.com.ui.shoppingmall.model.reponse.GetTicktResponse
import nlwl.com.ui.utils.IntentUtils
import nlwl.com.ui.utils.TimeUtils
import nlwl.com.ui.utils.ToastUtilsHelper
import nlwl.com.ui.utils.UmengTrackUtils
import nlwl.com.ui.utils.UserInfoUtils

object GroupCardBinder {

    /**
     * 绑定卡片数据
     */
    fun bindView(context: Context?, lineCode: String, moduleCode: String, view: View?) {
        val type = UserInfoUtils.INSTANCE.getType()
        // context must also be a LifecycleOwner, because it is cast to one below and in
        // launchGroupCard; any other Context makes the cast throw ClassCastException.
        if (context == null) return
        if (null != view) {
            // The !! means a layout without this id throws instead of skipping the card; the same
            // holds for the action view.
            val productImage = view.findViewById<ImageView>(R.id.ivChatActionLeft)!!
            val titleView = view.findViewById<TextView?>(R.id.module_title)
            val secondTitle = view.findViewById<TextView?>(R.id.module_secondary)
            val threeTitle = view.findViewById<TextView?>(R.id.tvAlternativeTitle)
            val alternativeTitle = view.findViewById<TextView?>(R.id.titleSecond)
            val actionView = view.findViewById<TextView>(R.id.ivChatActionRightB)!!
            val layout = view.findViewById<LinearLayout?>(R.id.ticket_group_detail)

            // 默认值
            var pageTile = Ref.ObjectRef<String?>()
            // Each value is boxed in a Ref so the click lambda and the network callback share one
            // mutable cell, and a write made by the callback is seen on the next click.
            pageTile.element = ""
            var titleImage = Ref.ObjectRef<String?>()
            titleImage.element = ""
            // btnType stays 0 for any moduleCode not listed below, and that 0 is then sent as
            // source_page.
            var btnType = Ref.IntRef()
            var provinceId = Ref.ObjectRef<String?>()
            provinceId.element = ""
            var cityId = Ref.ObjectRef<String?>()
            cityId.element = ""
            var countyCode = Ref.ObjectRef<String?>()
            countyCode.element = ""
            var cardProvince = Ref.ObjectRef<String?>()
            cardProvince.element = ""
            var scene = Ref.IntRef()
            // Scene starts at 1, so a tap before the config arrives takes the direct mini program
            // path.
            scene.element = 1
            // The location comes from the stored user profile; the ids go into the launch query
            // and the province name becomes the title prefix.
            provinceId.element = UserInfoUtils.INSTANCE.getProvinceId()
            cityId.element = UserInfoUtils.INSTANCE.getCityId()
            countyCode.element = UserInfoUtils.INSTANCE.getCountyCode()
            cardProvince.element = UserInfoUtils.INSTANCE.getProvince()

            // 处理不同 moduleCode
            when (moduleCode) {
                "y-01001" -> {
                    productImage.setImageResource(R.drawable.ic_group_link6)
                    pageTile.element = "流动补胎"
                    btnType.element = 1
                    // Returning here also skips the click listener and the config request, so this
                    // call leaves a hidden card hidden.
                    if (type != "1") {
                        view.visibility = View.GONE
                        return
                    }
                }
                "y-01002" -> {
                    productImage.setImageResource(R.drawable.ic_group_link1)
                    pageTile.element = "修理救援"
                    btnType.element = 2
                    if (type != "1") {
                        view.visibility = View.GONE
                        return
                    }
                }
                "y-01003" -> {
                    productImage.setImageResource(R.drawable.ic_group_link3)
                    pageTile.element = "配件信息"
                    btnType.element = 3
                    if (type != "1") {
                        view.visibility = View.GONE
                        return
                    }
                }
                "y-01004" -> {
                    productImage.setImageResource(R.drawable.ic_group_link2)
                    pageTile.element = "综合服务"
                    btnType.element = 4
                    if (type != "1") {
                        view.visibility = View.GONE
                        return
                    }
                }
                "y-01005" -> {
                    productImage.setImageResource(R.drawable.ic_group_link4)
                    pageTile.element = "审车信息"
                    btnType.element = 5
                    if (type != "1") {
                        view.visibility = View.GONE
                        return
                    }
                }
                "y-01006" -> {
                    productImage.setImageResource(R.drawable.ic_group_link5)
                    pageTile.element = "吊车信息"
                    btnType.element = 6
                    if (type != "1") {
                        view.visibility = View.GONE
                        return
                    }
                }
                "y-02001" -> {
                    productImage.setImageResource(R.drawable.ic_group_link7)
                    pageTile.element = "求职招聘"
                    // Several codes share the same page title, so source_page (12 to 15) is what
                    // tells them apart.
                    btnType.element = 12
                }
                "y-02002" -> {
                    productImage.setImageResource(R.drawable.ic_group_link8)
                    pageTile.element = "求职招聘"
                    btnType.element = 13
                }
                "y-03001" -> {
                    productImage.setImageResource(R.drawable.ic_group_link2)
                    pageTile.element = "卡友江湖"
                    btnType.element = 7
                    if (type != "1") {
                        view.visibility = View.GONE
                        return
                    }
                }
                "y-02003" -> {
                    productImage.setImageResource(R.drawable.ic_group_link7)
                    pageTile.element = "求职招聘"
                    btnType.element = 14
                }
                "y-02004" -> {
                    productImage.setImageResource(R.drawable.ic_group_link8)
                    pageTile.element = "求职招聘"
                    btnType.element = 15
                }
                "y-02005" -> {
                    productImage.setImageResource(R.drawable.ic_group_link2)
                    pageTile.element = "二手车买卖"
                    btnType.element = 11
                }
                "y-03004" -> {
                    productImage.setImageResource(R.drawable.ic_group_link9)
                    pageTile.element = "记账本"
                    btnType.element = 10
                }
            }

            // 点击事件
            view.setOnClickListener {
                // The Ref boxes are passed rather than their values, so the values read are those
                // current at tap time.
                launchGroupCard(
                    context,
                    lineCode,
                    moduleCode,
                    scene,
                    pageTile,
                    titleImage,
                    provinceId,
                    cityId,
                    countyCode,
                    btnType,
                    it
                )
            }
            // 获取网络请求
            ApiClient.getInstance().getQrCodeConfig(
                context as LifecycleOwner,
                lineCode,
                moduleCode,
                GroupCardCallback(
                    view = view,
                    province = cardProvince,
                    titleImage = titleImage,
                    titleView = titleView,
                    threeTitleView = threeTitle,
                    secondTitleView = secondTitle,
                    layout = layout,
                    altTitleView = alternativeTitle,
                    scene = scene,
                    actionView = actionView
                )
            )
        }
    }

    /**
     * 跳转社群卡片
     */
    fun launchGroupCard(
        context: Context?,
        lineCode: String,
        moduleCode: String,
        scene: Ref.IntRef,
        pageTile: Ref.ObjectRef<String?>,
        titleImage: Ref.ObjectRef<String?>,
        provinceId: Ref.ObjectRef<String?>,
        cityId: Ref.ObjectRef<String?>,
        countyCode: Ref.ObjectRef<String?>,
        btnType: Ref.IntRef,
        view: View
    ) {
        // The click is tracked on every tap, before either launch branch runs.
        UmengTrackUtils.GroupCardBtnClick(context, lineCode, moduleCode)
        if (scene.element == 1) {
            // Values are inserted into the query as they stand; for example module y-02001 gives
            // pageTitle=求职招聘 and source_page=12.
            var ext =
                "pages/taskCenter/additive-group/index?pageTitle=${pageTile.element}&titleImage=${titleImage.element}&lineCode=${lineCode}&moduleCode=${moduleCode}&provinceCode=${provinceId.element}&cityCode=${cityId.element}&countyCode=${countyCode.element}&source_page=${btnType.element}"
            IntentUtils.toMiniProgram(context, "MINI_PROGRAM_ORIGINAL_ID", ext)
        } else {
            // Any scene other than 1 first requests a temporary ticket and opens the mini program
            // only from its callback.
            ApiClient.getInstance().getWxQrCodeTemp(context as LifecycleOwner, object : ResultCallback<GetTicktResponse?> {
                override fun onNext(model: GetTicktResponse?) {
                    if (model != null) {
                        val requestURL = model.data
                        if (requestURL != null) {
                            // Only a response with non-null data and code 0 opens the mini
                            // program; any other response does nothing and shows no message.
                            if (0 == model.getCode()) {
                                val phone = UserInfoUtils.INSTANCE.getPhone()
                                val type = UserInfoUtils.INSTANCE.getType()
                                val currentTime = TimeUtils.getToDay()
                                val ticket = requestURL
                                // The scene parameter joins the phone, fixed segments, the user
                                // type and today's day string with its dashes removed, separated
                                // by @.
                                val ext = "pages/index/index?ticket=${ticket}&scene=${phone}@2201@$type@@01@${currentTime.replace("-", "")}@@1"
                                IntentUtils.toMiniProgram(context, "MINI_PROGRAM_ORIGINAL_ID", ext)
                            }
                        }
                    }
                }

                override fun onError(error: String?) {
                    // A failed ticket request shows the error text as a short centered toast.
                    ToastUtilsHelper.showShortCenter(error)
                }
            })
        }
    }

    // 内部网络回调类
    private class GroupCardCallback(
        val view: View,
        val province: Ref.ObjectRef<String?>,
        val titleImage: Ref.ObjectRef<String?>,
        val titleView: TextView?,
        val threeTitleView: TextView?,
        val secondTitleView: TextView?,
        val layout: LinearLayout?,
        val altTitleView: TextView?,
        val scene: Ref.IntRef,
        val actionView: TextView
    ) : ResultCallback<GroupErCodeModel?> {

        /**
         * Runs when the config response arrives; a null model, null data or non-zero code hides
         * the card.
         */
        override fun onNext(model: GroupErCodeModel?) {
            if (null == model?.data || 0 != model.code) {
                view.visibility = View.GONE
                return
            }
            view.visibility = View.VISIBLE
            // 处理省份逻辑
            val provinceName = province.element
            if (!provinceName.isNullOrEmpty()) {
                // Any province name containing 黑龙江, such as 黑龙江省, becomes the full three-character
                // 黑龙江.
                if (provinceName.contains("黑龙江")) {
                    province.element = "黑龙江"
                } else {
                    // Other names longer than two characters are cut to two, so 广东省 becomes 广东,
                    // while a two-character name such as 北京 is kept whole.
                    if (provinceName.length > 2) {
                        province.element = provinceName.substring(0, 2)
                    }
                }
            }

            val data = model.data
            val imageUrl = data.image
            // Stored for the next click, where it becomes the titleImage query parameter.
            titleImage.element = imageUrl

            titleView?.text = province.element + data.title
            // An empty third title hides its view; a non-empty one only sets the text and leaves
            // visibility as it was.
            if (data.threeTitle.isNullOrEmpty()) {
                threeTitleView?.visibility = View.GONE
            } else {
                threeTitleView?.text = data.threeTitle
            }
            // An empty secondary title leaves whatever text the view already had.
            if (!data.secondTitle.isNullOrEmpty()) {
                secondTitleView?.text = data.secondTitle
            }

            // 处理第二标题逻辑
            if (data.secondTitle.isNullOrEmpty() && data.secondTitle.isNullOrEmpty()) {
                // With no secondary title the detail layout is hidden, and the alternative title
                // view shows province plus title in its place.
                layout?.visibility = View.GONE
                altTitleView?.visibility = View.VISIBLE
                if (!data.title.isNullOrEmpty()) {
                    altTitleView?.text = province.element + data.title
                }
            } else {
                // Otherwise the detail layout shows and the province-prefixed title stays in the
                // main title view.
                layout?.visibility = View.VISIBLE
                altTitleView?.visibility = View.GONE
                if (!data.title.isNullOrEmpty()) {
                    titleView?.text = province.element + data.title
                }
            }

            // 记录场景并设置按钮文案
            scene.element = data.scene
            // The server scene sets both the button label and the branch launchGroupCard takes on
            // the next tap: 1 gives 进群 and the direct launch, while for example 2 gives 关注 and the
            // ticket request.
            if (scene.element == 1) {
                actionView.text = "进群"
            } else {
                actionView.text = "关注"
            }
        }

        override fun onError(error: String?) {
            // A failed config request hides the card, just as an invalid response does.
            view.visibility = View.GONE
        }
    }
}
