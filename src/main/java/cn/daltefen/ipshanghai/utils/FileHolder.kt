/*
 * Mutable holder through which insertImageFile hands back the file it picked below Q.
 */
package cn.daltefen.ipshanghai.utils

import java.io.File

class FileHolder(var file: File? = null)
