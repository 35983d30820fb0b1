/*
 * Backs a grid of images. Each cell is an image view built in code, with its height forced to
 * match its width. On bind, Glide loads the picture into the cell. A tap on a cell passes that
 * ImageItem to the OnItemClickListener. Later changes to the caller's list do not reach items.
 */
package adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import model.ImageItem

/** The gallery grid: one square cell per image (its own copy of the given list); a tap hands the image to the listener. */
class ImageAdapter(
    private val context: Context,
    images: List<ImageItem>,
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<ImageAdapter.Holder>() {
    val items = ArrayList(images)
    val tag: String = ImageAdapter::class.java.name

    interface OnItemClickListener {
        fun onItemClick(item: ImageItem)
    }

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val cell = object : AppCompatImageView(context) {
            // Square: as tall as the grid column is wide.
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
                super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
        // The WRAP_CONTENT height has no effect, because onMeasure passes the width spec as both
        // dimensions.
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // CENTER_CROP fills the square cell and cuts off the longer side of an image that is not
        // square.
        cell.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(cell)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // The path is used first; the uri is loaded only when path is null.
        Glide.with(context).load(item.path ?: item.uri).into(holder.image)
        holder.image.setOnClickListener { listener.onItemClick(item) }
    }
}
