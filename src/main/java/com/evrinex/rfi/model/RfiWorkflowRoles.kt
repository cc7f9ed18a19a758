/*
 * Represents the project workflow roles. The JSON names match the keys, so Moshi reads and writes
 * the same strings that fromKey accepts.
 */
package com.evrinex.rfi.model

import com.squareup.moshi.Json

enum class RfiWorkflowRoles(val key: String) {

    @Json(name = "projectSC") SC("projectSC"),
    @Json(name = "projectGC") GC("projectGC"),
    @Json(name = "projectCM") CM("projectCM"),
    @Json(name = "projectArch") ARCH("projectArch");

    companion object {

        /**
         * Linear exact-match lookup that returns null when no role has the key.
         */
        fun fromKey(key: String): RfiWorkflowRoles? {
            for (role in values()) {
                if (role.key == key) {
                    return role
                }
            }
            return null
        }
    }
}
