/*
 * Robolectric tests of the history screen. store seeds records through ScanResultUtils, and open
 * builds SDocumentHistoryActivity. grid lays out the RecyclerView so its item views exist before
 * they are clicked or counted. Records are stored before open, and Koin's global context is
 * stopped after each test.
 */
package com.cytaria.scan.omnipotent.zsscan

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.bean.History
import com.cytaria.scan.omnipotent.ui.zsscan.SDocumentDetailActivity
import com.cytaria.scan.omnipotent.ui.zsscan.SDocumentHistoryActivity
import com.cytaria.scan.omnipotent.util.ScanResultUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Ids run 1..n, and both the text and the minute come from the id, so store(3) gives times
     * 10:01 to 10:03; every record starts unticked.
     */
    private fun store(n: Int) = (1..n).forEach {
        ScanResultUtils.insertHistory(History().apply { id = it; isSelected = false; result = "第${it}条"; time = "2026/08/01 10:0$it" })
    }

    private fun open() = Robolectric.buildActivity(SDocumentHistoryActivity::class.java).setup().get()

    private fun grid(a: Activity): RecyclerView {
        shadowOf(Looper.getMainLooper()).idle()
        return a.findViewById<RecyclerView>(R.id.rcv_history).apply {
            // A fixed 1080x1920 measure and layout makes the RecyclerView create and bind its item
            // views, so childCount and getChildAt see them; three items in three columns fit in
            // one row.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
    }

    private fun shown(a: Activity, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Clicks the confirm button of the most recently shown dialog, so it must follow the click
     * that opens that dialog.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm_sure).performClick()

    /** No history shows the empty state; three stored items fill the 3-column grid and a tap opens the detail with that item's text. */
    @Test
    fun gridEmptyStateAndDetail() {
        val empty = open()
        assertTrue(shown(empty, R.id.ll_no_history))
        assertFalse(shown(empty, R.id.rl_history))
        store(3)
        // Built after store(3), so unlike empty this activity starts with three records.
        val a = open()
        assertFalse(shown(a, R.id.ll_no_history))
        val rcv = grid(a)
        assertEquals(3, (rcv.layoutManager as GridLayoutManager).spanCount)
        assertEquals(3, rcv.childCount)
        // Child 1 is the second cell; the detail text checked below shows that it holds the record
        // with id 2.
        rcv.getChildAt(1).performClick()
        val started = shadowOf(a).nextStartedActivityForResult
        // Robolectric only records the started intent, so the detail page is built from it by
        // hand.
        val detail = Robolectric.buildActivity(SDocumentDetailActivity::class.java, started.intent).setup().get()
        assertEquals("第2条", detail.findViewById<EditText>(R.id.et_scan_content).text.toString())
    }

    /** Edit, tick two, delete and confirm leaves one item and removes the ticked items' files; select all and delete empties the history and keeps other files. */
    @Test
    fun deleteTickedThenAll() {
        store(3)
        val app = RuntimeEnvironment.getApplication()
        val files = (1..3).map { File(app.filesDir, "$it-${app.getString(R.string.app_name)}.txt").apply { writeText("x") } }
        val a = open()
        a.findViewById<View>(R.id.tv_edit).performClick()
        var rcv = grid(a)
        // Children 0 and 2 hold ids 1 and 3, as the remaining id 2 checked below shows.
        listOf(0, 2).map { rcv.getChildAt(it).findViewById<CheckBox>(R.id.cb_history_select) }.forEach {
            assertEquals(View.VISIBLE, it.visibility)
            it.performClick()
        }
        assertEquals("已选择(2)", a.findViewById<TextView>(R.id.tv_select_num).text.toString())
        a.findViewById<View>(R.id.tv_delete).performClick()
        confirm()
        assertEquals(listOf(2), ScanResultUtils.getHistoryList().map { it.id })
        rcv = grid(a)
        assertEquals(1, rcv.childCount)
        assertEquals("第2条", rcv.getChildAt(0).findViewById<TextView>(R.id.tv_history_result).text.toString())
        // Only the files named after the deleted ids 1 and 3 are gone.
        assertEquals(listOf(false, true, false), files.map { it.exists() })
        // Written after the first delete, so the select-all delete can be checked to leave files
        // that are not named after a record.
        val other = File(app.filesDir, "other.dat").apply { writeText("x") }
        a.findViewById<View>(R.id.tv_all).performClick()
        a.findViewById<View>(R.id.tv_delete).performClick()
        confirm()
        assertTrue(ScanResultUtils.getHistoryList().isEmpty())
        assertFalse(files[1].exists())
        assertTrue(other.exists())
        assertTrue(shown(a, R.id.ll_no_history))
    }
}
