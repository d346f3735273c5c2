/*
 * Provides a base activity that sets its content from a layout id or a fallback view, attaches a
 * presenter to a dispatcher, relays lifecycle events to it and offers toolbar helpers. onCreate
 * runs content view, dispatcher, presenter, bind, create event, setBar and initView in that order,
 * so the content view is already set when presenters and initView run. Start, resume, pause, stop,
 * destroy and activity results reach the dispatcher after the framework call. The activity is also
 * a main-thread coroutine scope that is cancelled on destroy.
 */
package com.fentador.cylaro.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.fentador.cylaro.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import app.config.ConfigMMKV as Storage
import app.hider.AnalyticsHolder
import app.hider.SelectionCache
import java.lang.ref.WeakReference

abstract class BaseActivity<P : BasePresenter<*>> : TopBaseActivity(), BaseView, CoroutineScope by MainScope() {

    /**
     * Set from initPresenter() in onCreate; it is null until then, and stays null if the subclass
     * returns null.
     */
    @JvmField protected var presenter: P? = null
    private var title: TextView? = null
    var dispatcher: IPresenterDispatcher? = null

    /**
     * 主题默认的背景颜色
     *
     * @return Int
     */
    fun defBg(): Int {
        return ResourcesCompat.getColor(this.resources, R.color.white, null)
    }

    /**
     * 对 P 进行初始化
     *
     * @return P?
     */
    abstract fun initPresenter(): P?


    private fun appendPresenter(vararg presenter: BasePresenter<*>?) {
        // Bind is sent after appending, so the new presenter is already in the dispatcher when it
        // binds this view; a null presenter is passed through unchanged.
        dispatcher?.appendPresenter(*presenter)
        dispatcher?.sendBind(this)
    }

    /**
     * 设置页面标题
     */
    fun initBar(title: String?, backIcon: Int) {
        // Expects a Toolbar with id toolbar in the current layout; if it is missing, the next call
        // throws.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(backIcon)
        val titleView = toolbar.findViewById<TextView?>(R.id.tV_title)
        if (titleView != null) {
            titleView.setText(title)
            //在阿拉伯语言环境下需要特殊适配
            if (Storage.language.orEmpty().startsWith("ar", ignoreCase = true)) {
                titleView.gravity = Gravity.RIGHT
            }
        }
        // The title comes from the custom TextView, so the built-in action bar title is hidden
        // while the up button stays on.
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
                setHomeButtonEnabled(true)
            }
        }
        toolbar.setNavigationOnClickListener(View.OnClickListener { v: View? -> onBackPressed() })
    }

    /**
     * 让标题栏改成白色主题
     */
    fun whiteBar(title: String?) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        // Unlike initBar, this stores the title view in the field and uses fixed colors and a
        // fixed back icon instead of taking an icon argument.
        toolbar.setBackgroundColor(this.resources.getColor(R.color.white))
        toolbar.setTitleTextColor(this.resources.getColor(R.color.text_black))
        toolbar.setNavigationIcon(R.drawable.ic_btn_back_black)
        this.title = toolbar.findViewById<TextView?>(R.id.tV_title)
        if (this.title != null) {
            this.title!!.setText(title)
        }
        //在阿拉伯语言环境下需要特殊适配
        if (Storage.language.orEmpty().startsWith("ar", ignoreCase = true)) {
            if (this.title != null) {
                this.title!!.gravity = Gravity.RIGHT
            }
        }
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
                setHomeButtonEnabled(true)
            }
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * 添加副标题
     */
    fun initSubTitle(title: String?) {
        val txtSubTitle =
            findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.txt_sub_title)
        // An empty or null title hides the view; a non-empty title sets the text but leaves
        // visibility as it was, so a view hidden earlier stays hidden.
        if (TextUtils.isEmpty(title)) {
            txtSubTitle.text = title
            txtSubTitle.visibility = View.GONE
        } else {
            txtSubTitle.text = title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var layoutID = getLayoutResId()
        // A positive id wins; otherwise getRootView() is used, and when that is null as well no
        // content view is set.
        if (layoutID > 0) {
            setContentView(layoutID)
        } else {
            val view = getRootView()
            if (view != null) {
                setContentView(view)
            }
        }
        dispatcher = BaseDispatcher.create()
        presenter = initPresenter()
        appendPresenter(presenter)
        dispatcher?.sendCreate(getIntent())
        setBar()
        initView(savedInstanceState)

        val selectionTagFromIntent =
            intent.getStringExtra("action_type")
        // Only a non-empty action_type extra registers the activity; the weak reference does not
        // keep it alive after it finishes.
        if (!selectionTagFromIntent.isNullOrEmpty()) {
            SelectionCache.selections.add(
                SelectionCache.Selection(
                    selectionTagFromIntent, WeakReference(this)
                )
            ) // 存储 selectionTag 和当前 Activity 的弱引用
        }
    }

    /**
     * 设置 window 背景颜色
     */
    fun setBackground() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Looks up this app's content id, not the platform's; without such a view only the system
        // UI flags change.
        val rootView = findViewById<View?>(R.id.content)
        if (rootView == null) return
        rootView.setBackgroundColor(defBg())
    }

    override fun getBaseActivity(): BaseActivity<*> {
        return this
    }

    override fun finishActivity() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        dispatcher?.sendResume()
    }

    override fun onPause() {
        super.onPause()
        dispatcher?.sendPause()
    }

    override fun onStart() {
        super.onStart()
        dispatcher?.sendStart()
    }

    override fun onStop() {
        super.onStop()
        dispatcher?.sendStop()
    }

    override fun onDestroy() {
        // The scope and analytics are released before super.onDestroy, while the dispatcher hears
        // the destroy event only after it.
        cancel() // Cancel the coroutine scope when the activity is destroyed
        AnalyticsHolder.release()
        super.onDestroy()
        dispatcher?.sendDestory()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //将结果转发给所有 fragment
        val fragments: MutableList<Fragment> = supportFragmentManager.fragments
        // Only fragments held directly by supportFragmentManager receive the result; child
        // fragments get it only if a parent passes it on.
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
        dispatcher?.sendOnResult(requestCode, resultCode, data)
    }

    /**
     * 获取布局资源 id，不大于 0 时改用 getRootView() 返回的 View
     */
    abstract fun getLayoutResId(): Int

    /**
     * Used only when getLayoutResId() is 0 or less; the default null leaves the activity without
     * content.
     */
    open fun getRootView(): View? {
        return null
    }


    /**
     * 初始化页面
     */
    abstract fun initView(savedInstanceState: Bundle?)

    override fun getContext(): Context {
            return this
        }


    companion object {
        const val FROM_MAIN: String = "from_main"
        const val FROM_EXTERNAL_JUNK: String = "from_external_junk"
        const val FROM: String = "from"
    }
}
