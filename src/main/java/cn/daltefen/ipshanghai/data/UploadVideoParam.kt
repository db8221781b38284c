/*
 * Mutable holder of a local video's path, file name, title, description, width and height.
 */
package cn.daltefen.ipshanghai.data

data class UploadVideoParam(
    var localPath: String,
    var fileName: String,
    var title: String,
    var desc: String,
    var width: Int,
    var height: Int,
)
