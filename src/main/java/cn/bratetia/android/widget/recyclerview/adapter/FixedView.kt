/*
 * Abstract source of header, footer and empty views for an adapter, where subclasses define each
 * view, its count and its presence check. createViewHolder wraps a given View in a ViewHolder. It
 * uses reflection on RecyclerView.ViewHolder to choose between a constructor that takes this
 * object and a plain anonymous subclass. If any exception is thrown, it prints the stack trace and
 * returns null.
 */
package cn.bratetia.android.widget.recyclerview.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * 为[androidx.recyclerview.widget.RecyclerView.Adapter]提供头部、底部以及空视图等固定视图
 */
abstract class FixedView {
    fun createViewHolder(view: View): RecyclerView.ViewHolder? {
        try {
            val holder: RecyclerView.ViewHolder?
            if (RecyclerView.ViewHolder::class.java.isMemberClass &&
                !Modifier.isStatic(RecyclerView.ViewHolder::class.java.modifiers)
            ) {
                val c =
                    RecyclerView.ViewHolder::class.java.getDeclaredConstructor(
                        javaClass,
                        View::class.java
                    )
                c.isAccessible = true
                holder = c.newInstance(this, view) as RecyclerView.ViewHolder
            } else {
                val c: Constructor<RecyclerView.ViewHolder> =
                    RecyclerView.ViewHolder::class.java.getDeclaredConstructor(View::class.java)
                c.isAccessible = true
                // ViewHolder is abstract, so the holder is built as an anonymous subclass that
                // wraps the given view.
                holder = object : RecyclerView.ViewHolder(view) {}
            }
            return holder
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after a caught exception, so callers must handle a null holder.
        return null
    }

    abstract fun getHeaderView(): View?

    abstract fun getHeaderCount(): Int

    abstract fun getFooterView(): View?

    abstract fun getFooterCount(): Int

    abstract fun getEmptyView(): View?

    abstract fun getEmptyCount(): Int

    abstract fun hasEmptyView(): Boolean

    abstract fun hasHeaderView(): Boolean

    abstract fun hasFooterView(): Boolean
}
