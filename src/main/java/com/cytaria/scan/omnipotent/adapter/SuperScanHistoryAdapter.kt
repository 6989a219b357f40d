/*
 * Shows each History entry as a grid cell with an optional picture, the result text and the time.
 * The adapter holds the caller's own list, so the caller must notify it after changing that list.
 * Tick state lives in each item's isSelected flag, and clicks are passed on to the two listeners
 * with the cell's adapter position.
 */
package com.cytaria.scan.omnipotent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.bean.History

/**
 * History grid over the caller's own list. Check boxes show while canEdit is false (edit mode).
 */
class SuperScanHistoryAdapter(private val context: Context, private val list: MutableList<History>) :
    RecyclerView.Adapter<SuperScanHistoryAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    interface OnCheckBoxClickListener {
        fun onItemClick(position: Int, checkBox: CheckBox)
    }

    /**
     * Both listeners are optional; a click with no listener set does nothing beyond updating the
     * item.
     */
    private var itemClickListener: OnItemClickListener? = null
    private var checkBoxClickListener: OnCheckBoxClickListener? = null
    /**
     * Starts true, so check boxes stay hidden until setCanEdit(false).
     */
    private var canEdit = true

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun setOnCheckBoxClickListener(listener: OnCheckBoxClickListener) {
        checkBoxClickListener = listener
    }

    fun setCanEdit(canEdit: Boolean) {
        this.canEdit = canEdit
        // Rebinds every visible cell so its check box shows or hides at once.
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivPicture: ImageView = view.findViewById(R.id.iv_history_picture)
        val tvResult: TextView = view.findViewById(R.id.tv_history_result)
        val tvTime: TextView = view.findViewById(R.id.tv_history_time)
        val cbSelect: CheckBox = view.findViewById(R.id.cb_history_select)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history_scan, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // A recycled holder may still carry an image or a pending load from an earlier item;
        // clearing it stops that image from appearing on an entry that has none.
        if (item.imageUrl.isNullOrEmpty()) {
            Glide.with(context).clear(holder.ivPicture)
            holder.ivPicture.visibility = View.GONE
        } else {
            holder.ivPicture.visibility = View.VISIBLE
            Glide.with(context).load(item.imageUrl).into(holder.ivPicture)
        }
        holder.tvResult.text = item.result
        holder.tvTime.text = item.time
        holder.cbSelect.visibility = if (canEdit) View.GONE else View.VISIBLE
        // A null isSelected counts as unticked.
        holder.cbSelect.isChecked = item.isSelected == true
        // The click listeners are set again on each bind so that they act on the item now shown in
        // this holder.
        holder.cbSelect.setOnClickListener {
            // The item is updated first: the caller counts the selection from the list.
            item.isSelected = holder.cbSelect.isChecked
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while the cell is being
            // removed.
            checkBoxClickListener?.onItemClick(holder.adapterPosition, holder.cbSelect)
        }
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(it, holder.adapterPosition)
        }
    }
}
