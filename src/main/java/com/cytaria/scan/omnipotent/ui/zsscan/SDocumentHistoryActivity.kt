/*
 * Shows the saved scan history as a three-column grid and lets the user enter an edit mode to tick
 * items, select all of them, and delete them. init reads the history from ScanResultUtils and
 * either shows an empty-state panel or hands off to dealData, which copies the entries into
 * mHistoryList and builds the adapter on first use. Selection lives in each History's isSelected
 * flag and in isAllSelected. The checkbox callback and the select-all button both recompute the
 * bottom bar's label, count and delete button from that state. Deletion removes each item's
 * exported text file and its stored record, then calls init again to reload.
 */
package com.cytaria.scan.omnipotent.ui.zsscan

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.adapter.SuperScanHistoryAdapter
import com.cytaria.scan.omnipotent.bean.History
import com.cytaria.scan.omnipotent.dialog.ClearHistoryDialog
import com.cytaria.scan.omnipotent.ui.base.BaseActivity
import com.cytaria.scan.omnipotent.util.ScanResultUtils
import com.cytaria.scan.omnipotent.util.ScanStatusBarUtil

class SDocumentHistoryActivity : BaseActivity() {
    /**
     * dealData clears and refills this same instance rather than replacing it, because the adapter
     * was constructed with it and is afterwards only notified of changes.
     */
    var mHistoryList: MutableList<History> = ArrayList()
    /**
     * True while not editing, so the next tap on tv_edit enters edit mode; it flips after each
     * tap.
     */
    private var canEdit = true
    override fun setLayoutId(): Int {
        return R.layout.ac_doc_history_scan
    }


