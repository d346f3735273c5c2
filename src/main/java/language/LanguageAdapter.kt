package language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LanguageItemBinding
import com.fentador.cylaro.tool.LanguageList
import java.util.Locale

/**
 * The languages of the language setting: each row shows the language in its own words and in the
 * current language, ticked when it is the chosen one (no row is ticked while following the
 * system).
 */
class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    val mDataList = ArrayList<LanguageList.LanguageItem>()
    var onItemClickListener: ((LanguageAdapter, View, Int) -> Unit)? = null
    private var selectedLocale: Locale? = null
    private var followSystem = false

    class Holder(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setList(list: List<LanguageList.LanguageItem>) {
        mDataList.clear()
        mDataList.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelectionData(locale: Locale, followSystem: Boolean) {
        selectedLocale = locale
        this.followSystem = followSystem
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LanguageItemBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = mDataList[position]
        val selected = !followSystem && item.locale.language == selectedLocale?.language
        holder.binding.languageText.text = item.language
        holder.binding.languageLocalText.text = item.languageTrans
        holder.binding.languageText.isSelected = selected
        holder.binding.selectIcon.isSelected = selected
        holder.binding.dividerView.visibility = if (position == 0) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { view ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.invoke(this, view, pos)
        }
    }
}
