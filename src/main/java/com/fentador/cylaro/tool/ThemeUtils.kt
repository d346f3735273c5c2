/*
 * Supplies the number-item images, pattern images and line colors for the current theme. The theme
 * comes from ThemeSettings.themeBackground. The value "simple-1" reads webp images bundled in
 * assets under theme/<folderNameTheme>, and any other value reads png files from
 * ThemeStorage.themeDir plus the theme name. The loaders turn read failures into null, so callers
 * get nullable drawables. Line colors are fully transparent whenever
 * LockSettings.isInvisiblePattern is set, and otherwise come from fixed values or the matching
 * theme bean.
 */
package com.fentador.cylaro.tool

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred
import com.fentador.cylaro.R
import com.fentador.cylaro.data.ItemNumber
import app.config.ConfigMMKV as ThemeSettings
import settings.LockSettings
import T9.ThemeStorage
import java.io.File
import java.io.FileInputStream
import java.io.IOException

@StabilityInferred(parameters = 1)
object ThemeUtils {
    /**
     * These are the two image states, appended to the item number in file names such as 3-norm and
     * 3-down.
     */
    const val normType="norm"
    const val downType="down"

    /**
     * With isX or isC, type is the whole image name, such as x-norm or c-down. Otherwise type
     * "norm" maps to <number>-norm and any other value maps to <number>-down, so number 3 with
     * type down loads 3-down.png.
     */
    fun loadThemeDrawable(context:Context, themeName:String, number: Int, type: String,
                          isX: Boolean =false, isC: Boolean =false): Drawable? {
        return try {
            when {
                isX -> {
                    loadLocalDrawable(context,themeName, type)
                }
                isC -> {
                    loadLocalDrawable(context,themeName, type)
                }
                type == "norm" -> {
                    loadLocalDrawable(context,themeName, "$number-$normType")
                }
                else -> {
                    loadLocalDrawable(context,themeName, "$number-$downType")
                }
            }
        } catch (e: IOException) {
            null
        }
    }

