/*
 * Reads and writes the logged-in user's record through MMKVHelper and exposes its fields as
 * getters. Every getter calls getUserInfo afresh. Changes go through updateUserInfo, which edits
 * one fetched record and saves it back.
 */
package com.welmenia.media.utils

import com.welmenia.media.extensions.emptyString
import com.welmenia.media.model.UserInfo

/**
 * 用于保存用户信息
 */
object UserSaved {

    @JvmStatic
    fun saveUserInfo(userInfo: UserInfo) = MMKVHelper.instance.setUserInfo(userInfo)

    fun updateUserInfo(block: UserInfo.() -> Unit): Boolean {
        // Returns false when no user is stored. Otherwise the block edits that record and the
        // method returns the result of saving it.
        return userInfo?.run {
            block.invoke(this)
            saveUserInfo(this)
        } ?: false
    }

    @JvmStatic
    val userInfo get() = MMKVHelper.instance.getUserInfo()

    /**
     * Logged in means only that a stored record exists, not that its token is non-empty.
     */
    @JvmStatic
    val isLogin get() = userInfo != null

    /**
     * A token "abc" gives "Bearer abc". A null or empty token gives an empty string here, null
     * from tokenOrNull and an empty string from baseToken.
     */
    @JvmStatic
    val token get() = if (userInfo?.token.isNullOrEmpty()) emptyString() else "Bearer ${userInfo?.token}"

    val baseToken get() = if (userInfo?.token.isNullOrEmpty()) emptyString() else userInfo?.token.toString()

    @JvmStatic
    val tokenOrNull get() = if (userInfo?.token.isNullOrEmpty()) null else "Bearer ${userInfo?.token}"

    val orginToken get() = userInfo?.token

    val refreshToken get() = userInfo?.refreshToken

    @JvmStatic
    val userId get() = userInfo?.userId.orEmpty()

    @JvmStatic
    val userIdOrNull get() = userInfo?.userId

    @JvmStatic
    val avatar get() = userInfo?.avatar.orEmpty()

    @JvmStatic
    val avatarOrNull get() = userInfo?.avatar

    @JvmStatic
    val phone get() = userInfo?.phone.orEmpty()

    @JvmStatic
    val phoneOrNull get() = userInfo?.phone

    @JvmStatic
    val sex get() = userInfo?.sexDesc.orEmpty()

    @JvmStatic
    val sexOrNull get() = userInfo?.sexDesc

    @JvmStatic
    val isOpenLive get() = userInfo?.isLive ?: false

    @JvmStatic
    val nickName get() = userInfo?.nickName.orEmpty()

    @JvmStatic
    val nickNameOrNull get() = userInfo?.nickName

    @JvmStatic
    val attribution get() = userInfo?.attribution ?: "未知"

    //判断是否有对应第三方平台绑定
    fun isThirdBind(name: String): Boolean {
        if (!userInfo?.thirdPartyInfo.isNullOrEmpty()) {
            if (!userInfo?.thirdPartyInfo?.filter { it.openType == name }.isNullOrEmpty()) {
                // Only the first entry with that openType decides the result.
                if (userInfo?.thirdPartyInfo?.filter { it.openType == name }?.getOrNull(0)?.isBindStatus == true) {
                    return true
                }
            }
        }
        return false
    }

    fun updateThirdStatus(openType: String, status: Boolean): Boolean {
        return updateUserInfo {
            // Every entry with a matching openType is changed, and no entry is added when none
            // matches.
            thirdPartyInfo?.filter { it.openType == openType }?.forEach { it.isBindStatus = status }
        }
    }
}
