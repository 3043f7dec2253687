/*
 * One announcement; storage keeps at most one, replacing it on each save.
 */
package com.vallelix.module.data.model.domain

data class PlatformAnnouncementModel(val eid: String, val title: String?, val message: String?)
