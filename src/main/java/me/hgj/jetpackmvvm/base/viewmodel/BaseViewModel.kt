package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the app's ViewModels; request and parseState are its extensions. A request's loading,
 * success and error reach the screen as ResultState values.
 */
open class BaseViewModel : ViewModel()
