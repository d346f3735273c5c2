package com.fentador.cylaro.tool

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * [Activity]からArgsを取得する際に使用します。
 *
 * [Activity]にArgsを渡す例
 * ```
 * // SubscribeArgsを定義する
 * data class SubscribeArgs(val expiredDate: LocalDate, val productId: Int) : ParcelableArgs
 *
 * // MainActivityでSubscribeArgsを渡す
 * val args = SubscribeArgs(LocalDate.now(), 30)
 * val intent = Intent(context, SubscribeActivity::class.java)
 * SubscribeActivity.startActivity(context, intent, args)
 * ```
 *
 * {Activity}#onCreateからArgsを取得する例
 * ```
 * class SubscribeActivity : Activity() {
 *     override fun onCreate(savedInstanceState: Bundle?) {
 *         super.onCreate(savedInstanceState)
 *         setContentView(R.layout.activity_subscribe)
 *
 *         val args = argsFromActivity<SubscribeArgs>()
 *         // 得られたargsを使う
 *     }
 * }
 * ```
 *
 * 画面遷移時にArgsは必須ですか？
 *
 * - Activity#onCreateやFragment#onViewCreatedなどでgetArgsを呼ぶ場合、非Nullになるという前提で
 * !!でnullチェックをスキップすれば十分です。
 * - それ以外の処理でgetArgsと呼ぶ場合、Argsが取得できればいいが、
 * 必須でないのであればnullを考慮したコーディングをしたほうがいいでしょう。
 */
@MainThread
inline fun <reified Args : ParcelableArgs> Activity.argsFromActivity(): ArgsLazy<Args> {
    // The bundle is supplied through a lambda. Missing extras throw IllegalStateException instead
    // of yielding null.
    return ArgsLazy(Args::class) {
        intent.extras ?: throw IllegalStateException("Activity $this has null intent extras")
    }
}

/**
 * [Fragment]からArgsを取得する際に使用します。
 *
 * Fragmentの生成例
 * ```
 * // ArgsLoginSettingsを定義する
 * @Parcelize
 * data class ArgsLoginSettings(val immutable: Boolean) : ParcelableArgs
 *
 * // Fragmentを生成する
 * val args = ArgsLoginSettings(true)
 * val fragment = EditLoginFragment.newInstance(args)
 * ```
 *
 * Fragmentの生成処理例
 * ```
 * class EditLoginFragment : Fragment() {
 *     companion object {
 *         fun newInstance(args: ArgsLoginSettings): EditLoginFragment {
 *             return EditLoginFragment().putArgsToFragment(args)
 *         }
 *     }
 *
 *     override fun onCreateView(
 *         inflater: LayoutInflater,
 *         container: ViewGroup?,
 *         savedInstanceState: Bundle?
 *     ): View = layout.view {
 *         val args = requireArgs<ArgsLoginSettings>()
 *         // 得られたargsを使う
 *     }
 * }
 * ```
 */
@MainThread
inline fun <reified Args : ParcelableArgs> Fragment.argsFromFragment(): ArgsLazy<Args> {
    return ArgsLazy(Args::class) {
        // Missing fragment arguments throw IllegalStateException instead of yielding null.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
}

/**
 * [Bundle]からArgsを取得する際に使用します。
 * Argsが渡されていなければnullとなります。
 */
inline fun <reified Args : ParcelableArgs> Bundle.getArgs(): Args? {
    return findArgs(Args::class)
}

/**
 * [Bundle]からArgsを取得する際に使用します。
 * Argsが渡されていなければ例外をスローします。
 */
inline fun <reified Args : ParcelableArgs> Bundle.requireArgs(): Args {
    return requireArgsOfClass(Args::class)
}

/**
 * [Intent]にArgsを渡す際に使用します。
 */
inline fun <reified Args : ParcelableArgs> Intent.putArgsToIntent(args: Args): Intent {
    return putArgsToIntentOfClass(args, Args::class)
}

/**
 * [Bundle]にArgsを渡す際に使用します。
 */
inline fun <reified Args : ParcelableArgs> Bundle.putArgsToBundle(args: Args): Bundle {
    return putArgsToBundleOfClass(args, Args::class)
}

/**
 * [Fragment]にArgsを渡す際に使用します。
 */
inline fun <F : Fragment, reified Args : ParcelableArgs> F.putArgsToFragment(args: Args): F {
    return putArgsToFragmentOfClass(args, Args::class)
}

/**
 * [Args]を[Bundle]に変換します。
 */
inline fun <reified Args : ParcelableArgs> Args.argsToBundle(): Bundle {
    return argsToBundleOfClass(Args::class)
}

fun <Args : ParcelableArgs> Bundle.requireArgsOfClass(argsClass: KClass<Args>): Args {
    // Throws NullPointerException when no Args is stored under the class name.
    return findArgs(argsClass)!!
}

fun <Args : ParcelableArgs> Bundle.findArgs(argsClass: KClass<Args>): Args? {
    // The key is the Args class's JVM name, the same key every put helper here uses.
    return getParcelableExt<android.os.Parcelable>(argsClass.java.name) as Args?
}

fun <Args : ParcelableArgs> Intent.putArgsToIntentOfClass(
    args: Args,
    argsClass: KClass<Args>,
): Intent = putExtra(argsClass.java.name, args)

/**
 * Putting the same Args class again overwrites the earlier value under that key.
 */
fun <Args : ParcelableArgs> Bundle.putArgsToBundleOfClass(
    args: Args,
    argsClass: KClass<Args>,
): Bundle = apply { putParcelable(argsClass.java.name, args) }

fun <F : Fragment, Args : ParcelableArgs> F.putArgsToFragmentOfClass(
    args: Args,
    argsClass: KClass<Args>,
): F = apply {
    // Existing arguments are kept, and the Args is added beside them. A new Bundle is made only
    // when arguments is null.
    arguments?.putArgsToBundleOfClass(args, argsClass) ?: run {
        arguments = args.argsToBundleOfClass(argsClass)
    }
}

fun <Args : ParcelableArgs> Args.argsToBundleOfClass(argsClass: KClass<Args>): Bundle =
    Bundle().putArgsToBundleOfClass(this, argsClass)
