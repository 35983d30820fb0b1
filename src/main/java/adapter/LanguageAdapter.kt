/*
 * Shows Language rows in a RecyclerView and keeps one of them marked. submitList replaces the
 * backing list and redraws everything. onBindViewHolder fills each row from its Language and sets
 * a click listener that rewrites every item's isSelected flag, redraws, then passes the tapped
 * language to onSelect. The selection is stored in the Language objects themselves, so the
 * instances the caller passed in are changed.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguageItemBinding
import com.magnifier.camera.glass.flashlight.R
import model.Language

/** The language rows: flag, name and a mark on the selected one. A tap selects that row alone. */
class LanguageAdapter(
    private val context: Context,
    private val onSelect: (Language) -> Unit,
) : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    val items = ArrayList<Language>()

    class Holder(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<Language>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LanguageItemBinding(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false), null))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val language = items[position]
        holder.binding.flagIcon.setImageResource(language.flag)
        holder.binding.labelText.text = language.name
        holder.binding.checkIcon.visibility = if (language.isSelected) View.VISIBLE else View.INVISIBLE
        holder.binding.root.isSelected = language.isSelected
        holder.binding.root.setOnClickListener {
            // The comparison is by identity, so only the tapped instance ends up selected, even
            // when two items are equal.
            items.forEach { it.isSelected = it === language }
            notifyDataSetChanged()
            onSelect(language)
        }
    }
}
