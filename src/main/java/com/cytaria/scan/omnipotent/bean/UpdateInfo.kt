/*
 * Parsed by Gson from Update.configValue. A null mustUpdate is treated as not forced.
 */
package com.cytaria.scan.omnipotent.bean

class UpdateInfo {
    var versionId: String? = null
    var versionBody: String? = null
    var downloadUrl: String? = null
    var mustUpdate: Boolean? = null
}
