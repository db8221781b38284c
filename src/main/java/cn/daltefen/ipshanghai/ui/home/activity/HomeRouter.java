/*
 * An interface with no members, so implementing it adds no methods.
 */
package cn.daltefen.ipshanghai.ui.home.activity;

public interface HomeRouter {
}
