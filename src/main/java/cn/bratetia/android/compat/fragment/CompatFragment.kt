/*
 * Base fragment that inflates the layout from getLayoutResId, wraps onViewCreated with pre and
 * after hooks, and turns onHiddenChanged into onVisible or onInvisible calls. Each configuration
 * change is forwarded to a list of ConfigListener objects that starts with one
 * DefaultConfigListener and changes through addProvider and removeProvider. Helper methods build a
 * ViewModelProvider over this fragment's store, a given store or the host activity, and fetch a
 * ViewModel by class or by class plus key.
 */
package cn.bratetia.android.compat.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import cn.bratetia.android.logger.Logger
import hook.PreCreateHook
import provider.ConfigListener
import provider.DefaultConfigListener

abstract class CompatFragment : Fragment(), PreCreateHook {
    //  配置变化监听列表，默认包含DefaultConfigListener
    private val cachedProviders: ArrayList<ConfigListener> by lazy { arrayListOf<ConfigListener>(DefaultConfigListener()) }
    private val providers get() = cachedProviders

    /**
     * Returns the live list rather than a copy, so callers that change it also change which
     * listeners onConfigurationChanged reaches.
     */
    fun getProviderList(): ArrayList<ConfigListener> {
        return providers
    }

    //  获取fragment作用域的ViewModel
    fun <T : ViewModel> getViewModel(modelClass: Class<T>) =
        ViewModelProvider(this.viewModelStore, this.defaultViewModelProviderFactory)[modelClass]

    /**
     * The same key and class return the same instance from this fragment's store, while different
     * keys give separate instances of one class.
     */
    fun <T : ViewModel> getViewModelByKey(key: String, modelClass: Class<T>) =
        ViewModelProvider(this.viewModelStore, this.defaultViewModelProviderFactory)[key, modelClass]

    @JvmOverloads
    fun <T : ViewModel> createViewModel(
        modelClass: Class<T>,
        key: String? = null,
        viewModelStore: ViewModelStore? = null,
        factory: ViewModelProvider.Factory? = null,
        creationExtras: CreationExtras? = null,
    ): T {
        // A null, empty or whitespace key such as " " falls back to the class-only lookup, and
        // each null argument falls back to this fragment's own store, its default factory or empty
        // creation extras.
        return if (key.isNullOrBlank()) ViewModelProvider(
            viewModelStore ?: this.viewModelStore,
            factory ?: this.defaultViewModelProviderFactory,
            creationExtras ?: CreationExtras.Empty
        )[modelClass] else ViewModelProvider(
            viewModelStore ?: this.viewModelStore,
            factory ?: this.defaultViewModelProviderFactory,
            creationExtras ?: CreationExtras.Empty,
        )[key, modelClass]
    }

    //  获取和activity共用的ViewModel
    @JvmOverloads
    fun <T : ViewModel> getActivityViewModelByKey(
        modelClass: Class<T>,
        key: String? = null
    ): T {
        return if (key.isNullOrBlank()) {
            // Scoped to the host activity, so fragments of one activity share the instance;
            // requireActivity throws if the fragment is not attached.
            androidx.lifecycle.ViewModelProvider(requireActivity())[modelClass]
        } else {
            androidx.lifecycle.ViewModelProvider(requireActivity())[key, modelClass]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }


    override fun onPreViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.tag(this::class.java.simpleName)
            .d("该方法默认是空实现，运行在生命周期onViewCreated方法的super.onViewCreated()调用之前")
    }

    /**FragmentManager可见性发生变化
     * @param hidden Boolean true为不可见
     * */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.tag(this::class.java.simpleName).d("onHiddenChanged:$hidden")
        // hidden false means the FragmentManager showed the fragment again; this runs only on show
        // or hide, not on resume or pause.
        if (!hidden) {
            onVisible()
        } else {
            onInvisible()
        }
    }

    /**
     * 该CompatFragment不可见
     */
    @CallSuper
    open fun onInvisible() {
        Logger.tag(this::class.java.simpleName).d("onInvisible")
    }

    /**
     * 该CompatFragment变得可见了
     */
    @CallSuper
    open fun onVisible() {
        Logger.tag(this::class.java.simpleName).d("onVisible")
    }

    override fun onResume() {
        super.onResume()
        Logger.tag(this::class.java.simpleName).d("onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.tag(this::class.java.simpleName).d("onViewCreated")
        //预处理
        onPreViewCreated(view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        //视图初始化完毕
        onAfterViewCreated(view, savedInstanceState)
    }

    /**
     * addObserver
     */
    fun addLifecycleObserver(lifecycleObserver: LifecycleObserver) {
        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * 添加provider
     */
    fun addProvider(provider: ConfigListener) {
        // Duplicates are not checked, so adding the same listener twice makes it receive each
        // change twice.
        providers.add(provider)
    }

    fun removeLifecycleObserver(lifecycleObserver: LifecycleObserver) {
        lifecycle.removeObserver(lifecycleObserver)
    }

    /**
     * removeProvider
     */
    fun removeProvider(provider: ConfigListener) {
        // ArrayList.remove drops only the first matching entry, so a listener added twice stays
        // registered once.
        providers.remove(provider)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Listeners are called in insertion order, with DefaultConfigListener first unless it was
        // removed, and only after the framework has handled the change.
        providers.forEach {
            it.onConfigurationChanged(newConfig)
        }
    }


}
