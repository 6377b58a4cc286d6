/*
 * A LifecycleService that is also a SavedStateRegistryOwner and a ViewModelStoreOwner, exposing
 * its own LifecycleRegistry, a saved-state controller and a new ViewModelStore. Because lifecycle
 * is overridden to return that registry, observers see only the states pushed through
 * setCurrentState and handleLifecycleEvent, so callers must drive it by hand. performRestore and
 * performSave forward to the controller.
 */
package com.calsarel.cricradio.presentation.overlay_screen

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class MyLifecycleOwner : LifecycleService(), SavedStateRegistryOwner, ViewModelStoreOwner {

    private val mLifecycleRegistry = LifecycleRegistry(this)
    private val mSavedStateRegistryController = SavedStateRegistryController.create(this)

    override val viewModelStore = ViewModelStore()


    override val savedStateRegistry: SavedStateRegistry
        get() = mSavedStateRegistryController.savedStateRegistry

    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry

    fun setCurrentState(state: Lifecycle.State) {
        mLifecycleRegistry.currentState = state
    }

    fun handleLifecycleEvent(event: Lifecycle.Event) {
        mLifecycleRegistry.handleLifecycleEvent(event)
    }

    /**
     * The controller expects to be restored while the lifecycle is still INITIALIZED, so call this
     * before moving the state forward.
     */
    fun performRestore(savedState: Bundle?) {
        mSavedStateRegistryController.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        mSavedStateRegistryController.performSave(outBundle)
    }

    fun isInitialized(): Boolean {
        return true
    }
}
