package com.mivavan.randomball

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.rules.TestWatcher
import org.junit.runner.Description

/** Runs the view models' coroutines at once, on an unconfined main dispatcher, while a test runs. */
@OptIn(ExperimentalCoroutinesApi::class)
class MainDispatcherRule : TestWatcher() {
    /**
     * Unconfined runs launched coroutines eagerly, so state changes are visible as soon as the
     * call returns.
     */
    override fun starting(description: Description) = Dispatchers.setMain(UnconfinedTestDispatcher())

    override fun finished(description: Description) = Dispatchers.resetMain()
}

/** Keeps [state] collected, as a screen would, so that its value follows each change. */
fun <T> ViewModel.keepCollected(state: StateFlow<T>) {
    // An empty collect is a subscriber, so a stateIn flow shared WhileSubscribed keeps updating;
    // it stops when viewModelScope is cancelled.
    viewModelScope.launch { state.collect() }
}
