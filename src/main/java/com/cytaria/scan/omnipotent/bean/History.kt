package com.cytaria.scan.omnipotent.bean

/**
 * One scan result in the history list.
 */
class History {
    var id: Int = 0
    var imageUrl: String? = null
    var isSelected: Boolean? = null
    var result: String? = null
    var time: String? = null
}
