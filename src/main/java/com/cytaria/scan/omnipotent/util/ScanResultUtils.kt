package com.cytaria.scan.omnipotent.util

import com.cytaria.scan.omnipotent.bean.History
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Scan history, kept as a Gson JSON list in ScanMmkvUtil so it survives a restart.
 * Entries stay in insertion order.
 */
object ScanResultUtils {

    private const val KEY_HISTORY = "scan_history"
    private val gson = Gson()

    fun getHistoryList(): MutableList<History> {
        val json = ScanMmkvUtil.getString(KEY_HISTORY)
        if (json.isNullOrEmpty()) return ArrayList()
        val type = object : TypeToken<MutableList<History>>() {}.type
        return gson.fromJson<MutableList<History>>(json, type) ?: ArrayList()
    }

    fun insertHistory(history: History) {
        save(getHistoryList().apply { add(history) })
    }

    /** Replaces the stored entry with the same id. */
    fun updateHistory(history: History) {
        save(getHistoryList().map { if (it.id == history.id) history else it })
    }

    fun deleteHistory(history: History) {
        save(getHistoryList().filter { it.id != history.id })
    }

    fun findHistoryById(id: String): History? = getHistoryList().firstOrNull { it.id.toString() == id }

    fun clearHistory() {
        save(emptyList())
    }

    private fun save(list: List<History>) {
        ScanMmkvUtil.set(KEY_HISTORY, gson.toJson(list))
    }
}
