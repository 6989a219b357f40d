package com.cytaria.scan.omnipotent.ui.mine

/**
 * Holds the user type; there is no account system, so it stays "".
 */
object UserUtils {
    var userType: String = ""
}