    override fun initData() {
        init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ScanStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_history_top))
        ScanStatusBarUtil.darkMode(this, true)
        val rcv = findViewById<RecyclerView>(R.id.rcv_history)
        rcv.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            if (canEdit) {
                getEdit()
            } else {
                getComplete()
            }
            // Flipped after the labels change, so entering edit mode passes false to the adapter
            // and leaving it passes true.
            canEdit = !canEdit
            setCanEdit(canEdit)
            getNotifi()
        }
        findViewById<TextView>(R.id.tv_all).setOnClickListener {
            // Toggled before getSelectall, which reads the new value to label the buttons and set
            // every item's flag.
            isAllSelected = !isAllSelected
            getSelectall() //全选
        }
        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            // 删除
            val clearHistoryDialog = ClearHistoryDialog(this)
            // Deletion runs only when the dialog reports confirmation through sure().
            clearHistoryDialog.setOnSelectButtonListener(object :
                ClearHistoryDialog.OnSelectButtonListener {
                override fun sure() {
                    deleteHistory()
                }
            })
            clearHistoryDialog.show()
        }
    }

    /**
     * Redraws every row, so rows pick up the adapter's new edit flag after the edit toggle.
     */
    fun getNotifi() {
        if (mHistoryAdapter != null) {
            mHistoryAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 删除
     */
    fun deleteHistory() {
        // Holds each selected id followed by a comma, e.g. ids 3 and 7 give "3,7,"; only the
        // partial-delete branch passes it on.
        var history = ""
        /**
         * 如果是全选的话
         */if (isAllSelected) {
            if (mHistoryList.size > 0) {
                for (i in mHistoryList.indices) {
                    history += mHistoryList[i].id.toString() + ","
                    // Select-all removes each item's exported text file, as toDelete does, and
                    // leaves the rest of filesDir; an item never exported has none.
                    SFileUtil.DeleteFolder(filesDir.path + "/" + mHistoryList[i].id + "-" + resources.getString(R.string.app_name) + ".txt") //删除文件
                }
                Log.e("file path delete all", filesDir.path)
                // The bottom bar is reset before the list reloads, so the count reads 0 after
                // deletion.
                updateBottomSatus()
                // Clears the stored history in one call instead of deleting records one by one;
                // init then reloads from the store.
                ScanResultUtils.clearHistory()
                init()
            }
        } else {
            /**
             * 有可能一个都没有选
             */
            if (mHistoryList.size > 0) {
                for (i in mHistoryList.indices) {
                    // isSelected is nullable and asserted non-null here, so a null flag throws.
                    if (mHistoryList[i].isSelected!!) {
                        history += mHistoryList[i].id.toString() + ","
                    }
                }
                updateBottomSatus()
                toDelete(history)
            }
        }
    }

    private fun getEdit() {
        findViewById<TextView>(R.id.tv_edit).text = "取消"
        findViewById<RelativeLayout>(R.id.rl_bottom).visibility = View.VISIBLE
    }

    private fun getComplete() {
        findViewById<TextView>(R.id.tv_edit).text = "编辑"
        findViewById<RelativeLayout>(R.id.rl_bottom).visibility = View.GONE
    }

    /**
     * Every item's flag follows isAllSelected, so a tap on tv_all ticks all items or clears all
     * and never restores a partial selection. The count shown is the full list size, e.g. 5 items
     * give "已选择(5)".
     */
    private fun getSelectall() {
        Log.e("全选", isAllSelected.toString())
        if (isAllSelected) {
            findViewById<TextView>(R.id.tv_all).text = "反选"
            if (!mHistoryList.isEmpty()) {
                findViewById<TextView>(R.id.tv_select_num).text =
                    "已选择(" + mHistoryList.size + ")"
            } else {
                findViewById<TextView>(R.id.tv_select_num).text = "已选择(0)"
            }
            findViewById<TextView>(R.id.tv_delete).isEnabled = true
        } else {
            findViewById<TextView>(R.id.tv_all).text = "全选"
            findViewById<TextView>(R.id.tv_select_num).text = "已选择(0)"
            findViewById<TextView>(R.id.tv_delete).isEnabled = false
        }
        for (i in mHistoryList.indices) {
            mHistoryList[i].isSelected = isAllSelected
        }
        if (mHistoryAdapter != null) {
            mHistoryAdapter!!.notifyDataSetChanged()
        }
    }

    private fun init() {
        // An empty store hides the edit button and grid and shows the empty-state layout; only a
        // non-empty store reaches dealData.
        if (ScanResultUtils.getHistoryList().size <= 0) {
            findViewById<TextView>(R.id.tv_edit).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_history).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_no_history).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_edit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_history).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_no_history).visibility = View.GONE
            dealData()
        }
    }

    private fun dealData() {
        mHistoryList.clear()
        mHistoryList.addAll(ScanResultUtils.getHistoryList())
        // The adapter and its item-click listener are created only once; later calls just notify
        // it of the refilled list.
        if (mHistoryAdapter == null) {
            mHistoryAdapter =
                SuperScanHistoryAdapter(this, mHistoryList)
            mHistoryAdapter!!.setOnItemClickListener(object :
                SuperScanHistoryAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {  //点击后处理

                    // Opens the detail screen for the tapped entry, passing the fixed value 1 and
                    // the History object.
                    SDocumentDetailActivity.actionStart(
                        this@SDocumentHistoryActivity,
                        1,
                        mHistoryList[position]
                    )

                }
            })
            findViewById<RecyclerView>(R.id.rcv_history).adapter = mHistoryAdapter
        } else {
            if (mHistoryAdapter != null) {
                mHistoryAdapter!!.notifyDataSetChanged()
            }
        }
        if (mHistoryAdapter != null) {
            if (mHistoryAdapter != null) {
                // The checkbox listener is set again on each dealData call.
                mHistoryAdapter!!.setOnCheckBoxClickListener(object :
                    SuperScanHistoryAdapter.OnCheckBoxClickListener {
                    // Rebuilds the selection summary from all flags after the adapter has toggled
                    // one. isAllSelected stays true only if no item is unselected, and the delete
                    // button is enabled if any item is selected.
                    override fun onItemClick(position: Int, checkBox: CheckBox) {
                        var whetherAnyOneIsChoose = false //任何一个有没有选择

                        var historyIds = ""
                        Log.e("historyIds", position.toString() + "")

                        /**
                         * 判断是不是所有得都选择啦
                         */
                        isAllSelected = true //默认全选是true

                        /**
                         * 这里的选择是根据adapter回调回来的
                         */
                        for (i in mHistoryList.indices) {
                            if (mHistoryList[i].isSelected!!) {
                                whetherAnyOneIsChoose = true
                                // One entry is appended per selected item, so splitting the string
                                // on commas counts them, e.g. three selected items give three
                                // entries and "已选择(3)".
                                if (TextUtils.isEmpty(historyIds)) {
                                    historyIds += position
                                    Log.e("historyIds111", historyIds)
                                } else {
                                    historyIds += ",$position"
                                    Log.e("goodsIds222", historyIds)
                                }
                            } else {
                                isAllSelected = false
                                continue
                            }
                        }
                        if (isAllSelected) {
                            findViewById<TextView>(R.id.tv_all).text = "反选"
                        } else {
                            findViewById<TextView>(R.id.tv_all).text = "全选"
                        }
                        findViewById<TextView>(R.id.tv_delete).isEnabled = whetherAnyOneIsChoose
                        if (!TextUtils.isEmpty(historyIds)) {
                            findViewById<TextView>(R.id.tv_select_num).text =
                                "已选择(" + historyIds.split(",").toTypedArray().size + ")"
                        } else {
                            findViewById<TextView>(R.id.tv_select_num).text = "已选择(0)"
                        }
                    }
                })
            }
        }
    }

    private fun toDelete(ids: String) {
        // An empty string does nothing, so no record is deleted and the list is not reloaded.
        if (!TextUtils.isEmpty(ids)) {
            val goods = ids.split(",").toTypedArray()
            for (s in goods) {
                // Skips the blank token after the trailing comma: "3,7," splits into "3", "7" and
                // "".
                if (!TextUtils.isEmpty(s)) {
                    //查询所有，并删除选中
                    SFileUtil.DeleteFolder(filesDir.path + "/" + s + "-" + resources.getString(R.string.app_name) + ".txt")
                    // Each id must be found, since the lookup result is asserted non-null before
                    // the record is deleted.
                    ScanResultUtils.deleteHistory(ScanResultUtils.findHistoryById(s)!!) //删除数据库
                }
            }
            init()
        }
    }

    /**
     * 只要点击删除按钮的话，底部的状态要全部都不选
     */
    private fun updateBottomSatus() {
        // Resets only the bar's text and disables delete; isAllSelected and the items' flags are
        // left as they are.
        findViewById<TextView>(R.id.tv_all).text = "全选" //都的状态改变
        findViewById<TextView>(R.id.tv_select_num).text = "已选择(0)"
        findViewById<TextView>(R.id.tv_delete).isEnabled = false
    }

    /**
     * Null until dealData first builds it, and every use checks for null.
     */
    var mHistoryAdapter: SuperScanHistoryAdapter? = null

    //当前全选的状态
    var isAllSelected = false
    /**
     * Forwards the edit flag to the adapter; before the adapter exists the call has no effect.
     */
    fun setCanEdit(canEdit: Boolean) {
        if (mHistoryAdapter != null) {
            mHistoryAdapter!!.setCanEdit(canEdit)
        }
    }
}
