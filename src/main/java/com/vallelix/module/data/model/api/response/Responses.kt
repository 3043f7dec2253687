/*
 * Plain response holders keyed by eid; being data classes, they get value equality and copy, which
 * the profile screen uses to rename a UserResponse.
 */
package com.vallelix.module.data.model.api.response

data class NetworkResponse(val eid: String, val name: String?)

data class UserResponse(val eid: String, val firstName: String?, val familyName: String?)

data class ApplicationResponse(val eid: String, val name: String?)

data class GroupTypeResponse(val eid: String, val name: String?)

data class GroupResponse(val eid: String, val networkEid: String, val name: String?, val isMember: Boolean)

data class TagResponse(val eid: String, val name: String)
