/*
 * Body of the feedback POST; Gson leaves out fields that are still null, and feedbackType is sent
 * as 0 unless set.
 */
package com.cytaria.scan.omnipotent.bean

class Feedback {
    var appSource: String? = null
    var appVersion: String? = null
    var deviceId: String? = null
    var content: String? = null
    var contactInformation: String? = null
    /** 1 suggestion, 2 complaint, 3 fault, 99 other. */
    var feedbackType: Int = 0
}
