/*
 * Declares an empty final class with no constants or methods.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

public final class PhotoConstants {

}