    fun loadLocalDrawable(context: Context, folder: String?, nameImage: String): Drawable? {
        return try {
            // For folder blue and name bg, the path is themeDir followed by blue/bg.png. No
            // separator is added between themeDir and the folder.
            val file = File(ThemeStorage.themeDir + folder + "/" + nameImage + ".png")
            if (file.exists()) {
                // use closes the stream after BitmapDrawable has decoded it. A missing file, or
                // any Exception while decoding, gives null.
                FileInputStream(file).use { BitmapDrawable(context.resources, it) }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    @Throws(IOException::class)
    fun listThemeFolders(context: Context): List<String> {
        // Lists the entries directly under the assets theme directory. A null listing becomes an
        // empty list, but an IOException from the asset manager still reaches the caller.
        return context.assets.list("theme")?.toList() ?: ArrayList()
    }

    /**
     * Reads folderNameTheme, a different setting from themeBackground. The simple-1 branches use
     * it as the asset folder name.
     */
    fun getCurrentThemeName(): String {
        return ThemeSettings.folderNameTheme
    }

    /**
     * Asset counterpart of loadThemeDrawable. Here type is only the state, and isX or isC adds the
     * x- or c- prefix, so number -1 with isX and norm opens theme/<name>/x-norm.webp.
     */
    private fun loadWebpFromAssets(context:Context,themeName:String, number: Int, type: String,
                                   isX: Boolean =false, isC: Boolean =false ): Drawable? {
        return try {
            when {
                isX -> {
                    context.assets.open("theme/$themeName/x-$type.webp").use { BitmapDrawable(context.resources, it) }
                }
                isC -> {
                    context.assets.open("theme/$themeName/c-$type.webp").use { BitmapDrawable(context.resources, it) }
                }
                else -> {
                    context.assets.open("theme/$themeName/$number-$type.webp").use { BitmapDrawable(context.resources, it) }
                }
            }
        } catch (e: IOException) {
            null
        }
    }

    fun loadAssetDrawable(context: Context, folder: String, nameImage: String): Drawable? {
        return try {
            context.assets.open("theme/$folder/$nameImage.webp").use { BitmapDrawable(context.resources, it) }
        } catch (e: IOException) {
            null
        }
        catch (e: OutOfMemoryError) {
            null
        }
    }

    /**
     * An invisible pattern gives a fully transparent line (alpha 00). "simple-1" uses a fixed blue.
     * Other themes read lineColorRight from their bean, and a missing bean or a string parseColor
     * rejects falls back to the same blue.
     */
    fun getRightLineColor():Int{
        return if(LockSettings.isInvisiblePattern){
            Color.parseColor("#00000000")
        }else{
            val themeName = ThemeSettings.themeBackground
            if(themeName=="simple-1"){
                Color.parseColor("#FF2680FF")
            }else{
                val theme=ThemeSettings.themeBeans.find { it.name==themeName }
                try {
                    if(theme!=null) Color.parseColor(theme.lineColorRight) else Color.parseColor("#FF2680FF")
                }catch (e: Exception){
                    Color.parseColor("#FF2680FF")
                }
            }
        }
    }
    /**
     * Every case except the invisible pattern returns the same blue.
     */
    fun getDefaultLineColor():Int{
        return if(LockSettings.isInvisiblePattern){
            Color.parseColor("#00000000")
        }else{
            if(ThemeSettings.themeBackground=="simple-1"){
                Color.parseColor("#FF2680FF")
            }else{
                Color.parseColor("#FF2680FF")
            }
        }
    }
    /**
     * Same branching as getRightLineColor, but it uses lineColorError from the bean. It returns
     * #FFF16565 for simple-1, for a missing bean and for a string parseColor rejects.
     */
    fun getErrorLineColor():Int{
        return if(LockSettings.isInvisiblePattern){
            Color.parseColor("#00000000")
        }else{
            val themeName = ThemeSettings.themeBackground
            if(themeName=="simple-1"){
                Color.parseColor("#FFF16565")
            }else{
                val theme=ThemeSettings.themeBeans.find { it.name==themeName}
                try {
                    if(theme!=null) Color.parseColor(theme.lineColorError) else Color.parseColor("#FFF16565")
                }catch (e: Exception){
                    Color.parseColor("#FFF16565")
                }
            }
        }
    }

    /**
     * Builds 12 items in a fixed order: ids 1 to 9, then -2 for the c images, then 0, then -1 for
     * the x images. Each item has a norm and a down drawable, and either may be null.
     */
    private fun buildNumberItems(context:Context, themeName:String): List<ItemNumber> {
        val items = mutableListOf<ItemNumber>()
        for (i in 1..9) {
            items.add(
                ItemNumber(
                    i,
                    loadThemeDrawable(context,themeName, i, normType),
                    loadThemeDrawable(context,themeName, i, downType)
                )
            )
        }
        items.add(
            ItemNumber(
                -2,
                loadThemeDrawable(context,themeName, -2, "c-norm", isC = true),
                loadThemeDrawable(context,themeName, -2, "c-down", isC = true)
            )
        )
        items.add(
            ItemNumber(
                0,
                loadThemeDrawable(context,themeName, 0, normType),
                loadThemeDrawable(context,themeName, 0, downType)
            )
        )
        items.add(
            ItemNumber(
                -1,
                loadThemeDrawable(context,themeName, -1, "x-norm", isX = true),
                loadThemeDrawable(context,themeName, -1, "x-down", isX = true)
            )
        )
        return items
    }

    /**
     * Same ids and order as buildNumberItems, but the images come from webp assets, so both
     * builders give lists that match index for index.
     */
    private fun buildSimpleItems(context: Context,themeName: String): List<ItemNumber> {
        val items = mutableListOf<ItemNumber>()
        for (i in 1..9) {
            items.add(
                ItemNumber(
                    i,
                    loadWebpFromAssets(context,themeName, i, normType),
                    loadWebpFromAssets(context,themeName, i, downType)
                )
            )
        }
        items.add(
            ItemNumber(
                -2,
                loadWebpFromAssets(context, themeName, -2, normType, isC = true),
                loadWebpFromAssets(context,themeName, -2, downType, isC = true)
            )
        )
        items.add(
            ItemNumber(
                0,
                loadWebpFromAssets(context, themeName, 0, normType),
                loadWebpFromAssets(context,themeName, 0, downType)
            )
        )
        items.add(
            ItemNumber(
                -1,
                loadWebpFromAssets(context,themeName, -1, normType, isX = true),
                loadWebpFromAssets(context,themeName, -1, downType, isX = true)
            )
        )
        return items
    }

    /**
     * For simple-1 the asset folder is folderNameTheme, not the simple-1 value itself. Any other
     * themeBackground is used directly as the local folder.
     */
    fun getNumberItems(context:Context): List<ItemNumber> {
        val themeName = ThemeSettings.themeBackground
        return if(themeName=="simple-1"){
            buildSimpleItems(context,getCurrentThemeName())
        }else{
            buildNumberItems(context,themeName)
        }
    }

    /**
     * simple-1 uses a drawable resource. Other themes read bg.png from their local folder and get
     * null when it is absent.
     */
    fun getBackgroundDrawable(context: Context):Drawable?{
        val themeName = ThemeSettings.themeBackground
        return if(themeName=="simple-1"){
            context.getDrawable(R.drawable.background_008)
        }else{
            loadLocalDrawable(context,themeName,"bg")
        }
    }
    /**
     * Each state getter from here on follows this split: a fixed asset name for simple-1, such as
     * ic_pattern_item_fail, or a short local png name, such as error, for other themes.
     */
    fun getErrorItemDrawable(context: Context):Drawable?{
        val themeName = ThemeSettings.themeBackground
        return if(themeName=="simple-1"){
            loadAssetDrawable(context,getCurrentThemeName(),"ic_pattern_item_fail")
        }else{
            loadLocalDrawable(context,themeName,"error")
        }
    }
    fun getErrorPointDrawable(context: Context):Drawable?{
        val themeName = ThemeSettings.themeBackground
        return if(themeName=="simple-1"){
            loadAssetDrawable(context,getCurrentThemeName(),"pin_error")
        }else{
            loadLocalDrawable(context,themeName,"error-point")
        }
    }
    fun getRightItemDrawable(context: Context):Drawable?{
        val themeName = ThemeSettings.themeBackground
        return if(themeName=="simple-1"){
            loadAssetDrawable(context,getCurrentThemeName(),"ic_pattern_item_selected")
        }else{
            loadLocalDrawable(context,themeName,"right")
        }
    }
    fun getRightPointDrawable(context: Context):Drawable?{
        val themeName = ThemeSettings.themeBackground
        return if(themeName=="simple-1"){
            loadAssetDrawable(context,getCurrentThemeName(),"pin_high_light")
        }else{
            loadLocalDrawable(context,themeName,"right-point")
        }
    }
    fun getDefaultItemDrawable(context: Context):Drawable?{
        val themeName = ThemeSettings.themeBackground
        return if(themeName=="simple-1"){
            loadAssetDrawable(context,getCurrentThemeName(),"ic_pattern_item_simple")
        }else{
            loadLocalDrawable(context,themeName,"default")
        }
    }
    /**
     * A missing or undecodable file gives null, and no other theme is tried in its place.
     */
    fun getBlankItemDrawable(context: Context):Drawable?{
        val themeName = ThemeSettings.themeBackground
        return if(themeName=="simple-1"){
            loadAssetDrawable(context,getCurrentThemeName(),"pin_normal")
        }else{
            loadLocalDrawable(context,themeName,"blank")
        }
    }
}
