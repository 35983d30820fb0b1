/*
 * Base activity that sets its content from the binding that createBinding returns, then calls
 * setupViews, so views exist when setupViews runs. It closes itself once its fragment back stack
 * drops to zero entries.
 */
package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base activity: shows the binding that createBinding builds, then calls setupViews. Once its back
 * stack of fragments empties, the activity closes: there is nothing left to return to.
 */
abstract class BaseBindingActivity : AppCompatActivity() {
    private lateinit var binding: ViewBinding

    abstract fun createBinding(): ViewBinding
    open fun setupViews() {}

    /**
     * Unchecked cast, and reading it before onCreate throws because binding is lateinit.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> getBinding(): T = binding as T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        supportFragmentManager.addOnBackStackChangedListener {
            // The listener fires only on back stack changes, so an activity that starts with no
            // entries stays open until one is pushed and then popped.
            if (supportFragmentManager.backStackEntryCount == 0) finish()
        }
        setupViews()
    }

    fun addFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean, tag: String?) {
        val transaction = supportFragmentManager.beginTransaction().add(containerId, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }
}
