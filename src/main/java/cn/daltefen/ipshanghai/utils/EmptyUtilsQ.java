/*
 * Declares an empty final class with no members or behavior.
 */
package cn.daltefen.ipshanghai.utils;

public final class EmptyUtilsQ {
}
