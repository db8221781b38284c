/*
 * Shows a dialog fragment whose inflated base layout can host one extra view passed in through
 * registerView. The view is only stored at registration, and onViewCreated inserts it as the first
 * child of the layout root. It therefore has to be registered before the fragment's view is
 * created. The three show methods forward to the base class and return this fragment so that calls
 * can be chained.
 */
package cn.daltefen.android.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import cn.daltefen.android.base.databinding.BaseDialogFragmentBinding

open class DialogFragment : BaseDialogFragment() ,DialogHost{

    private lateinit var binding:BaseDialogFragmentBinding

    companion object{
        fun create(): DialogFragment= DialogFragment()
    }

    protected var childView:View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BaseDialogFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Index 0 places the registered view before any children the base layout already has; a
        // null childView adds nothing.
        if (childView!=null) binding.root.addView(childView,0)
    }

    override fun registerView(childView: View?): DialogHost {
        this.childView = childView
        return this
    }

    override fun show(manager: FragmentManager, tag: String):DialogHost{
        super.show(manager, tag)
        return this
    }
    override fun showNow(manager: FragmentManager, tag: String):DialogHost{
        super.showNow(manager, tag)
        return this
    }
    override fun show(transaction: FragmentTransaction, tag: String):DialogHost{
        super.show(transaction, tag)
        return this
    }
}
