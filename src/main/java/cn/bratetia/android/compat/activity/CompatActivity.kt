/*
 * Base activity that wraps its context through ViewPump, builds its content view from
 * getLayoutResId and keeps a list of ConfigListener objects that starts with one
 * DefaultConfigListener. Every getResources call runs each listener's applyResources on the
 * returned Resources, and each listener also gets configuration changes after the framework has
 * handled them. onCreate calls onCreateCompat before the superclass, then sets the inflated
 * content view, then passes the same bundle to onSaveState. Touch events go to touchListener, with
 * the content root's first child as the view, before normal dispatch.
 */
package cn.bratetia.android.compat.activity

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import cn.bratetia.android.logger.Logger
import config.ConfigListener
import config.DefaultConfigListener
import io.github.inflationx.viewpump.ViewPumpContextWrapper

abstract class CompatActivity : AppCompatActivity(), ActivityCallback {

    var touchListener: View.OnTouchListener? = null

    /**
     * Lazy, so the default listener is created on first access, which may be the first
     * getResources call.
     */
    private val providerList: ArrayList<ConfigListener> by lazy { arrayListOf(DefaultConfigListener()) }

    /**
     * Returns the live list itself, so changes made through it change which listeners run.
     */
    val providers: ArrayList<ConfigListener>
        get() = providerList

    // A non-blank key selects a keyed ViewModel; missing store, factory or extras fall back to the activity's own.
    @JvmOverloads
    fun <T : ViewModel> findViewModel(
        modelClass: Class<T>,
        key: String? = null,
        viewModelStore: ViewModelStore? = null,
        factory: ViewModelProvider.Factory? = null,
        creationExtras: CreationExtras? = null
    ): T {
        // A key such as "a" stores the model under that key, so two keys give two instances of one
        // class. Without a key, the provider's default key for the class is used.
        return if (!key.isNullOrBlank()) {
            ViewModelProvider(
                viewModelStore ?: this.viewModelStore,
                factory ?: defaultViewModelProviderFactory,
                creationExtras ?: CreationExtras.Empty
            ).get(key, modelClass)
        } else {
            ViewModelProvider(
                viewModelStore ?: this.viewModelStore,
                factory ?: defaultViewModelProviderFactory,
                creationExtras ?: CreationExtras.Empty
            ).get(modelClass)
        }
    }

    @CallSuper
    override fun attachBaseContext(newBase: Context?) {
        // A null base context goes straight to the superclass without wrapping.
        newBase?.let { context ->
            try {
                super.attachBaseContext(ViewPumpContextWrapper.wrap(context))
            } catch (e: ClassNotFoundException) {
                // Fall back to the plain context when wrapping fails
                Logger.tag(this::class.java.simpleName).e(e)
                super.attachBaseContext(context)
            }
        } ?: super.attachBaseContext(newBase)
    }

    override fun onCreateCompat(savedInstanceState: Bundle?) {
        super.onCreateCompat(savedInstanceState)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        // Before a content view exists, events go straight to normal dispatch.
        contentView ?: return super.dispatchTouchEvent(ev)
        if (contentView.childCount > 0) {
            // The listener's return value is ignored, so it sees the event but cannot consume it.
            touchListener?.onTouch(contentView.getChildAt(0), ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getResources(): Resources =
        super.getResources().apply {
            // Runs on every call, in insertion order, starting with the default listener.
            providerList.forEach { listener -> listener.applyResources(this) }
        }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        providerList.forEach { listener -> listener.onConfigurationChanged(newConfig) }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so its work comes before the superclass's creation steps.
        onCreateCompat(savedInstanceState)
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate. Subclasses change the view by overriding inflateContentView.
        setContentView(inflateContentView())
        onSaveState(savedInstanceState)
    }

    /**
     * Inflated with no parent, so the layout params on the XML root are not applied.
     */
    open fun inflateContentView(): View =
        LayoutInflater.from(this).inflate(getLayoutResId(), null)

    fun <T : ViewModel> getViewModel(modelClass: Class<T>) =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(modelClass)

    fun <T : ViewModel> getViewModelByKey(key: String, modelClass: Class<T>) =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(key, modelClass)

    fun addProvider(provider: ConfigListener) {
        providerList.add(provider)
    }

    fun addLifecycleObserver(lifecycleObserver: LifecycleObserver) {
        lifecycle.addObserver(lifecycleObserver)
    }

    fun removeProvider(provider: ConfigListener) {
        // Removes only the first matching entry, so a listener added twice stays in the list once.
        providerList.remove(provider)
    }

    fun removeLifecycleObserver(lifecycleObserver: LifecycleObserver) {
        lifecycle.removeObserver(lifecycleObserver)
    }
}
