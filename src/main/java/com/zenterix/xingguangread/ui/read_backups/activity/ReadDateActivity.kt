/*
 * Turns a fixed block of HTML paragraphs into screen rows of plain text. initView measures the
 * display to get a characters-per-row count and a row limit. getContext then has getList pull each
 * detailPFont paragraph out of content_str, slices each paragraph into rows of that width until
 * the limit is reached, and refills LinLayout with one TextView per row. getList changes
 * content_str and appends to arrP, so both keep state between calls.
 */
package com.zenterix.xingguangread.ui.read_backups.activity

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.LinearLayout
import android.widget.TextView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivityOnlineReaddateBinding
import com.zenterix.xingguangread.ui.read.viewmodel.OnLineReadVM
import com.zenterix.xingguangread.util.MathUtil
import com.tencent.mm.opensdk.utils.Log
import me.hgj.jetpackmvvm.ext.util.dp2px

class ReadDateActivity : BaseActivity<OnLineReadVM, ActivityOnlineReaddateBinding>()  {
    override fun layoutId()= R.layout.activity_online_readdate

    override fun initView(savedInstanceState: Bundle?) {
        getWidth()
    }
    /**
     * Each character gets a 90-pixel slot across the width, and each row gets 60 pixels of half
     * the height less 55. For a 1080x2340 display: 1080/90 = 12 columns, and (2340-55)/2 = 1142
     * pixels, a little over 19 rows before MathUtil's rounding.
     */
    fun getWidth(){
        val width: Int
        val height: Int
        val dm: DisplayMetrics = resources.getDisplayMetrics()
        width = dm.widthPixels
        height = dm.heightPixels-55
        val columns= MathUtil.divRoundInteger(width, 90)
        val rows= MathUtil.divRoundInteger(height/2, 60)
        Log.e("JetpackMvvm","一行显示多少字: ${columns},获得多少行:${rows}")
        getContext(columns,rows)
    }
    /**
     * Builds at most rows lines of at most columns characters each. The inner break only ends the
     * current paragraph, so once arr is full every later paragraph is skipped one by one.
     */
    fun getContext(columns:Int,rows:Int){
        val arr= arrayListOf<String>()//待显示文本
        val arrat= arrayListOf<String>()//待显示文本
        //解析HTMl数据
        getList()
        for (it in arrP){
            // The opening tag becomes a two-character placeholder, so the indent counts toward the
            // characters per row like text does. The closing tag is dropped: each paragraph ends
            // its own row, and a placeholder there could be split across two rows.
            val a=it.replace("<p class=\"detailPFont\">","空格").replace("</p>","")
            var i=0
            while (i < a.length){
                if (arr.size>=rows){
                    break
                }
                // A tail shorter than a full row becomes its own row. With 12 columns, the
                // 17-character '空格要是能向那里的居民求救就好了。' yields a 12-character row, then '救就好了。'. A
                // paragraph whose length is an exact multiple of columns ends at the while check
                // instead.
                if (a.length < i+columns) {
                    arr.add(a.substring(i,a.length))
                    break
                }
                arr.add(a.substring(i,i+columns))
                i += columns
            }
        }
        arr.forEachIndexed { index, s ->
            val state=s.replace("空格","　　").replace("换行","")
            arrat.add(state)
        }
        // Clearing first stops rows from an earlier call piling up.
        findViewById<LinearLayout>(R.id.LinLayout).removeAllViews()
        for (index in arrat.indices){
            val tv=TextView(this)
            tv.setTextColor(Color.parseColor("#333333"))
            tv.textSize=30f
            tv.text=arrat[index]
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            val lp=LinearLayout.LayoutParams(-1, -2)
            lp.setMargins(0, 0, dp2px(0), 0)
            tv.layoutParams=lp
            tv.setPadding(dp2px(0),dp2px(0),dp2px(0),dp2px(0))
            findViewById<LinearLayout>(R.id.LinLayout).addView(tv)
        }
    }
    /**
     * Sample chapter text that getList consumes paragraph by paragraph.
     */
    var content_str="<p class=\"detailPFont\">他收到钱，立刻就把我的手机抢走，再次关机。</p>" +
            "<p class=\"detailPFont\">我让他替我解开脚上的麻绳，他却反悔了：「钱我都拿了，我不会冒险的，你要是跑了，老大非得宰了我。」</p>" +
            "<p class=\"detailPFont\">「这样吧，你在我脚上绑一根绳子，隔几秒拉一拉就知道我跑没跑了，你要是不让我换，待会儿血流多了，难闻死了，而且男人看了这个是要倒血霉的。」</p>" +
            "<p class=\"detailPFont\">他们捞偏门的都忌讳这些，被我一顿忽悠，还是同意了。</p>" +
            "<p class=\"detailPFont\">我拿着卫生巾，装模作样地走到靠窗的一个小房间，探窗观察了一下情况，这是五楼，我能跳下去逃跑的几率为零，但不远处就有房屋和田地。</p>" +
            "<p class=\"detailPFont\">要是能向那里的居民求救就好了。</p>" +
            "<p class=\"detailPFont\">我灵机一动，摸了一把裤兜，里面还有平时在路边买菜剩的零钱，忍痛咬破自己的手指，用血在每张钱上写 SOS。</p>" +
            "<p class=\"detailPFont\">耽搁的时间过久，他已经开始催我，我一边回应着一边捡起角落里的鹅卵石，用钱将鹅卵石包起来，用尽全力向外面扔出去。</p>" +
            "<p class=\"detailPFont\">希望有人能捡到钱，报警救我。</p>" +
            "<p class=\"detailPFont\">.....</p>" +
            "<p class=\"detailPFont\">等待的日子异常煎熬，我晚上也无法入睡，到了最后期限，已经顶着两个黑眼圈，狼狈憔悴的像换了一个人。</p>" +
            "<p class=\"detailPFont\">很不幸，我没有等到警察，而是等到了师沛新这个大冤种。</p>" +
            "<p class=\"detailPFont\">我看着他提着沉重的保险箱，镇定自若地站在绑匪面前，却一下子泪流满面。</p>" +
            "<p class=\"detailPFont\">这个倒霉蛋，肯定不知道我们都会死在这里。</p>" +
            "<p class=\"detailPFont\">毛巾将我的嘴巴塞的难受，我想开口让他跑，却只能发出「唔唔」的声音，眼睁睁见着他将钱交给绑匪。</p>" +
            "<p class=\"detailPFont\">可是这群不讲道义的王八蛋，不止不放我，连他一起擒拿住了，将我们两人绑在了一起。</p>" +
            "<p class=\"detailPFont\">有两名劫匪在搏斗中被过程中被师沛新伤了，他们报复性地给了师沛新两拳，鲜血从他的口中渗出来，他却丝毫也不露怯，理智地跟他们谈判。</p>" +
            "<p class=\"detailPFont\">「是嫌钱少吗？只有我们活着你们才能拿到更多。」</p>" +
            "<p class=\"detailPFont\">这一刻我不得不佩服这个男人，这三年来他第一次令我刮目相看。</p>" +
            "<p class=\"detailPFont\">「不要钱要命。」大胡子露出了邪恶的笑容。</p>" +
            "<p class=\"detailPFont\">师沛新神色一凛，想了一会儿问：「我想知道原因？」</p>" +
            "<p class=\"detailPFont\">大胡子将那段视频给了师沛新看了，师沛新目光诧异向我睨过来。</p>" +
            "<p class=\"detailPFont\">我心慌地解释：「我这三年都跟你在一起，哪有时间去认识这么一个进口老 Bady?」</p>" +
            "<p class=\"detailPFont\">师沛新沉默了一会儿，不知道在想些什么，而大胡子那边又接了一个电话，大胡子将手机放到了我的耳朵边上，还是那个进口老宝贝打来的。</p>" +
            "<p class=\"detailPFont\">「你背叛我，选择了这个男人，那你就好好看看这个男人值不值得，很快你就知道答案了。」</p>" +
            "<p class=\"detailPFont\">说完，他阴沉沉地笑了起来，令我脊背发凉。</p>" +
            "<p class=\"detailPFont\">「你到底要抓子嘛？都说了搞拐了。」</p>" +
            "<p class=\"detailPFont\">我急得连四川话都蹦了出来。</p>"
    /**
     * Filled by getList and never cleared, so paragraphs from later calls are appended after
     * earlier ones.
     */
    var arrP= arrayListOf<String>()//P标签
    var columns = 0
    var rows = 0
    //切割HTML语句
    fun getList(){
        // Each pass cuts from the first opening tag through the first closing tag plus its four
        // characters. It then removes every copy of that paragraph from content_str, so identical
        // paragraphs are stored once. The loop ends when no tag pair is left.
        while (content_str.contains("<p class=\"detailPFont\">")&&content_str.contains("</p>")){
            val content=content_str.substring(content_str.indexOf("<p class=\"detailPFont\">"),content_str.indexOf("</p>")+4)//标签内容
            arrP.add(content)
            content_str=content_str.replace(content,"")
        }
    }
}
