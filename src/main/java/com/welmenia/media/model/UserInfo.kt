/*
 * User profile and linked-account models; every UserInfo field is mutable and nullable with a null
 * default, so UserInfo() builds an empty profile.
 */
package com.welmenia.media.model

data class UserInfo(
    var token: String? = null,
    var refreshToken: String? = null,
    var userId: String? = null,
    var avatar: String? = null,
    var phone: String? = null,
    var sexDesc: String? = null,
    var isLive: Boolean? = null,
    var nickName: String? = null,
    var attribution: String? = null,
    var thirdPartyInfo: MutableList<ThirdPartyInfo>? = null
)

data class ThirdPartyInfo(val openType: String?, var isBindStatus: Boolean)
