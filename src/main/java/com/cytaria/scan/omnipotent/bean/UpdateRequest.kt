/*
 * Body of the update POST: the app source code, the installed version name and the channel.
 */
package com.cytaria.scan.omnipotent.bean

data class UpdateRequest(
    var appSource: String? = null,
    var appVersion: String? = null,
    var channel: String? = null
)
