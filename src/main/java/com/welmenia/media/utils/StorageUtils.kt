/*
 * Gathers the app's storage locations in one place, mostly by forwarding to the utilcode PathUtils
 * and adding a few subfolders built from its results. Every path is a getter, so it is recomputed
 * on each read.
 */
package com.welmenia.media.utils

import com.blankj.utilcode.util.PathUtils
import java.io.File

object StorageUtils {

    const val FILE_PREFIX_FILE = "file_"
    const val FILE_PREFIX_IMAGE = "image_"
    const val FILE_PREFIX_VIDEO = "video_"
    const val FILE_SUFFIX_PNG = ".png"
    const val FILE_SUFFIX_JPG = ".jpg"
    const val FILE_SUFFIX_JPEG = ".jpeg"

    /**
     * PathUtils here is the imported utilcode class, not the app's own PathUtils object in this
     * package, because explicit imports take precedence.
     */
    val dcimPath: String get() = PathUtils.getExternalDcimPath()
    val picturesPath: String get() = PathUtils.getExternalPicturesPath()
    val downloadsPath: String get() = PathUtils.getExternalDownloadsPath()
    val documentsPath: String get() = PathUtils.getExternalDocumentsPath()

    val privateFilesPath: String get() = PathUtils.getExternalAppFilesPath()
    val privateFilesPicturesPath: String get() = PathUtils.getExternalAppPicturesPath()
    val privateFilesDownloadsPath: String get() = PathUtils.getExternalAppDownloadPath()
    val privateFilesDocumentsPath: String get() = PathUtils.getExternalAppDocumentsPath()
    val privateFilesMoviesPath: String get() = PathUtils.getExternalAppMoviesPath()
    /**
     * Fonts and tbs are subfolders of the app's external files directory, and nothing here creates
     * them.
     */
    val privateFilesFontsPath get() = "$privateFilesPath/Fonts"
    val privateFilesTbsPath get() = "$privateFilesPath/tbs"

    val privateCachePath: String get() = PathUtils.getExternalAppCachePath()

    val dataFilesPath: String get() = PathUtils.getInternalAppFilesPath()
    val dataCachePath: String get() = PathUtils.getInternalAppCachePath()
    val dataImageCachePath get() = "$dataCachePath${File.separator}$PATH_DATA_CACHE_IMAGE"
    val dataImageManagerDiskCachePath get() = "$dataCachePath${File.separator}$PATH_DATA_CACHE_IMAGE_MANAGER_DISK"

    private const val PATH_DATA_CACHE_IMAGE = "image_cache"
    private const val PATH_DATA_CACHE_IMAGE_MANAGER_DISK = "image_manager_disk_cache"

    /**
     * With source retention, the marker is dropped at compile time and only documents that a value
     * is a directory path.
     */
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.TYPE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class DirPath
}
