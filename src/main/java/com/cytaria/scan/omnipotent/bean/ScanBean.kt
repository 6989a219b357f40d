package com.cytaria.scan.omnipotent.bean

/**
 * OCR reply: one entry per recognised text line.
 */
class ScanBean {
    var words_result: List<WordsResultBean>? = null

    class WordsResultBean {
        var words: String? = null
    }
}
