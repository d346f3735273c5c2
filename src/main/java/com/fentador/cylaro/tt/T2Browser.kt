/*
 * Lists the lines of the bundled ws.txt asset as tappable rows in a scrolling layout. Tapping a
 * row copies that row's URL to the clipboard and opens it in BrowserAc. The view binding is
 * created in getRootView and kept for initView, which fills binding.ll.
 */
package com.fentador.cylaro.tt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.BasePresenter
import com.fentador.cylaro.base.NoUsePresenter
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.ui.browser.BrowserAc
import app.ui.binding.ScrollLayoutBinding
import app.context.setClickListener

class T2Browser : BaseActivity<NoUsePresenter>() {

    private lateinit var binding:ScrollLayoutBinding

    override fun getRootView(): View? {

        // Keeps the inflated binding in a field so initView can add rows to binding.ll, which
        // means this must run before initView.
        return ScrollLayoutBinding.inflate(layoutInflater,null,false).apply {
            binding=this
        }.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        val urls_txt = FileUtil.readAssetText(context,"ws.txt")

        // Every piece of the split becomes a row, including blank ones: text that ends in a
        // newline yields an empty last piece, which is shown with an empty URL. The index counts
        // from 0.
        urls_txt.split("\n").onEachIndexed { index:Int, string:String ->

            val url=string.trim()

            val layoutItem = TextView(this)
            layoutItem.setPadding(10, 15, 10, 15)
            layoutItem.setTextSize(20f)
            layoutItem.text = "index:$index url:$url"

            layoutItem.setClickListener {

                openUrlInBrowser(this,url, it)
            }

            binding.ll.addView(layoutItem)
        }
    }

    override fun getLayoutResId(): Int {

        return -1
    }

    override fun initPresenter(): NoUsePresenter? {

        return null
    }

    fun createPresenter(): NoUsePresenter? {

        return null
    }

    private fun openUrlInBrowser(
        t2Browser: T2Browser,
        url: String,
        it: View?
    ) {

        AppHelp.instance.copyToClipboard(t2Browser, url)
        BrowserAc.startWithUrl(t2Browser, url)
    }

    companion object{

        fun start(context: Context) {
            context.startActivity(Intent(context,T2Browser::class.java))
        }
    }
}
