package com.cytaria.scan.omnipotent.bean

/**
 * Update config reply: status 1 means configValue holds an UpdateInfo JSON.
 */
class Update {
    var status: Int = 0
    var configValue: String? = null
}
